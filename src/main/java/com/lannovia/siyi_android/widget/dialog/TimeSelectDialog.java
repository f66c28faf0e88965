/*
 * Shows a bottom-anchored dialog with a title and an embedded wheel date picker, and reports the
 * chosen date through OnTimeSelectListener. initDialog inflates and binds the layout and then
 * calls initPicker. initPicker builds a TimePickerView inside rlContent whose range runs from the
 * first day of startYear/startMonth up to the current moment, with columns set by the five
 * visibility flags. setVisibleFields and setStartDate rebuild the picker from the updated fields,
 * and show() displays whichever picker was built last. Confirm makes the picker deliver its
 * selection to the listener, while close only dismisses.
 */
package com.lannovia.siyi_android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import app.download.DisplayUtils;

import java.util.Calendar;
import java.util.Date;

public class TimeSelectDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    private TimePickerView pickerView;
    private OnTimeSelectListener listener;
    /**
     * Year, month and day columns are shown by default and hour and minute are hidden; the seconds
     * column is always off.
     */
    private boolean yearVisible = true;
    private boolean monthVisible = true;
    private boolean dayVisible = true;
    private boolean hourVisible;
    private boolean minuteVisible;
    /**
     * The month is 1-based here; initPicker subtracts 1 for Calendar.
     */
    private int startYear = 1970;
    private int startMonth = 1;
    private Context context;

    public TimeSelectDialog(Context context, String title) {
        super(context, R.style.MyDialog);
        this.context = context;
        initDialog(title);
    }

    /**
     * 初始化弹框
     */
    private void initDialog(String title) {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomEnterAnim);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = inflater.inflate(R.layout.dialog_date, null);
        ButterKnife.bind(this, mView);
        tvTitle.setText(title);
        // Must run after ButterKnife.bind, because the picker draws into rlContent.
        initPicker();
        // 调整dialog背景大小
        WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
        wl.width = DisplayUtils.getScreenWidth(context);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(mView, wl);
    }

    @OnClick({R.id.iv_close, R.id.iv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_confirm:
                // returnData makes the picker pass its current selection to the lambda in
                // initPicker, which forwards it to the listener if one is set; the dialog is
                // dismissed afterwards.
                pickerView.returnData();
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        // The picker is shown inside rlContent before the dialog window itself appears.
        pickerView.show();
        super.show();
    }

    /**
     * 初始化时间选择器
     */
    private void initPicker() {
        Calendar startDate = Calendar.getInstance();
        // clear() zeroes the time fields, so with the defaults of 1970 and 1 the range starts on 1
        // January 1970 at 00:00.
        startDate.clear();
        startDate.set(startYear, startMonth - 1, 1);
        // The current moment is both the end of the range and the initially selected date, so
        // future dates cannot be picked.
        Calendar endDate = Calendar.getInstance();
        pickerView = new TimePickerBuilder(context,
                (date, v) -> {
                    if (listener != null) {
                        listener.onTimeSelect(date);
                    }
                })
                .setDate(endDate)
                .setRangDate(startDate, endDate)
                .setTextColorCenter(context.getResources().getColor(R.color.color_585f6d))
                .setTextColorOut(context.getResources().getColor(R.color.color_a1a2a4))
                .setContentTextSize(20)
                .setItemVisibleCount(3)
                .setType(new boolean[]{yearVisible, monthVisible, dayVisible,
                        hourVisible, minuteVisible, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.5f)
                .isCenterLabel(true)
                .setDividerColor(context.getResources().getColor(R.color.white))
                .isDialog(false)
                .setOutSideCancelable(false)
                .setDecorView(rlContent)
                .build();
        // The picker itself ignores the back key and outside taps; closing is left to the dialog
        // and its close icon.
        pickerView.setKeyBackCancelable(false);
    }

    /**
     * 设置显示项
     *
     * @param year   年
     * @param month  月
     * @param day    日
     * @param hour   时
     * @param minute 分
     */
    public void setVisibleFields(boolean year, boolean month, boolean day, boolean hour, boolean minute) {
        // Rebuilding replaces the previous picker, so the new column set appears at the next
        // show().
        yearVisible = year;
        monthVisible = month;
        dayVisible = day;
        hourVisible = hour;
        minuteVisible = minute;
        initPicker();
    }

    /**
     * 设置起始年份月份
     */
    public void setStartDate(int startYear, int startMonth) {
        // Takes a 1-based month: for example, (2020, 3) makes the range start on 1 March 2020.
        this.startYear = startYear;
        this.startMonth = startMonth;
        Log.d("initTimePickerView", "---------------------");
        initPicker();
    }

    /**
     * 回调监听
     */
    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
