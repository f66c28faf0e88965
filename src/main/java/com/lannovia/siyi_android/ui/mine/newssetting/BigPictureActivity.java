/*
 * Shows one image full screen: initView loads the "path" intent extra into circleBig with a
 * placeholder, and the back view just calls onBackPressed.
 */
package com.lannovia.siyi_android.ui.mine.newssetting;

import android.widget.ImageView;

import app.base.BaseActivity;
import app.util.image.ImageLoader;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;

public class BigPictureActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.circle_big)
    ImageView circleBig;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        String stringExtra = getIntent().getStringExtra("path");
        // An empty path skips loading, which leaves circleBig as the layout defines it.
        if (!stringExtra.isEmpty()) {
            ImageLoader.loadPlaceholder(this.circleBig, stringExtra);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_picture;
    }

    @OnClick({R.id.back})
    public void onViewClicked() {
        onBackPressed();
    }
}
