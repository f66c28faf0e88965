/*
 * Builds a general message dialog with an icon, a title, an optional body, an optional confirm
 * button and a close icon. The constructor fills the views from its arguments. Clicks on confirm
 * or close reach an optional BaseCallback before the dialog dismisses. The back key and outside
 * touches are blocked, so the dialog ends only through those two views or a dismiss call from
 * code. The caller shows it and may call showQuestion to reveal an extra text line.
 */
package com.lannovia.siyi_android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;

/**
 * @desc 最基础的弹出框
 */
public class BaseDialog extends Dialog {

    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_question)
    TextView tvQuestion;

    private Context context;
    /**
     * Stays null unless setCallback is called; both buttons still dismiss without it.
     */
    private BaseCallback callback;

    /**
     * @iconId 上端icon
     * @titleContent 标题
     * @msgContent 正文
     * @btnContent 按钮
     */
    public BaseDialog(@NonNull Context context, int iconId, String titleContent, String msgContent, String btnContent) {
        super(context, R.style.MyDialog);
        this.context = context;

        // msgContent and btnContent must be non-null, because initView calls isEmpty on them.
        initView(iconId, titleContent, msgContent, btnContent);
    }

    private void initView(int iconId, String titleContent, String msgContent, String btnContent) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_base, null);
        ButterKnife.bind(this, view);

        // iconId is passed straight to setImageResource, so it must be a drawable resource id.
        ivTitle.setImageResource(iconId);
        tvTitle.setText(titleContent);
        tvContent.setText(msgContent);
        tvConfirm.setText(btnContent);

        // An empty message hides the body entirely (GONE), so a title-only dialog reserves no
        // space for it.
        if (msgContent.isEmpty()) {
            tvContent.setVisibility(View.GONE);
        }
        // With an empty button label the confirm view is gone, which leaves the close icon as the
        // user's only way out.
        if (btnContent.isEmpty()) {
            tvConfirm.setVisibility(View.GONE);
        }

        setCanceledOnTouchOutside(false);
        setContentView(view);
        // Consuming the back key keeps the dialog open until confirm or close is tapped.
        setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }

    @OnClick({R.id.tv_confirm, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each branch notifies the callback before dismissing; with a null callback it only
            // dismisses.
            case R.id.iv_close:
                if (callback != null) {
                    callback.onCloseClicked();
                }
                dismiss();
                break;
            case R.id.tv_confirm:
                if (callback != null) {
                    callback.onConfirmClicked();
                }
                dismiss();
                break;
        }
    }

    /**
     * 显示问题文本
     */
    public void showQuestion() {
        // Nothing in this class hides the question text again once it is shown.
        tvQuestion.setVisibility(View.VISIBLE);
    }

    public void setCallback(BaseCallback callback) {
        this.callback = callback;
    }

    public interface BaseCallback {
        void onCloseClicked();

        void onConfirmClicked();
    }
}
