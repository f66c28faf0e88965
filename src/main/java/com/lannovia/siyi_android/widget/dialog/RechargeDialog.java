/*
 * Shows a full-width recharge prompt anchored to the bottom, with confirm and close actions.
 * Confirm first notifies the optional OnConfirmListener and then dismisses, while close only
 * dismisses. The listener is read when confirm is tapped, so it can be registered at any time
 * after construction.
 */
package com.lannovia.siyi_android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;

import app.download.DisplayUtils;

/**
 * 充值
 */
public class RechargeDialog extends Dialog {

    private Context context;
    private OnConfirmListener listener;

    public RechargeDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        setupView();
    }

    private void setupView() {
        // Gravity and window animations are set on the window before content is attached, so the
        // sheet enters from the bottom.
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.bottomEnterAnim);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_recharge, null);
        ButterKnife.bind(this, view);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = DisplayUtils.getScreenWidth(context);

        setContentView(view, lp);
    }

    @OnClick({R.id.tv_confirm, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // With no listener set, confirm still dismisses and acts like close.
                if (null != listener) {
                    listener.onConfirm();
                }
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Only one listener is kept, and a later call replaces it; passing null removes the callback.
     */
    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        listener = confirmListener;
    }
}
