/*
 * Last step of the profile form: shows book-list labels in a grid, requires at least one to be
 * ticked, and sends every field collected in submitBean plus the ticked label ids in one
 * storeUserInformation call. initView reads userInfo and submitBean from the intent and attaches a
 * BookSortAdapter over the books list. initData creates both presenters and loads the labels.
 * onListLoaded refills books and resets the selections, and a successful submit saves userInfo and
 * opens MainActivity.
 */
package com.lannovia.siyi_android.ui.login.perfect;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.user.BookLabelBean;
import com.lannovia.siyi_android.model.bean.user.PerfectSubmitBean;
import com.lannovia.siyi_android.model.bean.user.UserInfo;
import com.lannovia.siyi_android.ui.MainActivity;
import com.lannovia.siyi_android.ui.login.adapter.BookSortAdapter;

import app.base.BaseActivity;
import app.presenter.GeneralPresenter;
import presenter.user.BookLabelPresenter;
import app.download.TextSpanUtils;
import app.download.ToastUtils;
import app.view.AccountView;
import app.view.BookLabelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：完善信息-选择书单类别
 */
public class PerfectBookActivity extends BaseActivity implements BookLabelView<BookLabelBean>, AccountView {
    @BindView(R.id.rv_sort)
    RecyclerView rvSort;

    private UserInfo userInfo;
    private List<BookLabelBean> books;
    private BookSortAdapter bookAdapter;
    private PerfectSubmitBean submitBean;

    private BookLabelPresenter bookPresenter;
    /**
     * Sends the final profile; success arrives in showResult and failure in showError.
     */
    private GeneralPresenter submitPresenter;

    @Override
    public void initView() {
        showTitle("完善信息");
        setRightText("完成");
        setRightTextClickListener(v -> {
            // 获取已选择的书单类别
            List<String> templates = bookAdapter.getSelectedIds();
            // An empty selection stops here with a toast, and no request is sent.
            if (templates.size() == 0) {
                ToastUtils.showHtmlToast("请选择书单类别");
                return;
            }

            // showResult or showError closes this dialog when the call ends.
            showLoadingDialog();
            // Argument order must match storeUserInformation's parameters. The selected ids go last,
            // passed through joinWithComma.
            submitPresenter.storeUserInformation(userInfo.getAccess_token(), submitBean.getNickname(),
                    submitBean.getBaby_birthday(), submitBean.getBaby_sex(), submitBean.getBaby_province(),
                    submitBean.getBaby_city(), submitBean.getBaby_profession(), submitBean.getBaby_structure(),
                    submitBean.getBody_condition(), submitBean.getBaby_degree(), submitBean.getBaby_type_left(),
                    submitBean.getBaby_type_right(), submitBean.getBaby_level_left(), submitBean.getBaby_level_right(),
                    submitBean.getBaby_experience(), submitBean.getBaby_read_frequency(), submitBean.getBaby_read_way(),
                    submitBean.getBaby_read_from(), submitBean.getBaby_read_status(), TextSpanUtils.joinWithComma(templates));
        });

        Intent intent = getIntent();
        userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
        submitBean = (PerfectSubmitBean) intent.getSerializableExtra("submitBean");

        // The adapter holds this same list, so onListLoaded refills it in place instead of
        // replacing it.
        books = new ArrayList<>();
        // Lays out three labels per row; for example, seven labels form rows of 3, 3 and 1.
        rvSort.setLayoutManager(new GridLayoutManager(this, 3));
        bookAdapter = new BookSortAdapter(books);
        rvSort.setAdapter(bookAdapter);
    }

    @Override
    public void initData() {
        bookPresenter = new BookLabelPresenter(this);
        submitPresenter = new GeneralPresenter(this);
        // initData reads userInfo, so it relies on initView having run first; onListLoaded or
        // onListError closes the dialog.
        showLoadingDialog();
        bookPresenter.loadBookLabels(userInfo.getAccess_token());
    }

    @Override
    public void onListLoaded(List<BookLabelBean> result) {
        dismissDialog();
        books.clear();
        books.addAll(result);
        // Also resets all ticks to false and redraws, which gives every position the map entry
        // that bindItem reads.
        bookAdapter.clearSelection();
    }

    @Override
    public void onListError() {
        dismissDialog();
    }

    @Override
    public void showResult(String result) {
        dismissDialog();
        // The profile is saved locally only after the server has accepted it.
        MyApplication.getInstance().saveUserInfo(userInfo);
        startActivity(new Intent(this, MainActivity.class).setFlags(67108864)); // FLAG_ACTIVITY_CLEAR_TOP
    }

    @Override
    public void showError() {
        // Leaves the selection in place so the user can press 完成 again.
        dismissDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_perfect_book;
    }
}
