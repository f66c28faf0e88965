/*
 * Shows account and security settings: WeChat and QQ binding rows, a password row and a
 * phone-number row. On every resume it reloads the state through AccountSecurityPresenter, and
 * showData fills the labels and the bind flags. To bind, it first asks the platform SDK for the
 * user's info and then sends openId, nickname and platform to GeneralPresenter. To unbind, it
 * first removes the SDK authorization and then asks the server to unbind. Both server calls answer
 * through showResult, which depends on the platformType and nickname set just before.
 */
package com.lannovia.siyi_android.ui.mine.account;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.mine.AccountSecurityBean;
import com.lannovia.siyi_android.presenter.mine.AccountSecurityPresenter;
import com.lannovia.siyi_android.ui.mine.change.ChangeNumberActivity;
import com.lannovia.siyi_android.ui.mine.change.ChangePasswordActivity;
import com.lannovia.siyi_android.widget.dialog.BaseDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.base.BaseActivity;
import app.presenter.GeneralPresenter;
import app.download.JsonUtil;
import app.download.ToastUtils;
import app.view.AccountView;
import app.view.AccountSecurityView;

import java.util.Map;

/**
 * Description：我的--账户与安全
 */

public class AccountSafetyActivity extends BaseActivity implements AccountSecurityView<AccountSecurityBean>, AccountView {

    @BindView(R.id.tv_bind_vx)
    TextView tvBindVx;
    @BindView(R.id.tv_bind_qq)
    TextView tvBindQq;
    @BindView(R.id.tv_password)
    TextView tvPassword;

    /**
     * The value 1 means bound and any other value means unbound. It is taken from the *_open_id
     * fields in showData.
     */
    private int wechatBindState;  // 微信绑定状态
    private int qqBindState;
    /**
     * True when the server reports is_password as 1. It picks the password row's label and tells
     * ChangePasswordActivity whether a password already exists.
     */
    private boolean passwordSet;
    /**
     * 1 is WeChat and 2 is QQ. It is set before each SDK call and read in showResult to pick
     * the row to update, so only one bind or unbind should be pending.
     */
    private int platformType;
    /**
     * Used to check whether a client app is installed and to fetch the platform's user info.
     */
    private UMShareAPI shareApi;

    private AccountSecurityPresenter safetyPresenter;
    private GeneralPresenter bindPresenter;
    private int authAction;
    // -------------------------第三方账户绑定、解绑---------------------------------
    private String nickname;
    /**
     * Runs after the SDK has removed its authorization. onComplete sends the server unbind for the
     * platformType set in the confirm dialog.
     */
    private UMAuthListener unbindListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
            authAction = 2;
            showLoadingDialog();
            bindPresenter.unbindThirdAccount(platformType);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {

        }
    };
    /**
     * Receives the platform's user info when binding. onStart shows a loading dialog, and onError
     * or onCancel close it with a toast.
     */
    private UMAuthListener bindListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            showLoadingDialog();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            authAction = 1;
            // The info map's uid becomes the openId sent to the server. The name is saved in
            // nickname so that showResult can put it in the row label.
            String openId = data.get("uid");
            nickname = data.get("name");
            showLoadingDialog();
            bindPresenter.bindThirdAccount(openId, nickname, platformType);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            dismissDialog();
            ToastUtils.showHtmlToast("登录失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            dismissDialog();
            ToastUtils.showHtmlToast("登录取消");
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safety;
    }

    @Override
    public void initView() {
        showTitle("账号与安全");

        shareApi = UMShareAPI.get(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards the result to the UMeng SDK so that its auth callbacks can fire after the user
        // returns from the platform app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initData() {
        safetyPresenter = new AccountSecurityPresenter(this);
        bindPresenter = new GeneralPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters hold this activity as their view, so both are detached.
        safetyPresenter.detachView(this);
        bindPresenter.detachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the labels after the user returns from the
        // change-number or change-password screen.
        showLoadingDialog();
        safetyPresenter.loadAccountSecurity();
    }

    @Override
    public void showData(AccountSecurityBean data) {
        dismissDialog();
        // An empty name leaves the row's current label unchanged.
        if (!data.getWechat_name().isEmpty())
            tvBindVx.setText("绑定微信 (" + data.getWechat_name() + ")");
        if (!data.getQq_name().isEmpty())
            tvBindQq.setText("绑定QQ (" + data.getQq_name() + ")");

        // The *_open_id values are read as ints; onViewClicked treats 1 as bound and anything else
        // as unbound.
        wechatBindState = data.getWechat_open_id();
        qqBindState = data.getQq_open_id();
        passwordSet = data.getIs_password() == 1;
        tvPassword.setText(passwordSet ? "修改密码" : "设置密码");
    }

    @Override
    public void showError() {
        dismissDialog();
    }

    @OnClick({R.id.change_phone_number, R.id.change_password,
            R.id.bind_vx, R.id.bind_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_phone_number:
                startActivity(new Intent(this, ChangeNumberActivity.class));
                break;
            case R.id.change_password:
                startActivity(new Intent(this, ChangePasswordActivity.class)
                        .putExtra("isSetPwd", passwordSet));
                break;
            case R.id.bind_vx:
                // When bound, the user confirms in a dialog. The SDK authorization is then
                // removed, and its listener asks the server to unbind.
                if (wechatBindState == 1) {
                    BaseDialog dialog = new BaseDialog(this, R.mipmap.dialog_sigh, "是否确定解除绑定", "", "确定");
                    dialog.setCallback(new BaseDialog.BaseCallback() {
                        @Override
                        public void onConfirmClicked() {
                            // Set before the SDK call because unbindListener and showResult read
                            // it to choose the platform.
                            platformType = 1;
                            UMShareAPI.get(AccountSafetyActivity.this).deleteOauth(AccountSafetyActivity.this,
                                    SHARE_MEDIA.WEIXIN, unbindListener);
                        }

                        @Override
                        public void onCloseClicked() {
                            dismissDialog();
                        }
                    });
                    dialog.show();
                } else {
                    // When unbound, binding needs the client app installed. Without it, only a
                    // toast shows and platformType stays unchanged.
                    if (shareApi.isInstall(AccountSafetyActivity.this, SHARE_MEDIA.WEIXIN)) {
                        platformType = 1;
                        shareApi.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, bindListener);
                    } else {
                        ToastUtils.showHtmlToast("您还未安装微信");
                    }
                }
                break;
            case R.id.bind_qq:
                if (qqBindState == 1) {
                    BaseDialog dialog = new BaseDialog(this, R.mipmap.dialog_sigh, "是否确定解除绑定", "", "确定");
                    dialog.setCallback(new BaseDialog.BaseCallback() {
                        @Override
                        public void onConfirmClicked() {
                            platformType = 2;
                            UMShareAPI.get(AccountSafetyActivity.this).deleteOauth(AccountSafetyActivity.this,
                                    SHARE_MEDIA.QQ, unbindListener);
                        }

                        @Override
                        public void onCloseClicked() {
                            dismissDialog();
                        }
                    });
                    dialog.show();
                } else {
                    if (shareApi.isInstall(AccountSafetyActivity.this, SHARE_MEDIA.QQ)) {
                        platformType = 2;
                        shareApi.getPlatformInfo(this, SHARE_MEDIA.QQ, bindListener);
                    } else {
                        ToastUtils.showHtmlToast("您还未安装QQ");
                    }
                }
                break;
        }
    }

    @Override
    public void showResult(String msg) {
        dismissDialog();
        // A status_code of 201 is treated as a finished unbind, and any other code as a finished
        // bind. For example, 201 after a WeChat unbind sets wechatBindState to 0 and the label
        // back to plain text.
        if (JsonUtil.getInt(msg, "status_code") == 201) {
            if (platformType == 1) {
                wechatBindState = 0;
                tvBindVx.setText("绑定微信");
            } else {
                qqBindState = 0;
                tvBindQq.setText("绑定QQ");
            }
        } else {
            // platformType 1 takes the WeChat branch; any other value takes the QQ branch.
            if (platformType == 1) {
                wechatBindState = 1;
                tvBindVx.setText("绑定微信" + " (" + nickname + ")");
                new BaseDialog(this, R.mipmap.dialog_yes, "绑定微信成功", "", "").show();
            } else {
                qqBindState = 1;
                tvBindQq.setText("绑定QQ" + " (" + nickname + ")");
                new BaseDialog(this, R.mipmap.dialog_yes, "绑定QQ成功", "", "").show();
            }
        }
    }
}
