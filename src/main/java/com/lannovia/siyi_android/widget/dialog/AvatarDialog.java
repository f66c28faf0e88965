/*
 * Offers a bottom-anchored dialog with look, select, take-picture and cancel options. initView
 * positions and animates the window; ButterKnife then binds the four TextViews and routes their
 * clicks to onViewClicked. That method forwards the choice to an optional AvatarCallback and
 * dismisses the dialog. Unlike AgreeDialog, it does not show itself, so the caller sets the
 * callback and calls show.
 */
package com.lannovia.siyi_android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;

import app.download.DisplayUtils;

/**
 * @desc 底部头像弹窗
 */
public class AvatarDialog extends Dialog {

    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_takepicture)
    TextView tvTakepicture;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private Context context;
    /**
     * Stays null until setCallback is called; clicks still dismiss the dialog when no callback is
     * set.
     */
    private AvatarCallback callback;

    public AvatarDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;

        initView();
    }

    private void initView() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);// 此处可以设置Dialog显示的位置
        window.setWindowAnimations(R.style.bottomEnterAnim);// 添加动画
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_avatar, null);

        ButterKnife.bind(this, view);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Only the width is set, to the screen width, so the dialog spans the display edge to
        // edge.
        layoutParams.width = DisplayUtils.getScreenWidth(context);
        setContentView(view, layoutParams);
    }

    @OnClick({R.id.tv_look, R.id.tv_select, R.id.tv_takepicture, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_look:
                // The callback runs before dismiss, so it is called while the dialog is still
                // showing.
                if (callback != null) {
                    callback.onLookClicked();
                }
                dismiss();
                break;
            case R.id.tv_select:
                if (callback != null) {
                    callback.onSelectClicked();
                }
                dismiss();
                break;
            case R.id.tv_takepicture:
                if (callback != null) {
                    callback.onTakePictureClicked();
                }
                dismiss();
                break;
            // Cancel only closes the dialog and never reaches the callback.
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * The field is read at click time, so the most recent callback set before a tap is the one
     * notified.
     */
    public void setCallback(AvatarCallback callback) {
        this.callback = callback;
    }

    /**
     * Receives one call per chosen option; cancel has no method here.
     */
    public interface AvatarCallback {
        void onLookClicked();

        void onSelectClicked();

        void onTakePictureClicked();
    }
}
