/*
 * Second step of account cancellation: the user requests an SMS code for the phone number passed
 * in the "phone" extra, types it, and submits the cancellation through GeneralPresenter. Both
 * requests report back through the same AccountView callbacks, so requestType records which one is
 * in flight and showResult branches on it. A code request starts a 60-second countdown on the
 * resend label and stores the value from the response's data field. Submitting needs both that
 * stored value and a typed code, and on success a dialog appears whose close button returns to
 * SettingsActivity.
 */
package com.lannovia.siyi_android.ui.mine.settings;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.base.BaseActivity;
import app.download.JsonUtil;
import app.download.ToastUtils;
import app.presenter.GeneralPresenter;
import app.view.AccountView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.VerifyCodeTimer;
import com.lannovia.siyi_android.widget.dialog.BaseDialog;
import com.lannovia.siyi_android.widget.input.PhoneNumberWatcher;

public class LogoutPhoneActivity extends BaseActivity implements AccountView {
    @BindView(R.id.et_logout_number)
    EditText etLogoutNumber;
    @BindView(R.id.second)
    TextView second;
    @BindView(R.id.et_logout_code)
    EditText etLogoutCode;

    // 1: verification code requested, 2: logout request submitted
    private int requestType;
    /**
     * Created on the first successful code request and reused for later ones, then cancelled in
     * onDestroy.
     */
    private VerifyCodeTimer countDownTimer;
    private GeneralPresenter presenter;

    private String phone;
    /**
     * Starts empty, which the submit branch treats as no code having been requested yet.
     */
    private String code = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_logout_phone;
    }

    @Override
    public void initView() {
        showTitle("");
        phone = getIntent().getStringExtra("phone");
        // The field only displays the number; the requests use the phone field, not this text.
        etLogoutNumber.addTextChangedListener(new PhoneNumberWatcher(etLogoutNumber));

        etLogoutNumber.setEnabled(false);
        if (!phone.isEmpty()) {
            etLogoutNumber.setText(phone);
        }
    }

    @Override
    public void initData() {
        presenter = new GeneralPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown so it no longer runs once the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
        presenter.detachView(this);
    }

    @Override
    public void showError() {
        dismissDialog();
    }

    @Override
    public void showResult(String msg) {
        dismissDialog();
        // requestType was set just before the call in onViewClicked, and any value other than 1 is
        // treated as the cancellation reply.
        if (requestType == 1) {
            if (countDownTimer == null) {
                // 60000 ms in total with a tick every 1000 ms gives 60 one-second steps, and the
                // timer is handed the resend label.
                countDownTimer = new VerifyCodeTimer(60000L, 1000L, second);
            }
            countDownTimer.start();
            // Kept for the submit step, where it is sent along with what the user typed.
            code = JsonUtil.getString(msg, "data");
        } else {
            BaseDialog dialog = new BaseDialog(this, R.mipmap.dialog_yes,
                    "注销申请成功", "工作人员将会在 3 个工作日内进行审核", "");
            dialog.setCallback(new BaseDialog.BaseCallback() {
                @Override
                public void onConfirmClicked() {

                }

                @Override
                public void onCloseClicked() {
                    startActivity(new Intent(LogoutPhoneActivity.this, SettingsActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            });
            dialog.show();
        }
    }

    @OnClick({R.id.second, R.id.tv_logout_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.second:
                requestType = 1;
                showLoadingDialog();
                // 6 is passed to the presenter as the SMS type for this request.
                presenter.sendSmsCode(phone, 6);
                break;
            case R.id.tv_logout_phone:
                String strCode = etLogoutCode.getText().toString();
                // Submit is blocked until a code has both been requested and typed, and the toast
                // asks the user to do both.
                if (strCode.isEmpty() || code.isEmpty()) {
                    ToastUtils.showHtmlToast("请发送并输入验证码");
                    return;
                }
                requestType = 2;
                showLoadingDialog();
                presenter.cancelAccount(phone, strCode, code);
                break;
            default:
                break;
        }
    }
}
