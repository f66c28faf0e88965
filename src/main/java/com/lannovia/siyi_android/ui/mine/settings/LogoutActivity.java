/*
 * First step of account cancellation: it shows the signed-in user's phone number, lets the user
 * open the cancellation agreement, and lets them continue only once a checkbox is ticked. Ticking
 * the box recolours the next button. Tapping next passes the phone number on to
 * LogoutPhoneActivity as the "phone" extra.
 */
package com.lannovia.siyi_android.ui.mine.settings;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.widget.dialog.RuleDialog;

public class LogoutActivity extends BaseActivity {
    @BindView(R.id.cb_logout)
    CheckBox cbLogout;
    @BindView(R.id.tv_logout_next)
    TextView tvLogoutNext;
    @BindView(R.id.tv_logout_service)
    TextView tvLogoutService;
    @BindView(R.id.tv_logout_phone)
    TextView tvPhone;
    private RuleDialog ruleDialog;
    private String phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logout;
    }

    @Override
    public void initView() {
        showTitle("注销账号");
        // The number is read from the user info held by MyApplication, and the same value is
        // forwarded to the next screen.
        phone = MyApplication.getInstance().getUserInfo().getPhone();
        if (!phone.isEmpty()) {
            tvPhone.setText("将 " + phone + " 用户绑定账号注销?");
        }
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_logout_next, R.id.cb_logout, R.id.tv_logout_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_logout_service:
                if (ruleDialog == null) {
                    // The dialog object is created once. Later taps reuse that same instance and
                    // call show on it, and 4 and the title are passed straight to RuleDialog.
                    ruleDialog = new RuleDialog(this, 4, "用户注销协议");
                } else {
                    ruleDialog.show();
                }
                break;
            case R.id.cb_logout:
                // The checkbox state is read after the click has toggled it, so checked means the
                // user has just agreed and the button takes the active colours.
                if (cbLogout.isChecked()) {
                    tvLogoutNext.setTextColor(getResources().getColor(R.color.white));
                    tvLogoutNext.setBackgroundResource(R.color.color_5364e6);
                } else {
                    tvLogoutNext.setTextColor(getResources().getColor(R.color.color_97a4c7));
                    tvLogoutNext.setBackgroundResource(R.color.color_f3f4f7);
                }
                break;
            case R.id.tv_logout_next:
                // The colour change is only visual; this check is what actually stops the user
                // moving on without agreeing.
                if (cbLogout.isChecked()) {
                    startActivity(new Intent(this, LogoutPhoneActivity.class).putExtra("phone", phone));
                }
                break;
            default:
                break;
        }
    }
}
