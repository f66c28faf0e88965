/*
 * Edits the check-in's experience text and returns it to the caller. The intent's "type" picks
 * reading wording for 1 and activity wording for any other value, applied to the title, the hint
 * and the empty-input toast. The "experience" extra prefills the field. Saving trims the text and,
 * if anything remains, returns it as "experience" with RESULT_OK.
 */
package com.lannovia.siyi_android.ui.checkIn;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lannovia.siyi_android.R;

import app.base.BaseActivity;
import app.download.ToastUtils;

public class ExperienceActivity extends BaseActivity {

    @BindView(R.id.et_experience)
    EditText etExperience;
    @BindView(R.id.tv_count)
    TextView tvCount;

    @Override
    public void initView() {
        Intent intent = getIntent();
        int type = intent.getIntExtra("type", 0);
        String experience = intent.getStringExtra("experience");

        showTitle(type == 1 ? "阅读心得" : "活动心得");
        setRightText("保存");
        setRightTextClickListener(v -> {
            String text = etExperience.getText().toString().trim();
            // Whitespace-only input trims to empty, so it is refused here.
            if (text.isEmpty()) {
                ToastUtils.showHtmlToast(type == 1 ? "请输入阅读心得" : "请输入活动心得");
                return;
            }
            Intent outIntent = new Intent();
            outIntent.putExtra("experience", text);
            setResult(RESULT_OK, outIntent);
            onBackPressed();
        });

        // Adding the watcher before setText lets the prefilled text update the counter, so a
        // 12-character draft shows 12/800.
        etExperience.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This only displays the count against 800; the code here sets no length filter.
                tvCount.setText(etExperience.length() + "/800");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etExperience.setHint(type == 1 ? "输入你的阅读心得" : "输入你的活动心得");
        etExperience.setText(experience);
        etExperience.setSelection(etExperience.length());
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_experience;
    }
}
