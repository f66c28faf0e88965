/*
 * Builds the profile tab. It shows the user's name, phone, avatar, gender, VIP state and message
 * icon, and routes taps on its entries to other screens. Each time it resumes, it either resets
 * its views to a logged-out state or asks MineHomePresenter for home data, which comes back in
 * showData. showData also keeps the nickname and the VIP flag, which the invite and membership
 * entries pass on as intent extras. Entries handled by onViewClicked need a network connection,
 * and without a login token they open the login screen instead.
 */
package com.lannovia.siyi_android.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.mine.MineHomeBean;
import com.lannovia.siyi_android.presenter.mine.MineHomePresenter;
import com.lannovia.siyi_android.ui.checkIn.CalendarActivity;
import com.lannovia.siyi_android.ui.login.LoginActivity;
import com.lannovia.siyi_android.ui.mine.account.AccountActivity;
import com.lannovia.siyi_android.ui.mine.collection.CollectionActivity;
import com.lannovia.siyi_android.ui.mine.course.OrderActivity;
import com.lannovia.siyi_android.ui.mine.newssetting.NewsSettingActivity;
import com.lannovia.siyi_android.ui.mine.settings.SettingsActivity;

import app.base.BaseFragment;
import app.download.AccountUtils;
import app.download.ToastUtils;
import app.util.image.ImageLoader;
import app.view.DataView;

public class MineFragment extends BaseFragment implements DataView<MineHomeBean> {

    @BindView(R.id.iv_mine_home)
    ImageView ivHeader;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_contact_us)
    TextView tvContactUs;
    @BindView(R.id.tv_mine_name)
    TextView tvName;
    @BindView(R.id.tv_mine_phone)
    TextView tvPhone;
    @BindView(R.id.tv_mine_vip)
    TextView tvMineVip;
    @BindView(R.id.renew_member)
    TextView tvRenewMember;
    @BindView(R.id.tv_about)
    TextView tvAbout;

    private MineHomePresenter minePresenter;

    /**
     * Filled by showData and passed to InviteActivity. It stays null until home data arrives.
     */
    private String nickname;

    /**
     * True only when is_vip in the latest home data is 1. It is false until data arrives and is
     * passed to OpenMemberActivity as the isVip extra.
     */
    private boolean isVip;

    @Override
    public View createContentView() {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void initData() {
        minePresenter = new MineHomePresenter(this);
    }

    @Override
    public void initView() {
        // The about and contact entries have their own listeners, so they open without the network
        // and login checks in onViewClicked.
        tvAbout.setOnClickListener(v -> startActivity(new Intent(getActivity(), AboutUsActivity.class)));

        tvContactUs.setOnClickListener(v -> startActivity(new Intent(getActivity(), ContactUsActivity.class)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        minePresenter.detachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a login or logout done on another screen updates this tab
        // when the user comes back.
        if (MyApplication.getInstance().isTokenEmpty()) {
            // Hides phone and gender and restores the default avatar, texts and message icon.
            // showData makes phone and gender visible again.
            tvPhone.setVisibility(View.GONE);
            ivSex.setVisibility(View.GONE);
            ivHeader.setImageResource(R.mipmap.icon_mine_onhard);
            tvName.setText("登录");
            tvMineVip.setText("点击购买，即刻享有VIP专属课程，让孩子的成长更快一步");
            tvRenewMember.setText("开通会员");
            ivMessage.setImageResource(R.mipmap.icon_mine_news);
        } else {
            // Home data is fetched again on every resume rather than kept from an earlier load.
            minePresenter.loadMineHome();
        }
    }

    @OnClick({R.id.rlv_info, R.id.tv_account, R.id.iv_message, R.id.linear_collection, R.id.linear_honor,
            R.id.tv_course, R.id.tv_calendar, R.id.tv_integral, R.id.tv_settings,
            R.id.tv_feedback, R.id.renew_member, R.id.invite})
    public void onViewClicked(View view) {
        // The network is checked first, so an offline tap shows the toast even when the user is
        // logged out.
        if (!AccountUtils.isNetworkAvailable()) {
            ToastUtils.showHtmlToast("请检查您的网络");
            return;
        }

        // With no token, every entry handled here opens the login screen instead.
        if (MyApplication.getInstance().isTokenEmpty()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }

        switch (view.getId()) {
            case R.id.rlv_info:
                //消息设置
                startActivity(new Intent(getActivity(), NewsSettingActivity.class));
                break;

            case R.id.tv_account:
                //账号
                startActivity(new Intent(getActivity(), AccountActivity.class));
                break;

            case R.id.iv_message:
                //消息
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;

            case R.id.linear_collection:
                //我的收藏
                startActivity(new Intent(getActivity(), CollectionActivity.class));
                break;

            case R.id.linear_honor:
                //我的荣耀
                startActivity(new Intent(getActivity(), HonorActivity.class));
                break;

            case R.id.tv_course:
                //我的课程
                startActivity(new Intent(getActivity(), OrderActivity.class));
                break;

            case R.id.tv_calendar:
                //日历
                startActivity(new Intent(getActivity(), CalendarActivity.class));
                break;

            case R.id.tv_integral:
                //我的积分
                startActivity(new Intent(getActivity(), IntegralActivity.class));
                break;

            case R.id.tv_settings:
                //设置
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;

            case R.id.tv_feedback:
                //意见反馈
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;

            case R.id.renew_member:
                //会员和续费
                startActivity(new Intent(getActivity(), OpenMemberActivity.class).putExtra("isVip", isVip));
                break;

            case R.id.invite:
                //邀请好友
                startActivity(new Intent(getActivity(), InviteActivity.class).putExtra("nickname", nickname));
                break;
        }
    }

    @Override
    public void showData(MineHomeBean bean) {
        dismissDialog();

        if (bean != null) {

            //消息
            ivMessage.setImageResource(bean.getNews() == 1 ? R.mipmap.icon_news_coming : R.mipmap.icon_mine_news);

            tvPhone.setVisibility(View.VISIBLE);
            ivSex.setVisibility(View.VISIBLE);

            nickname = bean.getNickname();
            //昵称
            tvName.setText(nickname);

            //手机号
            String phone = bean.getPhone();
            // An 11-character phone is split 3-4-4 by adding a space after index 2 and after index
            // 6; for example 12345678901 becomes 123 4567 8901. Phones of any other length are
            // shown as given.
            if (phone.length() == 11) {
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < phone.length(); i++) {
                    buffer.append(phone.charAt(i));
                    if (i == 2 || i == 6) {
                        buffer.append(" ");
                    }
                }
                tvPhone.setText(buffer.toString());
            } else {
                tvPhone.setText(phone);
            }

            //头像
            ImageLoader.loadPlaceholder(ivHeader, bean.getAvatar());

            //性别图标
            if (bean.getGender() == 0) {
                ivSex.setVisibility(View.GONE);
            } else {
                ivSex.setImageResource(bean.getGender() == 1 ? R.mipmap.icon_boys : R.mipmap.icon_girls);
            }

            isVip = bean.getIs_vip() == 1;

            //会员和续费
            tvMineVip.setText(isVip ? "您已是晨星书苑会员，VIP专属课程免费观看收听" : "点击购买，即刻享有VIP专属课程，让孩子的成长更快一步");
            // The same isVip flag picks both texts, so they always match the membership state.
            tvRenewMember.setText(isVip ? "续费会员" : "开通会员");
        }
    }

    @Override
    public void showError() {
        dismissDialog();
    }
}
