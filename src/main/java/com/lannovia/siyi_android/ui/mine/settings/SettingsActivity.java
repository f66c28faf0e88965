/*
 * Settings screen: it shows the combined cache size, opens the account, cancellation and two
 * protocol screens, clears caches, and signs the user out. Sign-out takes one of two paths, chosen
 * by the stored login platform. With platform 0 it calls presenter.logout directly; any other
 * platform first revokes the WeChat or QQ authorization through UMShareAPI, and authListener's
 * onComplete then calls logout. On either path the presenter's showResult clears the saved user
 * info and leaves the screen, while showError or a failed or cancelled revoke only hides the
 * loading dialog.
 */
package com.lannovia.siyi_android.ui.mine.settings;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.download.ImageCacheManager;
import app.download.ToastUtils;
import app.presenter.GeneralPresenter;
import app.share.ShareUtils;
import app.view.AccountView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.ui.mine.account.AccountSafetyActivity;
import com.lannovia.siyi_android.widget.cache.CacheCallback;
import com.lannovia.siyi_android.widget.cache.CacheManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class SettingsActivity extends BaseActivity implements AccountView {

    @BindView(R.id.rlv_account)
    RelativeLayout rlvAccount;
    @BindView(R.id.clearCache)
    RelativeLayout clearCache;
    @BindView(R.id.tvOccupy)
    TextView tvOccupy;
    @BindView(R.id.tvVersion)
    TextView tvVersion;

    private GeneralPresenter presenter;
    private CacheManager cacheManager;
    /**
     * True when the summed size was non-zero at start. It gates clearing, so a second tap does
     * nothing.
     */
    private boolean hasCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initView() {
        showTitle("设置");
        long cacheSize = ImageCacheManager.getInstance().getCacheSize(this);
        cacheManager = new CacheManager();
        // The total adds the image cache size to CacheManager's size. For example, 2048 bytes of
        // images and 0 elsewhere gives a non-zero total, so clearing is enabled.
        cacheSize += cacheManager.getCacheSize();
        hasCache = cacheSize != 0L;
        tvOccupy.setText("占用" + ImageCacheManager.getInstance().formatSize(cacheSize));
        tvVersion.setText("当前版本 v1.0");
    }

    @Override
    public void initData() {
        presenter = new GeneralPresenter(this);
    }


    @OnClick({R.id.rlv_account, R.id.clearCache, R.id.tv_quit, R.id.logout, R.id.rl_privacy_settings, R.id.rl_login_settings})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.logout:
                startActivity(new Intent(this, LogoutActivity.class));
                break;
            case R.id.rlv_account:
                startActivity(new Intent(this, AccountSafetyActivity.class));
                break;
            case R.id.clearCache:
                // hasCache is set to false before clearing, so repeated taps neither clear again
                // nor show the toast again until the screen is recreated.
                if (hasCache) {
                    hasCache = false;
                    ImageCacheManager.getInstance().clearCache(context);
                    // The label and toast below are set right away and do not wait for these
                    // callbacks.
                    cacheManager.clearCache(new CacheCallback() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(String message) {

                        }
                    });
                    ShareUtils.getInstance().clearCache(this);
                    tvOccupy.setText("占用0.0B");
                    ToastUtils.showHtmlToast("清除成功");
                }
                break;
            case R.id.rl_login_settings:
                // Both settings rows open SettingsProtocolActivity and differ only in the type
                // extra: 2 here, and 1 for the privacy row.
                startActivity(new Intent(this, SettingsProtocolActivity.class).putExtra("type", 2));
                break;
            case R.id.rl_privacy_settings:
                startActivity(new Intent(this, SettingsProtocolActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_quit:
                int platform = MyApplication.getInstance().getUserInfo().getPlatform();
                showLoadingDialog();
                if (platform == 0) {
                    presenter.logout();
                } else {
                    // Any non-zero platform other than 1 is treated as QQ, so values of 2 and 5
                    // both revoke the QQ grant.
                    SHARE_MEDIA channel = platform == 1 ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.QQ;
                    // The loading dialog stays up until authListener or the presenter callbacks
                    // dismiss it.
                    UMShareAPI.get(SettingsActivity.this).deleteOauth(SettingsActivity.this, channel, authListener);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showResult(String data) {
        dismissDialog();
        ToastUtils.showHtmlToast("退出登录");
        // Clearing the saved user ends the session locally, whether the logout came from the
        // direct path or the revoke path.
        MyApplication.getInstance().saveUserInfo(null);
        onBackPressed();
    }

    @Override
    public void showError() {
        dismissDialog();
    }

    /**
     * Only a completed revoke goes on to the server logout. Errors and cancels just close the
     * loading dialog, which leaves the user signed in.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            presenter.logout();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            dismissDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            dismissDialog();
        }
    };
}
