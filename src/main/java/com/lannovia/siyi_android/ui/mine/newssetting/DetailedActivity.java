/*
 * Edits the user's detail profile. initData starts a load through UserDetailInforPresenter, and
 * showData then fills the screen with a professions label, multi-select structure labels, four
 * body-state radios and single-choice option flows. Each checked option writes its id into a
 * field. Listeners set in initView switch the optional sections and track bodyState, and the Save
 * action passes all the fields to GeneralPresenter.updateUserDetailInfo. Professions are chosen in
 * SelectProfessionActivity and come back through onActivityResult; a successful save posts "2" on
 * EventBus and leaves the screen.
 */
package com.lannovia.siyi_android.ui.mine.newssetting;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.BaseActivity;
import app.presenter.GeneralPresenter;
import app.download.TextSpanUtils;
import app.download.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.NameBean;
import com.lannovia.siyi_android.model.bean.mine.UserDetailInforBean;
import com.lannovia.siyi_android.presenter.mine.UserDetailInforPresenter;
import com.lannovia.siyi_android.ui.login.perfect.SelectProfessionActivity;
import com.zhy.view.flowlayout.FlowLayout;

import app.view.AccountView;
import app.view.DataView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DetailedActivity extends BaseActivity implements DataView<UserDetailInforBean>, AccountView {
    @BindView(R.id.fl_degree)
    FlowLayout flDegree;
    @BindView(R.id.fl_experience)
    FlowLayout flExperience;
    @BindView(R.id.fl_frequency)
    FlowLayout flFrequency;
    @BindView(R.id.fl_from)
    FlowLayout flFrom;
    @BindView(R.id.fl_label_detailed)
    FlowLayout flLabelDetailed;
    @BindView(R.id.fl_level_ear_left)
    FlowLayout flLevelEarLeft;
    @BindView(R.id.fl_level_ear_right)
    FlowLayout flLevelEarRight;
    @BindView(R.id.fl_status)
    FlowLayout flStatus;
    @BindView(R.id.fl_type_ear_left)
    FlowLayout flTypeEarLeft;
    @BindView(R.id.fl_type_ear_right)
    FlowLayout flTypeEarRight;
    @BindView(R.id.fl_way)
    FlowLayout flWay;
    @BindView(R.id.group_level)
    RadioGroup groupLevel;
    @BindView(R.id.group_state)
    RadioGroup groupState;
    @BindView(R.id.group_type)
    RadioGroup groupType;
    @BindView(R.id.ll_optional)
    LinearLayout llOptional;
    private UserDetailInforPresenter presenter;
    /**
     * Occupation list from the load, handed to the profession picker and refilled from its result.
     * Save does nothing while this is still null, that is, before showData has run.
     */
    private ArrayList<NameBean> professions;
    @BindView(R.id.radio_antenna)
    RadioButton radioAntenna;
    @BindView(R.id.radio_level_ear_left)
    RadioButton radioLevelEarLeft;
    @BindView(R.id.radio_level_ear_right)
    RadioButton radioLevelEarRight;
    @BindView(R.id.radio_normal)
    RadioButton radioNormal;
    @BindView(R.id.radio_other)
    RadioButton radioOther;
    @BindView(R.id.radio_star)
    RadioButton radioStar;
    @BindView(R.id.radio_type_ear_left)
    RadioButton radioTypeEarLeft;
    @BindView(R.id.radio_type_ear_right)
    RadioButton radioTypeEarRight;
    @BindView(R.id.rl_profession)
    RelativeLayout rlProfession;
    @BindView(R.id.tv_optional)
    TextView tvOptional;
    @BindView(R.id.tv_profession)
    TextView tvProfession;

    /**
     * Each of these ids holds the option last checked in its single-choice flow. A group that was
     * never checked, by the user or by preselection, submits 0.
     */
    private int frequencyId;

    private int wayId;

    private int fromId;

    private int readStatusId;

    // 1 normal, 2 antenna, 3 star, 4 other; only 2 submits the detail ids below
    private int bodyState;

    private int degreeId;

    private int typeLeftId;

    private int typeRightId;

    private int levelLeftId;

    private int levelRightId;

    private int experienceId;

    /**
     * String ids of the checked structure labels, kept in step by each checkbox's listener and
     * joined with commas on save.
     */
    private List<String> structureIds = new ArrayList<>();

    private GeneralPresenter generalPresenter;

    @Override
    public void showError() {
        dismissDialog();
    }

    @Override
    public void initView() {
        showTitle("详细信息");
        setRightText("保存");
        // Profession ids are built as id plus comma for each checked entry, and then the trailing
        // comma is cut. For example, checked ids 3 and 7 give "3,7," and send "3,7"; with none
        // checked, an empty string is sent.
        setRightTextClickListener(view -> {
            if (this.professions == null) {
                return;
            }
            StringBuffer stringBuffer = new StringBuffer();
            Iterator<NameBean> iterator = this.professions.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    NameBean nameBean = iterator.next();
                    if (nameBean.getIs_check() == 1) {
                        stringBuffer.append(nameBean.getId());
                        stringBuffer.append(",");
                    }
                } else {
                    break;
                }
            }
            String substring = stringBuffer.length() > 0 ? stringBuffer.substring(0, stringBuffer.length() - 1) : "";
            showLoadingDialog();
            // Switching away from the antenna radio keeps the detail ids in their fields, but the
            // zeros sent here mean they are not saved. Switching back before saving sends them
            // again.
            this.generalPresenter.updateUserDetailInfo(this.frequencyId, this.wayId, this.fromId, this.readStatusId, substring, TextSpanUtils.joinWithComma(this.structureIds), this.bodyState, this.bodyState == 2 ? this.degreeId : 0, this.bodyState == 2 ? this.typeLeftId : 0, this.bodyState == 2 ? this.typeRightId : 0, this.bodyState == 2 ? this.levelLeftId : 0, this.bodyState == 2 ? this.levelRightId : 0, this.bodyState == 2 ? this.experienceId : 0);
        });
        // Visibility values 8 and 0 are View.GONE and View.VISIBLE, so the optional text and
        // section appear only for the antenna radio. The nested checks map antenna, normal, other
        // and star to bodyState 2, 1, 4 and 3. An unmatched id, such as -1 when the group is
        // cleared, leaves bodyState as it was.
        this.groupState.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            int visibility = 8;
            this.tvOptional.setVisibility(checkedId == R.id.radio_antenna ? 0 : 8);
            LinearLayout linearLayout = this.llOptional;
            if (checkedId == R.id.radio_antenna) {
                visibility = 0;
            }
            linearLayout.setVisibility(visibility);
            if (checkedId != R.id.radio_antenna) {
                if (checkedId != R.id.radio_normal) {
                    if (checkedId != R.id.radio_other) {
                        if (checkedId == R.id.radio_star) {
                            this.bodyState = 3;
                            return;
                        }
                        return;
                    }
                    this.bodyState = 4;
                    return;
                }
                this.bodyState = 1;
                return;
            }
            this.bodyState = 2;
        });
        // Shows exactly one ear type flow: the left flow when its radio is checked, and the right
        // flow for any other checked id.
        this.groupType.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            int visibility = 0;
            this.flTypeEarLeft.setVisibility(checkedId == R.id.radio_type_ear_left ? 0 : 8);
            FlowLayout flowLayout = this.flTypeEarRight;
            if (checkedId == R.id.radio_type_ear_left) {
                visibility = 8;
            }
            flowLayout.setVisibility(visibility);
        });
        // The same one-of-two toggle, for the ear level flows.
        this.groupLevel.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            int visibility = 0;
            this.flLevelEarLeft.setVisibility(checkedId == R.id.radio_level_ear_left ? 0 : 8);
            FlowLayout flowLayout = this.flLevelEarRight;
            if (checkedId == R.id.radio_level_ear_left) {
                visibility = 8;
            }
            flowLayout.setVisibility(visibility);
        });
    }

    /**
     * Inflates one checkbox row per option into flowLayout and makes the flow single-choice. type
     * selects the field that receives the checked option's id: 1 degreeId, 2 typeLeftId, 3
     * typeRightId, 4 levelLeftId, 5 levelRightId, 6 experienceId; any other type records nothing.
     * The click handler casts every child to CheckBox, so the flow must hold only these rows, and
     * each row's root must be the checkbox.
     */
    private void addBodyConditionOptions(FlowLayout flowLayout, List<UserDetailInforBean.BodyConditionBean.DataBean> list, final int type) {
        for (final UserDetailInforBean.BodyConditionBean.DataBean dataBean : list) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.flow_body_state, flowLayout, false);
            final CheckBox checkBox = inflate.findViewById(R.id.cb_state);
            checkBox.setText(dataBean.getData());
            checkBox.setOnClickListener(view -> {
                int childCount = flowLayout.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    ((CheckBox) flowLayout.getChildAt(index)).setChecked(false);
                }
                // A click has already toggled the box before this runs, so the final
                // setChecked(true) keeps a tapped box checked even when it was checked before.
                // Clearing the others first fires only unchecked events, which record nothing.
                checkBox.setChecked(true);
            });
            // Unchecking never clears the field, so it keeps the id of the most recently checked
            // option.
            checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (isChecked) {
                    if (type != 1) {
                        if (type != 2) {
                            if (type != 3) {
                                if (type != 4) {
                                    if (type != 5) {
                                        if (type == 6) {
                                            this.experienceId = dataBean.getId();
                                            return;
                                        }
                                        return;
                                    }
                                    this.levelRightId = dataBean.getId();
                                    return;
                                }
                                this.levelLeftId = dataBean.getId();
                                return;
                            }
                            this.typeRightId = dataBean.getId();
                            return;
                        }
                        this.typeLeftId = dataBean.getId();
                        return;
                    }
                    this.degreeId = dataBean.getId();
                }
            });
            // Server preselection applies only while the antenna radio is checked. showData
            // sets the radios before calling this, so the loaded antenna state decides.
            if (this.radioAntenna.isChecked()) {
                checkBox.setChecked(dataBean.getIs_check() == 1);
            }
            flowLayout.addView(inflate);
        }
    }

    /**
     * The same single-choice rows for the plain name lists, with type 1 to 4 storing into
     * frequencyId, wayId, fromId and readStatusId.
     */
    private void addNameOptions(FlowLayout flowLayout, List<NameBean> list, final int type) {
        for (final NameBean nameBean : list) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.flow_body_state, flowLayout, false);
            final CheckBox checkBox = inflate.findViewById(R.id.cb_state);
            checkBox.setText(nameBean.getName());
            checkBox.setOnClickListener(view -> {
                for (int index = 0; index < flowLayout.getChildCount(); index++) {
                    ((CheckBox) flowLayout.getChildAt(index)).setChecked(false);
                }
                checkBox.setChecked(true);
            });
            checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (isChecked) {
                    if (type == 1) {
                        this.frequencyId = nameBean.getId();
                    } else if (type == 2) {
                        this.wayId = nameBean.getId();
                    } else if (type == 3) {
                        this.fromId = nameBean.getId();
                    } else if (type == 4) {
                        this.readStatusId = nameBean.getId();
                    }
                }
            });
            // Preselection here is unconditional and runs after the listener is attached, so each
            // server-flagged option records its id at once. If several are flagged, the last one's
            // id is kept.
            checkBox.setChecked(nameBean.getIs_check() == 1);
            flowLayout.addView(inflate);
        }
    }

    /**
     * Save succeeded: closes the loading dialog, shows a toast, posts the string "2" on the
     * default EventBus for any subscriber of String events, and then goes back.
     */
    @Override
    public void showResult(String str) {
        dismissDialog();
        ToastUtils.showHtmlToast("保存成功");
        EventBus.getDefault().post("2");
        onBackPressed();
    }

    /**
     * resultCode -1 is Activity.RESULT_OK. The picked list replaces the contents of professions in
     * place, so the Save action reads the new flags. The label is rebuilt from the checked names
     * joined by single spaces, for example "A B " cut to "A B".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == -1) {
            this.professions.clear();
            this.professions.addAll(intent.getParcelableArrayListExtra("select"));
            StringBuffer stringBuffer = new StringBuffer();
            Iterator<NameBean> iterator = this.professions.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                NameBean next = iterator.next();
                if (next.getIs_check() == 1) {
                    stringBuffer.append(next.getName());
                    stringBuffer.append(" ");
                }
            }
            this.tvProfession.setText(stringBuffer.length() == 0 ? "" : stringBuffer.substring(0, stringBuffer.length() - 1));
        }
    }

    /**
     * Both presenters are created here: Save uses generalPresenter, and onDestroy detaches both.
     * The loading dialog shown here is closed by showData or by showError.
     */
    @Override
    public void initData() {
        this.presenter = new UserDetailInforPresenter(this);
        this.generalPresenter = new GeneralPresenter(this);
        showLoadingDialog();
        this.presenter.loadUserDetailInfor();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detailed;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.generalPresenter.detachView(this);
        this.presenter.detachView(this);
    }

    /**
     * body_condition is read by position. Entries 0 to 3 set the normal, antenna, star and other
     * radios, and only entry 1 supplies the detail lists, where index 0 of type and level is the
     * left ear and index 1 the right. Once initView has set the groupState listener, checking a
     * radio here also updates bodyState and the optional section.
     */
    @Override
    public void showData(UserDetailInforBean userDetailInforBean) {
        dismissDialog();
        this.professions = userDetailInforBean.getOccupation();
        StringBuffer stringBuffer = new StringBuffer();
        Iterator<NameBean> iterator = this.professions.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            NameBean next = iterator.next();
            if (next.getIs_check() == 1) {
                stringBuffer.append(next.getName());
                stringBuffer.append(" ");
            }
        }
        this.tvProfession.setText(stringBuffer.length() == 0 ? "" : stringBuffer.substring(0, stringBuffer.length() - 1));
        // Structure labels allow many checks. The listener is attached before preselection, so
        // flagged labels enter structureIds.
        for (final NameBean nameBean : userDetailInforBean.getStructure()) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.flow_label, this.flLabelDetailed, false);
            CheckBox checkBox = inflate.findViewById(R.id.checkbox);
            checkBox.setText(nameBean.getName());
            checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (isChecked) {
                    this.structureIds.add(String.valueOf(nameBean.getId()));
                } else {
                    this.structureIds.remove(String.valueOf(nameBean.getId()));
                }
            });
            checkBox.setChecked(nameBean.getIs_check() == 1);
            this.flLabelDetailed.addView(inflate);
        }
        List<UserDetailInforBean.BodyConditionBean> body_condition = userDetailInforBean.getBody_condition();
        this.radioNormal.setChecked(body_condition.get(0).getIs_check() == 1);
        this.radioAntenna.setChecked(body_condition.get(1).getIs_check() == 1);
        this.radioStar.setChecked(body_condition.get(2).getIs_check() == 1);
        this.radioOther.setChecked(body_condition.get(3).getIs_check() == 1);
        UserDetailInforBean.BodyConditionBean bodyConditionBean = body_condition.get(1);
        addBodyConditionOptions(this.flDegree, bodyConditionBean.getDegree(), 1);
        addBodyConditionOptions(this.flTypeEarLeft, bodyConditionBean.getType().get(0).getDetails(), 2);
        addBodyConditionOptions(this.flTypeEarRight, bodyConditionBean.getType().get(1).getDetails(), 3);
        addBodyConditionOptions(this.flLevelEarLeft, bodyConditionBean.getLevel().get(0).getDetails(), 4);
        addBodyConditionOptions(this.flLevelEarRight, bodyConditionBean.getLevel().get(1).getDetails(), 5);
        addBodyConditionOptions(this.flExperience, bodyConditionBean.getExperience(), 6);
        addNameOptions(this.flFrequency, userDetailInforBean.getFrequency(), 1);
        addNameOptions(this.flWay, userDetailInforBean.getWay(), 2);
        addNameOptions(this.flFrom, userDetailInforBean.getFrom(), 3);
        addNameOptions(this.flStatus, userDetailInforBean.getRead_status(), 4);
    }

    /**
     * Opens the profession picker with the current list under the "profession" extra and request
     * code 1000. onActivityResult takes the "select" list from any RESULT_OK result.
     */
    @OnClick({R.id.rl_profession})
    public void onViewClicked() {
        startActivityForResult(new Intent(this, SelectProfessionActivity.class).putParcelableArrayListExtra("profession", this.professions), 1000);
    }
}
