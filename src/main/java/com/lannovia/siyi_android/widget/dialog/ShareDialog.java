/*
 * Bottom sheet with four share targets that each send the same link, title, description and image
 * through the Umeng share API. A tap picks the platform. shareWeb then requests storage
 * permissions and, once they are granted, builds the shared card, starts the share and dismisses
 * the dialog. Results come back through shareListener, which reports success to an optional
 * ShareResultListener and shows a toast on error or cancel. boardListener checks that the chosen
 * client app is installed.
 */
package com.lannovia.siyi_android.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import app.download.DisplayUtils;
import app.download.ToastUtils;
import app.common.core.util.permission.PermissionUtils;

public class ShareDialog extends Dialog {

    private Context context;
    /**
     * imageUrl must not be null, since shareWeb calls isEmpty on it.
     */
    private String imageUrl, title, description, targetUrl;
    private ShareResultListener resultListener;
    /**
     * Obtained once per dialog from the context and used only for the install checks.
     */
    private UMShareAPI shareApi;

    public ShareDialog(Context context, String imageUrl, String title, String description, String targetUrl) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.imageUrl = imageUrl;
        this.title = title;
        this.description = description;
        this.targetUrl = targetUrl;
        shareApi = UMShareAPI.get(context);
        initView();
    }

    @OnClick({R.id.tv_weChat, R.id.tv_circle, R.id.tv_space, R.id.tv_qq})
    public void onViewClicked(View view) {
        // Each of the four views maps to exactly one platform, and all of them share the same
        // content.
        switch (view.getId()) {
            case R.id.tv_weChat:
                shareWeb(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_circle:
                shareWeb(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_qq:
                shareWeb(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_space:
                shareWeb(SHARE_MEDIA.QZONE);
                break;
        }
    }

    private void initView() {
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomEnterAnim);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_share, null);
        ButterKnife.bind(this, layout);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = DisplayUtils.getScreenWidth(context);

        setCanceledOnTouchOutside(true);

        setContentView(layout, params);
    }

    /**
     * Held in a field so one callback object serves every share started from this dialog,
     * including shares that finish after it is dismissed.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.d("plat", "platform" + share_media);
            // Only a completed share reaches the result listener; errors and cancels stay inside
            // this dialog as toasts.
            if (resultListener != null) {
                resultListener.onShareSuccess();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showHtmlToast("分享失败,请检查网络");
            if (throwable != null) {
                // The throwable may be null, so its message is logged only when present.
                Log.d("throw", "throw:" + throwable.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showHtmlToast("您取消了分享");
        }
    };

    private ShareBoardlistener boardListener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // Each listed platform shows a toast when its client is missing, except SINA, which
            // returns silently; platforms without a case fall through with no check.
            switch (share_media) {
                case WEIXIN:
                    // context is cast to Activity here and in shareWeb, so the dialog must be built
                    // with an Activity context or a ClassCastException follows.
                    if (!shareApi.isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                        ToastUtils.showHtmlToast("分享失败,您还未安装微信");
                    }
                    break;
                case WEIXIN_CIRCLE:
                    if (!shareApi.isInstall((Activity) context, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                        ToastUtils.showHtmlToast("分享失败,您还未安装微信");
                        return;
                    }
                    break;
                case QQ:
                    if (!shareApi.isInstall((Activity) context, SHARE_MEDIA.QQ)) {
                        ToastUtils.showHtmlToast("分享失败,您还未安装QQ");
                        return;
                    }
                    break;
                case QZONE:
                    if (!shareApi.isInstall((Activity) context, SHARE_MEDIA.QZONE)) {
                        ToastUtils.showHtmlToast("分享失败,您还未安装QQ");
                        return;
                    }
                    break;
                case SINA:
                    if (!shareApi.isInstall((Activity) context, SHARE_MEDIA.SINA)) {
                        return;
                    }
                    break;
            }

        }
    };

    private void shareWeb(SHARE_MEDIA media) {
        // The share runs only inside onGranted, so nothing is built or sent until storage access
        // is granted.
        PermissionUtils.requestPermissions(context, 8, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                UMImage image;
                // An empty imageUrl falls back to the bundled share_logo image.
                if (!imageUrl.isEmpty()) {
                    image = new UMImage(context, imageUrl);
                } else {
                    image = new UMImage(context, R.mipmap.share_logo);
                }
                // UMWeb bundles the target link with the title, description and image shown for
                // it.
                UMWeb web = new UMWeb(targetUrl, title, description, image);
                new ShareAction((Activity) context)
                        .setPlatform(media)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .setShareboardclickCallback(boardListener)
                        .share();

                // The dialog closes right after the share starts, without waiting for the result,
                // which arrives later through shareListener.
                dismiss();
            }

            @Override
            public void onDenied(String[] params, boolean value) {
                // When permission is denied nothing is shared and the dialog stays open.
                ToastUtils.showHtmlToast("请配置权限");
            }
        });
    }

    /**
     * Optional; when it is unset, a successful share is only logged.
     */
    public void setResultListener(ShareResultListener resultListener) {
        this.resultListener = resultListener;
    }
}
