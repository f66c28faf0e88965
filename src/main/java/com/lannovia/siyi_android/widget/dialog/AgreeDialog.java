/*
 * Shows a full-screen agreement dialog that opens itself as soon as it is constructed and can be
 * left only through its two buttons. ButterKnife routes both button clicks to onViewClicked, which
 * either ends the whole app or records acceptance through SpUtil.
 */
package com.lannovia.siyi_android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.ActivityStackManager;

import app.download.DisplayUtils;
import app.download.SpUtil;

/**
 * @desc 弹出软件运行协议
 */
public class AgreeDialog extends Dialog {

    private Context context;

    public AgreeDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_agree, null);
        ButterKnife.bind(this, view);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Sizing the content to the screen's width and height makes the dialog cover the display.
        layoutParams.width = DisplayUtils.getScreenWidth(context);
        layoutParams.height = DisplayUtils.getScreenHeight(context);
        setCanceledOnTouchOutside(false);
        setContentView(view, layoutParams);
        // Returning true for the back key consumes it, so with outside touches also disabled the
        // user must pick one of the two buttons.
        setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);

        // Because the constructor calls show, creating the dialog is enough to display it.
        show();
    }

    @OnClick({R.id.tv_disagree, R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_disagree:
                dismiss();
                // The activity stack is closed first, then System.exit(0) ends the process.
                ActivityStackManager.getInstance().finishAllActivities();
                System.exit(0);
                break;
            case R.id.tv_agree:
                dismiss();
                // Acceptance is stored as true under "protocol" and "isAgree"; nothing in this
                // class reads it back.
                SpUtil.put("protocol", "isAgree", true);
                break;
        }
    }
}
