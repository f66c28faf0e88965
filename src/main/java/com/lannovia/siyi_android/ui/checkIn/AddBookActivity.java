/*
 * Lets the user pick an existing book by name or enter a new one, and returns it to the caller as
 * a BookInfoBean under the bookInfo extra. Choosing a name opens a name-input screen, and the
 * returned name is looked up through the detail presenter. showChart then either fills the form
 * and remembers the match, or clears the match. The right-hand text button returns the match
 * directly, or sends the typed fields with the chosen date and label to the book presenter, whose
 * showData returns the created book.
 */
package com.lannovia.siyi_android.ui.checkIn;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.checkin.BookDetailBean;
import com.lannovia.siyi_android.model.bean.checkin.BookInfoBean;
import com.lannovia.siyi_android.model.bean.user.BookLabelBean;
import com.lannovia.siyi_android.widget.dialog.TimeSelectDialog;

import app.base.BaseActivity;
import app.common.core.util.DateUtils;
import app.download.ToastUtils;
import app.presenter.checkin.BookDetailPresenter;
import app.presenter.checkin.BookInfoPresenter;
import core.app.mvp.view.ChartView;
import app.view.DataView;

public class AddBookActivity extends BaseActivity implements DataView<BookInfoBean>, ChartView<BookDetailBean> {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.et_auth)
    EditText etAuth;
    @BindView(R.id.et_page)
    EditText etPage;
    @BindView(R.id.et_house)
    EditText etHouse;

    /**
     * Created on the first date tap and reused afterwards, so its listener is set only once.
     */
    private TimeSelectDialog datePickerDialog;
    private BookInfoPresenter bookPresenter;
    private BookDetailPresenter detailPresenter;
    /**
     * Starts empty, so a new book submitted without picking a date sends an empty string.
     */
    private String publishDate = "";
    /**
     * Null until a label is picked. In that case the book is submitted with label id 0.
     */
    private BookLabelBean selectedLabel;
    /**
     * Non-null only after a name lookup found a book. It decides whether the add button returns a
     * book or creates one.
     */
    private BookInfoBean bookInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_book;
    }

    @Override
    public void initView() {
        showTitle("添加书籍");
        setRightText("添加");
        setRightTextClickListener(v -> {
            // A book matched by name is returned as is; otherwise a new one is submitted
            if (bookInfo != null) {
                Intent intent = new Intent();
                // Edits made to the form after a match are not sent. The match is returned with
                // the values showChart built it from.
                intent.putExtra("bookInfo", bookInfo);
                setResult(RESULT_OK, intent);
                onBackPressed();
            } else {
                String bookName = tvBookName.getText().toString().trim();
                // Only the book name is required. Author, pages and publisher may be sent as empty
                // strings.
                if (bookName.isEmpty()) {
                    ToastUtils.toast("请填写书名");
                    return;
                }
                String auth = etAuth.getText().toString().trim();
                String page = etPage.getText().toString().trim();
                String house = etHouse.getText().toString().trim();
                showLoadingDialog();
                // The created book arrives in showData, which returns it and closes the screen.
                bookPresenter.addBook(bookName, auth, page, house, publishDate, selectedLabel == null ? 0 : selectedLabel.getId());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens leave the current label and book name untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1000) {
            selectedLabel = (BookLabelBean) data.getSerializableExtra("label");
            tvLabel.setText(selectedLabel.getBook_list_name());
        } else if (requestCode == 1001) {
            String bookName = data.getStringExtra("bookName");
            // Strip surrounding book title marks
            if (bookName.startsWith("《")) {
                bookName = bookName.substring(1);
            }
            if (bookName.endsWith("》")) {
                bookName = bookName.substring(0, bookName.length() - 1);
            }
            tvBookName.setText(bookName);
            showLoadingDialog();
            // showChart fills the form from the book found.
            detailPresenter.loadBookDetail(bookName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bookPresenter.detachView(this);
        detailPresenter.detachView(this);
    }

    @OnClick({R.id.rl_select_date, R.id.rl_select_label, R.id.rl_book_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select_date:
                // The dialog's listener formats the picked date with the pattern yyyy-MM-dd into
                // publishDate and shows the same text in tvDate.
                if (datePickerDialog == null) {
                    datePickerDialog = new TimeSelectDialog(this, "出版日期");
                    datePickerDialog.setOnTimeSelectListener(date -> {
                        publishDate = DateUtils.format(date, "yyyy-MM-dd");
                        tvDate.setText(publishDate);
                    });
                }
                datePickerDialog.show();
                break;
            case R.id.rl_select_label:
                startActivityForResult(new Intent(this, SelectBookLabelActivity.class)
                        .putExtra("label", selectedLabel), 1000);
                break;
            case R.id.rl_book_name:
                startActivityForResult(new Intent(this, InputBookNameActivity.class), 1001);
                break;
        }
    }

    @Override
    public void initData() {
        bookPresenter = new BookInfoPresenter(this);
        // Both presenters are created here and detached in onDestroy. They answer through showData
        // and showChart respectively.
        detailPresenter = new BookDetailPresenter(this);
    }

    @Override
    public void showData(BookInfoBean bookInfoBean) {
        // Reached after addBook succeeds. It passes the created book back to the caller and closes
        // the screen.
        dismissDialog();
        Intent intent = new Intent();
        intent.putExtra("bookInfo", bookInfoBean);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    @Override
    public void showError() {
        dismissDialog();
    }

    @Override
    public void showChart(BookDetailBean bookDetailBean) {
        dismissDialog();
        if (bookDetailBean != null) {
            // Builds the result from the found book's id, title and author. The form fields set
            // below are display only on this path.
            bookInfo = new BookInfoBean(bookDetailBean.getId(), bookDetailBean.getBook_title(),
                    bookDetailBean.getBook_author(), 1);
            etAuth.setText(bookDetailBean.getBook_author());
            etPage.setText(String.valueOf(bookDetailBean.getBook_page()));
            etHouse.setText(bookDetailBean.getBook_publishing_house());
            // The date and label shown here come from the found book, while publishDate and
            // selectedLabel keep their earlier values.
            tvDate.setText(bookDetailBean.getRelease_date());
            tvLabel.setText(bookDetailBean.getBook_label_name());
        } else {
            // Clearing the match makes the add button create a new book from the typed name.
            bookInfo = null;
            // Show the date and label that will be sent for a new book.
            tvDate.setText(publishDate);
            tvLabel.setText(selectedLabel == null ? "" : selectedLabel.getBook_list_name());
        }
    }

}
