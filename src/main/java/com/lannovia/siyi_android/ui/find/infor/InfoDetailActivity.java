/*
 * Shows one information article by id. initData loads it through InfoDetailsPresenter, and
 * showData fills the texts, renders the rich content and wires the collect and like check boxes.
 * Collect, like and share requests go through GeneralPresenter. pendingAction records which
 * request is in flight, so showResult and showError know which state to flip or roll back.
 * isCollected and isLiked hold the confirmed state, and a check box can run ahead of it until the
 * result arrives. Without a login token, both toggles open LoginActivity instead of sending a
 * request.
 */
package com.lannovia.siyi_android.ui.find.infor;

import android.content.Intent;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.school.InfoDetailsBean;
import com.lannovia.siyi_android.ui.login.LoginActivity;
import com.lannovia.siyi_android.ui.other.BigImgActivity;
import com.lannovia.siyi_android.widget.dialog.BaseDialog;
import com.lannovia.siyi_android.widget.dialog.ShareDialog;

import app.base.BaseActivity;
import app.presenter.GeneralPresenter;
import school.detail.InfoDetailsPresenter;
import app.download.JsonUtil;
import app.download.ToastUtils;
import app.view.AccountView;
import app.view.DataView;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯详情
 */
public class InfoDetailActivity extends BaseActivity implements DataView<InfoDetailsBean>, AccountView {

    @BindView(R.id.cb_collect)
    CheckBox cbCollect;
    @BindView(R.id.cb_zan)
    CheckBox cbZan;
    @BindView(R.id.info_details_title)
    TextView infoDetailsTitle;
    @BindView(R.id.info_details_from)
    TextView infoDetailsFrom;
    @BindView(R.id.info_details_content)
    TextView infoDetailsContent;
    @BindView(R.id.info_details_information)
    TextView infoDetailsInformation;
    @BindView(R.id.info_details_created)
    TextView infoDetailsCreated;

    private InfoDetailsPresenter presenter;
    private GeneralPresenter likePresenter;
    private int infoId;

    /**
     * Confirmed states. Each check box listener compares against these, so a setChecked call that
     * restores a box to this state returns without sending a request.
     */
    private boolean isCollected;
    private boolean isLiked;

    //1 收藏，2 点赞，3 分享
    private int pendingAction;
    /**
     * Sent unchanged as the third argument of every collect call.
     */
    private int type = 4;

    /**
     * Points named in the like-success dialog when the server answers with status_code 201.
     */
    private int point;
    /**
     * Share fields filled by showData. They go to the ShareDialog when it is created on the first
     * tap.
     */
    private String shareImage;
    private String shareTitle;
    private String shareDesc;
    private String shareUrl;

    private ShareDialog shareDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_detail;
    }

    @Override
    public void showError() {
        dismissDialog();
        // Restores only the box the failed request was for, and only when it differs from the
        // confirmed state. That setChecked re-enters the listener, which returns at once because
        // the value now equals the stored state.
        if (pendingAction == 1 && cbCollect.isChecked() != isCollected) {
            cbCollect.setChecked(isCollected);
        } else if (pendingAction == 2 && cbZan.isChecked() != isLiked) {
            cbZan.setChecked(isLiked);
        }
    }

    @Override
    public void initView() {
        showTitle("");
        setRightImageResource(R.mipmap.icon_share);
        // The ShareDialog is built on the first tap and reused afterwards. Its result listener
        // reports the share with code 9 and the article id.
        setRightImageClickListener(view -> {
            if (shareDialog == null) {
                shareDialog = new ShareDialog(this, shareImage,shareTitle, shareDesc, shareUrl);
                shareDialog.setResultListener(() -> {
                    pendingAction = 3;
                    likePresenter.reportShare(9, infoId);
                });
            }
            shareDialog.show();
        });

        // infoId is 0 when the intent carries no id.
        infoId = getIntent().getIntExtra("id", 0);
        RichText.initCacheDir(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RichText.clear(this);
        presenter.onResult(this);
        likePresenter.onResult(this);
    }

    @Override
    public void initData() {
        presenter = new InfoDetailsPresenter(this);
        likePresenter = new GeneralPresenter(this);
        showLoadingDialog();
        presenter.loadInfoDetails(infoId);
    }

    @Override
    public void showData(InfoDetailsBean detail) {
        dismissDialog();

        if (detail != null) {
            // A value of 1 means collected or liked. Any other value counts as not.
            isCollected = detail.getIs_collect() == 1;
            isLiked = detail.getIs_good() == 1;
            point = detail.getPoint();

            shareImage = detail.getInformation_banner();
            shareTitle = detail.getInformation_title();
            shareDesc = detail.getInformation_introduction();
            shareUrl = detail.getShare_url();

            infoDetailsTitle.setText(detail.getInformation_title());
            infoDetailsCreated.setText(detail.getCreated());
            infoDetailsFrom.setText(detail.getInformation_from());
            infoDetailsInformation.setText(detail.getInformation_introduction());

            // Content is rendered only when present. Tapping an image opens BigImgActivity with
            // the list of image URLs.
            if (detail.getInformation_contants() != null) {
                RichText.from(detail.getInformation_contants()).clickable(true).imageClick(new OnImageClickListener() {
                    @Override
                    public void imageClicked(List<String> list, int i) {
                        startActivity(new Intent(InfoDetailActivity.this, BigImgActivity.class)
                                .putStringArrayListExtra("urls", (ArrayList<String>) list));
                    }
                }).bind(this).into(infoDetailsContent);
            }

            // The like box's text is the like count, which showResult later moves up or down by
            // one.
            cbZan.setText(String.valueOf(detail.getInformation_good()));
            cbCollect.setChecked(isCollected);
            cbZan.setChecked(isLiked);

            // The second argument is 1 for collect and 2 for like, matching pendingAction. The
            // last argument is 2 when the confirmed state is already collected and 1 otherwise.
            cbCollect.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked == isCollected) return;
                if (MyApplication.getInstance().isTokenEmpty()) {
                    // This setChecked(false) re-enters the listener, which returns at its first
                    // check when isCollected is false.
                    cbCollect.setChecked(false);
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                pendingAction = 1;
                cbCollect.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zan));
                showLoadingDialog();
                likePresenter.collect(infoId, 1, type, isCollected ? 2 : 1);
            });

            cbZan.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked == isLiked) return;
                if (MyApplication.getInstance().isTokenEmpty()) {
                    cbZan.setChecked(false);
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                pendingAction = 2;
                cbZan.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zan));
                showLoadingDialog();
                // Sends the same call as collect, with 2 as the second argument and the like state
                // picking the last one.
                likePresenter.collect(infoId, 2, type, isLiked ? 2 : 1);
            });
        }
    }

    @Override
    public void showResult(String json) {
        dismissDialog();
        // The confirmed state flips only on success, and the toast text is chosen from the state
        // before the flip. A share result (pendingAction 3) changes no state here.
        if (pendingAction == 1) {
            ToastUtils.showIconToast(R.mipmap.icon_collect_white, isCollected ? "取消收藏！"
                    : "收藏成功！");
            isCollected = !isCollected;
        } else if (pendingAction == 2) {
            //赞操作
            if (!isLiked) {
                // The new count is read back from the box text, so 12 becomes 13 on a like. Status
                // code 201 shows the points dialog, and any other success shows a toast.
                cbZan.setText(String.valueOf(Integer.parseInt(cbZan.getText().toString()) + 1));
                if (JsonUtil.getInt(json, "status_code") == 201) {
                    new BaseDialog(this, R.mipmap.dialog_zan, "点赞成功", "您点赞本篇资讯"
                            + "，获得 " + point + " 积分奖励", "").show();
                } else
                    ToastUtils.showIconToast(R.mipmap.icon_praise_white, "点赞成功！");
            } else {
                cbZan.setText(String.valueOf(Integer.parseInt(cbZan.getText().toString()) - 1));
                ToastUtils.showIconToast(R.mipmap.icon_praise_white, "取消点赞！");
            }
            isLiked = !isLiked;
        }
    }
}
