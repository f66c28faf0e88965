package com.lannovia.siyi_android.ui.checkIn;

import com.lannovia.siyi_android.model.bean.checkin.AnnexBean;
import com.lannovia.siyi_android.model.bean.other.PathInfo;

import app.common.core.download.FileUploader;
import app.download.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Upload callback that turns uploaded file paths into the check-in submit call. It reads every
 * field from the activity's submitParam.
 */
class CheckInSubmitCallback implements FileUploader.UploadCallback {

    final CheckInActivity activity;

    CheckInSubmitCallback(CheckInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoPaths() {
    }

    @Override
    public void submitCheckIn(List<PathInfo> pathInfos) {
        // Each PathInfo becomes one AnnexBean, in the same order.
        List<AnnexBean> list = new ArrayList<>();
        for (PathInfo pathInfo : pathInfos) {
            AnnexBean annexBean = new AnnexBean(pathInfo.getType(), pathInfo.getPath());
            // Only when resources_type is 2 does every annex carry the submit duration.
            if (activity.submitParam.getResources_type() == 2) {
                annexBean.setDuration(activity.submitParam.getDuration());
            }
            list.add(annexBean);
        }
        // Attachments go to the presenter as one JSON string rather than a list.
        String atts = JsonUtil.toJson(list);
        activity.presenter.submit(activity.submitParam.getCheck_type(),
                activity.submitParam.getActivity_type(),
                activity.submitParam.getActivity_address(),
                activity.submitParam.getBaby_participate(),
                activity.submitParam.getAccompany_people(),
                activity.submitParam.getAccompany_time(),
                activity.submitParam.getAccompany_status(),
                activity.submitParam.getExperience(),
                activity.submitParam.getResources_type(),
                activity.submitParam.getIs_public(),
                activity.submitParam.getIs_supplement_card(),
                atts,
                activity.submitParam.getAccompany_way(),
                activity.submitParam.getBook_details(),
                activity.submitParam.getCard_replacement_time());
    }
}
