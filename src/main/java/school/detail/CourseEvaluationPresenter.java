/*
 * Pages through the evaluations of one course with the current access token and feeds a list view.
 * The course id and page go to the school service. Each page's result is sorted into load more, no
 * more, refresh or empty.
 */
package school.detail;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.school.CourseEvaluationBean;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.view.ListView;

import java.util.List;

public class CourseEvaluationPresenter extends BaseModel<ListView<CourseEvaluationBean>> {

    public CourseEvaluationPresenter(ListView<CourseEvaluationBean> data) {
        bindView(data);
    }

    /**
     * Page numbers of 1 or less are treated as a refresh, and higher pages append. An empty reply
     * on page 1 calls onEmptyData.
     */
    public void loadCourseEvaluations(int courseId, final int page) {
        subscribe(RetrofitClient.createSchoolService().getCourseEvaluations(MyApplication.getInstance().getAccessToken(), courseId, page), new BaseObserver<List<CourseEvaluationBean>>() {
            @Override
            protected void onSuccess(List<CourseEvaluationBean> list) {
                if (page > 1) {
                    if (list.size() > 0) {
                        data.onLoadMoreData(list);
                    } else {
                        data.onNoMoreData();
                    }
                } else {
                    if (list.size() > 0) {
                        data.onRefreshData(list);
                    } else {
                        data.onEmptyData();
                    }
                }
            }

            // Any error, whatever its code, ends in onLoadError after base handling.
            @Override
            protected void handleError(int code, String msg) {
                super.handleError(code, msg);
                data.onLoadError();
            }
        });
    }

}
