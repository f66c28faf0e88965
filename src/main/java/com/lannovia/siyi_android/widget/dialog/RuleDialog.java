/*
 * Dialog that shows the rich-text rules for a given type, fetched through a RulePresenter for
 * which it acts as the view. Building it sets the title text, starts the request and shows a
 * loading dialog. The rule dialog itself appears only when showRule receives contents, while
 * showError closes both dialogs. Callers therefore construct it and wait for the result instead of
 * calling show.
 */
package com.lannovia.siyi_android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.rule.RuleBean;

import presenter.user.RulePresenter;
import app.download.DisplayUtils;
import app.client.core.view.RuleView;

public class RuleDialog extends Dialog implements RuleView<RuleBean> {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_rule_content)
    TextView textView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    private LoadingDialog loadingDialog;

    private Context context;
    /**
     * Passed unchanged to loadRule to choose which rules are fetched.
     */
    private int type;
    /**
     * Shown as plain text in tvRule, while the fetched rules go into textView.
     */
    private String content;

    public RuleDialog(@NonNull Context context, int type, String content) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.type = type;
        this.content = content;
        loadingDialog = new LoadingDialog(context);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_member_rule, null);
        ButterKnife.bind(this, layout);

        // type 7 gets a shorter content area
        if (type == 7) {
            ViewGroup.LayoutParams params = scrollView.getLayoutParams();
            // Only the height changes, and the params are set again because editing them in place
            // does not relayout the view.
            params.height = DisplayUtils.dpToPxInt(100);
            scrollView.setLayoutParams(params);
        }

        tvRule.setText(content);

        // Called from the constructor, so each new RuleDialog makes its own request.
        requestRule();

        setContentView(layout);
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }

    private void requestRule() {
        RulePresenter rulePresenter = new RulePresenter(this);
        loadingDialog.show();
        rulePresenter.loadRule(type);
    }

    @Override
    public void showRule(RuleBean bean) {
        // With null contents this dialog is never shown.
        loadingDialog.dismiss();
        if (bean.getContents() != null) {
            // The contents are rendered into textView with images at full width and their natural
            // height, and with no borders.
            com.zzhoujay.richtext.RichText.from(bean.getContents())
                    .bind(context)
                    .showBorder(false)
                    .size(com.zzhoujay.richtext.ImageHolder.MATCH_PARENT, com.zzhoujay.richtext.ImageHolder.WRAP_CONTENT)
                    .into(textView);
            show();
        }
    }

    @Override
    public void showError() {
        // On error the rule dialog is dismissed even if it was never shown.
        loadingDialog.dismiss();
        dismiss();
    }
}
