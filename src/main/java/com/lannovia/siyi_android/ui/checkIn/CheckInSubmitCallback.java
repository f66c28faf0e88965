/*
 * Once the uploader has file paths, this callback turns each one into an AnnexBean and serializes
 * the list to JSON. It then passes that JSON, together with the rest of the activity's
 * submitParamBean, to the presenter's submitCheckIn in one call. It keeps no state of its own. The
 * activity's submitParamBean and presenter must already be set when the uploader calls back.
 */
package com.lannovia.siyi_android.ui.checkIn;

import com.lannovia.siyi_android.model.bean.checkin.AnnexBean;
import com.lannovia.siyi_android.model.bean.other.PathInfo;

import app.util.ImageUploader;
import app.download.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Upload callback that turns uploaded file paths into the check-in submit call. It reads every
 * field from the activity's submitParamBean.
 */
class CheckInSubmitCallback implements ImageUploader.UploadCallback {

    /**
     * The activity owns both the parameter bean and the presenter used below. This class only
     * reads them and never replaces them.
     */
    final CheckInActivity activity;

    CheckInSubmitCallback(CheckInActivity activity) {
        this.activity = activity;
    }

    /**
     * When there are no paths, the callback deliberately does nothing, so no submit request is
     * sent.
     */
    @Override
    public void onNoPaths() {
    }

    @Override
    public void submitCheckIn(List<PathInfo> pathInfos) {
        List<AnnexBean> list = new ArrayList<>();
        for (PathInfo pathInfo : pathInfos) {
            AnnexBean annexBean = new AnnexBean(pathInfo.getType(), pathInfo.getPath());
            // The duration is copied only when resources_type is 2. For example, three paths with
            // type 2 give three beans that all carry the same duration. With any other type, each
            // bean carries only its type and path.
            if (activity.submitParamBean.getResources_type() == 2) {
                annexBean.setDuration(activity.submitParamBean.getDuration());
            }
            list.add(annexBean);
        }
        // An empty pathInfos still produces an empty JSON list here, and the submit is still sent.
        String atts = JsonUtil.toJson(list);
        // The arguments are positional. Their order must match the presenter's parameter list
        // exactly, with atts placed between the is_supplement_card and accompany_way values.
        activity.presenter.submitCheckIn(activity.submitParamBean.getCheck_type(),
                activity.submitParamBean.getActivity_type(),
                activity.submitParamBean.getActivity_address(),
                activity.submitParamBean.getBaby_participate(),
                activity.submitParamBean.getAccompany_people(),
                activity.submitParamBean.getAccompany_time(),
                activity.submitParamBean.getAccompany_status(),
                activity.submitParamBean.getExperience(),
                activity.submitParamBean.getResources_type(),
                activity.submitParamBean.getIs_public(),
                activity.submitParamBean.getIs_supplement_card(),
                atts,
                activity.submitParamBean.getAccompany_way(),
                activity.submitParamBean.getBook_details(),
                activity.submitParamBean.getCard_replacement_time());
    }
}
