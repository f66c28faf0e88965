/*
 * Resets a password through two exchanges on one GeneralPresenter. A code request comes first; its
 * reply supplies verifyToken and starts the resend countdown. A reset submission follows, carrying
 * the phone, code, token and new password. The phone field is checked before either button acts,
 * and the reset is sent only after a code reply has filled verifyToken, the password passes
 * RegexUtils.isValidPassword and both entries match. onDestroy cancels the countdown and detaches
 * the presenter.
 */
package com.lannovia.siyi_android.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.VerifyCodeTimer;
import com.lannovia.siyi_android.widget.dialog.BaseDialog;
import com.lannovia.siyi_android.widget.input.PhoneNumberWatcher;

import app.base.BaseActivity;
import app.download.JsonUtil;
import app.download.RegexUtils;
import app.download.ToastUtils;
import app.presenter.GeneralPresenter;
import app.view.AccountView;

/**
 * Password reset by SMS code. One presenter serves both the code request and the reset, so step
 * records which reply showResult is receiving.
 */
public class ForgetPwdActivity extends BaseActivity implements AccountView {

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.edit_pwd_again)
    EditText editPwdAgain;
    private GeneralPresenter presenter;
    private VerifyCodeTimer countDownTimer;
    /**
     * Empty until a code reply is parsed; the reset branch checks it so a reset is never sent
     * without one.
     */
    private String verifyToken = "";
    // 1 = verification code requested, 2 = password reset submitted
    private int step;

    @Override
    public void initView() {
        showTitle("");
        setRightText("随便看看");
        setRightTextColorRes(R.color.color_adadad);
        // The right-hand title text just leaves the screen, the same as pressing back.
        setRightTextClickListener(view -> onBackPressed());

        editPhone.addTextChangedListener(new PhoneNumberWatcher(editPhone));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        presenter.detachView(this);
    }

    @OnClick({R.id.btn_complete, R.id.btn_get_code})
    public void onViewClicked(View view) {
        // Spaces are stripped first, e.g. "138 0013 8000" becomes "13800138000"; an empty result
        // stops both buttons with the same toast.
        String phone = editPhone.getText().toString().replaceAll(" ", "");
        if (phone.isEmpty()) {
            ToastUtils.showHtmlToast("请输入手机号");
        } else {
            switch (view.getId()) {
                case R.id.btn_get_code:
                    // step is set before the request is sent, so showResult can tell which reply
                    // it is handling.
                    step = 1;
                    showLoadingDialog();
                    presenter.sendSmsCode(phone, 2);
                    break;
                case R.id.btn_complete:
                    String verifyCode = editCode.getText().toString();
                    String newPwd = editPwd.getText().toString();
                    String newPwdAgain = editPwdAgain.getText().toString();
                    // Checks run in order and only the first failure is shown: a missing code or
                    // token, then the password format, then a mismatch between the two entries.
                    if (verifyCode.isEmpty() || verifyToken.isEmpty()) {
                        ToastUtils.showHtmlToast("请发送并输入验证码");
                    } else if (!RegexUtils.isValidPassword(newPwd)) {
                        ToastUtils.showHtmlToast("请输入6-15密码");
                    } else if (!newPwd.equals(newPwdAgain)) {
                        ToastUtils.showHtmlToast("两次密码输入不一致");
                    } else {
                        step = 2;
                        showLoadingDialog();
                        presenter.forgetPassword(phone, verifyCode, verifyToken, newPwd);
                    }
                    break;
            }
        }
    }

    @Override
    public void initData() {
        presenter = new GeneralPresenter(this);
    }

    @Override
    public void showResult(String result) {
        dismissDialog();
        // Any step other than 1 is treated as the reply to the reset submission.
        if (step == 1) {
            // The timer is created once and restarted on later code replies, so repeated requests
            // reuse one countdown on btnGetCode.
            if (countDownTimer == null) {
                countDownTimer = new VerifyCodeTimer(60000, 1000, btnGetCode);
            }
            countDownTimer.start();
            verifyToken = JsonUtil.getString(result, "data");
        } else {
            // A status_code of 201 shows a dialog whose confirm button goes back; any other code
            // shows a toast and goes back immediately.
            int code = JsonUtil.getInt(result, "status_code");
            if (code == 201) {
                BaseDialog dialog = new BaseDialog(this, R.mipmap.dialog_sigh,
                        "新密码与旧密码一致", "", "去登录");
                dialog.setCallback(new BaseDialog.BaseCallback() {
                    @Override
                    public void onConfirmClicked() {
                        onBackPressed();
                    }

                    @Override
                    public void onCloseClicked() {
                    }
                });
                dialog.show();
            } else {
                ToastUtils.showHtmlToast("请重新登录");
                onBackPressed();
            }
        }
    }

    @Override
    public void showError() {
        // Failure only closes the loading dialog; step keeps its value until the next button press
        // sets it again.
        dismissDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget;
    }

}
