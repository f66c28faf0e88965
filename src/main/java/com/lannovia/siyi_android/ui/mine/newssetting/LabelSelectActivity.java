/*
 * Lets the user pick book labels from a three-column grid and either returns the choice to the
 * caller or submits it as a profile update. The mode depends on whether a "user" extra was passed.
 * Without it, the screen acts as an ordinary child screen and returns the comma-joined ids and
 * names. With it, the back button and swipe gesture are disabled, and the selection is sent
 * through UserInfoSubmitPresenter together with the user's other profile values. In that mode the
 * back key also becomes a double-press exit from the app. Labels arrive asynchronously from
 * BookLabelPresenter into the list the adapter holds.
 */
package com.lannovia.siyi_android.ui.mine.newssetting;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.ActivityStackManager;
import com.lannovia.siyi_android.model.bean.checkin.CheckInBean;
import com.lannovia.siyi_android.model.bean.user.BookLabelBean;
import com.lannovia.siyi_android.presenter.mine.UserBookSortAdapter;
import com.lannovia.siyi_android.presenter.mine.BookLabelPresenter;
import com.lannovia.siyi_android.presenter.mine.UserInfoSubmitPresenter;

import app.base.BaseActivity;
import app.download.TextSpanUtils;
import app.download.ToastUtils;
import app.view.BookLabelView;
import app.view.AccountView;

import java.util.ArrayList;
import java.util.List;

public class LabelSelectActivity extends BaseActivity implements BookLabelView<BookLabelBean>, AccountView {

    @BindView(R.id.rv_sort)
    RecyclerView recyclerView;

    /**
     * The same list instance is handed to the adapter, so labels appended in onListLoaded become
     * the adapter's data.
     */
    private List<BookLabelBean> bookLabels;
    private UserBookSortAdapter sortAdapter;
    /**
     * Time of the last back press that showed the exit toast; it is 0 until the first press.
     */
    private long lastBackTime;

    private BookLabelPresenter labelPresenter;
    private UserInfoSubmitPresenter userUpdatePresenter;

    /**
     * Non-null only when the caller passed a user; it selects submit mode in every branch below.
     */
    private CheckInBean.UserBean user;

    @Override
    public void onListLoaded(List<BookLabelBean> labels) {
        dismissDialog();
        if (labels != null) {
            // Appending keeps the adapter's list reference valid; initSelection runs only after
            // the data is in place.
            bookLabels.addAll(labels);
            sortAdapter.initSelection();
        }
    }

    @Override
    public void onListError() {
        dismissDialog();
    }

    @Override
    public void initData() {
        labelPresenter = new BookLabelPresenter(this);
        userUpdatePresenter = new UserInfoSubmitPresenter(this);
        showLoadingDialog();
        labelPresenter.loadBookLabels();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_perfect_book;
    }

    @Override
    public void initView() {
        user = (CheckInBean.UserBean) getIntent().getSerializableExtra("user");
        // Swipe-back is enabled only when no user was passed, so in submit mode the screen cannot
        // be swiped away.
        getSwipeBackLayout().setEnableGesture(user == null);
        showTitle("");

        setRightText("");
        getBackButton().setVisibility(user == null ? View.VISIBLE : View.GONE);
        setRightTextClickListener(view -> {
            List<String> selectId = sortAdapter.getSelectedIds();
            List<String> selectName = sortAdapter.getSelectedNames();
            // An empty selection stops here with a toast, and nothing is returned or submitted.
            if (selectId.size() == 0) {
                ToastUtils.showHtmlToast("");
                return;
            }
            if (user == null) {
                Intent data = new Intent();
                // Ids and names both come from the adapter, so the two joined strings line up
                // position by position.
                data.putExtra("book_label", TextSpanUtils.joinWithComma(selectId));
                data.putExtra("book_name", TextSpanUtils.joinWithComma(selectName));
                setResult(RESULT_OK, data);
                onBackPressed();
            } else {
                showLoadingDialog();
                // The rest of the profile is resent from the passed user, so only the labels
                // change. The reply arrives in showResult or showError.
                userUpdatePresenter.submitUserInfo(TextSpanUtils.joinWithComma(selectId), user.getNickname(), user.getGender(), user.getAvatar(),
                        user.getBirthday(), user.getProvince_id(), user.getCity_id());
            }
        });

        bookLabels = new ArrayList<>();
        // The grid has three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        sortAdapter = new UserBookSortAdapter(bookLabels);
        recyclerView.setAdapter(sortAdapter);
    }

    @Override
    public void showResult(String aesToken) {
        dismissDialog();
        ToastUtils.showHtmlToast("");
        onBackPressed();
    }

    @Override
    public void showError() {
        dismissDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first, non-repeated back press is intercepted, and only in submit mode; every
        // other key goes to normal handling.
        if (user != null && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exitApp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exitApp() {
        // For example, a press at 10000 ms with lastBackTime 0 shows the toast and records 10000.
        // A second press at 11500 ms falls within 2000 ms and exits, while one at 12500 ms would
        // show the toast again.
        if ((System.currentTimeMillis() - lastBackTime) > 2000) {
            ToastUtils.showHtmlToast("\u518d\u6309\u4e00\u6b21\u9000\u51fa");
            lastBackTime = System.currentTimeMillis();
        } else {
            // 销毁所有activity
            ActivityStackManager.getInstance().finishAllActivities();
            // 然后退出程序
            System.exit(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters are detached so their replies no longer reach this activity after it is
        // destroyed.
        labelPresenter.detachView(this);
        userUpdatePresenter.detachView(this);
    }
}
