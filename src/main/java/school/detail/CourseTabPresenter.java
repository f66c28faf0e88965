/*
 * Fetches the course type list with the current access token and hands it to a label view in a
 * single unpaged call. Success forwards the list unchanged, even when empty, and failure runs base
 * handling and then onListError.
 */
package school.detail;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.school.CourseTabBean;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.view.BookLabelView;

import java.util.List;

public class CourseTabPresenter extends BaseModel<BookLabelView<CourseTabBean>> {

    public CourseTabPresenter(BookLabelView<CourseTabBean> data) {
        bindView(data);
    }

    /**
     * Takes no arguments; only the token read at call time varies between calls.
     */
    public void loadCourseTabs() {
        subscribe(RetrofitClient.createSchoolService().getCourseTypes(MyApplication.getInstance().getAccessToken()), new BaseObserver<List<CourseTabBean>>() {
            @Override
            protected void onSuccess(List<CourseTabBean> list) {
                data.onListLoaded(list);
            }

            @Override
            protected void handleError(int code, String msg) {
                super.handleError(code, msg);
                data.onListError();
            }
        });
    }

}
