/*
 * Asks for a book title and returns it as the "bookName" extra with RESULT_OK. An empty field
 * shows a toast and keeps the screen open.
 */
package com.lannovia.siyi_android.ui.checkIn;

import android.content.Intent;
import android.text.InputFilter;
import android.widget.EditText;

import butterknife.BindView;

import com.lannovia.siyi_android.R;

import app.base.BaseActivity;
import app.download.ToastUtils;

public class InputBookNameActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;

    @Override
    public void initView() {
        showTitle("填写书名");
        setRightText("保存");
        setRightTextClickListener(view -> {
            // The text is checked and returned without trimming.
            if (etName.getText().toString().isEmpty()) {
                ToastUtils.showHtmlToast("请填写书名");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("bookName", etName.getText().toString());
            setResult(RESULT_OK, intent);
            onBackPressed();
        });

        etName.setHint("填写书名");
        // Caps input at 20 characters, so the returned name is at most 20 long.
        etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_name;
    }
}
