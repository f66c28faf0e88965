/*
 * Presents an honor dialog whose text comes from the name and day count passed to the constructor.
 * initView inflates the layout, lets ButterKnife fill the fields, writes the three texts and sets
 * the content. The close icon dismisses it, and callers show it themselves.
 */
package com.lannovia.siyi_android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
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
 * @desc 荣誉弹框
 */
public class HonorDialog extends Dialog {

    @BindView(R.id.tv_dialog_honor_title)
    TextView tvDialogHonorTitle;
    @BindView(R.id.tv_dialog_honor_name)
    TextView tvDialogHonorName;
    @BindView(R.id.tv_dialog_honor_check)
    TextView tvDialogHonorCheck;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    private Context context;
    private String honorName;
    private int days;

    public HonorDialog(@NonNull Context context, String honorName, int days) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.honorName = honorName;
        this.days = days;
        initView();
    }

    /**
     * Each call inflates a fresh layout and rebinds the fields; the constructor calls it once.
     */
    public void initView() {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_honor, null);
        ButterKnife.bind(this, view);

        // For honorName "X" and days 30, the title reads “X”荣誉 and the check line reads
        // 您已累计打卡满30天.
        tvDialogHonorTitle.setText("“" + honorName + "”荣誉");
        tvDialogHonorName.setText(honorName);
        tvDialogHonorCheck.setText("您已累计打卡满" + days + "天");

        setContentView(view);
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }
}
