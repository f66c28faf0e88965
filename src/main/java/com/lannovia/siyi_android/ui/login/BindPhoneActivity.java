/*
 * Collects a phone number and SMS code, then binds them to the account described by the loginType,
 * uid, name and avatar extras. initData creates two presenters: codePresenter requests the code
 * and reports through showResult, which stores the returned token and starts the resend countdown;
 * presenter submits the bind and reports through showData, which picks the next screen from the
 * returned UserInfo. smsToken starts empty, and the confirm click refuses to submit until a code
 * reply has filled it, so a code must be requested before binding. onDestroy cancels the countdown
 * and detaches both presenters.
 */
package com.lannovia.siyi_android.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.user.UserInfo;
import com.lannovia.siyi_android.ui.MainActivity;
import com.lannovia.siyi_android.ui.login.perfect.PerfectInfoActivity;
import com.lannovia.siyi_android.widget.VerifyCodeTimer;
import com.lannovia.siyi_android.widget.dialog.RuleDialog;
import com.lannovia.siyi_android.widget.input.PhoneNumberWatcher;

import app.base.BaseActivity;
import app.download.JsonUtil;
import app.download.ToastUtils;
import app.presenter.GeneralPresenter;
import presenter.user.UserInfoPresenter;
import app.view.AccountView;
import app.view.DataView;

/**
 * Binds a phone number to an account that signed in by loginType. showResult handles the SMS-code
 * reply and showData routes the user afterwards.
 */
public class BindPhoneActivity extends BaseActivity implements DataView<UserInfo>, AccountView {

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    private UserInfoPresenter presenter;
    private GeneralPresenter codePresenter;
    /**
     * Read from the launching intent, defaulting to 0 when the extra is absent, and passed
     * unchanged to bindPhone.
     */
    private int loginType;
    private String uid;
    private String name;
    private String avatar;
    /**
     * Empty until showResult parses the "data" field of a code reply; the confirm branch checks it
     * so a bind is never sent without one.
     */
    private String smsToken = "";
    private VerifyCodeTimer countDownTimer;
    private RuleDialog protocolDialog;
    private RuleDialog privacyDialog;

    @Override
    public void initView() {
        showTitle("");
        Intent intent = getIntent();
        loginType = intent.getIntExtra("loginType", 0);
        uid = intent.getStringExtra("uid");
        name = intent.getStringExtra("name");
        avatar = intent.getStringExtra("avatar");

        editPhone.addTextChangedListener(new PhoneNumberWatcher(editPhone));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Both presenters come from initData; detaching them here stops late replies from calling
        // back into this activity after it is destroyed.
        codePresenter.detachView(this);
        presenter.detachView(this);
    }

    @OnClick({R.id.btn_confirm, R.id.btn_get_code, R.id.btn_protocol, R.id.btn_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // Spaces are removed before sending, e.g. "138 0013 8000" becomes "13800138000",
                // so spaced display text reaches the presenter as digits only.
                String phone = editPhone.getText().toString().replaceAll(" ", "");
                if (phone.isEmpty()) {
                    ToastUtils.showHtmlToast("请输入手机号");
                    return;
                }
                showLoadingDialog();
                codePresenter.sendSmsCode(phone, 3);
                break;
            case R.id.btn_confirm:
                // The agreement box is checked first, so an unticked box blocks submission even
                // when the phone and code fields are also empty.
                if (!cbAgree.isChecked()) {
                    ToastUtils.showHtmlToast("请勾选用户协议");
                    return;
                }
                String inputPhone = editPhone.getText().toString().replaceAll(" ", "");
                String verifyCode = editCode.getText().toString();
                if (inputPhone.isEmpty()) {
                    ToastUtils.showHtmlToast("请输入手机号");
                    return;
                }
                // smsToken stays empty until a code request has succeeded, so a typed code without
                // a prior request is rejected here.
                if (verifyCode.isEmpty() || smsToken.isEmpty()) {
                    ToastUtils.showHtmlToast("请发送并输入验证码");
                    return;
                }
                showLoadingDialog();
                // The reply arrives in showData on success or in showError on failure, and both
                // close the loading dialog opened just above.
                presenter.bindPhone(inputPhone, verifyCode, loginType, uid, name, avatar, smsToken);
                break;
            case R.id.btn_protocol:
                if (protocolDialog == null) {
                    protocolDialog = new RuleDialog(this, 5, "用户服务协议");
                } else {
                    protocolDialog.show();
                }
                break;
            case R.id.btn_privacy:
                if (privacyDialog == null) {
                    privacyDialog = new RuleDialog(this, 1, "隐私政策");
                } else {
                    privacyDialog.show();
                }
                break;
        }
    }

    @Override
    public void initData() {
        presenter = new UserInfoPresenter(this);
        codePresenter = new GeneralPresenter(this);
    }

    @Override
    public void showResult(String result) {
        dismissDialog();
        // The timer is built once and then reused, so repeated code requests restart the same
        // countdown on btnGetCode rather than creating new timers.
        if (countDownTimer == null) {
            countDownTimer = new VerifyCodeTimer(60000, 1000, btnGetCode);
        }
        countDownTimer.start();
        // Each new code reply overwrites the previous token, so bindPhone always sends the most
        // recent one.
        smsToken = JsonUtil.getString(result, "data");
    }

    @Override
    public void showData(UserInfo info) {
        dismissDialog();
        // A login_type of 2 goes to invitation-code entry with the UserInfo attached; any other
        // type goes to PerfectInfoActivity when is_information_perfect is 0, and only otherwise is
        // the user saved and MainActivity opened with CLEAR_TOP.
        if (info.getLogin_type() == 2) {
            startActivity(new Intent(this, EnterInvitationCode.class)
                    .putExtra("userInfo", info));
        } else {
            if (info.getIs_information_perfect() == 0) {
                startActivity(new Intent(this, PerfectInfoActivity.class)
                        .putExtra("userInfo", info));
                return;
            }
            // The user is stored only on this path; the other two branches hand info to the next
            // screen through the intent without saving it here.
            MyApplication.getInstance().saveUserInfo(info);
            ToastUtils.showHtmlToast("绑定成功");
            startActivity(new Intent(this, MainActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    }

    @Override
    public void showError() {
        // Failure only closes the loading dialog; smsToken and the timer keep their state, so the
        // user can try again.
        dismissDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }
}
