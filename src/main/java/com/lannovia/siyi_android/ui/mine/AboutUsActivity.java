package com.lannovia.siyi_android.ui.mine;

import android.content.pm.PackageManager;
import android.widget.TextView;

import butterknife.BindView;

import com.lannovia.siyi_android.R;

import app.base.BaseActivity;

/**
 * 关于我们: the app's name and installed version.
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        showTitle("关于我们");
        tvAppName.setText(getString(R.string.app_name));
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        tvVersion.setText("当前版本 v" + version);
    }

    @Override
    public void initData() {
    }
}
