/*
 * This screen searches books by keyword with paged results, collects chosen books as removable
 * chips, and offers the user's reading list as one-tap picks. A new book can also be added through
 * AddBookActivity. Each text change resets to page 1 and asks BookRecordPresenter for results,
 * which come back through the ListView callbacks. BookListPresenter delivers the reading list to
 * onListLoaded. selectedBooks and the chips in selectedFlow are kept in step through
 * createBookView. Confirm returns the whole list under "selectBook", the same key initData reads.
 * initData fills selectedFlow, which initView creates, so initView must run first.
 */
package com.lannovia.siyi_android.ui.checkIn;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.checkin.BookInfoBean;
import com.lannovia.siyi_android.ui.checkIn.adapter.SearchBookAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;

import app.base.BaseActivity;
import app.download.ToastUtils;
import app.presenter.checkin.BookListPresenter;
import app.presenter.checkin.BookRecordPresenter;
import app.view.BookLabelView;
import app.view.ListView;

import java.util.ArrayList;
import java.util.List;

public class SearchBookActivity extends BaseActivity implements ListView<BookInfoBean>, BookLabelView<BookInfoBean> {

    @BindView(R.id.et_book)
    EditText etBook;
    @BindView(R.id.rl_book_name)
    XRecyclerView rlBookName;
    /**
     * This layout holds one chip per entry in selectedBooks. Every add or delete updates both
     * together.
     */
    private FlowLayout selectedFlow;
    /**
     * This section holds the reading-list picks. It is hidden when the list comes back empty or
     * once the user starts typing.
     */
    private LinearLayout readingLayout;
    private FlowLayout readingFlow;

    private BookRecordPresenter searchPresenter;
    private SearchBookAdapter searchAdapter;
    /**
     * The adapter holds this same list object. It is changed in place and followed by
     * notifyDataSetChanged, so it must never be reassigned.
     */
    private List<BookInfoBean> books;
    private String keyword;
    /**
     * This is a 1-based page number. It is reset to 1 for each new keyword, increased before a
     * load-more, and rolled back on a load error.
     */
    private int pageNum = 1;

    private BookListPresenter readingPresenter;
    /**
     * This list comes from the launching intent, or is created empty when that extra is absent. It
     * is returned as the result on confirm.
     */
    private ArrayList<BookInfoBean> selectedBooks;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_book;
    }

    /**
     * The request always uses the current keyword and pageNum fields. Callers must update those
     * fields before calling this.
     */
    private void searchBooks() {
        searchPresenter.loadBookRecords(keyword, pageNum);
    }

    @Override
    public void initView() {
        books = new ArrayList<>();
        // The header is inflated against a throwaway LinearLayout parent with attachToRoot false.
        // Its layout params are resolved, but the header stays unattached until XRecyclerView adds
        // it.
        View header = LayoutInflater.from(this).inflate(R.layout.header_search_book, new LinearLayout(this), false);
        selectedFlow = header.findViewById(R.id.fl_select_book);
        TextView tvResult = header.findViewById(R.id.tv_result);
        readingLayout = header.findViewById(R.id.ll_reading);
        readingFlow = header.findViewById(R.id.fl_reading_book);

        rlBookName.addHeaderView(header);
        // Pull-to-refresh is off, so onRefresh is never needed. Paging happens only through
        // load-more.
        rlBookName.setPullRefreshEnabled(false);
        rlBookName.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            // loads the next page of search results
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, and onLoadError undoes the advance on
                // failure. For example, on page 2 a load-more asks for page 3; if that fails,
                // pageNum goes back to 2 so the next scroll asks for page 3 again.
                pageNum++;
                searchBooks();
            }
        });
        rlBookName.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SearchBookAdapter(books);
        searchAdapter.setEmptyView(this, R.mipmap.empty_search, "");
        rlBookName.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener((view, position, bookInfoBean) -> {
            // A search result counts as already chosen only if a selected book has type 1 and the
            // same id. The same id reached through the reading list is caught only if that bean's
            // type is also 1.
            for (BookInfoBean book : selectedBooks) {
                if (book.getType() == 1 && book.getId() == bookInfoBean.getId()) {
                    ToastUtils.showHtmlToast("已选择");
                    return;
                }
            }
            // Marking the bean as type 1 before adding it lets the duplicate check above recognise
            // a second tap on the same result.
            bookInfoBean.setType(1);
            selectedBooks.add(bookInfoBean);
            View view1 = createBookView(bookInfoBean);
            selectedFlow.addView(view1);
        });

        etBook.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The first text change swaps the header from the reading list to the result
                // label. After that tvResult is visible, so later changes skip this block.
                if (tvResult.getVisibility() == View.GONE) {
                    readingLayout.setVisibility(View.GONE);
                    tvResult.setVisibility(View.VISIBLE);
                }
                // The input is trimmed, so whitespace-only text is treated as empty and sends no
                // request.
                keyword = etBook.getText().toString().trim();
                // An empty keyword clears the results locally and shows the empty view instead of
                // searching.
                if (keyword.isEmpty()) {
                    books.clear();
                    searchAdapter.setEmptyEnabled(true);
                    searchAdapter.notifyDataSetChanged();
                } else {
                    // A new keyword restarts paging and clears the no-more flag that an earlier
                    // keyword may have set. Otherwise load-more would stay disabled.
                    pageNum = 1;
                    rlBookName.setNoMore(false);
                    searchBooks();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The search key only hides the keyboard, because searching already happens on every text
        // change. Returning false leaves the editor's default handling in place.
        etBook.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context
                        .INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etBook.getWindowToken(), 0);
            }
            return false;
        });
    }

    /**
     * tv_search is bound to this handler but has no case below, so clicking it does nothing.
     */
    @OnClick({R.id.tv_confirm, R.id.backImg, R.id.tv_search, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                onBackPressed();
                break;
            case R.id.tv_add:
                // onActivityResult does not check this request code. Any RESULT_OK result is read
                // as a new book.
                startActivityForResult(new Intent(this, AddBookActivity.class), 1000);
                break;
            case R.id.tv_confirm:
                Intent intent = new Intent();
                // The list is returned under the same key that initData reads. Reopening the
                // screen with this result therefore restores the same chips.
                intent.putParcelableArrayListExtra("selectBook", selectedBooks);
                setResult(RESULT_OK, intent);
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result is ignored. An OK result is expected to carry a "bookInfo"
        // parcelable.
        if (resultCode != RESULT_OK) return;
        BookInfoBean bookInfoBean = data.getParcelableExtra("bookInfo");
        // A book returned from the add screen is appended without the duplicate check used for
        // taps.
        selectedBooks.add(bookInfoBean);
        View view = createBookView(bookInfoBean);
        selectedFlow.addView(view);
    }

    @Override
    public void initData() {
        // getParcelableArrayListExtra returns null when the extra is absent, so that case starts
        // an empty selection.
        selectedBooks = getIntent().getParcelableArrayListExtra("selectBook");
        if (selectedBooks == null) {
            selectedBooks = new ArrayList<>();
        } else {
            // Chips are rebuilt for the incoming selection so the user sees earlier picks. This
            // needs the selectedFlow that initView created.
            for (BookInfoBean bean : selectedBooks) {
                View view = createBookView(bean);
                selectedFlow.addView(view);
            }
        }

        searchPresenter = new BookRecordPresenter(this);
        readingPresenter = new BookListPresenter(this);
        // Only the reading list loads at start. The search presenter waits until the user types.
        readingPresenter.loadBookList();
    }

    @Override
    public void onRefreshData(List<BookInfoBean> list) {
        // This replaces the list; onLoadMoreData adds to it instead.
        books.clear();
        books.addAll(list);
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreData(List<BookInfoBean> list) {
        // A further page is appended rather than replacing the list. loadMoreComplete ends the
        // footer's loading state.
        books.addAll(list);
        searchAdapter.notifyDataSetChanged();
        rlBookName.loadMoreComplete();
    }

    @Override
    public void onEmptyData() {
        // No results clears the list and turns on the adapter's empty view.
        books.clear();
        searchAdapter.setEmptyEnabled(true);
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNoMoreData() {
        // This stops further onLoadMore calls until a new keyword clears the flag.
        rlBookName.setNoMore(true);
    }

    @Override
    public void onLoadError() {
        // pageNum is rolled back so the failed page is requested again. It never drops below 1,
        // because a failed first page has nothing to undo.
        if (pageNum > 1) {
            pageNum--;
        }
        rlBookName.loadMoreComplete();
    }

    @Override
    public void onListError() {
        // A reading-list failure only closes the dialog and leaves the reading section as it is.
        dismissDialog();
    }

    @Override
    public void onListLoaded(List<BookInfoBean> list) {
        dismissDialog();
        // With no books to suggest, the whole reading section is hidden.
        if (list.isEmpty()) {
            readingLayout.setVisibility(View.GONE);
            return;
        }
        for (BookInfoBean bean : list) {
            View view = LayoutInflater.from(this).inflate(R.layout.flow_label, readingFlow, false);
            CheckBox cb = view.findViewById(R.id.checkbox);
            cb.setText(bean.getBook_title());
            cb.setOnClickListener(v -> {
                // The box is unchecked at once, so it acts as a one-shot button rather than
                // holding a checked state.
                cb.setChecked(false);
                for (BookInfoBean book : selectedBooks) {
                    // Here both type and id must match the reading-list bean. A book picked from
                    // search therefore blocks a reading-list pick only when the types agree.
                    if (book.getType() == bean.getType() && book.getId() == bean.getId()) {
                        ToastUtils.showHtmlToast("已选择");
                        return;
                    }
                }
                selectedBooks.add(bean);
                View view1 = createBookView(bean);
                selectedFlow.addView(view1);
            });
            readingFlow.addView(view);
        }
    }

    /**
     * Each chip captures its own bean. Tapping the chip's delete icon removes that bean from
     * selectedBooks and the chip from selectedFlow, so the two stay in step.
     */
    private View createBookView(BookInfoBean bookInfoBean) {
        View view = LayoutInflater.from(this).inflate(R.layout.flow_book_name, selectedFlow, false);
        TextView textView = view.findViewById(R.id.tv_name);
        textView.setText(bookInfoBean.getBook_title());
        view.findViewById(R.id.iv_delete).setOnClickListener(v -> {
            // remove(Object) drops the first element equal to the captured bean.
            selectedBooks.remove(bookInfoBean);
            selectedFlow.removeView(view);
        });
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters were created in initData and are detached here when the activity is
        // destroyed.
        searchPresenter.detachView(this);
        readingPresenter.detachView(this);
    }
}
