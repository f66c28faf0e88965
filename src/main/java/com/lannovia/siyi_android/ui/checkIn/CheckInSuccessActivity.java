/*
 * Shows the screen after a check-in, reading a CheckInSuccessBean from the launching intent and
 * offering three actions: return to the check-in list, share a poster, or spend points to ask one
 * question. Asking goes through a confirm dialog and then QuestionActivity, started with request
 * code 1000. When that activity returns RESULT_OK, onActivityResult blocks further questions and
 * opens the share poster dialog if "isShare" is set. A finished share shows a loading dialog and
 * reports through the presenter created in initData, whose showResult or showError closes that
 * dialog.
 */
package com.lannovia.siyi_android.ui.checkIn;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.checkin.CheckInSuccessBean;
import com.lannovia.siyi_android.widget.dialog.BaseDialog;
import com.lannovia.siyi_android.widget.dialog.SharePosterDialog;

import app.base.BaseActivity;
import app.view.AccountView;
import app.download.ToastUtils;
import app.presenter.GeneralPresenter;

public class CheckInSuccessActivity extends BaseActivity implements AccountView {

    @BindView(R.id.tv_check_in)
    TextView tvCheckIn;
    private CheckInSuccessBean detail;
    private SharePosterDialog sharePosterDialog;
    /**
     * Starts true and is set false by any RESULT_OK return, whether or not sharing was chosen,
     * which limits the user to one question.
     */
    private boolean canAskQuestion = true;
    private GeneralPresenter presenter;

    @Override
    public void initView() {
        showTitle("");
        Intent intent = getIntent();
        // detail is read without a null check here and in every click, so the launching intent
        // must carry the "detail" extra.
        detail = intent.getParcelableExtra("detail");
        boolean isSupplementCard = intent.getBooleanExtra("isSupplementCard", false);
        // Book_stack "0" marks an activity check-in and any other value a reading check-in; the
        // same test picks the position sent back by the check-in button.
        tvCheckIn.setText(detail.getBook_stack().equals("0") ? "活动打卡" : "阅读打卡");
        // For a supplementary card the return-to-check-in button is hidden.
        tvCheckIn.setVisibility(isSupplementCard ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns leave canAskQuestion and the dialog untouched.
        if (resultCode != RESULT_OK) {
            return;
        }

        boolean isShare = data.getBooleanExtra("isShare", false);
        canAskQuestion = false;
        if (isShare) {
            // The dialog is built once and reused, whether it is first opened here or from the
            // share button.
            if (sharePosterDialog == null) {
                sharePosterDialog = new SharePosterDialog(this, detail);
                sharePosterDialog.setResultCallback(() -> {
                    // showResult and showError both dismiss this loading dialog.
                    showLoadingDialog();
                    presenter.reportShare(3);
                });
            }
            sharePosterDialog.show();
        }
    }

    @OnClick({R.id.tv_check_in, R.id.tv_question, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check_in:
                // Sends back position 1 for an activity check-in and 0 otherwise, then closes the
                // screen.
                setResult(RESULT_OK, new Intent().putExtra("position",
                        detail.getBook_stack().equals("0") ? 1 : 0));
                onBackPressed();
                break;
            case R.id.tv_share:
                if (sharePosterDialog == null) {
                    sharePosterDialog = new SharePosterDialog(this, detail);
                    sharePosterDialog.setResultCallback(() -> {
                        showLoadingDialog();
                        presenter.reportShare(3);
                    });
                }
                sharePosterDialog.show();
                break;
            case R.id.tv_question:
                // Example: with deduction_point 10 and user_point 8 only the toast shows; equal
                // values pass this check.
                if (detail.getDeduction_point() > detail.getUser_point()) {
                    ToastUtils.showHtmlToast("积分不足");
                    return;
                }
                if (!canAskQuestion) {
                    ToastUtils.showHtmlToast("只可提问一次");
                    return;
                }
                BaseDialog dialog = new BaseDialog(this, R.mipmap.dialog_yes, "是否使用 " +
                        detail.getDeduction_point() + " 个积分提问问题？", "", "确认提问");
                dialog.setCallback(new BaseDialog.BaseCallback() {
                    @Override
                    public void onConfirmClicked() {
                        // Passes the check-in id, plus the share point amount that
                        // QuestionActivity shows as the reward for sharing.
                        startActivityForResult(new Intent(CheckInSuccessActivity.this,
                                QuestionActivity.class).putExtra("id", detail.getCheck_in_id())
                                .putExtra("point", detail.getShare_point()), 1000);
                    }

                    @Override
                    public void onCloseClicked() {

                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    public void initData() {
        presenter = new GeneralPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_in_success;
    }

    @Override
    public void showResult(String message) {
        dismissDialog();
    }

    @Override
    public void showError() {
        dismissDialog();
    }
}
