/*
 * Sets or changes the account password after an SMS code check. The isSetPwd extra, read into
 * isChangingPassword, picks the title and success toast: true gives the change-password wording,
 * false or absent the set-password wording. The phone comes from cached user info into a disabled
 * field, and send code stores the returned token. Submit needs the phone, code, token and two
 * passwords that pass RegexUtils.isPassword and match. A response with status_code 201 shows a
 * dialog saying the new password equals the old one and keeps the screen; any other shows the
 * toast and goes back.
 */
package com.lannovia.siyi_android.ui.mine.change;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.widget.VerifyCodeTimer;
import com.lannovia.siyi_android.widget.dialog.BaseDialog;
import com.lannovia.siyi_android.widget.input.PhoneNumberWatcher;

import app.base.BaseActivity;
import app.view.AccountView;
import app.download.JsonUtil;
import app.download.RegexUtils;
import app.download.ToastUtils;
import app.presenter.GeneralPresenter;

public class ChangePasswordActivity extends BaseActivity implements AccountView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.carry_out)
    TextView carryOut;
    @BindView(R.id.et_password_phone)
    EditText etPasswordPhone;
    @BindView(R.id.et_password_code)
    EditText etPasswordCode;
    @BindView(R.id.second)
    TextView second;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;

    private GeneralPresenter presenter;

    private VerifyCodeTimer countDownTimer;
    /**
     * Filled from the isSetPwd extra; it only picks wording and does not change which request is
     * sent.
     */
    private boolean isChangingPassword;
    /**
     * Empty until a send succeeds, which blocks submitting.
     */
    private String verifyToken = "";

    /**
     * 1:发送验证码 2:提交密码
     */
    private int requestType;

    @Override
    public void showResult(String result) {
        dismissDialog();
        if (requestType == 1) {
            if (countDownTimer == null)
                countDownTimer = new VerifyCodeTimer(60 * 1000, 1000, second);
            countDownTimer.start();

            verifyToken = JsonUtil.getString(result, "data");
        } else {
            int code = JsonUtil.getInt(result, "status_code");
            // The screen stays open with its inputs kept, so the user can type a different
            // password and submit again.
            if (code == 201) {
                BaseDialog dialog = new BaseDialog(this, R.mipmap.dialog_sigh, "新密码与旧密码一致", "", "");
                dialog.show();
            } else {
                ToastUtils.showHtmlToast(isChangingPassword ? "密码修改成功" : "密码设置成功");
                // Closes this screen the same way as the back key once the password is accepted.
                onBackPressed();
            }
        }
    }

    @Override
    public void showError() {
        dismissDialog();
    }

    @Override
    public void initView() {
        isChangingPassword = getIntent().getBooleanExtra("isSetPwd", false);
        String phone = MyApplication.getInstance().getUserInfo().getPhone();

        showTitle("");
        tvTitle.setText(isChangingPassword ? "修改密码" : "设置密码");

        etPasswordPhone.addTextChangedListener(new PhoneNumberWatcher(etPasswordPhone));
        etPasswordPhone.setEnabled(false);
        // Disabled so the code is always sent to the stored number; the watcher is added before
        // setText, so it also sees this text.
        etPasswordPhone.setText(phone);

        // Puts the cursor after any text already in the password fields.
        etPassword.setSelection(etPassword.length());
        etPasswordAgain.setSelection(etPasswordAgain.length());
    }

    @Override
    public void initData() {
        presenter = new GeneralPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @OnClick({R.id.carry_out, R.id.second})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.carry_out:
                // Set before validation, so a rejected tap still leaves requestType at 2.
                requestType = 2;
                // Spaces are removed, so a field of only spaces counts as empty and none are sent.
                String phone = etPasswordPhone.getText().toString().replaceAll(" ", "");
                if (phone.isEmpty()) {
                    ToastUtils.showHtmlToast("请输入手机号");
                    return;
                }
                String code = etPasswordCode.getText().toString();
                if (code.isEmpty() || verifyToken.isEmpty()) {
                    ToastUtils.showHtmlToast("请发送并输入验证码");
                    return;
                }

                String newPwd = etPassword.getText().toString();
                String confirm = etPasswordAgain.getText().toString();
                // Both fields are checked for format first, so the mismatch message appears only
                // when both are valid; for example "abc" in either field gives the length message
                // even if the two match.
                if (!RegexUtils.isPassword(newPwd) || !RegexUtils.isPassword(confirm)) {
                    ToastUtils.showHtmlToast("请输入6-15密码");
                    return;
                }
                if (!newPwd.equals(confirm)) {
                    ToastUtils.showHtmlToast("两次密码不一致");
                    return;
                }

                showLoadingDialog();
                presenter.changePassword(phone, code, newPwd, verifyToken);
                break;
            case R.id.second:
                requestType = 1;
                String number = etPasswordPhone.getText().toString().replaceAll(" ", "");
                if (number.isEmpty()) {
                    ToastUtils.showHtmlToast("请输入手机号");
                    return;
                }

                showLoadingDialog();
                // The code type here is 5, while the phone-change screens pass 4.
                presenter.sendSmsCode(number, 5);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown before the presenter is detached.
        if (countDownTimer != null)
            countDownTimer.cancel();
        presenter.detachView(this);
    }
}
