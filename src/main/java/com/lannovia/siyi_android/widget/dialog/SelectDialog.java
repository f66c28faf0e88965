/*
 * Bottom sheet that lets the user pick one NameBean from a non-cyclic wheel and passes it to a
 * NameSelectListener on confirm. The wheel reports each selection into selectedIndex, which starts
 * at 0 to match the wheel's first item. Confirm reads the item at that index and dismisses; close
 * only dismisses.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.contrarywind.view.WheelView;
import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.NameBean;

import app.download.DisplayUtils;

import java.util.List;

public class SelectDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wheelView)
    WheelView wheelView;

    private Context context;
    private List<NameBean> items;
    /**
     * Stays 0 until the wheel reports a selection, so confirming without scrolling returns the
     * first item.
     */
    private int selectedIndex;
    private NameSelectListener listener;

    public SelectDialog(Context context, String title, List<NameBean> items) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.items = items;

        initView(title);
    }

    @OnClick({R.id.iv_close, R.id.iv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_confirm:
                if (listener != null) {
                    // With an empty items list get(0) throws here, so the list needs at least one
                    // entry.
                    listener.onNameSelected(items.get(selectedIndex));
                }
                dismiss();
                break;
        }
    }

    private void initView(String title) {
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomEnterAnim);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_select, null);
        ButterKnife.bind(this, layout);

        tvTitle.setText(title);
        wheelView.setAdapter(new NameWheelAdapter(items));
        wheelView.setCyclic(false);
        wheelView.setTextSize(21);
        wheelView.setTextColorCenter(context.getResources().getColor(R.color.color_585f6d));
        wheelView.setTextColorOut(context.getResources().getColor(R.color.color_a1a2a4));
        wheelView.setLineSpacingMultiplier(2f);
        wheelView.setDividerColor(context.getResources().getColor(R.color.white));
        wheelView.setCurrentItem(0);
        // The listener is attached after setCurrentItem(0), so that call does not reach it, and
        // selectedIndex relies on its default of 0.
        wheelView.setOnItemSelectedListener(i -> selectedIndex = i);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // A new LayoutParams with the screen width, passed to setContentView, sizes the sheet to
        // the full screen width.
        params.width = DisplayUtils.getScreenWidth(context);

        setCanceledOnTouchOutside(true);

        setContentView(layout, params);
    }

    public void setNameSelectListener(NameSelectListener listener) {
        this.listener = listener;
    }

    public interface NameSelectListener {
        void onNameSelected(NameBean bean);
    }
}
