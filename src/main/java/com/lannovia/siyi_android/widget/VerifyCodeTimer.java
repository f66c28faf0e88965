/*
 * Drives a resend countdown on a verification-code TextView: every tick disables it and shows the
 * seconds left, and finishing restores the prompt text and colour and enables it again.
 */
package com.lannovia.siyi_android.widget;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

public class VerifyCodeTimer extends CountDownTimer {

    private TextView codeView;

    public VerifyCodeTimer(long millisInFuture, long countDownInterval, TextView codeView) {
        super(millisInFuture, countDownInterval);
        this.codeView = codeView;
    }

    @Override
    public void onFinish() {
        codeView.setTextColor(Color.parseColor("#5364E6"));
        codeView.setText("获取验证码");
        codeView.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        codeView.setEnabled(false);
        // Integer division truncates, so 59,400 ms left shows as 59s.
        long time = millisUntilFinished / 1000L;
        codeView.setTextColor(Color.parseColor("#97A4C7"));
        codeView.setText("重新获取 " + time + "s");
    }
}
