/*
 * Collects the baby's body details for the profile form and passes the updated PerfectSubmitBean
 * on to PerfectReadActivity. initView reads userInfo and submitBean from the intent and sets up
 * the radio listeners. initData uses userInfo's token to load options, and showData fills
 * professions and builds check boxes for the structure labels and the hearing option groups.
 * Clicks write the chosen ids into activity fields, the profession picker returns its list through
 * onActivityResult, and the Next action copies everything into submitBean.
 */
package com.lannovia.siyi_android.ui.login.perfect;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.NameBean;
import com.lannovia.siyi_android.model.bean.user.BodyInfoBean;
import com.lannovia.siyi_android.model.bean.user.PerfectSubmitBean;
import com.lannovia.siyi_android.model.bean.user.UserInfo;
import com.zhy.view.flowlayout.FlowLayout;

import app.base.BaseActivity;
import presenter.user.UserBodyInfoPresenter;
import app.download.TextSpanUtils;
import app.download.ToastUtils;
import app.view.DataView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：完善信息-宝宝身体状况
 */
public class PerfectBodyActivity extends BaseActivity implements DataView<BodyInfoBean> {
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.fl_label)
    FlowLayout flLabel;
    @BindView(R.id.tv_optional)
    TextView tvOptional;
    @BindView(R.id.ll_optional)
    LinearLayout llOptional;
    @BindView(R.id.group_state)
    RadioGroup groupState;
    @BindView(R.id.fl_degree)
    FlowLayout flDegree;
    @BindView(R.id.group_type)
    RadioGroup groupType;
    @BindView(R.id.fl_type_ear_left)
    FlowLayout flTypeEarLeft;
    @BindView(R.id.fl_type_ear_right)
    FlowLayout flTypeEarRight;
    @BindView(R.id.group_level)
    RadioGroup groupLevel;
    @BindView(R.id.fl_level_ear_left)
    FlowLayout flLevelEarLeft;
    @BindView(R.id.fl_level_ear_right)
    FlowLayout flLevelEarRight;
    @BindView(R.id.fl_experience)
    FlowLayout flExperience;

    private UserInfo userInfo;
    private PerfectSubmitBean submitBean;
    /**
     * Filled by showData and refilled with the selection screen's result. is_check == 1 marks
     * chosen items.
     */
    private ArrayList<NameBean> professions;
    /**
     * Holds the ids of ticked structure labels as strings, added and removed by the check boxes
     * built in showData.
     */
    private List<String> structureIds = new ArrayList<>();
    // 身体状况（radio_normal=1，radio_antenna=2，radio_star=3，radio_other=4）
    private int bodyCondition;
    /**
     * These option ids stay 0 until a box in the matching flow layout is clicked; 0 is also what
     * gets submitted when bodyCondition is not 2.
     */
    private int degreeId;
    // 左/右耳类型选项ID
    private int typeLeftId;
    private int typeRightId;
    // 左/右耳等级选项ID
    private int levelLeftId;
    private int levelRightId;
    private int experienceId;

    private UserBodyInfoPresenter presenter;

    @Override
    public void initView() {
        showTitle("完善信息");
        setRightText("下一步");
        setRightTextClickListener(v -> {
            // 未选择身体状况则提示
            if (bodyCondition == 0) {
                ToastUtils.showHtmlToast("请选择宝宝身体状况");
                return;
            }

            // 拼接已选职业ID
            StringBuffer buffer = new StringBuffer();
            // professions is null until showData runs; until then no ids are added and an empty
            // string is submitted.
            if (professions != null) {
                for (NameBean nameBean : professions) {
                    if (nameBean.getIs_check() == 1) {
                        buffer.append(nameBean.getId());
                        buffer.append(",");
                    }
                }
            }
            // Drops the trailing comma: ticked ids 3 and 7 build "3,7," and submit "3,7".
            submitBean.setBaby_profession(buffer.length() > 0 ? buffer.substring(0, buffer.length() - 1) : "");
            submitBean.setBaby_structure(TextSpanUtils.joinWithComma(structureIds));
            // 身体状况
            submitBean.setBody_condition(bodyCondition);
            // 以下选项仅在 bodyCondition == 2 时提交
            submitBean.setBaby_degree(bodyCondition == 2 ? degreeId : 0);
            submitBean.setBaby_type_left(bodyCondition == 2 ? typeLeftId : 0);
            submitBean.setBaby_type_right(bodyCondition == 2 ? typeRightId : 0);
            submitBean.setBaby_level_left(bodyCondition == 2 ? levelLeftId : 0);
            submitBean.setBaby_level_right(bodyCondition == 2 ? levelRightId : 0);
            submitBean.setBaby_experience(bodyCondition == 2 ? experienceId : 0);

            // submitBean is filled in place before it is put into the intent as an extra for the
            // next step.
            startActivity(new Intent(PerfectBodyActivity.this, PerfectReadActivity.class)
                    .putExtra("userInfo", userInfo).putExtra("submitBean", submitBean));
        });

        Intent intent = getIntent();
        userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
        submitBean = (PerfectSubmitBean) intent.getSerializableExtra("submitBean");

        // 监听宝宝身体状况选择
        groupState.setOnCheckedChangeListener((group, checkedId) -> {
            // Only the radio_antenna choice shows the optional hearing section.
            tvOptional.setVisibility(checkedId == R.id.radio_antenna ? View.VISIBLE : View.GONE);
            llOptional.setVisibility(checkedId == R.id.radio_antenna ? View.VISIBLE : View.GONE);
            if (checkedId != R.id.radio_antenna) {
                // A checked id outside the four known buttons leaves bodyCondition unchanged.
                switch (checkedId) {
                    case R.id.radio_normal:
                        bodyCondition = 1;
                        break;
                    case R.id.radio_star:
                        bodyCondition = 3;
                        break;
                    case R.id.radio_other:
                        bodyCondition = 4;
                        break;
                }
            } else {
                bodyCondition = 2;
            }
        });

        // 切换左右耳选项
        groupType.setOnCheckedChangeListener((group, checkedId) -> {
            // Exactly one of the two ear flow layouts is visible: the left one when
            // radio_type_ear_left is checked, the right one for any other id.
            flTypeEarLeft.setVisibility(checkedId == R.id.radio_type_ear_left ? View.VISIBLE : View.GONE);
            flTypeEarRight.setVisibility(checkedId == R.id.radio_type_ear_left ? View.GONE : View.VISIBLE);
        });
        groupLevel.setOnCheckedChangeListener((group, checkedId) -> {
            flLevelEarLeft.setVisibility(checkedId == R.id.radio_level_ear_left ? View.VISIBLE : View.GONE);
            flLevelEarRight.setVisibility(checkedId == R.id.radio_level_ear_left ? View.GONE : View.VISIBLE);
        });
    }

    @OnClick(R.id.rl_profession)
    public void onViewClicked() {
        // Passes the current professions, which may still be null before showData, with request
        // code 1000; onActivityResult does not match on that code.
        startActivityForResult(new Intent(this, SelectProfessionActivity.class)
                .putParcelableArrayListExtra("profession", professions), 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves professions and the label untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Refills the same list object rather than replacing it, then shows the ticked names
        // separated by spaces, so two ticked names A and B display as "A B".
        professions.clear();
        professions.addAll(data.<NameBean>getParcelableArrayListExtra("select"));
        StringBuffer buffer = new StringBuffer();
        for (NameBean nameBean : professions) {
            if (nameBean.getIs_check() == 1) {
                buffer.append(nameBean.getName());
                buffer.append(" ");
            }
        }
        tvProfession.setText(buffer.length() == 0 ? "" : buffer.substring(0, buffer.length() - 1));
    }

    @Override
    public void initData() {
        presenter = new UserBodyInfoPresenter(this);
        // The dialog is dismissed in both showData and showError.
        showLoadingDialog();
        presenter.loadBodyInfo(userInfo.getAccess_token());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is created in initData, so detaching here assumes initData has run.
        presenter.detachView(this);
    }

    /**
     * 添加选项内容至界面中
     */
    private void addOptionViews(FlowLayout parent, List<BodyInfoBean.BabyInfoBean.DataBean> options, int type) {
        // type picks which id field a click writes: 1 is degree, 2 left type, 3 right type, 4 left
        // level, 5 right level and 6 experience.
        for (BodyInfoBean.BabyInfoBean.DataBean data : options) {
            View layout = LayoutInflater.from(this).inflate(R.layout.flow_body_state, parent, false);
            final CheckBox checkBox = layout.findViewById(R.id.cb_state);
            checkBox.setText(data.getData());
            // The boxes act as a single choice: a click stores the item's id, unchecks every child
            // of parent and checks this one, so clicking the checked box keeps it checked.
            checkBox.setOnClickListener(v -> {
                switch (type) {
                    case 1:
                        degreeId = data.getId();
                        break;
                    case 2:
                        typeLeftId = data.getId();
                        break;
                    case 3:
                        typeRightId = data.getId();
                        break;
                    case 4:
                        levelLeftId = data.getId();
                        break;
                    case 5:
                        levelRightId = data.getId();
                        break;
                    case 6:
                        experienceId = data.getId();
                        break;
                }
                for (int i = 0; i < parent.getChildCount(); i++) {
                    // Casts each child straight to CheckBox, so the root of flow_body_state must
                    // itself be the CheckBox and parent must hold nothing else.
                    CheckBox box = (CheckBox) parent.getChildAt(i);
                    box.setChecked(false);
                }
                checkBox.setChecked(true);
            });
            parent.addView(layout);
        }
    }

    @Override
    public void showData(BodyInfoBean result) {
        dismissDialog();
        // Kept as loaded, so the picker receives it and the Next action reads is_check from it.
        professions = result.getProfession();
        // Each structure label's check box adds or removes its id string in structureIds; remove
        // drops only one matching entry.
        for (final NameBean nameBean : result.getStructure()) {
            View view = LayoutInflater.from(PerfectBodyActivity.this)
                    .inflate(R.layout.flow_label, flLabel, false);
            CheckBox itemCheck = view.findViewById(R.id.checkbox);
            itemCheck.setText(nameBean.getName());
            itemCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    structureIds.add(String.valueOf(nameBean.getId()));
                } else {
                    structureIds.remove(String.valueOf(nameBean.getId()));
                }
            });
            flLabel.addView(view);
        }

        // Only the second baby_info entry supplies the hearing options, so the list needs at least
        // two entries or get(1) throws.
        BodyInfoBean.BabyInfoBean babyInfoBean = result.getBaby_info().get(1);
        addOptionViews(flDegree, babyInfoBean.getDegree(), 1);
        // 添加 左/右耳类型 选项
        addOptionViews(flTypeEarLeft, babyInfoBean.getType().get(0).getDetails(), 2);
        addOptionViews(flTypeEarRight, babyInfoBean.getType().get(0).getDetails(), 3);
        // 添加 左/右耳等级 选项
        addOptionViews(flLevelEarLeft, babyInfoBean.getLevel().get(0).getDetails(), 4);
        addOptionViews(flLevelEarRight, babyInfoBean.getLevel().get(0).getDetails(), 5);
        addOptionViews(flExperience, babyInfoBean.getExperience(), 6);
    }

    @Override
    public void showError() {
        // Only closes the dialog; the option groups stay empty and nothing is retried.
        dismissDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_perfect_body;
    }
}
