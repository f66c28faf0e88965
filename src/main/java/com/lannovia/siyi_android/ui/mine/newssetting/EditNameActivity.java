/*
 * Screen with one text field whose content is returned to the caller under the extra "name" with
 * RESULT_OK when the right title-bar text is tapped; empty input shows a toast and keeps the
 * screen open.
 */
package com.lannovia.siyi_android.ui.mine.newssetting;

import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;

import com.lannovia.siyi_android.R;

import app.base.BaseActivity;
import app.download.ToastUtils;

public class EditNameActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_name;
    }

    @Override
    public void initView() {
        showTitle("");
        setRightText("");
        setRightTextClickListener(
                view -> {
                    String name = etName.getText().toString();
                    if (name.isEmpty()) {
                        ToastUtils.showHtmlToast("");
                        return;
                    }
                    Intent data = new Intent();
                    // The text is read a second time here, and both reads give the same value.
                    data.putExtra("name", etName.getText().toString());
                    setResult(RESULT_OK, data);
                    // The result is set before the screen closes, so the caller's onActivityResult
                    // receives this intent.
                    onBackPressed();
                }
        );
    }
}
