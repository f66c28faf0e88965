/*
 * Shows an invitation card anchored to the bottom of the screen and shares a snapshot of that card
 * to one of four social targets. The card is built from the inviter's avatar, name and day count,
 * plus a QR code of the invite link. The constructor stores its arguments and builds the whole
 * view at once, so the text and QR code stay fixed for the dialog's life. A tap on a target
 * captures the card area as a bitmap and asks for storage permissions. Only once they are granted
 * is the share started and the dialog dismissed, and results return through umShareListener, which
 * forwards success to an optional ShareResultListener.
 */
package com.lannovia.siyi_android.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.imageView.RoundImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import app.download.ToastUtils;
import app.download.DisplayUtils;
import app.download.QrCodeUtils;
import app.util.image.ImageLoader;
import app.common.core.util.permission.PermissionUtils;

/**
 * 分享邀请好友
 */
public class InviteFriendsDialog extends Dialog {

    @BindView(R.id.img_invite)
    RoundImageView imgInvite;
    @BindView(R.id.tv_circle_invite)
    TextView tvCircleInvite;
    @BindView(R.id.tv_qq_invite)
    TextView tvQqInvite;
    @BindView(R.id.tv_space_invite)
    TextView tvSpaceInvite;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_invite_day)
    TextView tvInviteDay;
    @BindView(R.id.image_invite_code)
    ImageView imageInviteCode;
    /**
     * The card region whose snapshot becomes the shared image, so anything meant to appear in the
     * share must sit inside it.
     */
    @BindView(R.id.rl_invite)
    RelativeLayout rlContent;
    @BindView(R.id.tv_invite_name)
    TextView tvInviteName;

    /**
     * Cast to Activity when sharing and when checking installed clients, so the dialog must be
     * built with an Activity or those casts throw ClassCastException.
     */
    private Context context;
    private UMShareAPI shareApi;
    private String avatarUrl;
    private int inviteDays;
    private String inviteLink;
    private String inviterName;
    /**
     * Holds the latest snapshot; shareImage reads it again for the thumbnail, so it must be set
     * before shareImage runs, as each click branch does.
     */
    private Bitmap shareBitmap;

    private ShareResultListener shareResultListener;

    /**
     * Builds the view immediately, so callers only need show(); later changes to the passed values
     * do not reach the card.
     */
    public InviteFriendsDialog(Context context, String avatarUrl, int inviteDays, String inviteLink, String inviterName) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.avatarUrl = avatarUrl;
        this.inviteDays = inviteDays;
        this.inviterName = inviterName;
        this.inviteLink = inviteLink;
        // Both listener fields are created by field initializers, which run before this
        // constructor body, so they and shareApi are ready before any click can arrive.
        shareApi = UMShareAPI.get(context);
        setupView();
    }

    /**
     * Each share branch takes a fresh snapshot so the image matches the card as drawn at tap time;
     * an id outside the listed set falls to default and does nothing.
     */
    @OnClick({R.id.iv_close_invite, R.id.tv_circle_invite, R.id.tv_qq_invite, R.id.tv_space_invite, R.id.tv_weChat_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_invite:
                dismiss();
                break;
            case R.id.tv_circle_invite:
                shareBitmap = captureView(rlContent);
                shareImage(new UMImage(context, shareBitmap), SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_qq_invite:
                shareBitmap = captureView(rlContent);
                shareImage(new UMImage(context, shareBitmap), SHARE_MEDIA.QQ);
                break;
            case R.id.tv_space_invite:
                shareBitmap = captureView(rlContent);
                shareImage(new UMImage(context, shareBitmap), SHARE_MEDIA.QZONE);
                break;
            case R.id.tv_weChat_invite:
                shareBitmap = captureView(rlContent);
                shareImage(new UMImage(context, shareBitmap), SHARE_MEDIA.WEIXIN);
                break;
            default:
                break;
        }
    }

    private void setupView() {
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.bottomEnterAnim);
        // The inflated view is bound with ButterKnife before any field is touched; setting text or
        // the QR image earlier would hit null fields.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_share_invite, null);
        ButterKnife.bind(this, view);

        ImageLoader.loadPlaceholder(imgInvite, avatarUrl);

        tvInviteName.setText("我是" + inviterName);
        // For example, inviteDays 12 yields a sentence saying day 12 of study; the number is
        // inserted as is, with no range check.
        tvInviteDay.setText("我在思益阅读APP学习第" + inviteDays + "天识别二维码，和我一起学习吧！");
        // The QR image is 55dp square, converted to pixels for the current screen density, and
        // encodes inviteLink as given.
        Bitmap bitmap = QrCodeUtils.createQrCode(inviteLink, DisplayUtils.dpToPxInt(55.0F), DisplayUtils.dpToPxInt(55.0F));
        imageInviteCode.setImageBitmap(bitmap);

        // The width is the full screen width so the bottom sheet spans edge to edge, while the
        // gravity set above keeps it at the bottom.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = DisplayUtils.getScreenWidth(context);

        setCanceledOnTouchOutside(true);
        setContentView(view, lp);
    }

    /**
     * Renders the view through its drawing cache, so the result reflects the view as it is
     * currently laid out.
     */
    public Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // Copies the cache bitmap because the cache is released on the next line; the caller keeps
        // its own bitmap rather than the view's cache.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * 图片分享
     */
    private void shareImage(final UMImage umImage, final SHARE_MEDIA media) {
        // Both storage permissions are requested with request code 8; the share runs only from
        // onGranted, so a denial leaves the dialog open with a toast.
        PermissionUtils.requestPermissions(context, 8,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE},
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // The thumbnail is built from the same snapshot held in shareBitmap.
                        UMImage thumb = new UMImage(context, shareBitmap);
                        umImage.setThumb(thumb);
                        umImage.compressStyle = UMImage.CompressStyle.SCALE;
                        // Sends straight to the chosen platform via setPlatform; results still
                        // arrive on umShareListener after the dismiss below, because the listener
                        // is a field of this object.
                        new ShareAction((Activity) context)
                                .setPlatform(media)
                                .withMedia(umImage)
                                .setCallback(umShareListener)
                                .setShareboardclickCallback(shareBoardListener)
                                .share();
                        dismiss();
                    }

                    @Override
                    public void onDenied(String[] deniedPermission, boolean hasAlwaysDeniedPermission) {
                        ToastUtils.showHtmlToast("请配置权限");
                    }
                });
    }

    /**
     * Checks whether the client app for the given platform is installed and shows a toast naming
     * the missing app; the SINA case checks but shows no message.
     */
    private ShareBoardlistener shareBoardListener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            switch (share_media) {
                case WEIXIN:
                    if (!shareApi.isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                        ToastUtils.showHtmlToast("分享失败,您还未安装微信");
                        return;
                    }
                    break;
                case WEIXIN_CIRCLE:
                    if (!shareApi.isInstall((Activity) context, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                        ToastUtils.showHtmlToast("分享失败,您还未安装微信");
                        return;
                    }
                    break;
                case QZONE:
                    if (!shareApi.isInstall((Activity) context, SHARE_MEDIA.QZONE)) {
                        ToastUtils.showHtmlToast("分享失败,您还未安装QQ");
                        return;
                    }
                    break;
                case QQ:
                    if (!shareApi.isInstall((Activity) context, SHARE_MEDIA.QQ)) {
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

    /**
     * Receives the share outcome for every platform; onStart is left empty.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            // Forwards success only when a listener was registered, then shows the success toast
            // in every case.
            if (shareResultListener != null) {
                shareResultListener.onShareSuccess();
            }
            ToastUtils.showHtmlToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showHtmlToast("分享失败,请检查网络");
            // The throwable may be null, so its message is logged only when present; the failure
            // toast is shown either way.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showHtmlToast("您取消了分享");
        }
    };

    /**
     * Only one listener is kept; a later call replaces it, and null turns off the success
     * callback.
     */
    public void setShareResultListener(ShareResultListener shareResultListener) {
        this.shareResultListener = shareResultListener;
    }
}
