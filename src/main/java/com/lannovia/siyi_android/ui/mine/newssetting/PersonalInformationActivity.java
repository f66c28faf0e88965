/*
 * Shows the user's profile (avatar, nickname, gender, birthday, city and book labels) and saves
 * each edit immediately. initData loads the profile through UserInforPresenter into showData,
 * which fills both the views and the fields that mirror the profile. Each edit updates one field
 * and then calls updateUserInfo, which resends all the fields together, so every field must hold
 * its current value before a save. Name and labels come back through onActivityResult, city
 * through onNewIntent, gender and birthday from dialogs, and the avatar from an image pick
 * followed by an upload. A loading dialog is shown before each request and dismissed in showData,
 * showResult or showError.
 */
package com.lannovia.siyi_android.ui.mine.newssetting;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.NameBean;
import com.lannovia.siyi_android.model.bean.mine.UserInforBean;
import com.lannovia.siyi_android.model.bean.other.PathInfo;
import com.lannovia.siyi_android.presenter.mine.UserInfoSubmitPresenter;
import com.lannovia.siyi_android.presenter.mine.UserInforPresenter;
import com.lannovia.siyi_android.ui.checkIn.location.ProvinceActivity;
import com.lannovia.siyi_android.widget.dialog.AvatarDialog;
import com.lannovia.siyi_android.widget.dialog.SelectDialog;
import com.lannovia.siyi_android.widget.dialog.TimeSelectDialog;

import app.base.BaseImagePickerActivity;
import app.common.core.util.DateUtils;
import app.common.lib.util.FileUploader;
import app.util.image.ImageLoader;
import app.common.core.util.permission.PermissionUtils;
import app.common.lib.util.permission.PermissionSettings;
import app.view.DataView;
import app.view.AccountView;

import java.util.ArrayList;
import java.util.List;

public class PersonalInformationActivity extends BaseImagePickerActivity implements DataView<UserInforBean>,
        AccountView {

    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.rl_info_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_info_sex)
    RelativeLayout rlSex;
    @BindView(R.id.rl_info_city)
    RelativeLayout rlInfoCity;
    @BindView(R.id.book_type)
    RelativeLayout relativeLayout;
    @BindView(R.id.information_birthday)
    RelativeLayout rlBirthday;


    @BindView(R.id.iv_info_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_info_sex)
    TextView tvSex;
    @BindView(R.id.tv_info_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_info_book)
    TextView tvInfoBook;
    @BindView(R.id.tv_info_city)
    TextView tvInfoCity;


    /**
     * Created on the first avatar tap and reused after that.
     */
    private AvatarDialog avatarDialog;
    private UserInforPresenter userInfoPresenter;
    private UserInfoSubmitPresenter userUpdatePresenter;

    /**
     * Set from the profile or from the gender dialog, which offers ids 1 and 2.
     */
    private int gender; // 性别(0：未设置)
    /**
     * Starts as the profile's avatar and is replaced by the uploaded path; this is what
     * updateUserInfo sends.
     */
    private String avatarPath;
    private String nickname;
    private String birthday;
    private String userCity;

    /**
     * Becomes 0 when onNewIntent receives no provinceId extra; cityId behaves the same way.
     */
    private int provinceId;
    private int cityId;
    /**
     * Comma-joined label ids and names are kept side by side, so the saved ids and the displayed
     * names change together.
     */
    private String bookLabelIds;
    private String bookNames;

    // 更新用户信息
    private void updateUserInfo() {
        // Sends every field at once. The reply arrives in showResult or showError, and both
        // dismiss the loading dialog.
        userUpdatePresenter.submitUserInfo(bookLabelIds, nickname, gender, avatarPath, birthday, provinceId, cityId);
    }

    @Override
    public void showData(UserInforBean user) {
        dismissDialog();
        // A null profile leaves the views and fields unchanged and only closes the dialog.
        if (user != null) {
            gender = user.getGender();
            avatarPath = user.getAvatar();
            birthday = user.getBirthday();
            userCity = user.getUser_city();
            nickname = user.getNickname();

            provinceId = user.getProvince_id();
            cityId = user.getCity_id();

            // 设置头像
            ImageLoader.loadPlaceholder(ivAvatar, avatarPath);
            // 设置昵称
            if (!nickname.isEmpty()) {
                tvUserName.setText(nickname);
            }
            if (birthday != null) {
                tvBirthday.setText(birthday);
            }
            // 设置城市
            if (userCity != null) {
                tvInfoCity.setText(userCity);
            }
            // 设置性别
            if (gender != 0) {
                // Any nonzero value other than 1 takes the second label.
                tvSex.setText(gender == 1 ? "" : "");
            }

            // Each id and name is followed by a comma and the last character is dropped, so ids 3
            // and 7 give "3,7," trimmed to "3,7". With no labels the length check skips the trim.
            StringBuffer sb = new StringBuffer();
            StringBuffer names = new StringBuffer();
            for (UserInforBean.BookLabelBean bookLabel : user.getBook_label()) {
                sb.append(bookLabel.getId());
                sb.append(",");

                names.append(bookLabel.getName());
                names.append(",");
            }

            bookLabelIds = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
            bookNames = names.length() > 0 ? names.substring(0, names.length() - 1) : "";
            tvInfoBook.setText(bookNames);
        }
    }

    @Override
    public void showError() {
        dismissDialog();
    }

    @Override
    public void showResult(String msg) {
        dismissDialog();
    }

    @Override
    public void initData() {
        userInfoPresenter = new UserInforPresenter(this);
        userUpdatePresenter = new UserInfoSubmitPresenter(this);
        showLoadingDialog();
        userInfoPresenter.loadUserInfor();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_information;
    }

    @Override
    public void initView() {
        showTitle("");
    }

    @OnClick({R.id.rl_avatar, R.id.rl_info_sex, R.id.rl_info_name,
            R.id.rl_info_city, R.id.information_birthday, R.id.book_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_avatar:
                if (avatarDialog == null) {
                    avatarDialog = new AvatarDialog(this);
                    avatarDialog.setCallback(new AvatarDialog.AvatarCallback() {
                        @Override
                        public void onLookClicked() {
                            startActivity(new Intent(PersonalInformationActivity.this, BigPictureActivity.class)
                                    .putExtra("path", avatarPath));
                        }

                        @Override
                        public void onTakePictureClicked() {
                            // Request codes 16 and 8 keep the camera and gallery permission
                            // requests apart. When access is granted, cropping is switched on
                            // first and the image then arrives in onImageResult.
                            PermissionUtils.requestPermissions(context, 16,
                                    new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"},
                                    new PermissionUtils.PermissionCallback() {
                                        @Override
                                        public void onGranted() {
                                            setCropEnabled(true);
                                            openCamera();
                                        }

                                        @Override
                                        public void onDenied(String[] deniedPermissions, boolean neverAskAgain) {
                                            // Only a permanent denial leads to the app settings
                                            // screen; an ordinary denial does nothing.
                                            if (neverAskAgain) {
                                                PermissionSettings.openAppSettings(context, "");
                                            }
                                        }
                                    });
                        }

                        @Override
                        public void onSelectClicked() {
                            PermissionUtils.requestPermissions(context, 8,
                                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"},
                                    new PermissionUtils.PermissionCallback() {
                                        @Override
                                        public void onGranted() {
                                            setCropEnabled(true);
                                            openGallery();
                                        }

                                        @Override
                                        public void onDenied(String[] deniedPermissions, boolean neverAskAgain) {
                                            if (neverAskAgain) {
                                                PermissionSettings.openAppSettings(context, "");
                                            }
                                        }
                                    });
                        }
                    });
                }
                avatarDialog.show();
                break;
            case R.id.rl_info_name:
                // Request code 1 is matched in onActivityResult to read the new name.
                startActivityForResult(new Intent(this, EditNameActivity.class), 1);
                break;
            case R.id.rl_info_sex:
                ArrayList<NameBean> nameBeans = new ArrayList<>();
                nameBeans.add(new NameBean(1, ""));
                nameBeans.add(new NameBean(2, ""));
                SelectDialog selectDialog = new SelectDialog(this, "", nameBeans);
                // The chosen id and name are applied to the field and the view, then saved at
                // once.
                selectDialog.setNameSelectListener(nameBean -> {
                    gender = nameBean.getId();
                    tvSex.setText(nameBean.getName());
                    showLoadingDialog();
                    updateUserInfo();
                });
                selectDialog.show();
                break;
            case R.id.rl_info_city:
                // Started without a request code; the city values are read later in onNewIntent
                // from the extras provinceId, cityId and cityName.
                startActivity(new Intent(this, ProvinceActivity.class).putExtra("enterType", 3));
                break;
            case R.id.information_birthday:
                TimeSelectDialog timeSelectDialog = new TimeSelectDialog(this, "");
                timeSelectDialog.setOnTimeSelectListener(date -> {
                    // Formatted as year-month-day with zero-padded month and day, then shown and
                    // saved.
                    birthday = DateUtils.formatDate(date, "yyyy-MM-dd");
                    tvBirthday.setText(birthday);
                    showLoadingDialog();
                    updateUserInfo();
                });
                timeSelectDialog.show();
                break;
            case R.id.book_type:
                // No user extra is passed, so LabelSelectActivity returns its selection instead of
                // submitting it, and request code 2 handles the result below.
                startActivityForResult(new Intent(this, LabelSelectActivity.class), 2);
                break;
        }


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 设置城市
        provinceId = intent.getIntExtra("provinceId", 0);
        cityId = intent.getIntExtra("cityId", 0);
        String cityName = intent.getStringExtra("cityName");
        tvInfoCity.setText(cityName);
        showLoadingDialog();
        updateUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, and only request codes 1 and 2 are handled.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                nickname = data.getStringExtra("name");
                tvUserName.setText(nickname);
                showLoadingDialog();
                updateUserInfo();
            }
            if (requestCode == 2) {
                // Both strings are replaced together, which keeps ids and names in step.
                bookLabelIds = data.getStringExtra("book_label");
                bookNames = data.getStringExtra("book_name");
                tvInfoBook.setText(bookNames);
                showLoadingDialog();
                updateUserInfo();
            }
        }
    }

    @Override
    protected void onImageResult(String RealPath, String imgPath) {
        // The local image is shown at once, before the upload finishes.
        ImageLoader.loadPlaceholder(ivAvatar, RealPath);
        showLoadingDialog();
        FileUploader uploader = new FileUploader(new PathInfo(1, RealPath));
        uploader.upload(new FileUploader.UploadCallback() {
            @Override
            public void onSuccess(List<PathInfo> pathInfos) {
                // Only the first returned path is used, since a single file was uploaded. The
                // loading dialog stays up until the save replies.
                avatarPath = pathInfos.get(0).getPath();
                updateUserInfo();
            }

            @Override
            public void onFailure() {
                // On failure the view keeps the local image, while avatarPath still holds the
                // previous path.
                dismissDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters are detached so their replies no longer reach this activity after it is
        // destroyed.
        userInfoPresenter.detachView(this);
        userUpdatePresenter.detachView(this);
    }
}
