/*
 * Drives the login screen: it checks phone, code or password input, asks UserInfoPresenter or
 * GeneralPresenter to call the server, and takes the replies through the DataView and AccountView
 * callbacks. A successful SMS send ends in showResult, which stores the token that code login
 * needs later and starts the resend timer. Every login path ends in showData, including WeChat and
 * QQ auth through the Umeng SDK. showData reads loginType and the stored third-party profile to
 * choose between binding a phone, entering an invitation code, completing the profile, or saving
 * the user and closing. The presenters are created in initData and detached in onDestroy.
 */
package com.lannovia.siyi_android.ui.login;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.user.UserInfo;
import com.lannovia.siyi_android.ui.login.perfect.PerfectInfoActivity;
import com.lannovia.siyi_android.widget.VerifyCodeTimer;
import com.lannovia.siyi_android.widget.dialog.RuleDialog;
import com.lannovia.siyi_android.widget.input.PhoneNumberWatcher;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.base.BaseActivity;
import app.presenter.GeneralPresenter;
import presenter.user.UserInfoPresenter;
import app.download.JsonUtil;
import app.download.ToastUtils;
import app.download.RegexUtils;
import app.view.AccountView;
import app.view.DataView;

import java.util.Map;

/**
 * Login screen for phone code, password, WeChat and QQ login. loginType (0 phone, 1 WeChat, 2 QQ)
 * is set before each request and read again in showData.
 */
public class LoginActivity extends BaseActivity implements DataView<UserInfo>, AccountView {

    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.linear_code)
    LinearLayout linearCode;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.btn_eye)
    ImageView btnEye;
    @BindView(R.id.linear_pwd)
    LinearLayout linearPwd;
    @BindView(R.id.btn_forget)
    TextView btnForget;
    @BindView(R.id.btn_mode)
    TextView btnMode;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;

    /**
     * Created on the first successful code send and reused after that; onDestroy cancels it so it
     * stops driving btnGetCode once the screen is gone.
     */
    private VerifyCodeTimer codeTimer;

    /**
     * Umeng entry point, used to check whether the apps are installed and to start WeChat or QQ
     * authorization.
     */
    private UMShareAPI shareApi;

    /**
     * Handles password, code and third-party login; its answers come back through showData or
     * showError.
     */
    private UserInfoPresenter loginPresenter;
    /**
     * Sends SMS codes; a successful send comes back through showResult.
     */
    private GeneralPresenter smsPresenter;
    // 密码是否显示
    private boolean pwdVisible = false;
    // 是否验证码登录
    private boolean isCodeLogin = true;
    /**
     * Filled only by showResult. Code login is refused while it is empty.
     */
    private String smsToken = "";
    private int loginType; // 登录类型：手机、微信、QQ登录
    // 第三方信息
    private String openId;
    /**
     * Set together with openId in authListener.onComplete, and forwarded to BindPhoneActivity when
     * the server returns no access token.
     */
    private String avatarUrl;
    private String nickname;

    /**
     * Each dialog is built on its first click and then kept, so later clicks call show on the same
     * instance.
     */
    private RuleDialog privacyDialog;
    private RuleDialog userAgreementDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        showTitle("");
        setRightText("随便看看");
        setRightTextColorRes(R.color.color_adadad);
        // Leaving without logging in clears the stored user info before going back, so the app
        // continues with no saved user.
        setRightTextClickListener(v -> {
            // 清除用户信息
            MyApplication.getInstance().saveUserInfo(null);
            onBackPressed();
        });

        // Formats the phone field while the user types; every read of it strips spaces before the
        // number is used.
        editPhone.addTextChangedListener(new PhoneNumberWatcher(editPhone));
        shareApi = UMShareAPI.get(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng SDK, which needs them to finish the WeChat or QQ
        // authorization started by getPlatformInfo and report to authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        // Both presenters were given this activity in initData; detaching here releases it from
        // them.
        loginPresenter.detachView(this);
        smsPresenter.detachView(this);
    }

    @OnClick({R.id.btn_eye, R.id.btn_get_code, R.id.btn_forget, R.id.btn_login, R.id.btn_mode,
            R.id.btn_protocol, R.id.btn_weChat, R.id.btn_qq, R.id.btn_privacy})
    public void onViewClicked(View view) {
        // Both start empty and are filled only by the cases that need them.
        String phone = "";
        String code = "";
        switch (view.getId()) {
            case R.id.btn_eye:
                // pwdVisible still holds the old state here and is flipped last. From hidden
                // (false), the field switches to VISIBLE_PASSWORD with the eyex icon; from shown
                // (true), it goes back to masked text with eyew.
                btnEye.setImageResource(pwdVisible ? R.mipmap.icon_eyew : R.mipmap.icon_eyex);
                editPwd.setInputType(pwdVisible ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
                editPwd.setSelection(editPwd.length());
                pwdVisible = !pwdVisible;
                break;
            case R.id.btn_mode:
                // Like the eye toggle, these branches test the old isCodeLogin. Starting in code
                // mode (true), it hides the prompt and code row, shows the password row and forget
                // link, and relabels the button to offer code login. The password is cleared on
                // every switch.
                tvPrompt.setVisibility(isCodeLogin ? View.GONE : View.VISIBLE);
                linearCode.setVisibility(isCodeLogin ? View.GONE : View.VISIBLE);
                linearPwd.setVisibility(isCodeLogin ? View.VISIBLE : View.GONE);
                btnForget.setVisibility(isCodeLogin ? View.VISIBLE : View.GONE);
                btnMode.setText(isCodeLogin ? "验证码登录" : "账号密码登录");
                editPwd.setText("");
                isCodeLogin = !isCodeLogin;
                break;
            case R.id.btn_get_code:
                // Spaces are removed before use, e.g. "123 4567 8901" becomes "12345678901".
                phone = editPhone.getText().toString().replaceAll(" ", "");
                if (phone.isEmpty()) {
                    ToastUtils.showHtmlToast("请输入手机号");
                    return;
                }
                // The loading dialog is dismissed by showResult on success or by showError on
                // failure.
                showLoadingDialog();
                smsPresenter.sendSmsCode(phone, 1);
                break;
            case R.id.btn_forget:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.btn_login:
                // Set before any check, so showData after a phone login sees 0 even if a WeChat or
                // QQ attempt ran earlier.
                loginType = 0;
                if (!cbAgree.isChecked()) {
                    ToastUtils.showHtmlToast("请勾选用户协议");
                    return;
                }
                phone = editPhone.getText().toString().replaceAll(" ", "");
                if (phone.isEmpty()) {
                    ToastUtils.showHtmlToast("请输入手机号");
                    return;
                }
                // 验证码登录
                if (isCodeLogin) {
                    code = editCode.getText().toString();
                    // An empty smsToken means no code has been sent successfully during this
                    // screen's life, so a typed code alone is not accepted.
                    if (code.isEmpty() || smsToken.isEmpty()) {
                        ToastUtils.showHtmlToast("请发送并输入验证码");
                        return;
                    }
                    showLoadingDialog();
                    loginPresenter.codeLogin(phone, code, smsToken);
                }
                // 账号密码登录
                else {
                    String pwd = editPwd.getText().toString().trim();
                    // The password is trimmed first; the rule itself is in RegexUtils, and the
                    // message names 6 to 15.
                    if (!RegexUtils.isValidPassword(pwd)) {
                        ToastUtils.showHtmlToast("请输入6-15密码");
                        return;
                    }
                    showLoadingDialog();
                    loginPresenter.login(phone, pwd);
                }
                break;
            case R.id.btn_weChat:
                if (!cbAgree.isChecked()) {
                    ToastUtils.showHtmlToast("请勾选用户协议");
                    return;
                }
                // Auth starts only if the app is installed. loginType is set first so
                // showData sees the platform.
                if (shareApi.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    loginType = 1;
                    shareApi.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                } else {
                    ToastUtils.showHtmlToast("您还未安装微信");
                }
                break;
            case R.id.btn_qq:
                if (!cbAgree.isChecked()) {
                    ToastUtils.showHtmlToast("请勾选用户协议");
                    return;
                }
                if (shareApi.isInstall(this, SHARE_MEDIA.QQ)) {
                    // Same flow as WeChat, with loginType 2.
                    loginType = 2;
                    shareApi.getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                } else {
                    ToastUtils.showHtmlToast("您还未安装QQ");
                }
                break;
            case R.id.btn_privacy:
                if (privacyDialog == null) {
                    privacyDialog = new RuleDialog(this, 1, "隐私政策");
                } else {
                    privacyDialog.show();
                }
                break;
            case R.id.btn_protocol:
                if (userAgreementDialog == null) {
                    userAgreementDialog = new RuleDialog(this, 5, "用户服务协议");
                } else {
                    userAgreementDialog.show();
                }
                break;
        }
    }

    @Override
    public void initData() {
        // onViewClicked, authListener and onDestroy call these presenters directly, so initData
        // must run before any of them.
        loginPresenter = new UserInfoPresenter(this);
        smsPresenter = new GeneralPresenter(this);
    }

    @Override
    public void showError() {
        // A failure only closes the loading dialog; all input stays as it was for another try.
        dismissDialog();
    }

    @Override
    public void showData(UserInfo userInfo) {
        dismissDialog();
        // access_token为空，需要绑定手机号
        if (userInfo.getAccess_token().isEmpty()) {
            // openId, nickname and avatarUrl come from the last authListener.onComplete; loginType
            // tells BindPhoneActivity which login produced them.
            Intent intent = new Intent(this, BindPhoneActivity.class)
                    .putExtra("loginType", loginType)
                    .putExtra("uid", openId)
                    .putExtra("name", nickname)
                    .putExtra("avatar", avatarUrl);
            startActivity(intent);
        } else {
            // 需要填写邀请码
            if (userInfo.getLogin_type() == 2) {
                startActivity(new Intent(this, EnterInvitationCode.class).putExtra("userInfo", userInfo));
            }
            // 资料未完善
            else if (userInfo.getIs_information_perfect() == 0) {
                startActivity(new Intent(this, PerfectInfoActivity.class).putExtra("userInfo", userInfo));
            }
            // 完成登录
            else {
                // Only this branch saves the user. The other two branches pass userInfo to the
                // next screen and leave this one open. The platform recorded here is loginType: 0,
                // 1 or 2.
                userInfo.setPlatform(loginType);
                // 保存用户信息
                MyApplication.getInstance().saveUserInfo(userInfo);
                ToastUtils.showHtmlToast("登录成功");
                onBackPressed();
            }
        }
    }

    @Override
    public void showResult(String result) {
        dismissDialog();
        if (null == codeTimer) {
            // Built once with 60*1000 and 1000 ms; later sends restart the same timer.
            codeTimer = new VerifyCodeTimer(60 * 1000, 1000, btnGetCode);
        }
        codeTimer.start();
        // The "data" field of the reply JSON becomes the token that codeLogin sends along with the
        // code.
        smsToken = JsonUtil.getString(result, "data");
    }

    /**
     * Receives the WeChat or QQ auth result; loginType was already set by the click that started
     * the auth.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        // 授权开始
        @Override
        public void onStart(SHARE_MEDIA platform) {
            showLoadingDialog();
        }

        // 获取信息回调
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Kept in fields because showData may need them after the server replies, to pass on
            // to BindPhoneActivity.
            openId = data.get("uid");
            avatarUrl = data.get("iconurl");
            nickname = data.get("name");

            // The loading dialog shown in onStart stays up until the server's answer reaches
            // showData or showError.
            loginPresenter.thirdLogin(loginType, openId, avatarUrl, nickname);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable error) {
            // Auth failed before any server call, so the dialog from onStart is closed here.
            dismissDialog();
            ToastUtils.showHtmlToast("登录失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            dismissDialog();
            ToastUtils.showHtmlToast("登录取消");
        }
    };
}
