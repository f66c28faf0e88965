/*
 * Collects a reading check-in form and turns it into a SubmitParamBean. initData asks
 * CheckInShowPresenter for label options, and showData fills four FlowLayout groups whose clicks
 * store the chosen id in accompanyPeople, accompanyWay, accompanyTime or accompanyStatus. Books
 * and the experience text come back from SearchBookActivity and ExperienceActivity through
 * onActivityResult under request codes 1000 and 1001. Attachments come from the gallery picker or
 * RecordingDialog. buildSubmitParam reads all of this shared state and returns null after a toast
 * at the first missing value, and resetFlags puts every field and view back to its starting state.
 */
package com.lannovia.siyi_android.ui.checkIn;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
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

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.NameBean;
import com.lannovia.siyi_android.model.bean.checkin.BookInfoBean;
import com.lannovia.siyi_android.model.bean.checkin.BookParam;
import com.lannovia.siyi_android.model.bean.checkin.CheckInShowBean;
import com.lannovia.siyi_android.model.bean.checkin.SubmitParamBean;
import com.lannovia.siyi_android.model.bean.other.PathInfo;
import com.lannovia.siyi_android.ui.checkIn.adapter.ImageAdapter;
import com.lannovia.siyi_android.widget.dialog.RecordingDialog;
import com.lannovia.siyi_android.widget.dialog.RuleDialog;
import com.lannovia.siyi_android.widget.dialog.TimeSelectDialog;
import com.lannovia.siyi_android.widget.format.TimeFormatter;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.zhy.view.flowlayout.FlowLayout;

import app.base.BaseFragment;
import app.presenter.checkin.CheckInShowPresenter;
import app.common.core.util.DateUtils;
import app.download.DisplayUtils;
import app.download.JsonUtil;
import app.download.ToastUtils;
import app.util.image.GlideImageEngine;
import app.common.core.util.permission.PermissionUtils;
import app.view.DataView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reading check-in form. The caller reads the entered values through buildSubmitParam and clears
 * them through resetFlags. The label groups are filled once the presenter's showData arrives.
 */
public class ReadCheckInFragment extends BaseFragment implements DataView<CheckInShowBean> {

    @BindView(R.id.fl_people)
    FlowLayout flPeople;
    @BindView(R.id.fl_style)
    FlowLayout flStyle;
    @BindView(R.id.fl_time)
    FlowLayout flTime;
    @BindView(R.id.fl_status)
    FlowLayout flStatus;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.rl_audio)
    RelativeLayout rlAudio;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_select_book)
    TextView tvSelectBook;
    @BindView(R.id.cb_public)
    CheckBox cbPublic;
    @BindView(R.id.rl_select_time)
    RelativeLayout rlSelectTime;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;

    private ImageAdapter imageAdapter;
    private ImageAdapter videoAdapter;
    /**
     * imageList is what the image grid shows: the selected images followed by the addMedia tile
     * while fewer than 9 are shown. selectedImages holds only the real picks. videoList and
     * selectedVideos follow the same rule.
     */
    private List<LocalMedia> imageList = new ArrayList<>();
    private List<LocalMedia> selectedImages = new ArrayList<>();
    private List<LocalMedia> videoList = new ArrayList<>();
    private List<LocalMedia> selectedVideos = new ArrayList<>();
    /**
     * A single placeholder instance whose path "addImage" marks the add tile. The same object sits
     * in both grid lists, and the click handlers recognise it by that path rather than by
     * position.
     */
    private LocalMedia addMedia;

    private RecordingDialog recordingDialog;
    /**
     * An empty string means no audio is attached, which is what buildSubmitParam checks before
     * adding a type 3 path.
     */
    private String audioPath = "";
    /**
     * Held in seconds. The recorder's value is stored as is, and the picker's millisecond duration
     * is divided by 1000.
     */
    private int audioDuration;

    private CheckInShowPresenter presenter;

    /**
     * Zero means no label is chosen. A label click in fillLabels sets the clicked NameBean id, and
     * buildSubmitParam rejects any of the four that is still zero.
     */
    private int accompanyPeople;
    private int accompanyWay;
    private int accompanyTime;
    private int accompanyStatus;
    private RuleDialog ruleDialog;
    private ArrayList<BookInfoBean> selectedBooks;
    private String experience = "";

    /**
     * Set by the radio group: 1 for rb_image and 2 for rb_audio. In buildSubmitParam, 1 sends
     * images and videos, and any other value sends the recorded audio.
     */
    private int resourceType = 1;//资源类型：0无资源 1图片 2音频

    /**
     * Read from the "isSupplementCard" argument; a value of 1 shows the time row and makes a
     * supplement time mandatory.
     */
    private int supplementFlag;//是否补卡：0否 1是
    private TimeSelectDialog timeSelectDialog;

    /**
     * Recomputed from the other grid's count right before each picker opens.
     */
    private int maxSelectNum = 9;

    private SubmitParamBean submitParam;

    @Override
    public View createContentView() {
        return inflater.inflate(R.layout.fragment_check_in_read, container, false);
    }

    @Override
    public void initData() {
        // The loading dialog opened here is closed by whichever of showData or showError the
        // presenter calls back.
        presenter = new CheckInShowPresenter(this);
        showLoadingDialog();
        presenter.loadCheckInShowLatest();
    }

    @Override
    public void initView() {
        // getArguments() must be non-null here; when the key is absent, Bundle.getInt yields 0, so
        // the time row stays hidden.
        supplementFlag = getArguments().getInt("isSupplementCard");
        rlSelectTime.setVisibility(supplementFlag == 1 ? View.VISIBLE : View.GONE);
        // Fires only when the checked button changes, including when resetFlags switches back to
        // rb_image, so the toast appears then too. Each choice shows one attachment container and
        // hides the other.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            ToastUtils.showHtmlToast("请选择其中一种方式上传附件哦～");
            switch (checkedId) {
                case R.id.rb_audio:
                    resourceType = 2;
                    llVideo.setVisibility(View.VISIBLE);
                    llImage.setVisibility(View.GONE);
                    break;
                case R.id.rb_image:
                    resourceType = 1;
                    llImage.setVisibility(View.VISIBLE);
                    llVideo.setVisibility(View.GONE);
                    break;
            }
        });

        // 图片相关
        setupMediaGrids();
    }

    private void setupMediaGrids() {
        addMedia = new LocalMedia();
        addMedia.setPath("addImage");
        imageList.add(addMedia);
        videoList.add(addMedia);

        // Vertical scrolling is switched off so the 3-column grid lays out all its rows without
        // scrolling on its own.
        GridLayoutManager imageGridLayoutManager = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvImage.setLayoutManager(imageGridLayoutManager);
        imageAdapter = new ImageAdapter(imageList);
        rvImage.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener((view, position, localMedia) -> {
            if (localMedia.getPath().equals("addImage")) {
                // Images and videos share one total of 9. With 3 videos the image picker gets a
                // cap of 6. Because its result replaces selectedImages entirely, the cap bounds
                // all images, not just new ones.
                maxSelectNum = 9 - selectedVideos.size();
                // When the combined count is already 9, only the toast is shown and the picker is
                // not opened.
                if ((selectedVideos.size() + selectedImages.size()) == 9) {
                    ToastUtils.showHtmlToast("最多只能选9个");
                    return;
                }
                openPicker(1, PictureMimeType.ofImage(), selectedImages, maxSelectNum);
            }
        });
        // Removes the item from both lists. If the grid was full (9 items, no tile), deleting one
        // leaves 8 and the add tile is appended again at the end.
        imageAdapter.setDeleteListener(localMedia -> {
            imageList.remove(localMedia);
            selectedImages.remove(localMedia);
            if (!imageList.contains(addMedia)) {
                imageList.add(addMedia);
            }
            imageAdapter.notifyDataSetChanged();
        });

        GridLayoutManager videoGridLayoutManager = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvVideo.setLayoutManager(videoGridLayoutManager);
        videoAdapter = new ImageAdapter(videoList);
        rvVideo.setAdapter(videoAdapter);
        // Mirror of the image grid, with the cap taken from the image count and the picker limited
        // to video.
        videoAdapter.setOnItemClickListener((view, position, localMedia) -> {
            if (localMedia.getPath().equals("addImage")) {
                maxSelectNum = 9 - selectedImages.size();
                if ((selectedVideos.size() + selectedImages.size()) == 9) {
                    ToastUtils.showHtmlToast("最多只能选9个");
                    return;
                }
                openPicker(2, PictureMimeType.ofVideo(), selectedVideos, maxSelectNum);
            }
        });
        videoAdapter.setDeleteListener(localMedia -> {
            videoList.remove(localMedia);
            selectedVideos.remove(localMedia);
            if (!videoList.contains(addMedia)) {
                videoList.add(addMedia);
            }
            videoAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1000:
                // Replaces the whole selection with the returned list. That same list is sent back
                // to SearchBookActivity next time as the starting selection.
                selectedBooks = data.getParcelableArrayListExtra("selectBook");
                StringBuffer sb = new StringBuffer();
                // Each title is wrapped in 《》 only where a bracket is missing, then followed by 、.
                // For example, "A" and "《B》" build "《A》、《B》、", and the last separator is cut to
                // give "《A》、《B》".
                for (BookInfoBean book : selectedBooks) {
                    if (!book.getBook_title().startsWith("《")) {
                        sb.append("《");
                    }
                    sb.append(book.getBook_title());
                    if (!book.getBook_title().endsWith("》")) {
                        sb.append("》");
                    }
                    sb.append("、");
                }
                // An empty list yields empty text, which buildSubmitParam treats as no book
                // chosen.
                tvSelectBook.setText(sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "");
                break;
            case 1001:
                experience = data.getStringExtra("experience");
                break;
        }
    }

    /**
     * One handler for all six views; the click listeners are attached by
     * ReadCheckInFragment_ViewBinding.
     */
    @OnClick({R.id.iv_add, R.id.iv_delete, R.id.rl_select_book, R.id.rl_experience, R.id.rl_select_time, R.id.tv_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // The recorder opens only after audio and storage permissions are granted under
                // request code 4; a denial does nothing.
                PermissionUtils.request(getActivity(), 4, new String[]{
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // The dialog and its save listener are built once and reused on later
                        // clicks.
                        if (recordingDialog == null) {
                            recordingDialog = new RecordingDialog(getActivity());
                            recordingDialog.setSaveListener((path, duration) -> {
                                ivAdd.setVisibility(View.GONE);
                                rlAudio.setVisibility(View.VISIBLE);
                                audioPath = path;
                                audioDuration = duration;
                                // The recorder reports seconds, so the value is multiplied by 1000
                                // to match the milliseconds that TimeFormatter.format also
                                // receives from the picker path.
                                tvDuration.setText(TimeFormatter.format(duration * 1000));
                            });
                        }
                        recordingDialog.show();
                    }

                    @Override
                    public void onDenied(String[] denied, boolean hasAlwaysDeniedPermission) {

                    }
                });
                break;
            case R.id.iv_delete:
                // Deletes the recorded file from disk, then clears the audio state and swaps the
                // add icon back in.
                File file = new File(audioPath);
                if (file.exists()) file.delete();
                audioPath = "";
                audioDuration = 0;
                ivAdd.setVisibility(View.VISIBLE);
                rlAudio.setVisibility(View.GONE);
                break;
            case R.id.rl_select_book:
                // Passes the current selection, which is null before the first pick, so the search
                // screen can start from it; the result arrives under code 1000.
                startActivityForResult(new Intent(getActivity(), SearchBookActivity.class)
                        .putExtra("selectBook", selectedBooks), 1000);
                break;
            case R.id.rl_experience:
                startActivityForResult(new Intent(getActivity(), ExperienceActivity.class)
                        .putExtra("type", 1)
                        .putExtra("experience", experience), 1001);
                break;
            case R.id.rl_select_time:
                if (timeSelectDialog == null) {
                    timeSelectDialog = new TimeSelectDialog(getActivity(), "补卡时间选择");
                    // Whatever the dialog returns, only hour and minute are kept, formatted as
                    // HH:mm.
                    timeSelectDialog.setVisibleFields(false, false, false, true, true);
                    timeSelectDialog.setOnTimeSelectListener(date -> {
                        String time = DateUtils.format(date, "HH:mm");
                        tvSelectTime.setText(time);
                    });
                }
                timeSelectDialog.show();
                break;
            case R.id.tv_rule:
                if (null == ruleDialog) {
                    ruleDialog = new RuleDialog(getActivity(), 7, "上传规则");
                } else {
                    ruleDialog.show();
                }
                break;
        }
    }


    /**
     * 重置所有标签选项与附件选择
     */
    public void resetFlags() {
        tvSelectBook.setText("");
        // Cleared in place rather than replaced, so a later book search starts from an empty list.
        if (null != selectedBooks) {
            selectedBooks.clear();
        }
        tvSelectTime.setText("");
        accompanyPeople = 0;
        accompanyWay = 0;
        accompanyTime = 0;
        accompanyStatus = 0;
        experience = "";

        // Returns to image mode. This fires the radio listener, and its toast, when audio mode was
        // active.
        radioGroup.check(R.id.rb_image);
        cbPublic.setChecked(false);
        // Unchecks every label box but keeps the labels themselves; the ids were zeroed above.
        clearChecked(flPeople);
        clearChecked(flStyle);
        clearChecked(flTime);
        clearChecked(flStatus);

        //音频清空
        audioPath = "";
        audioDuration = 0;
        ivAdd.setVisibility(View.VISIBLE);
        rlAudio.setVisibility(View.GONE);

        //图片视频清空
        imageList.clear();
        videoList.clear();
        selectedImages.clear();
        selectedVideos.clear();
        // The placeholder is re-added so each empty grid still shows its add tile.
        imageList.add(addMedia);
        videoList.add(addMedia);
        imageAdapter.notifyDataSetChanged();
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * 返回打卡提交参数
     */
    public SubmitParamBean buildSubmitParam() {
        // A new bean is built on every call, with check type 1.
        submitParam = new SubmitParamBean();
        submitParam.setCheck_type(1);

        //打卡书籍
        String selectedBook = tvSelectBook.getText().toString();
        // Checks run in order: book, supplement time, the four labels, then experience. The first
        // missing value shows a toast and returns null, so callers must handle null.
        if (selectedBook.isEmpty()) {
            ToastUtils.showHtmlToast("请选择书籍");
            return null;
        }
        // The joined title text goes into activity_address, while each book's id and type go into
        // book_details as a JSON list.
        submitParam.setActivity_address(selectedBook);
        List<BookParam> bookParams = new ArrayList<>();
        for (BookInfoBean book : selectedBooks) {
            bookParams.add(new BookParam(book.getId(), book.getType()));
        }
        submitParam.setBook_details(JsonUtil.toJson(bookParams));

        //补卡时间
        if (supplementFlag == 1) {
            String supplementTime = tvSelectTime.getText().toString();
            if (supplementTime.isEmpty()) {
                ToastUtils.showHtmlToast("请选择补卡时间");
                return null;
            }
            submitParam.setIs_supplement_card(supplementFlag);
            submitParam.setCard_replacement_time(supplementTime);
        }
        // 陪读人
        if (accompanyPeople == 0) {
            ToastUtils.showHtmlToast("请选择陪读人");
            return null;
        }
        submitParam.setAccompany_people(accompanyPeople);
        // 陪读方式
        if (accompanyWay == 0) {
            ToastUtils.showHtmlToast("请选择陪读方式");
            return null;
        }
        submitParam.setAccompany_way(accompanyWay);
        //阅读时长
        if (accompanyTime == 0) {
            ToastUtils.showHtmlToast("请选择阅读时长");
            return null;
        }
        submitParam.setAccompany_time(accompanyTime);
        //阅读状态
        if (accompanyStatus == 0) {
            ToastUtils.showHtmlToast("请选择阅读状态");
            return null;
        }
        submitParam.setAccompany_status(accompanyStatus);
        //阅读心得
        if (experience.isEmpty()) {
            ToastUtils.showHtmlToast("请填写阅读心得");
            return null;
        }
        submitParam.setExperience(experience);
        //上传资源
        List<PathInfo> pathInfos = new ArrayList<>();
        // Each attachment path uses getAndroidQToPath on Android Q and later and getPath below
        // that. Path types are 1 for images, 2 for videos and 3 for audio.
        if (resourceType == 1) {
            for (LocalMedia imgMedia : selectedImages) {
                pathInfos.add(new PathInfo(1, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? imgMedia.getAndroidQToPath() : imgMedia.getPath()));
            }
            for (LocalMedia videoMedia : selectedVideos) {
                pathInfos.add(new PathInfo(2, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? videoMedia.getAndroidQToPath() : videoMedia.getPath()));
            }
        } else if (!audioPath.isEmpty()) {
            pathInfos.add(new PathInfo(3, audioPath));
            submitParam.setDuration(audioDuration);
        }
        // 无附件时只提交类型0，不改动当前选择的方式
        int submitResourceType = resourceType;
        if (pathInfos.isEmpty()) submitResourceType = 0;
        submitParam.setResources_type(submitResourceType);
        submitParam.setPathList(pathInfos);

        // The public checkbox maps to 1 when checked and 0 otherwise.
        submitParam.setIs_public(cbPublic.isChecked() ? 1 : 0);
        return submitParam;
    }

    @Override
    public void showError() {
        dismissDialog();
    }

    @Override
    public void showData(CheckInShowBean showBean) {
        // fillLabels appends views without removing existing ones, so each call adds another full
        // set of labels to every group.
        dismissDialog();

        //陪读人
        fillLabels(flPeople, showBean.getPeople(), 1);
        //陪读方式
        fillLabels(flStyle, showBean.getWay(), 2);
        //阅读时长
        fillLabels(flTime, showBean.getTime(), 3);
        //阅读状态
        fillLabels(flStatus, showBean.getStatus(), 4);
    }

    /**
     * 打开相册
     *
     * @param type  1:图片 2:视频 3:音频
     * @param media 已选择的媒体
     */
    private void openPicker(int type,
                            int mimeType,
                            List<LocalMedia> media,
                            int maxSelectNum) {
        // Multiple-selection gallery with 4 columns, preselected with the current media and capped
        // at maxSelectNum. Videos are limited to 301 seconds and in-app recording to 300.
        PictureSelectionModel model = PictureSelector.create(this)
                .openGallery(mimeType)
                .loadImageEngine(GlideImageEngine.getInstance())
                .selectionMode(PictureConfig.MULTIPLE)
                .imageSpanCount(4)
                .selectionMedia(media)
                .enablePreviewAudio(true)
                .isWeChatStyle(true)
                .maxSelectNum(maxSelectNum)
                .videoMaxSecond(301)
                .recordVideoSecond(300)
                .previewEggs(true);
        model.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                switch (type) {
                    case 1://图片
                        // Image and video results replace that grid's lists. The type 3 branch
                        // instead takes the first result as the audio attachment.
                        refreshMediaList(imageList, selectedImages, result, imageAdapter);
                        break;
                    case 2://视频
                        refreshMediaList(videoList, selectedVideos, result, videoAdapter);
                        break;
                    case 3://音频
                        ivAdd.setVisibility(View.GONE);
                        rlAudio.setVisibility(View.VISIBLE);
                        LocalMedia audio = result.get(0);
                        audioPath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? audio.getAndroidQToPath() : audio.getPath();
                        // The cast binds before the division, so the long milliseconds value is
                        // truncated to int first; 65400 ms becomes 65 seconds.
                        audioDuration = (int) audio.getDuration() / 1000;
                        tvDuration.setText(TimeFormatter.format((int) audio.getDuration()));
                        break;
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 更新选择媒体
     *
     * @param selected 被选择
     * @param result   结果
     * @param adapter  适配器
     */
    private void refreshMediaList(List<LocalMedia> allMedia,
                                  List<LocalMedia> selected,
                                  List<LocalMedia> result,
                                  ImageAdapter adapter) {
        // The lists are cleared before refilling because the picker returns the full selection,
        // including the preselected items, not just new ones.
        allMedia.clear();
        selected.clear();
        allMedia.addAll(result);
        selected.addAll(result);
        // The add tile is appended only below 9 results: 3 results show 3 items plus the tile, and
        // 9 show no tile. With a shared total, a grid can still show its tile while the limit
        // toast blocks the picker.
        if (result.size() != 9) {
            allMedia.add(addMedia);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Inflates one flow_label per entry and tags its click with the group type. Type 3 labels get
     * 13dp horizontal and 6dp vertical padding.
     */
    private void fillLabels(FlowLayout flowLayout, List<NameBean> dataList, int type) {
        for (NameBean data : dataList) {
            View labelView = LayoutInflater.from(getActivity()).inflate(R.layout.flow_label, flowLayout, false);
            CheckBox checkBox = labelView.findViewById(R.id.checkbox);
            if (type == 3) {
                int widthLabel = DisplayUtils.dpToPxInt(13.0F);
                int heightLabel = DisplayUtils.dpToPxInt(6.0F);
                checkBox.setPadding(widthLabel, heightLabel, widthLabel, heightLabel);
            }
            checkBox.setText(data.getName());
            checkBox.setOnClickListener(view -> {
                // Single choice within the group: every child is unchecked and then this box is
                // checked. Casting each child to CheckBox holds only when the flow_label root is
                // the CheckBox itself.
                for (int i = 0; i < flowLayout.getChildCount(); i++) {
                    CheckBox labelCheckBox = (CheckBox) flowLayout.getChildAt(i);
                    labelCheckBox.setChecked(false);
                }
                checkBox.setChecked(true);
                // The type passed by showData selects which of the four id fields receives the
                // label's id.
                switch (type) {
                    case 1:
                        accompanyPeople = data.getId();
                        break;
                    case 2:
                        accompanyWay = data.getId();
                        break;
                    case 3:
                        accompanyTime = data.getId();
                        break;
                    case 4:
                        accompanyStatus = data.getId();
                        break;
                }
            });
            flowLayout.addView(labelView);
        }
    }

    private void clearChecked(FlowLayout flowLayout) {
        // Relies on the same rule as the label click handler, that every child of the group is a
        // CheckBox.
        for (int i = 0; i < flowLayout.getChildCount(); i++) {
            CheckBox labelCheckBox = (CheckBox) flowLayout.getChildAt(i);
            labelCheckBox.setChecked(false);
        }
    }
}
