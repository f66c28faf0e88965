/*
 * Hosts two check-in forms, ReadCheckInFragment and ActivityCheckInFragment, in a
 * NoScrollViewPager with two tab headers, and publishes whichever form is showing. The publish
 * button asks the form matching currentType for a SubmitParamBean. With no image paths it submits
 * straight through CheckInSuccessPresenter; otherwise it uploads the images first with
 * ImageUploader. On success, showData resets both forms and opens CheckInSuccessActivity for
 * request 2000, whose result picks the tab to show. An isSupplementCard extra of 1 is passed to
 * both forms and makes the activity finish once the success page opens.
 */
package com.lannovia.siyi_android.ui.checkIn;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.checkin.CheckInSuccessBean;
import com.lannovia.siyi_android.model.bean.checkin.SubmitParamBean;
import com.lannovia.siyi_android.widget.tabLayout.TabPagerAdapter;
import com.lannovia.siyi_android.widget.viewPager.NoScrollViewPager;

import app.base.BaseActivity;
import app.presenter.checkin.CheckInSuccessPresenter;
import app.util.ImageUploader;
import app.download.ToastUtils;
import app.view.DataView;

import java.util.ArrayList;
import java.util.List;

/**
 * 打卡
 */
public class CheckInActivity extends BaseActivity implements DataView<CheckInSuccessBean> {

    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.line_read)
    View lineRead;
    @BindView(R.id.tv_activity)
    TextView tvActivity;
    @BindView(R.id.line_activity)
    View lineActivity;
    @BindView(R.id.vp_check_in)
    NoScrollViewPager vpCheckIn;

    private ReadCheckInFragment readCheckInFragment;
    private ActivityCheckInFragment activityCheckInFragment;
    /**
     * 0 for a normal check-in, 1 for a supplement; read once from the intent.
     */
    private int isSupplementCard;
    /**
     * 1 for the reading form, 2 for the activity form; switchTab keeps it in step with the pager.
     */
    private int currentType = 1;


    CheckInSuccessPresenter presenter;
    SubmitParamBean submitParamBean;

    @Override
    public void initData() {
        presenter = new CheckInSuccessPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_in;
    }

    @Override
    public void initView() {

        isSupplementCard = getIntent().getIntExtra("isSupplementCard", 0);

        showTitle("打卡");
        setRightText("发布");
        setRightTextClickListener(v -> {
            // Builds the parameters from the form on screen only; the other form's input is not
            // sent.
            switch (currentType) {
                case 1:
                    submitParamBean = readCheckInFragment.buildSubmitParam();
                    break;
                case 2:
                    submitParamBean = activityCheckInFragment.buildSubmitParam();
                    break;
            }
            // A null result returns without showing the loading dialog or sending anything.
            if (submitParamBean == null) {
                return;
            }

            showLoadingDialog();
            // With no images, the check-in is submitted at once with an empty string as the image
            // argument.
            if (submitParamBean.getPathList().isEmpty()) {
                presenter.submitCheckIn(submitParamBean.getCheck_type(),
                        submitParamBean.getActivity_type(),
                        submitParamBean.getActivity_address(),
                        submitParamBean.getBaby_participate(),
                        submitParamBean.getAccompany_people(),
                        submitParamBean.getAccompany_time(),
                        submitParamBean.getAccompany_status(),
                        submitParamBean.getExperience(),
                        submitParamBean.getResources_type(),
                        submitParamBean.getIs_public(),
                        submitParamBean.getIs_supplement_card(),
                        "",
                        submitParamBean.getAccompany_way(),
                        submitParamBean.getBook_details(),
                        submitParamBean.getCard_replacement_time());
            } else {
                // With images, the upload runs first and its result goes to a
                // CheckInSubmitCallback built with this activity.
                new ImageUploader(submitParamBean.getPathList())
                        .upload(new CheckInSubmitCallback(this));
            }

        });

        List<Fragment> pageFragments = new ArrayList<>();
        // Both forms share this one bundle, so they get the same isSupplementCard value.
        Bundle bundle = new Bundle();
        bundle.putInt("isSupplementCard", isSupplementCard);
        readCheckInFragment = new ReadCheckInFragment();
        readCheckInFragment.setArguments(bundle);
        activityCheckInFragment = new ActivityCheckInFragment();
        activityCheckInFragment.setArguments(bundle);
        pageFragments.add(readCheckInFragment);
        pageFragments.add(activityCheckInFragment);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), pageFragments);
        vpCheckIn.setAdapter(pagerAdapter);
        vpCheckIn.setCurrentItem(0);
        // Fires on every page change, including those from onViewClicked, so switchTab updates
        // currentType and the tab styling, and the toast shows each time.
        vpCheckIn.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                ToastUtils.showHtmlToast("只能选择一种打卡发布哦～");
                switchTab(i);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void switchTab(int index) {
        // Page 0 maps to type 1 and page 1 to type 2. The active tab gets bold text and a visible
        // underline; the other gets normal text and an invisible underline that still takes its
        // space.
        currentType = index == 0 ? 1 : 2;
        tvRead.setTypeface(Typeface.defaultFromStyle(index == 0 ? Typeface.BOLD : Typeface.NORMAL));
        tvActivity.setTypeface(Typeface.defaultFromStyle(index == 0 ? Typeface.NORMAL : Typeface.BOLD));
        lineRead.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        lineActivity.setVisibility(index == 0 ? View.INVISIBLE : View.VISIBLE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. With RESULT_OK the returned Intent is read
        // without a null check, so the success page must send one.
        if (resultCode != Activity.RESULT_OK) return;
        // 2000 matches the request in showData; the success page returns which tab to show.
        if (requestCode == 2000) {
            // A missing position extra falls back to 0, the reading form.
            int position = data.getIntExtra("position", 0);
            vpCheckIn.setCurrentItem(position);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onResult(this);
    }

    @Override
    public void showError() {
        // Only closes the loading dialog; the form keeps its input for another try.
        dismissDialog();
    }

    @OnClick({R.id.ll_read, R.id.ll_activity})
    public void onViewClicked(View view) {
        // Moving the pager fires onPageSelected, which runs switchTab.
        switch (view.getId()) {
            case R.id.ll_read:
                vpCheckIn.setCurrentItem(0);
                break;
            case R.id.ll_activity:
                vpCheckIn.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void showData(CheckInSuccessBean entity) {
        dismissDialog();
        // Both forms are cleared, not just the one that was published.
        readCheckInFragment.resetFlags();
        activityCheckInFragment.resetFlags();

        // 跳转到打卡成功页
        startActivityForResult(new Intent(CheckInActivity.this, CheckInSuccessActivity.class)
                        .putExtra("detail", entity)
                        .putExtra("isSupplementCard", isSupplementCard == 1)
                , 2000);
        // In supplement mode the activity closes right after starting the success page, so the
        // request-2000 result is not handled here.
        if (isSupplementCard == 1) {
            finish();
        }
    }
}
