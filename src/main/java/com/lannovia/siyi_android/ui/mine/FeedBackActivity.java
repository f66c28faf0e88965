/*
 * Collects one feedback submission: a radio choice sets type, the text box gives the content, and
 * a four-column grid holds the gallery picks. The picker's result replaces selectedImages, and
 * refreshImages rebuilds imageList from it so the adapter always sees the picks followed by the
 * add tile. Submit checks the text, shows the loading dialog, uploads any images with
 * FileUploader, then hands everything to GeneralPresenter, whose replies come back through
 * showResult or showError.
 */
package com.lannovia.siyi_android.ui.mine;

import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.other.PathInfo;
import com.lannovia.siyi_android.ui.mine.adapter.FeedBackAdapter;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import app.base.BaseActivity;
import app.common.lib.util.FileUploader;
import app.download.TextSpanUtils;
import app.download.ToastUtils;
import app.presenter.GeneralPresenter;
import app.util.image.GlideImageEngine;
import app.view.AccountView;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈: a feedback type, the text and up to nine screenshots picked from the gallery. The
 * screenshots are uploaded first; their paths go with the text, joined by commas.
 */
public class FeedBackActivity extends BaseActivity implements AccountView {

    /**
     * Order matters: each button's tag is its index plus one, and that tag becomes type, so
     * choosing 产品建议 sends 2.
     */
    private static final String[] TYPES = {"功能异常", "产品建议", "其他问题"};
    private static final int MAX_IMAGES = 9;

    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * The grid: the chosen images, then the "addImage" tile while fewer than nine are chosen.
     */
    private final List<LocalMedia> imageList = new ArrayList<>();
    /**
     * The images actually picked, in picker order; imageList is rebuilt from this list and submit
     * uploads from it.
     */
    private final List<LocalMedia> selectedImages = new ArrayList<>();
    /**
     * The add tile, recognised by its path "addImage"; the one instance is reused so refreshImages
     * can append it again.
     */
    private LocalMedia addMedia;
    private FeedBackAdapter imageAdapter;
    private GeneralPresenter presenter;
    /**
     * 1-based index into TYPES.
     */
    private int type = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        showTitle("意见反馈");
        tvSubmit.setText("提交");
        for (int i = 0; i < TYPES.length; i++) {
            RadioButton button = new RadioButton(this);
            button.setId(View.generateViewId());
            button.setText(TYPES[i]);
            button.setTag(i + 1);
            rgType.addView(button);
            if (i == 0) {
                button.setChecked(true);
            }
        }
        // The listener is set after the loop, so checking the first button does not fire it;
        // type's default of 1 already matches that button.
        rgType.setOnCheckedChangeListener((group, checkedId) -> type = (int) group.findViewById(checkedId).getTag());

        addMedia = new LocalMedia();
        addMedia.setPath("addImage");
        imageList.add(addMedia);
        rvImage.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter = new FeedBackAdapter(imageList);
        rvImage.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener((view, position, localMedia) -> {
            // Only the add tile opens the picker; a tap on a picked image does nothing here.
            if (localMedia.getPath().equals("addImage")) {
                openPicker();
            }
        });
        imageAdapter.setOnImageDeleteListener(position -> {
            // The add tile is always last, so a delete position points at a picked image; removing
            // it from selectedImages and rebuilding keeps both lists in step.
            selectedImages.remove(imageList.get(position));
            refreshImages();
        });
    }

    @Override
    public void initData() {
        presenter = new GeneralPresenter(this);
    }

    private void openPicker() {
        // Passing selectedImages preselects the current picks, and maxSelectNum caps the whole
        // selection at nine.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideImageEngine.getInstance())
                .selectionMode(PictureConfig.MULTIPLE)
                .imageSpanCount(4)
                .selectionMedia(selectedImages)
                .isWeChatStyle(true)
                .maxSelectNum(MAX_IMAGES)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The picker returns the whole new selection.
                        selectedImages.clear();
                        selectedImages.addAll(result);
                        refreshImages();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void refreshImages() {
        imageList.clear();
        imageList.addAll(selectedImages);
        // With 3 picks the grid shows 4 tiles, the add tile last; at 9 the add tile is dropped so
        // no tenth can be chosen.
        if (selectedImages.size() < MAX_IMAGES) {
            imageList.add(addMedia);
        }
        imageAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        String content = etContent.getText().toString().trim();
        // The text is trimmed first, so a box of only spaces counts as empty and nothing is sent.
        if (content.isEmpty()) {
            ToastUtils.showHtmlToast("请输入反馈内容");
            return;
        }
        showLoadingDialog();
        // Without images the upload is skipped and the image field goes out as an empty string.
        if (selectedImages.isEmpty()) {
            presenter.submitFeedback(type, content, "");
            return;
        }
        List<PathInfo> paths = new ArrayList<>();
        for (LocalMedia media : selectedImages) {
            // On API 29 and above the picker's Android Q path is used instead of getPath.
            paths.add(new PathInfo(1, Build.VERSION.SDK_INT >= 29 ? media.getAndroidQToPath() : media.getPath()));
        }
        new FileUploader(paths).upload(new FileUploader.UploadCallback() {
            @Override
            public void onSuccess(List<PathInfo> pathInfos) {
                List<String> uploaded = new ArrayList<>();
                for (PathInfo pathInfo : pathInfos) {
                    uploaded.add(pathInfo.getPath());
                }
                // Paths are joined in the order the uploader returns them, so paths a and b are
                // sent as "a,b".
                presenter.submitFeedback(type, content, TextSpanUtils.joinWithComma(uploaded));
            }

            @Override
            public void onFailure() {
                // A failed upload never reaches the presenter; the text and picks stay so the user
                // can press submit again.
                dismissDialog();
                ToastUtils.showHtmlToast("图片上传失败");
            }
        });
    }

    @Override
    public void showResult(String msg) {
        // Any reply that reaches here is treated as success and closes the form.
        dismissDialog();
        ToastUtils.showHtmlToast("提交成功");
        finish();
    }

    @Override
    public void showError() {
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }
}
