/*
 * Lets the user type a question for a check-in and submits it through GeneralPresenter. The intent
 * supplies the check-in "id" and the "point" reward quoted later. Submitting shows a loading
 * dialog. showResult then offers sharing, and either choice finishes with RESULT_OK, with
 * "isShare" true only on confirm; the caller uses that extra to decide whether to open the share
 * poster. showError only closes the loading dialog, leaving the typed question in place for
 * another try.
 */
package com.lannovia.siyi_android.ui.checkIn;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.dialog.BaseDialog;

import app.base.BaseActivity;
import app.view.AccountView;
import app.download.ToastUtils;
import app.presenter.GeneralPresenter;

public class QuestionActivity extends BaseActivity implements AccountView {

    @BindView(R.id.et_problem)
    EditText etProblem;
    @BindView(R.id.tv_count)
    TextView tvCount;

    private GeneralPresenter presenter;
    /**
     * Reward for sharing, used only in the success dialog text.
     */
    private int points;

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Defaults to 0 when absent and is passed unchanged to submitQuestion.
        int id = intent.getIntExtra("id", 0);
        points = intent.getIntExtra("point", 0);
        showTitle("提问");
        setRightText("提交");
        setRightTextClickListener(view -> {
            // Trimmed before the empty check and before sending, so whitespace-only input counts
            // as empty.
            String question = etProblem.getText().toString().trim();
            if (question.isEmpty()) {
                ToastUtils.showHtmlToast("请输入想要提问的问题");
                return;
            }
            // showResult and showError both dismiss this loading dialog.
            showLoadingDialog();
            presenter.submitQuestion(id, question);
        });

        etProblem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the length against 400, so 37 characters gives 37/400.
                tvCount.setText(etProblem.length() + "/400");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this activity from the presenter when the screen is destroyed.
        presenter.detachView(this);
    }

    @Override
    public void initData() {
        presenter = new GeneralPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    public void showResult(String message) {
        dismissDialog();
        BaseDialog dialog = new BaseDialog(this, R.mipmap.dialog_yes, "提交成功",
                "分享打卡内容即可获得 " + points + " 积分", "去分享");
        dialog.showQuestion();
        dialog.setCallback(new BaseDialog.BaseCallback() {
            @Override
            public void onConfirmClicked() {
                setResult(RESULT_OK, new Intent().putExtra("isShare", true));
                onBackPressed();
            }

            @Override
            public void onCloseClicked() {
                // Closing still returns RESULT_OK, with "isAskQuestion" false and no "isShare".
                // The caller therefore opens no share dialog but still counts the question as
                // asked.
                setResult(RESULT_OK, new Intent().putExtra("isAskQuestion", false));
                onBackPressed();
            }
        });
        dialog.show();
    }

    @Override
    public void showError() {
        dismissDialog();
    }
}
