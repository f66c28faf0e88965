/*
 * Shows a full-width loading dialog that plays an animated GIF through Glide. Touches outside it
 * do not close it, while the back key still can because cancelable stays at the Dialog default, so
 * the caller must dismiss it when the work ends.
 */
package com.lannovia.siyi_android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.siyi_android.R;

import app.download.DisplayUtils;

public class LoadingDialog extends Dialog {

    private Context context;

    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    public LoadingDialog(Context context){
        super(context, R.style.MyDialog1);
        this.context = context;
        setupView();
    }

    private void setupView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_loading_dialog, null);
        ButterKnife.bind(this, view);

        // The drawable id is boxed to Integer so Glide loads it as a resource id, and asGif
        // decodes it as an animation.
        Glide.with(context).asGif().load(Integer.valueOf(R.drawable.loading)).into(ivLoading);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = DisplayUtils.getScreenWidth(context);

        setCanceledOnTouchOutside(false);
        setContentView(view, lp);
    }

}
