/*
 * Collects a baby's name, gender, birth date and province/city as the first profile-completion
 * step, then hands them in a PerfectSubmitBean, with the incoming userInfo, to
 * PerfectBodyActivity. Gender and date are set by row taps and the date dialog, while the province
 * and city ids arrive later through onNewIntent after ProvinceActivity is opened. The "下一步"
 * handler reads these fields only when tapped and checks name, date and city in that order,
 * toasting only the first missing value.
 */
package com.lannovia.siyi_android.ui.login.perfect;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.user.PerfectSubmitBean;
import com.lannovia.siyi_android.model.bean.user.UserInfo;
import com.lannovia.siyi_android.ui.checkIn.location.ProvinceActivity;
import com.lannovia.siyi_android.widget.dialog.TimeSelectDialog;

import app.base.BaseActivity;
import app.common.core.util.DateUtils;
import app.download.ToastUtils;

/**
 * 完善基本信息
 */
public class PerfectInfoActivity extends BaseActivity {

    @BindView(R.id.iv_boy)
    ImageView ivBoy;
    @BindView(R.id.iv_girl)
    ImageView ivGirl;
    @BindView(R.id.edit_baby_name)
    EditText editBabyName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_date)
    TextView tvDate;

    private UserInfo userInfo;
    /**
     * 1 matches the ll_boy branch and 2 the ll_girl branch; submitting without tapping either
     * sends 1.
     */
    private int gender = 1;
    /**
     * Zero means no city has been chosen; onNewIntent also falls back to 0 when an extra is
     * missing, so an incomplete return still blocks submission.
     */
    private int cityId;
    private int provinceId;
    /**
     * Stays null until a date is picked, which is what the submit check tests; once set it is a
     * yyyy-MM-dd string.
     */
    private String birthDate;
    private TimeSelectDialog dateDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_perfect_info;
    }

    @Override
    public void initView() {
        showTitle("完善信息");
        hideBackButton();

        setRightText("下一步");
        setRightTextClickListener(view -> {
            String name = editBabyName.getText().toString().trim();
            if (name.isEmpty()) {
                ToastUtils.showHtmlToast("请输入宝宝姓名");
                return;
            }

            if (birthDate == null) {
                ToastUtils.showHtmlToast("请输入宝宝出生年月");
                return;
            }

            if (provinceId == 0 || cityId == 0) {
                ToastUtils.showHtmlToast("请选择所在城市");
                return;
            }

            PerfectSubmitBean bean = new PerfectSubmitBean(name, birthDate, gender, provinceId, cityId);
            startActivity(new Intent(this, PerfectBodyActivity.class)
                    .putExtra("userInfo", userInfo)
                    .putExtra("submitBean", bean));
        });

        // Read after the listener is installed; the listener only reads userInfo when tapped, so
        // this order is harmless.
        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
    }

    @Override
    public void initData() {

    }

    /**
     * 屏蔽返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event (repeat count 0) is consumed; repeated events from a held key
        // fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取城市
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // ProvinceActivity is started with enterType 2, and the chosen ids come back here as a new
        // intent rather than through onActivityResult.
        provinceId = intent.getIntExtra("provinceId", 0);
        cityId = intent.getIntExtra("cityId", 0);
        String cityName = intent.getStringExtra("cityName");
        tvAddress.setText(cityName);
    }

    @OnClick({R.id.ll_boy, R.id.ll_girl, R.id.rl_birth, R.id.rl_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_boy:
                gender = 1;
                ivBoy.setVisibility(View.VISIBLE);
                ivGirl.setVisibility(View.GONE);
                break;
            case R.id.ll_girl:
                gender = 2;
                ivBoy.setVisibility(View.GONE);
                ivGirl.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_birth:
                // The dialog and its listener are created on the first tap and reused on later
                // taps.
                if (dateDialog == null) {
                    dateDialog = new TimeSelectDialog(this, "出生年月");
                    dateDialog.setOnTimeSelectListener(date -> {
                        birthDate = DateUtils.format(date, "yyyy-MM-dd");
                        tvDate.setText(birthDate);
                    });
                }
                dateDialog.show();
                break;
            case R.id.rl_city:
                startActivity(new Intent(this, ProvinceActivity.class).putExtra("enterType", 2));
                break;
            default:
        }
    }
}
