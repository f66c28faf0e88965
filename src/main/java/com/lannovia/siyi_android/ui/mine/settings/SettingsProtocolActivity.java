/*
 * Shows one agreement: initView reads the rule type from the intent and sets the title, initData
 * has RulePresenter load that rule, and showRule renders its HTML contents.
 */
package com.lannovia.siyi_android.ui.mine.settings;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.rule.RuleBean;

import app.base.BaseActivity;
import app.client.core.view.RuleView;
import presenter.user.RulePresenter;

/**
 * Full-screen agreement text loaded by the "type" extra, with the rule types RuleDialog uses:
 * 1 privacy policy, 2 user agreement, 5 service agreement.
 */
public class SettingsProtocolActivity extends BaseActivity implements RuleView<RuleBean> {

    @BindView(R.id.tv_content)
    TextView tvContent;

    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings_protocol;
    }

    @Override
    public void initView() {
        // A missing extra defaults to 1, the privacy policy.
        type = getIntent().getIntExtra("type", 1);
        // Any type other than 1 or 2, not only 5, gets the 服务协议 title.
        showTitle(type == 1 ? "隐私政策" : type == 2 ? "用户协议" : "服务协议");
    }

    @Override
    public void initData() {
        showLoadingDialog();
        new RulePresenter(this).loadRule(type);
    }

    @Override
    public void showRule(RuleBean bean) {
        dismissDialog();
        // Null contents leave the text view as the layout set it.
        if (bean.getContents() != null) {
            tvContent.setText(Html.fromHtml(bean.getContents()));
        }
    }

    @Override
    public void showError() {
        dismissDialog();
    }
}
