/*
 * Fetches OSSInfo for a unique string from the public service and shows it in a data view. Success
 * forwards the bean unchanged, and failure runs base handling, then showError.
 */
package upload.name;

import com.lannovia.siyi_android.model.bean.other.OSSInfo;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.view.DataView;

/**
 * Fetches OSSInfo for the caller's unique key; no access token is read from MyApplication.
 */
public class OssPresenter extends BaseModel<DataView<OSSInfo>> {

    public OssPresenter(DataView<OSSInfo> data) {
        bindView(data);
    }

    /**
     * The unique string is passed through unchanged, with no null or empty check here.
     */
    public void loadOssInfo(String unique) {
        subscribe(RetrofitClient.createPublicService().getOssInfo(unique), new BaseObserver<OSSInfo>() {
            @Override
            protected void onSuccess(OSSInfo ossInfo) {
                data.showData(ossInfo);
            }

            @Override
            protected void handleError(int code, String msg) {
                super.handleError(code, msg);
                data.showError();
            }
        });
    }

}
