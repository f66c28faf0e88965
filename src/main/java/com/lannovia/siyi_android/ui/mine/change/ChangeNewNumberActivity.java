/*
 * Second step of a phone change: the user types a new number, asks for a code, then submits the
 * number, the code and the token returned by the send. Both requests share showResult, so
 * requestType is set just before each call to choose the branch. A bind response with status_code
 * 501 shows a dialog saying the number is already bound by another user, and either button clears
 * both inputs. Any other bind response shows a success dialog and writes the new number into the
 * cached user info. Dismissing that dialog opens AccountSafetyActivity with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.lannovia.siyi_android.ui.mine.change;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.presenter.mine.ResetPasswordPresenter;
import com.lannovia.siyi_android.ui.mine.account.AccountSafetyActivity;
import com.lannovia.siyi_android.widget.VerifyCodeTimer;
import com.lannovia.siyi_android.widget.dialog.BaseDialog;
import com.lannovia.siyi_android.widget.input.PhoneNumberWatcher;

import app.base.BaseActivity;
import app.view.AccountView;
import app.download.JsonUtil;
import app.download.ToastUtils;
import app.presenter.GeneralPresenter;

/**
 * Second step of changing the bound phone number. It sends a code to the new number, then submits
 * the number, the code and the token. requestType records which of the two requests the shared
 * showResult is answering.
 */
public class ChangeNewNumberActivity extends BaseActivity implements AccountView {

    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.et_new_code)
    EditText etNewCode;
    @BindView(R.id.second)
    TextView second;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    private GeneralPresenter presenter;
    private ResetPasswordPresenter changePresenter;
    private VerifyCodeTimer countDownTimer;
    /**
     * Starts empty and is filled only by a successful send-code response, so tv_ok refuses to
     * submit until a code has been sent from this screen.
     */
    private String verifyToken = "";
    /**
     * Captured at submit time, so the success branch stores the number that was actually sent even
     * if the field is edited while the request runs.
     */
    private String newPhone;

    private int requestType;

    @Override
    public void showResult(String result) {
        dismissDialog();
        if (requestType == 1) {
            // Created once, with 60 * 1000 ms total and 1000 ms steps and bound to the second
            // view, then restarted on every later successful send.
            if (countDownTimer == null)
                countDownTimer = new VerifyCodeTimer(60 * 1000, 1000, second);
            countDownTimer.start();

            // The "data" value of the send response is kept and passed back as the token to
            // bindNewPhone.
            verifyToken = JsonUtil.getString(result, "data");
        } else {
            int code = JsonUtil.getInt(result, "status_code");
            if (code == 501) {
                BaseDialog dialog = new BaseDialog(this,
                        R.mipmap.dialog_sigh,
                        "手机号已被其他用户绑定", "", "试试其他手机号");
                dialog.setCallback(new BaseDialog.BaseCallback() {
                    @Override
                    public void onConfirmClicked() {
                        etNewPhone.setText("");
                        etNewCode.setText("");
                    }

                    @Override
                    public void onCloseClicked() {
                        etNewPhone.setText("");
                        etNewCode.setText("");
                    }
                });
                dialog.show();
            } else {
                BaseDialog dialog = new BaseDialog(this,
                        R.mipmap.dialog_yes, "更换手机号成功", "", "");
                // CLEAR_TOP brings back an AccountSafetyActivity already in the task and finishes
                // every activity above it, so this screen and the first step close together.
                dialog.setOnDismissListener(dialog1 -> startActivity(new Intent(this,
                        AccountSafetyActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
                dialog.show();
                // Runs right after the dialog is shown, not when it is dismissed, so the cached
                // phone is updated even if the user never closes the dialog.
                MyApplication.getInstance().getUserInfo().setPhone(newPhone);
            }
        }
    }

    @Override
    public void showError() {
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates the second view after the activity is gone.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void initView() {
        showTitle("");
        etNewPhone.addTextChangedListener(new PhoneNumberWatcher(etNewPhone));
    }

    @Override
    public void initData() {
        presenter = new GeneralPresenter(this);
        changePresenter = new ResetPasswordPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_new;
    }

    @OnClick({R.id.second, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.second:
                // Spaces are removed before the empty check, so a field holding only spaces counts
                // as empty and the number sent has no spaces.
                String phone = etNewPhone.getText().toString().replaceAll(" ", "");
                if (phone.isEmpty()) {
                    ToastUtils.showHtmlToast("请输入手机号");
                    return;
                }
                requestType = 1;
                showLoadingDialog();
                presenter.sendSmsCode(phone, 4);
                break;
            case R.id.tv_ok:
                newPhone = etNewPhone.getText().toString().replaceAll(" ", "");
                if (newPhone.isEmpty()) {
                    ToastUtils.showHtmlToast("请输入手机号");
                    return;
                }
                String code = etNewCode.getText().toString();
                // An empty verifyToken means no send succeeded yet, so both the typed code and a
                // stored token are required.
                if (code.isEmpty() || verifyToken.isEmpty()) {
                    ToastUtils.showHtmlToast("请发送并输入验证码");
                    return;
                }
                requestType = 2;
                showLoadingDialog();
                changePresenter.bindNewPhone(newPhone, code, verifyToken);
                break;
        }
    }
}
