/*
 * Shows a group purchase waiting for members: a countdown of the time left, the group size and
 * free seats, and a row with the starter's avatar followed by one placeholder per free seat. All
 * of it comes from the group data and share strings that GroupBuyActivity puts in the intent.
 * Without group data the screen stays unfilled and the invite button does nothing. The invite
 * button opens a share dialog that is built once and reused, and the back buttons return to
 * MainActivity.
 */
package com.lannovia.siyi_android.ui.school.course;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.school.PayBean;
import com.lannovia.siyi_android.ui.MainActivity;
import com.lannovia.siyi_android.widget.dialog.ShareDialog;
import com.lannovia.siyi_android.widget.imageView.CircleImageView;

import app.base.BaseActivity;
import app.download.DisplayUtils;
import app.base.common.utils.TimeUtils;
import app.util.image.ImageLoader;

public class GroupInviteActivity extends BaseActivity {

    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_group_number)
    TextView tvGroupNumber;
    @BindView(R.id.ll_people)
    LinearLayout llPeople;
    @BindView(R.id.tv_group_surplus)
    TextView tvGroupSurplus;

    private PayBean.GroupBean groupBean;

    private String shareContent;
    private String shareImage;
    private CountDownTimer countDownTimer;

    private ShareDialog shareDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_invite;
    }

    /**
     * Builds one 59dp square avatar with 20dp margins on the left and right, used for each free
     * seat in llPeople.
     */
    private CircleImageView createSeatAvatar() {
        CircleImageView circleImageView = new CircleImageView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dpToPxInt(59), DisplayUtils.dpToPxInt(59));
        layoutParams.setMargins(DisplayUtils.dpToPxInt(20), 0, DisplayUtils.dpToPxInt(20), 0);
        circleImageView.setLayoutParams(layoutParams);
        return circleImageView;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        groupBean = (PayBean.GroupBean) intent.getSerializableExtra("groupBuy");
        shareImage = intent.getStringExtra("shareImg");
        shareContent = intent.getStringExtra("shareContent");
        if (groupBean!=null){
            tvGroupNumber.setText(String.valueOf(groupBean.getGroup_number()));
            tvGroupSurplus.setText(String.valueOf(groupBean.getGroup_surplus()));
            // The group's remaining time is taken as seconds and multiplied by 1000 because
            // CountDownTimer counts in milliseconds; it ticks once a second.
            countDownTimer = new CountDownTimer(groupBean.getGroup_surplus_time()*1000,1000) {
                @Override
                public void onTick(long time) {
                    // Remaining time in whole seconds minus one; for example, 5000 ms left gives 5
                    // - 1 = 4. splitTime's first three strings fill the hour, minute and second
                    // fields.
                    time = time/1000-1;
                    String[] date = TimeUtils.splitTime((int)time);
                    tvHour.setText(date[0]);
                    tvMinute.setText(date[1]);
                    tvSecond.setText(date[2]);
                }

                @Override
                public void onFinish() {

                }
            };
            countDownTimer.start();
            LayoutInflater inflater = LayoutInflater.from(this);
            RelativeLayout relativeLayout = new RelativeLayout(this);
            // Inflating against a throwaway RelativeLayout with attachToRoot false lets the item's
            // root layout attributes be read without attaching the view anywhere, before it is
            // added to llPeople.
            View groupView = inflater.inflate(R.layout.item_group, relativeLayout, false);
            CircleImageView ivHeader = groupView.findViewById(R.id.iv_header);
            ImageLoader.loadPlaceholder(ivHeader,groupBean.getGroup_head());
            llPeople.addView(groupView);

            // One placeholder per free seat; for example, a surplus of 2 adds two icons after the
            // starter's avatar, three views in all.
            if (groupBean.getGroup_surplus()>0){
                for (int i = 0; i < groupBean.getGroup_surplus(); i++) {
                    CircleImageView circleImageView = createSeatAvatar();
                    circleImageView.setImageResource(R.mipmap.icon_pintuan);
                    llPeople.addView(circleImageView);
                }
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from writing to the text views after the activity is gone.
        if (countDownTimer !=null)
            countDownTimer.cancel();
    }

    @OnClick({R.id.backImg,R.id.tv_back, R.id.tv_invite})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.backImg:
            case R.id.tv_back:
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and finishes the
                // activities above it in the task.
                startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case R.id.tv_invite:
                if (groupBean == null) break;
                // Built on the first tap and reused afterwards, so the share data stays as it was
                // at that first build.
                if (shareDialog==null){
                    shareDialog = new ShareDialog(this, shareImage, "邀请拼团", shareContent,groupBean.getShare_url());
                }
                shareDialog.show();
                break;

        }
    }
}
