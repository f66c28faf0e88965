/*
 * Second profile-completion step: loads reading-habit options through ReadStatusPresenter, shows
 * each group as single-choice check boxes in four flow layouts, and forwards the chosen ids with
 * the PerfectSubmitBean and userInfo from the previous step to PerfectBookActivity. initView reads
 * the extras, initData starts the request with userInfo's access token, and showData or showError
 * closes the loading dialog. The selections live in four int fields that the check box listeners
 * set.
 */
package com.lannovia.siyi_android.ui.login.perfect;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.NameBean;
import com.lannovia.siyi_android.model.bean.user.PerfectSubmitBean;
import com.lannovia.siyi_android.model.bean.user.ReadStatusBean;
import com.lannovia.siyi_android.model.bean.user.UserInfo;
import com.zhy.view.flowlayout.FlowLayout;

import app.base.BaseActivity;
import presenter.user.ReadStatusPresenter;
import app.download.ToastUtils;
import app.view.DataView;

import java.util.List;

/**
 * 完善阅读信息
 */
public class PerfectReadActivity extends BaseActivity implements DataView<ReadStatusBean> {

    @BindView(R.id.fl_frequency)
    FlowLayout flFrequency;
    @BindView(R.id.fl_way)
    FlowLayout flWay;
    @BindView(R.id.fl_from)
    FlowLayout flFrom;
    @BindView(R.id.fl_status)
    FlowLayout flStatus;

    private ReadStatusPresenter presenter;
    private UserInfo userInfo;
    private PerfectSubmitBean submitBean;

    /**
     * Zero means nothing chosen in that group, so an option whose id is 0 would still read as
     * unselected.
     */
    private int frequency;
    private int readWay;
    private int readFrom;
    private int readStatus;

    /**
     * The loading dialog is closed on failure too, and no options are added.
     */
    @Override
    public void showError() {
        dismissDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_perfect_read;
    }

    @Override
    public void initView() {
        showTitle("完善信息");

        setRightText("下一步");
        setRightTextClickListener(view -> {
            // readFrom is not checked, so the bean may carry 0 for the source.
            if (frequency == 0) {
                ToastUtils.showHtmlToast("请选择阅读频率");
                return;
            }
            if (readWay == 0) {
                ToastUtils.showHtmlToast("请选择阅读方式");
                return;
            }
            if (readStatus == 0) {
                ToastUtils.showHtmlToast("请选择理想状态");
                return;
            }

            // The bean received from PerfectInfoActivity is filled in and sent on with its earlier
            // name, date, gender and city values.
            submitBean.setBaby_read_frequency(frequency);
            submitBean.setBaby_read_way(readWay);
            submitBean.setBaby_read_from(readFrom);
            submitBean.setBaby_read_status(readStatus);
            startActivity(new Intent(this, PerfectBookActivity.class)
                    .putExtra("userInfo", userInfo)
                    .putExtra("submitBean", submitBean));
        });

        Intent intent = getIntent();
        userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
        submitBean = (PerfectSubmitBean) intent.getSerializableExtra("submitBean");
    }

    @Override
    public void initData() {
        presenter = new ReadStatusPresenter(this);
        showLoadingDialog();
        // userInfo comes from initView's extras; if it is null this line throws.
        presenter.loadReadStatus(userInfo.getAccess_token());
    }

    /**
     * 添加阅读状态选项
     *
     * @param type 1:阅读频率 2:阅读方式 3:来源 4:理想状态
     */
    private void addOptions(FlowLayout layout, List<NameBean> list, int type) {
        for (NameBean nameBean : list) {
            // attachToRoot is false so the view is attached only once, by the addView at the end
            // of the loop.
            View view = LayoutInflater.from(PerfectReadActivity.this).inflate(R.layout.flow_body_state, layout, false);
            CheckBox checkBox = view.findViewById(R.id.cb_state);
            checkBox.setText(nameBean.getName());
            checkBox.setOnClickListener(v -> {
                // type and nameBean are captured per check box, so each listener writes its own
                // option's id into its group's field.
                switch (type) {
                    case 1:
                        frequency = nameBean.getId();
                        break;
                    case 2:
                        readWay = nameBean.getId();
                        break;
                    case 3:
                        readFrom = nameBean.getId();
                        break;
                    case 4:
                        readStatus = nameBean.getId();
                        break;
                    default:
                }

                // 单选：先清除同组其他选项
                for (int i = 0; i < layout.getChildCount(); i++) {
                    ((CheckBox) layout.getChildAt(i)).setChecked(false);
                }
                // Re-checking the tapped box after clearing the whole group makes it
                // single-choice; e.g. tapping an option with id 3 in the frequency group sets
                // frequency to 3 and leaves only that box checked. The clearing loop relies on
                // each child of the layout being the inflated CheckBox itself.
                checkBox.setChecked(true);
            });
            layout.addView(view);
        }
    }

    @Override
    public void showData(ReadStatusBean data) {
        dismissDialog();
        // addOptions appends, so a second showData would duplicate every option.
        addOptions(flFrequency, data.getFrequency(), 1);
        addOptions(flWay, data.getWay(), 2);
        addOptions(flFrom, data.getFrom(), 3);
        addOptions(flStatus, data.getStatus(), 4);
    }
}
