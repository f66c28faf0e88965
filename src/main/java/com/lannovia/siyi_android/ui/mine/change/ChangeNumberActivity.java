/*
 * First step of a phone change: it proves the user owns the currently bound number before
 * ChangeNewNumberActivity opens. The number comes from the cached user info, is shown in a
 * disabled field, and is used for both the send-code request and verifyOldPhone. A send response
 * starts the countdown and stores the token. Any response to the verify request opens the next
 * screen, leaving this one below it.
 */
package com.lannovia.siyi_android.ui.mine.change;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.widget.VerifyCodeTimer;
import com.lannovia.siyi_android.widget.input.PhoneNumberWatcher;

import app.base.BaseActivity;
import app.view.AccountView;
import app.download.JsonUtil;
import app.download.ToastUtils;
import app.presenter.GeneralPresenter;

public class ChangeNumberActivity extends BaseActivity implements AccountView {

    @BindView(R.id.et_change_number)
    EditText etChangeNumber;
    @BindView(R.id.et_change_code)
    EditText etChangeCode;
    @BindView(R.id.second)
    TextView second;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;

    private GeneralPresenter presenter;
    private VerifyCodeTimer countDownTimer;
    /**
     * Stays empty until a send succeeds, which blocks the verify request.
     */
    private String verifyToken = "";

    // 1:发送验证码 2:下一步
    private int requestType;
    /**
     * Read once in initView and used for both requests instead of the field's text, which the
     * watcher may reformat.
     */
    private String currentPhone;

    @Override
    public void showResult(String result) {
        dismissDialog();
        if (requestType == 1) {
            if (countDownTimer == null)
                countDownTimer = new VerifyCodeTimer(60 * 1000, 1000, second);
            countDownTimer.start();

            verifyToken = JsonUtil.getString(result, "data");
        } else {
            // No status_code check is made here, so whenever the request reaches showResult the
            // next step opens.
            startActivity(new Intent(this, ChangeNewNumberActivity.class));
        }
    }

    @Override
    public void showError() {
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the second view after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void initView() {
        showTitle("");

        currentPhone = MyApplication.getInstance().getUserInfo().getPhone();

        etChangeNumber.addTextChangedListener(new PhoneNumberWatcher(etChangeNumber));
        // Disabled because the number to verify is always the bound one, so the user cannot edit
        // it.
        etChangeNumber.setEnabled(false);
        // The text is set only when the stored phone is non-empty, so an empty value leaves the
        // field blank.
        if (!currentPhone.isEmpty())
            etChangeNumber.setText(currentPhone);
    }

    @Override
    public void initData() {
        presenter = new GeneralPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_number;
    }

    @OnClick({R.id.second, R.id.tv_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.second:
                requestType = 1;

                showLoadingDialog();
                presenter.sendSmsCode(currentPhone, 4);
                break;
            case R.id.tv_next_step:
                // Set before the checks below, so a rejected tap still leaves requestType at 2.
                requestType = 2;

                String code = etChangeCode.getText().toString();
                // Both a typed code and a stored token are needed, and the token exists only after
                // a successful send.
                if (code.isEmpty() || verifyToken.isEmpty()) {
                    ToastUtils.showHtmlToast("请发送并输入验证码");
                    return;
                }

                showLoadingDialog();
                presenter.verifyOldPhone(currentPhone, code, verifyToken);
                break;
        }
    }

}
