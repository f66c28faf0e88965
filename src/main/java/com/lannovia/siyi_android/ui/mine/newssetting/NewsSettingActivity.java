/*
 * Settings menu with two rows, one opening DetailedActivity and the other
 * PersonalInformationActivity. NewsSettingActivity_ViewBinding delivers clicks here along with the
 * clicked view, and its id picks the screen to start.
 */
package com.lannovia.siyi_android.ui.mine.newssetting;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.lannovia.siyi_android.R;

import app.base.BaseActivity;

public class NewsSettingActivity extends BaseActivity {

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_setting;
    }

    @Override
    public void initView() {
        showTitle("");
    }

    @OnClick({R.id.rlv_personal, R.id.rlv_detailed})
    public void onViewClicked(View view) {
        // Any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.rlv_detailed:
                startActivity(new Intent(this, DetailedActivity.class));
                break;
            case R.id.rlv_personal:
                startActivity(new Intent(this, PersonalInformationActivity.class));
                break;
        }
    }
}
