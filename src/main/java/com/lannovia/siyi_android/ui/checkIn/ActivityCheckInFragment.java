/*
 * Builds and validates a check-in form for an activity, then hands the collected answers back as a
 * SubmitParamBean. initData shows a loading dialog and asks CheckInShowPresenter for the form's
 * options, which arrive in showData (or showError) to build the activity-way dialog and three
 * single-choice label groups. Clicks, dialogs and returned activity results write into the
 * fragment's fields, and the two image and video grids share the sentinel addMedia tile.
 * buildSubmitParam reads those fields in a fixed order and returns null after a toast at the first
 * gap, while resetFlags returns every field and view to the empty form.
 */
package com.lannovia.siyi_android.ui.checkIn;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.NameBean;
import com.lannovia.siyi_android.model.bean.checkin.CheckInShowBean;
import com.lannovia.siyi_android.model.bean.checkin.SubmitParamBean;
import com.lannovia.siyi_android.model.bean.other.PathInfo;
import com.lannovia.siyi_android.ui.checkIn.adapter.ImageAdapter;
import com.lannovia.siyi_android.widget.dialog.BaseDialog;
import com.lannovia.siyi_android.widget.dialog.RecordingDialog;
import com.lannovia.siyi_android.widget.dialog.RuleDialog;
import com.lannovia.siyi_android.widget.dialog.SelectDialog;
import com.lannovia.siyi_android.widget.dialog.TimeSelectDialog;
import com.lannovia.siyi_android.widget.format.TimeFormatter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.zhy.view.flowlayout.FlowLayout;

import app.common.core.util.DateUtils;
import app.common.core.util.LocationUtils;
import app.download.ToastUtils;
import app.download.DisplayUtils;
import app.common.core.util.permission.PermissionUtils;
import app.util.image.GlideImageEngine;
import app.presenter.checkin.CheckInShowPresenter;
import app.base.BaseFragment;
import app.view.DataView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/*
* desc   : 亲子互动打卡界面
*/
public class ActivityCheckInFragment extends BaseFragment implements DataView<CheckInShowBean> {

    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    /**
     * Shown when the attachment mode is images and videos; initView swaps it with llAudio when the
     * radio choice changes.
     */
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.ll_audio)
    LinearLayout llAudio;
    /**
     * Visible only while no recording is held; swapped with rlAudio on save, on delete and in
     * resetFlags.
     */
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.rl_audio)
    RelativeLayout rlAudio;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Picks the attachment mode, and its listener in initView sets resourceType to match.
     */
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.cb_public)
    CheckBox cbPublic;
    /**
     * Shown only when the chosen activity way has id 1, in place of rlAddress.
     */
    @BindView(R.id.ll_indoor)
    LinearLayout llIndoor;
    @BindView(R.id.group_type)
    RadioGroup groupType;
    @BindView(R.id.et_game_name)
    EditText etGameName;
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.rl_select_time)
    RelativeLayout rlSelectTime;
    /**
     * The three flow layouts are filled by addLabels in showData and each acts as a single-choice
     * group.
     */
    @BindView(R.id.fl_people)
    FlowLayout flPeople;
    @BindView(R.id.fl_time)
    FlowLayout flTime;
    @BindView(R.id.fl_status)
    FlowLayout flStatus;

    /**
     * Created in initData; it answers through showData or showError, both of which close the
     * loading dialog.
     */
    private CheckInShowPresenter presenter;
    private TimeSelectDialog timeSelectDialog;    //时间选择弹窗

    private RuleDialog ruleDialog;                //上传规则
    private RecordingDialog recordingDialog;      //录音弹窗
    /**
     * Stays null until showData runs, so the activity-way row is inert before the options load.
     */
    private SelectDialog activityWayDialog;       //活动方式弹窗

    private ImageAdapter videoAdapter;
    private ImageAdapter imageAdapter;

    /**
     * imageList backs the image grid and holds the picked images plus a trailing addMedia tile
     * while fewer than 9 are shown; selectedImages holds only the real picks in the same order, so
     * a grid position is the same index in both. The video lists follow the same rule.
     */
    private List<LocalMedia> imageList = new ArrayList<>();
    private List<LocalMedia> selectedImages = new ArrayList<>();
    private List<LocalMedia> videoList = new ArrayList<>();
    private List<LocalMedia> selectedVideos = new ArrayList<>();
    /**
     * One shared sentinel whose path "addImage" marks the add tile in both grids; click handlers
     * compare the path, and delete handlers check contains to restore it.
     */
    private LocalMedia addMedia;  //添加按钮

    private String address;          //地址
    private LatLng latLng;           //地址坐标
    /**
     * 0 means no way chosen yet and blocks submission; 1 selects the branch that asks for child
     * participation and a game name instead of an address.
     */
    private int activityType;        //活动方式
    /**
     * Null until a participation radio is checked, then "1" or "0", which buildSubmitParam parses
     * to an int.
     */
    private String babyParticipate;  //是否参与
    private String audioPath = "";   //录音地址
    private int duration;            //录音时长，秒
    /**
     * These three ids stay 0 until a label is tapped, and 0 blocks submission.
     */
    private int accompanyPeople;     //陪伴人
    private int accompanyTime;       //陪伴时间
    private int accompanyStatus;     //陪伴状态
    /**
     * Read from the fragment arguments in initView; 1 shows the time row and makes a chosen time
     * required.
     */
    private int isSupplementCard;    //是否补卡
    private String experience = "";  //活动心得

    /**
     * buildSubmitParam uses this to choose which attachments it sends.
     */
    private int resourceType = 1;    //上传的附件类型。1图片和视频，2音频
    /**
     * Recomputed before each picker opens so that images and videos together never exceed 9.
     */
    private int maxSelectNum = 9;    //最大图片和视频可选择数量

    /**
     * Replaced by a new bean on every buildSubmitParam call.
     */
    private SubmitParamBean submitParam;



    @Override
    public View createContentView() {
        return inflater.inflate(R.layout.fragment_check_in_activity, container, false);
    }

    @Override
    public void initData() {
        presenter = new CheckInShowPresenter(this);
        // The loading dialog is closed in either showData or showError.
        showLoadingDialog();
        presenter.loadCheckInShow();
    }

    @Override
    public void initView() {
        // A missing key reads as 0, which hides the time row and skips the time check.
        isSupplementCard = getArguments().getInt("isSupplementCard");

        rlSelectTime.setVisibility(isSupplementCard == 1 ? View.VISIBLE : View.GONE);

        // Any button other than radio_yes counts as "0".
        groupType.setOnCheckedChangeListener((group, checkedId) -> {
            babyParticipate = checkedId == R.id.radio_yes ? "1" : "0";
        });
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Fires on every change of the checked button, including the radioGroup.check call in
            // resetFlags when that call switches the choice back from audio.
            ToastUtils.showHtmlToast("请选择其中一种方式上传附件哦～");
            // Switching mode only hides the other section and keeps its data; buildSubmitParam
            // reads only the side that matches resourceType.
            switch (checkedId) {
                case R.id.rb_image:
                    resourceType = 1;
                    llImage.setVisibility(View.VISIBLE);
                    llAudio.setVisibility(View.GONE);
                    break;
                case R.id.rb_audio:
                    resourceType = 2;
                    llAudio.setVisibility(View.VISIBLE);
                    llImage.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        });

        initMediaGrids();
    }

    /**
     * Appends one checkable label per bean without clearing existing children. type picks the
     * field that stores the tapped label's id (1 people, 2 time, 3 status), and type 2 also gets
     * 13dp by 6dp padding.
     */
    private void addLabels(FlowLayout layout, List<NameBean> list, int type) {
        for (NameBean bean : list) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.flow_label, layout, false);
            final CheckBox checkBox = view.findViewById(R.id.checkbox);
            if (type == 2) {
                checkBox.setPadding(DisplayUtils.dpToPxInt(13f), DisplayUtils.dpToPxInt(6f),
                        DisplayUtils.dpToPxInt(13f), DisplayUtils.dpToPxInt(6f));
            }
            checkBox.setText(bean.getName());
            checkBox.setOnClickListener(view1 -> {
                // Resets others
                for (int j = 0; j < layout.getChildCount(); j++) {
                    // The cast needs the root of flow_label to be the CheckBox itself, because the
                    // inflated root is what gets added to the layout.
                    final CheckBox cb = (CheckBox) layout.getChildAt(j);
                    cb.setChecked(false);
                }
                // Checking the tapped box again after clearing all of them means a tap never
                // deselects, so the stored id always matches a visibly checked label.
                checkBox.setChecked(true);

                switch (type) {
                    case 1:
                        accompanyPeople = bean.getId();
                        break;
                    case 2:
                        accompanyTime = bean.getId();
                        break;
                    case 3:
                        accompanyStatus = bean.getId();
                        break;
                    default:
                        break;
                }

            });
            layout.addView(view);
        }
    }

    /**
     * Only unchecks the views; resetFlags zeroes the matching id fields separately.
     */
    private void clearLabelChecks(FlowLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            final CheckBox cb = (CheckBox) layout.getChildAt(i);
            cb.setChecked(false);
        }
    }

    private void initMediaGrids() {
        addMedia = new LocalMedia();
        addMedia.setPath("addImage");

        // Both grids start with only the add tile.
        imageList.add(addMedia);
        videoList.add(addMedia);

        // Three columns; vertical scrolling is turned off so the grid does not scroll on its own.
        GridLayoutManager imageLayoutManager = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvImage.setLayoutManager(imageLayoutManager);
        imageAdapter = new ImageAdapter(imageList);
        rvImage.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener((view, position, localMedia) -> {
            // Only the add tile opens the picker; taps on picked items do nothing here.
            if (localMedia.getPath().equals("addImage")) {
                // The picker opens with the current images already ticked, so its cap is
                // everything left after videos. With 3 videos and 2 images the cap is 6, which
                // allows up to 4 more images.
                maxSelectNum = 9 - selectedVideos.size();
                if (selectedVideos.size() + selectedImages.size() == 9) {
                    ToastUtils.showHtmlToast("最多只能选9个");
                } else {
                    openMediaPicker(PictureConfig.TYPE_IMAGE, PictureMimeType.ofImage(), selectedImages,
                            maxSelectNum);
                }
            }
        });
        imageAdapter.setDeleteListener(position -> {
            // Removing the same index from both lists works because the add tile is always last,
            // so the real items share positions.
            imageList.remove(position);
            selectedImages.remove(position);
            // A full grid of 9 has no add tile, so one is appended once an item is removed.
            if (!imageList.contains(addMedia)) {
                imageList.add(addMedia);
            }
            imageAdapter.notifyDataSetChanged();
        });

        GridLayoutManager videoLayoutManager = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvVideo.setLayoutManager(videoLayoutManager);
        videoAdapter = new ImageAdapter(videoList);
        rvVideo.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener((view, position, localMedia) -> {
            if (localMedia.getPath().equals("addImage")) {
                // Mirrors the image grid with the roles swapped: 2 images leave a cap of 7 for
                // videos.
                maxSelectNum = 9 - selectedImages.size();
                if (selectedVideos.size() + selectedImages.size() == 9) {
                    ToastUtils.showHtmlToast("最多只能选9个");
                } else {
                    openMediaPicker(PictureConfig.TYPE_VIDEO, PictureMimeType.ofVideo(), selectedVideos,
                            maxSelectNum);
                }
            }
        });
        videoAdapter.setDeleteListener(position -> {
            videoList.remove(position);
            selectedVideos.remove(position);
            if (!videoList.contains(addMedia)) {
                videoList.add(addMedia);
            }
            videoAdapter.notifyDataSetChanged();
        });
    }

    @OnClick({R.id.rl_way, R.id.iv_add, R.id.iv_delete, R.id.rl_address,
            R.id.rl_select_time, R.id.rl_experience, R.id.tv_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_way:
                // The dialog is created only in showData, so this does nothing until the check-in
                // options have loaded.
                if (activityWayDialog != null) {
                    activityWayDialog.show();
                }
                break;

            case R.id.iv_add:
                // Recording needs microphone and storage access; a denial does nothing.
                PermissionUtils.request(getActivity(), 4, new String[]{Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                // The dialog and its save listener are built once and reused on
                                // later taps.
                                if (recordingDialog == null) {
                                    recordingDialog = new RecordingDialog(getActivity());
                                    recordingDialog.setSaveListener((path, duration1) -> {
                                        ivAdd.setVisibility(View.GONE);
                                        rlAudio.setVisibility(View.VISIBLE);
                                        audioPath = path;
                                        duration = duration1;
                                        // duration is kept in seconds and multiplied by 1000 for
                                        // the formatter, so a 75 s recording passes 75000.
                                        tvDuration.setText(TimeFormatter.formatDuration(duration * 1000));
                                    });
                                }
                                recordingDialog.show();
                            }

                            @Override
                            public void onDenied(String[] permissions, boolean isAlways) {
                            }
                        });
                break;

            case R.id.iv_delete:
                // Removes the saved recording from disk before the path is cleared.
                File file = new File(audioPath);
                if (file.exists()) {
                    file.delete();
                }
                // Reset to an empty string rather than null, because buildSubmitParam calls
                // isEmpty on it.
                audioPath = "";
                duration = 0;
                ivAdd.setVisibility(View.VISIBLE);
                rlAudio.setVisibility(View.GONE);
                break;

            case R.id.rl_address:
                PermissionUtils.request(getActivity(), 1, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                //判断是否打开定位服务
                                if (LocationUtils.isGpsEnabled(getActivity())) {
                                    // Passes the current address and coordinates so the picker can
                                    // start from them; the answer returns through onActivityResult
                                    // with code 1000.
                                    startActivityForResult(new Intent(getActivity(), SelectAddressActivity.class)
                                            .putExtra("address", address)
                                            .putExtra("latLng", latLng), 1000);
                                } else {
                                    // With location services off, the dialog sends the user to the
                                    // system settings, and the row must be tapped again
                                    // afterwards.
                                    BaseDialog dialog = new BaseDialog(getActivity(), R.mipmap.dialog_positioning,
                                            "定位服务", "手机定位服务未开启，无法获取到您的准确位置信息", "去开启");
                                    dialog.setCallback(new BaseDialog.BaseCallback() {
                                        @Override
                                        public void onConfirmClicked() {
                                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onCloseClicked() {
                                        }
                                    });
                                    dialog.show();
                                }
                            }

                            @Override
                            public void onDenied(String[] permissions, boolean isAlways) {
                                ToastUtils.showHtmlToast("已禁止授权，请开启定位权限");
                            }
                        });
                break;

            case R.id.rl_select_time:
                if (timeSelectDialog == null) {
                    timeSelectDialog = new TimeSelectDialog(getActivity(), "补卡时间选择");
                    timeSelectDialog.setVisibleFields(false, false, false, true, true);
                    // The chosen time exists only as "HH:mm" text in tvSelectTime, which
                    // buildSubmitParam reads back and sends.
                    timeSelectDialog.setOnTimeSelectListener(date -> {
                        String time = DateUtils.format(date, "HH:mm");
                        tvSelectTime.setText(time);
                    });
                }
                timeSelectDialog.show();
                break;

            case R.id.rl_experience:
                // Sends the current text so the editor opens with it; the edited text returns
                // under code 1001.
                startActivityForResult(new Intent(getActivity(), ExperienceActivity.class)
                        .putExtra("type", 2)
                        .putExtra("experience", experience), 1001);
                break;

            case R.id.tv_rule:
                if (ruleDialog == null) {
                    ruleDialog = new RuleDialog(getActivity(), 7, "上传规则");
                } else {
                    ruleDialog.show();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the form unchanged; an OK result is expected to carry
        // data.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1000:
                // If the extra is absent, address becomes null and the address check keeps
                // failing.
                address = data.getStringExtra("address");
                latLng = data.getParcelableExtra("latLng");
                tvAddress.setText(address);
                break;

            case 1001:
                experience = data.getStringExtra("experience");
                break;

            default:
                break;
        }
    }

    @Override
    public void showData(CheckInShowBean entity) {
        dismissDialog();
        // A new dialog is built from the loaded options on every call.
        activityWayDialog = new SelectDialog(getActivity(), "活动方式", entity.getActivity_type());
        activityWayDialog.setNameSelectListener(data -> {
            activityType = data.getId();
            tvWay.setText(data.getName());
            // Id 1 hides the address row and shows the indoor section; any other id does the
            // reverse, matching the branches in buildSubmitParam.
            rlAddress.setVisibility(data.getId() == 1 ? View.GONE : View.VISIBLE);
            llIndoor.setVisibility(data.getId() == 1 ? View.VISIBLE : View.GONE);
        });

        // 陪伴人
        addLabels(flPeople, entity.getPeople(), 1);

        // 陪伴时间
        addLabels(flTime, entity.getTime(), 2);

        // 陪伴状态
        addLabels(flStatus, entity.getStatus(), 3);
    }

    @Override
    public void showError() {
        dismissDialog();
    }

    /**
     * Returns the form to its initial state but keeps the label views, the dialogs and the shared
     * addMedia tile.
     */
    public void resetFlags() {
        activityType = 0;
        tvWay.setText("");
        groupType.clearCheck();
        babyParticipate = null;
        etGameName.setText("");
        address = null;
        tvAddress.setText("");
        tvSelectTime.setText("");
        accompanyPeople = 0;
        accompanyTime = 0;
        accompanyStatus = 0;
        experience = "";
        // If the mode was audio, this change fires the radioGroup listener, which sets
        // resourceType back to 1 and shows the image section.
        radioGroup.check(R.id.rb_image);
        cbPublic.setChecked(false);
        clearLabelChecks(flPeople);
        clearLabelChecks(flTime);
        clearLabelChecks(flStatus);

        audioPath = "";
        duration = 0;
        ivAdd.setVisibility(View.VISIBLE);
        rlAudio.setVisibility(View.GONE);
        imageList.clear();
        videoList.clear();
        selectedImages.clear();
        selectedVideos.clear();
        // Puts the add tile back so both grids show it after clearing.
        imageList.add(addMedia);
        videoList.add(addMedia);
        imageAdapter.notifyDataSetChanged();
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * Checks the fields in a fixed order: way, then participation and game name or address, the
     * time for a make-up check, people, duration, status and experience. It stops at the first
     * missing one with a toast and returns null. Attachments are optional, and check_type is
     * always 2.
     */
    public SubmitParamBean buildSubmitParam() {
        submitParam = new SubmitParamBean();
        submitParam.setCheck_type(2);

        if (activityType == 0) {
            ToastUtils.showHtmlToast("请选择活动方式");
            return null;
        }
        submitParam.setActivity_type(activityType);
        if (activityType == 1) {
            if (babyParticipate == null) {
                ToastUtils.showHtmlToast("请选择孩子是否参加");
                return null;
            }
            submitParam.setBaby_participate(Integer.parseInt(babyParticipate));

            String gameName = etGameName.getText().toString().trim();
            if (gameName.isEmpty()) {
                ToastUtils.showHtmlToast("请填写游戏名称");
                return null;
            }
            // For the indoor way the game name is sent in the activity_address field.
            submitParam.setActivity_address(gameName);
        } else {
            if (address == null) {
                ToastUtils.showHtmlToast("请选择活动地址");
                return null;
            }
            submitParam.setActivity_address(address);
        }
        // Only for a make-up check; otherwise both make-up fields are left unset on the bean.
        if (isSupplementCard == 1) {
            String selectTime = tvSelectTime.getText().toString();
            if (selectTime.isEmpty()) {
                ToastUtils.showHtmlToast("请选择补卡时间");
                return null;
            }
            submitParam.setIs_supplement_card(isSupplementCard);
            submitParam.setCard_replacement_time(selectTime);
        }
        if (accompanyPeople == 0) {
            ToastUtils.showHtmlToast("请选择陪伴人");
            return null;
        }
        submitParam.setAccompany_people(accompanyPeople);
        if (accompanyTime == 0) {
            ToastUtils.showHtmlToast("请选择时长");
            return null;
        }
        submitParam.setAccompany_time(accompanyTime);
        if (accompanyStatus == 0) {
            ToastUtils.showHtmlToast("请选择状态");
            return null;
        }
        submitParam.setAccompany_status(accompanyStatus);
        if (experience.isEmpty()) {
            ToastUtils.showHtmlToast("请填写活动心得");
            return null;
        }
        submitParam.setExperience(experience);
        List<PathInfo> pathInfoList = new ArrayList<>();
        // Only the active mode's media is sent: images as type 1, videos as type 2, audio as type
        // 3. On Android Q and later the getAndroidQToPath path is used instead of getPath.
        if (resourceType == 1) {
            for (LocalMedia localMedia : selectedImages) {
                pathInfoList.add(new PathInfo(1, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? localMedia.getAndroidQToPath() : localMedia.getPath()));
            }
            for (LocalMedia localMedia : selectedVideos) {
                pathInfoList.add(new PathInfo(2, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? localMedia.getAndroidQToPath() : localMedia.getPath()));
            }
        } else {
            // Duration goes with the audio only when a recording exists.
            if (!audioPath.isEmpty()) {
                pathInfoList.add(new PathInfo(3, audioPath));
                submitParam.setDuration(duration);
            }
        }
        // No attachments at all are sent as resources_type 0, without changing the chosen mode.
        submitParam.setResources_type(pathInfoList.isEmpty() ? 0 : resourceType);
        submitParam.setPathList(pathInfoList);
        // An unchecked public box sends 0.
        submitParam.setIs_public(cbPublic.isChecked() ? 1 : 0);
        return submitParam;
    }

    /**
     * Opens the gallery in multi-select with the given list already ticked, so earlier picks stay
     * selected; the result replaces that grid's lists wholesale. Cancelling leaves them unchanged.
     */
    private void openMediaPicker(int type, int pictureMimeType, List<LocalMedia> list, int max) {
        PictureSelector.create(this)
                .openGallery(pictureMimeType)
                .loadImageEngine(GlideImageEngine.getInstance())
                .selectionMode(PictureConfig.MULTIPLE)
                .imageSpanCount(4)
                .selectionMedia(list)
                .enablePreviewAudio(true)
                .isWeChatStyle(true)
                .maxSelectNum(max)
                .videoMaxSecond(301)
                .recordVideoSecond(300)
                .previewEggs(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        switch (type) {
                            case PictureConfig.TYPE_IMAGE:
                                refreshMediaLists(imageList, selectedImages, result, imageAdapter);
                                break;

                            case PictureConfig.TYPE_VIDEO:
                                refreshMediaLists(videoList, selectedVideos, result, videoAdapter);
                                break;

                            case PictureConfig.TYPE_AUDIO:
                                ivAdd.setVisibility(View.GONE);
                                rlAudio.setVisibility(View.VISIBLE);
                                LocalMedia localMedia = result.get(0);
                                // Uses the same path choice as buildSubmitParam: getAndroidQToPath
                                // on Android Q and later.
                                audioPath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? localMedia.getAndroidQToPath() : localMedia.getPath();
                                // The duration is converted from milliseconds to whole seconds, so
                                // 75400 becomes 75, while the label is given the raw milliseconds.
                                duration = (int) localMedia.getDuration() / 1000;
                                tvDuration.setText(TimeFormatter.formatDuration((int) localMedia.getDuration()));
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Copies the picker result into both lists and appends the add tile unless exactly 9 were
     * returned. For example, 4 picks give 5 tiles. With 3 videos and 6 images picked, the tile
     * still shows, and tapping it only shows the limit toast.
     */
    private void refreshMediaLists(List<LocalMedia> mediaList, List<LocalMedia> selectedList, List<LocalMedia> result
            , ImageAdapter adapter) {
        mediaList.clear();
        selectedList.clear();
        mediaList.addAll(result);
        selectedList.addAll(result);
        if (result.size() != 9) {
            mediaList.add(addMedia);
        }
        adapter.notifyDataSetChanged();
    }
}
