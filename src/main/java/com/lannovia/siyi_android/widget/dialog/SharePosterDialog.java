/*
 * Builds a bottom-anchored poster dialog from a check-in record and shares a snapshot of its
 * content area to a chosen platform. The constructor runs bindData, which inflates the layout,
 * binds the views, fills them and sets the content view, so every bound field is usable once
 * construction ends. A platform button captures llContent into shareBitmap and passes it to
 * shareImage. shareImage requests storage permissions and, once they are granted, hands the image
 * to a ShareAction and closes the dialog. Share outcomes arrive at umShareListener, which forwards
 * only a success to the optional resultCallback.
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
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.checkin.CheckInSuccessBean;
import com.lannovia.siyi_android.model.bean.checkin.ImageBean;
import com.lannovia.siyi_android.ui.find.adapter.CircleImageAdapter;
import com.lannovia.siyi_android.widget.format.TimeFormatter;
import com.lannovia.siyi_android.widget.imageView.CircleImageView;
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

import java.util.ArrayList;
import java.util.List;

public class SharePosterDialog extends Dialog {
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.tv_activity)
    TextView tvActivity;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_audio)
    TextView tvAudio;
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_game)
    TextView tvGame;

    /**
     * Serves as the context for inflation, QR code and UMImage creation, the permission request
     * and the ShareAction.
     */
    private Activity activity;
    private UMShareAPI shareApi;
    /**
     * The latest snapshot of llContent; onGranted reads it again for the thumbnail, so it must be
     * set before shareImage runs, as onViewClicked does.
     */
    private Bitmap shareBitmap;
    /**
     * May stay null; only onResult reads it, and it checks for null first.
     */
    private ShareResultListener resultCallback;

    /**
     * Checks whether the chosen platform's app is installed and shows a toast when it is missing
     * (SINA returns without one); it starts no share itself, and since nothing follows the switch
     * each branch simply ends the callback.
     */
    private ShareBoardlistener boardListener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // Platforms other than these five fall through with no action.
            switch (share_media) {
                case WEIXIN:
                    if (!shareApi.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                        ToastUtils.showHtmlToast("分享失败,您还未安装微信");
                    }
                    break;
                case WEIXIN_CIRCLE:
                    if (!shareApi.isInstall(activity, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                        ToastUtils.showHtmlToast("分享失败,您还未安装微信");
                        return;
                    }
                    break;
                case QQ:
                    if (!shareApi.isInstall(activity, SHARE_MEDIA.QQ)) {
                        ToastUtils.showHtmlToast("分享失败,您还未安装QQ");
                        return;
                    }
                    break;
                case QZONE:
                    if (!shareApi.isInstall(activity, SHARE_MEDIA.QZONE)) {
                        ToastUtils.showHtmlToast("分享失败,您还未安装QQ");
                        return;
                    }
                    break;
                case SINA:
                    if (!shareApi.isInstall(activity, SHARE_MEDIA.SINA)) {
                        return;
                    }
                    break;
            }
        }
    };

    /**
     * shareData must be non-null, and so must its annex list, resources_type and book_stack,
     * because bindData dereferences them without checks.
     */
    public SharePosterDialog(Activity activity, CheckInSuccessBean shareData) {
        super(activity, R.style.MyDialog);
        this.activity = activity;
        shareApi = UMShareAPI.get(activity);
        bindData(shareData);
    }

    @OnClick({R.id.iv_close, R.id.tv_weChat, R.id.tv_circle, R.id.tv_qq, R.id.tv_space})
    public void onViewClicked(View view) {
        // Each platform button takes a fresh snapshot, so the shared image shows the poster as it
        // looks at tap time; iv_close only dismisses.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_weChat:
                shareBitmap = captureView(llContent);
                shareImage(new UMImage(activity, shareBitmap), SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_circle:
                shareBitmap = captureView(llContent);
                shareImage(new UMImage(activity, shareBitmap), SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_space:
                shareBitmap = captureView(llContent);
                shareImage(new UMImage(activity, shareBitmap), SHARE_MEDIA.QZONE);
                break;
            case R.id.tv_qq:
                shareBitmap = captureView(llContent);
                shareImage(new UMImage(activity, shareBitmap), SHARE_MEDIA.QQ);
                break;
        }
    }

    /**
     * 绑定数据
     */
    private void bindData(CheckInSuccessBean shareData) {
        Window window = getWindow();
        // Gravity and animation are set on the window before the content, so the dialog slides in
        // from the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomEnterAnim);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops the root's XML layout params; the width comes instead
        // from wl when setContentView runs.
        View mView = inflater.inflate(R.layout.dialog_share_poster, null);
        // Fills every @BindView field from mView; any use of those fields before this line would
        // find null.
        ButterKnife.bind(this, mView);

        ImageLoader.loadPlaceholder(ivHeader, shareData.getAvatar());
        tvName.setText(shareData.getUser_name());
        tvTime.setText(shareData.getCheck_in_time());
        tvContent.setText(shareData.getExperience());
        // Encodes share_url as a square QR bitmap 58 dp on a side; at a density of 3 that is 174
        // by 174 pixels.
        Bitmap codeBitmap = QrCodeUtils.createQrCode(shareData.getShare_url(), DisplayUtils.dpToPxInt(58.0F), DisplayUtils.dpToPxInt(58.0F));
        ivCode.setImageBitmap(codeBitmap);
        List<ImageBean> annex = shareData.getAnnex();
        List<ImageBean> list = new ArrayList<>();
        // Keeps at most the first three attachments: five become three, two stay two, and an empty
        // list stays empty. addAll copies the subList view into list.
        list.addAll(annex.size() > 3 ? annex.subList(0, 3) : annex);
        // Type "1" shows the image grid and "2" shows the audio length; any other value leaves
        // both views as the layout set them.
        if (shareData.getResources_type().equals("1")) {
            rvImage.setVisibility(View.VISIBLE);
            // Three columns fit the three-item cap, so the images fill at most one row.
            rvImage.setLayoutManager(new GridLayoutManager(MyApplication.getAppContext(), 3));
            CircleImageAdapter imageAdapter = new CircleImageAdapter(list, activity);
            imageAdapter.setCompact(true);
            rvImage.setAdapter(imageAdapter);
        } else if (shareData.getResources_type().equals("2")) {
            tvAudio.setVisibility(View.VISIBLE);
            int duration = 0;
            if (list.size() > 0){
                // Only the first attachment's duration is used, multiplied by 1000, so a stored 75
                // is passed on as 75000; with no attachment, 0 is formatted.
                duration = list.get(0).getDuration()*1000;
            }
            tvAudio.setText(TimeFormatter.formatDuration(duration));
        }
        // book_stack decides where activity_address is shown: "0" in tvBookName, "1" in tvGame
        // under an indoor label, and "2" in tvAddress under an outdoor label. Any other value
        // shows none of them, and a null value makes the String switch throw.
        switch (shareData.getBook_stack()) {
            case "0":
                tvBookName.setVisibility(View.VISIBLE);
                tvBookName.setText(shareData.getActivity_address());
                break;
            case "1":
                tvActivity.setVisibility(View.VISIBLE);
                tvGame.setVisibility(View.VISIBLE);
                tvActivity.setText("室内活动");
                tvGame.setText(shareData.getActivity_address());
                break;
            case "2":
                tvActivity.setVisibility(View.VISIBLE);
                tvAddress.setVisibility(View.VISIBLE);
                tvActivity.setText("户外活动");
                tvAddress.setText(shareData.getActivity_address());
                break;
        }
        // 调整dialog背景大小
        WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
        // The dialog spans the full screen width; outside taps dismiss it.
        wl.width = DisplayUtils.getScreenWidth(activity);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(mView, wl);
    }

    /**
     * 绘制Dialog Content截图
     */
    public Bitmap captureView(View view) {
        // Building the drawing cache renders the view into a cached bitmap. createBitmap copies
        // it, so the copy survives when disabling the cache releases the original.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    private void shareImage(UMImage umImage, SHARE_MEDIA media) {
        String[] mPermissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionUtils.requestPermissions(activity, 8, mPermissions,
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // The thumbnail is made from the same snapshot as the main image; SCALE
                        // compression shrinks the image by scaling it.
                        UMImage thumbImage = new UMImage(activity, shareBitmap);
                        umImage.setThumb(thumbImage);
                        umImage.compressStyle = UMImage.CompressStyle.SCALE;
                        // boardListener is attached as the share-board click callback and
                        // umShareListener receives the outcome.
                        new ShareAction(activity)
                                .setPlatform(media)
                                .withMedia(umImage)
                                .setCallback(umShareListener)
                                .setShareboardclickCallback(boardListener)
                                .share();
                        // The dialog closes as soon as the share is launched, not when it
                        // finishes.
                        dismiss();
                    }

                    @Override
                    public void onDenied(String[] permissions, boolean neverAskAgain) {
                        // On denial only a toast appears; the dialog stays open and the user can
                        // tap again to retry.
                        ToastUtils.showHtmlToast("请配置权限");
                    }
                });
    }

    /**
     * Declared after the constructor, but as a field initializer it is already set by the time
     * shareImage reads it.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Only a successful result reaches resultCallback; errors and cancels just show
            // toasts.
            Log.d("plat", "platform" + platform);
            if (resultCallback != null) {
                resultCallback.onShareSuccess();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Every error shows the same network-related toast; the throwable's message is logged
            // only when one is supplied.
            ToastUtils.showHtmlToast("分享失败,请检查网络");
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
     * Can be set at any time before a share completes; passing null stops success reports.
     */
    public void setResultCallback(ShareResultListener callback) {
        resultCallback = callback;
    }
}
