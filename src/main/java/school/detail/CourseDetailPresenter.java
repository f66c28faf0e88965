/*
 * Loads one course's detail by id with the current access token and shows it in a data view.
 * Success forwards the bean unchanged, and failures run base handling and then showError.
 */
package school.detail;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.school.CourseDetailBean;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.view.DataView;

public class CourseDetailPresenter extends BaseModel<DataView<CourseDetailBean>> {

    public CourseDetailPresenter(DataView<CourseDetailBean> data) {
        bindView(data);
    }

    /**
     * The course id goes to the school service unchanged. The only result paths are showData and
     * showError.
     */
    public void loadCourseDetail(int courseId) {
        subscribe(RetrofitClient.createSchoolService().getCourseDetail(MyApplication.getInstance().getAccessToken(), courseId), new BaseObserver<CourseDetailBean>() {
            @Override
            protected void onSuccess(CourseDetailBean courseDetailBean) {
                data.showData(courseDetailBean);
            }

            @Override
            protected void handleError(int code, String msg) {
                // Base handling runs first; the view then gets showError without the error code
                // or message.
                super.handleError(code, msg);
                data.showError();
            }
        });
    }

}
