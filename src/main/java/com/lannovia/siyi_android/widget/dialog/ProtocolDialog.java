/*
 * Shows the privacy-policy notice as soon as it is constructed, with two links in the text and
 * agree and disagree buttons. Agreeing stores a true flag in shared preferences and closes the
 * dialog. Disagreeing builds an AgreeDialog and closes this one. The back key is swallowed and
 * outside touches do nothing, so the two buttons are the only way out. Each link starts
 * SettingsProtocolActivity with a different "type" extra.
 */
package com.lannovia.siyi_android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.ui.mine.settings.SettingsProtocolActivity;

import app.download.SpUtil;
import app.download.DisplayUtils;

public class ProtocolDialog extends Dialog {

    @BindView(R.id.tv_content)
    TextView tvContent;

    private Context context;

    /**
     * Callers need not call show(), because setupView ends with it, so constructing the dialog
     * displays it.
     */
    public ProtocolDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        setupView();
    }

    @OnClick({R.id.tv_agree, R.id.tv_disagree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agree:
                // Stored in the "protocol" group under the key "isAgree"; any code that checks
                // consent must read the same pair.
                SpUtil.put("protocol", "isAgree", true);
                dismiss();
                break;
            case R.id.tv_disagree:
                // AgreeDialog is only constructed here, so whether it appears depends on its own
                // constructor.
                new AgreeDialog(context);
                dismiss();
                break;
            default:
                break;
        }
    }

    private void setupView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_protocol, null);
        ButterKnife.bind(this, view);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("思益阅读用户，您好！\n" +
                "根据最新法律法规及监管要求，我司修订了《隐私政策》，并向您推送本提示，请您仔细阅读并确保充分理解相关条款。\n" +
                "1、您可以通过本《隐私政策》了解我们会收集您个人信息的类型、我们如何收集、使用、存储您的个人信息，以及您所拥有的各项权利等事项。\n" +
                "2、未经您的同意，我们不会向第三方主动提供、分享您的个人信息；\n" +
                "3、如果您同意，请点击“同意”以确认，思益阅读将严格按照本《隐私政策》向您提供服务；如点击“不同意”，您将无法使用思益阅读所提供的服务和产品。\n" +
                "您可以阅读完整版《隐私政策》&《服务协议》\n");
        // The span bounds are fixed character offsets into the text above, so any edit to the text
        // before them shifts the links and needs new offsets.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                context.startActivity(
                        new Intent(context, SettingsProtocolActivity.class)
                                .putExtra("type", 5));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 249, 255, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#5364e6")),
                249, 255, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                context.startActivity(
                        new Intent(context, SettingsProtocolActivity.class)
                                .putExtra("type", 1));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 242, 248, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#5364e6")),
                242, 248, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(ssb);
        // LinkMovementMethod routes taps to the ClickableSpans; without it the links would render
        // but not respond.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = DisplayUtils.getScreenWidth(context);

        setCanceledOnTouchOutside(false);
        this.setContentView(view, lp);
        // Consuming every back key event, down and up, keeps the back button from cancelling the
        // dialog.
        setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        });
        // show() runs inside the constructor, so the context must be able to show a window when
        // the dialog is created.
        show();
    }
}
