/*
 * Shows one knowledge item, chosen by the int extra "id", as a recycler list under a title header,
 * and lets the user share it or toggle whether it is collected. initView sets up the toolbar
 * actions, the header and the layout manager. initData creates both presenters and requests the
 * detail. showData fills in the share text, the collected state and the adapter. Collect toggles
 * go through GeneralPresenter and take effect in showResult. Both presenters are detached in
 * onDestroy.
 */
package com.lannovia.siyi_android.ui.school.expert;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.school.KnowDetailBean;
import com.lannovia.siyi_android.ui.other.BigImgActivity;
import com.lannovia.siyi_android.ui.school.adapter.KnowledgeDetailsAdapter;
import com.lannovia.siyi_android.widget.dialog.ShareDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.base.BaseActivity;
import app.download.ToastUtils;
import app.view.AccountView;
import com.zzhoujay.richtext.RichText;
import app.view.DataView;
import school.detail.KnowDetailPresenter;
import app.presenter.GeneralPresenter;

import java.util.ArrayList;

public class KnowledgeDetailActivity extends BaseActivity implements
        DataView<KnowDetailBean>, AccountView {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * Title view inside the header layout, found once in initView.
     */
    private TextView tvKnowTitle;

    /**
     * These stay null until showData sets them.
     */
    private String shareTitle;
    private String shareContent;
    private String shareUrl;

    private ShareDialog shareDialog;

    private KnowledgeDetailsAdapter detailsAdapter;
    private ArrayList<KnowDetailBean.KnowDetailsBean> details;

    private KnowDetailPresenter detailPresenter;
    private GeneralPresenter collectPresenter;
    /**
     * Starts from the collection flag in showData. It chooses both the request action and which
     * icon is shown.
     */
    private boolean isCollected;

    /**
     * difference and collectType never change here. They are sent only with the collect request.
     */
    private int difference = 1;
    private int collectType = 3;
    /**
     * Comes from the extra "id", or 0 when absent, and is sent with both the detail load and the
     * collect request.
     */
    private int knowledgeId;

    @Override
    public int getLayoutId() {
        return R.layout.base_xrecyclerview;
    }

    @Override
    public void initView() {
        showTitle("");
        setRightImageResource(R.mipmap.icon_share);
        setRightImageClickListener(view -> {
            // Built on the first tap and then reused, so it keeps the share values present at that
            // moment and later changes do not reach it.
            if (shareDialog == null) {
                shareDialog = new ShareDialog(this, "", shareTitle, shareContent, shareUrl);
            }
            shareDialog.show();
        });
        setRightImage2ClickListener(view -> {
            // The animation plays before the request, whatever its outcome.
            Animation animation = AnimationUtils.loadAnimation(this,
                    R.anim.zan);
            getRightImage2().startAnimation(animation);
            showLoadingDialog();
            // Sends 2 when the item is already collected and 1 otherwise. isCollected flips only
            // in showResult, so a failed request leaves the icon unchanged.
            collectPresenter.collect(knowledgeId, difference, collectType, isCollected ? 2 : 1);
        });

        knowledgeId = getIntent().getIntExtra("id", 0);

        View headerView = LayoutInflater.from(this)
                .inflate(R.layout.header_knowledge_detail, null);
        recyclerView.addHeaderView(headerView);
        tvKnowTitle = headerView.findViewById(R.id.tv_know_title);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        details = new ArrayList<>();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears RichText state registered under this activity, alongside detaching both
        // presenters.
        RichText.clear(this);
        collectPresenter.detachView(this);
        detailPresenter.detachView(this);
    }

    @Override
    public void initData() {
        detailPresenter = new KnowDetailPresenter(this);
        collectPresenter = new GeneralPresenter(this);

        showLoadingDialog();
        detailPresenter.loadKnowDetail(knowledgeId);
    }

    @Override
    public void showData(KnowDetailBean model) {
        dismissDialog();
        if (model != null) {
            shareTitle = model.getKnow_title();
            shareContent = model.getKnow_information();
            shareUrl = model.getShare_url();
            // Only 1 counts as collected. Any other value shows the uncollected icon.
            isCollected = model.getIs_collection() == 1;
            setRightImage2Resource(isCollected ? R.drawable.icon_collectionx : R.mipmap.icon_collect);
            tvKnowTitle.setText(model.getKnow_title());
            // Rows are appended to the same list, and a new adapter is set over it on each call.
            details.addAll(model.getKnow_details());
            detailsAdapter = new KnowledgeDetailsAdapter(details, model.getKnow_avatar(), this);
            detailsAdapter.setListener(new KnowledgeDetailsAdapter.ImageClickListener() {
                @Override
                public void onImageClick(String url) {
                    // The viewer receives exactly one URL under "urls": the tapped image.
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(url);
                    startActivity(new Intent(KnowledgeDetailActivity.this, BigImgActivity.class).
                            putStringArrayListExtra("urls", urls));
                }
            });
            recyclerView.setAdapter(detailsAdapter);
        }
    }

    @Override
    public void showResult(String model) {
        dismissDialog();
        // The message is chosen from the state before the flip. The first text appears when the
        // item was collected, meaning this success removed it.
        ToastUtils.showIconToast(R.mipmap.icon_collect_white, isCollected ? "取消收藏！" : "收藏成功！");
        isCollected = !isCollected;
        // The icon is redrawn from the new value. For example, an item loaded with flag 1 shows
        // the uncollected icon after one success.
        setRightImage2Resource(isCollected ? R.drawable.icon_collectionx : R.mipmap.icon_collect);
    }

    @Override
    public void showError() {
        dismissDialog();
    }
}
