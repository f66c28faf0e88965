/*
 * Loads courses under one tab id, one page at a time, with the current access token, into a list
 * view. The page number and whether the list is empty together pick one of four view callbacks.
 */
package school.detail;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.school.CourseListBean;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.view.ListView;

import java.util.List;

public class CourseListPresenter extends BaseModel<ListView<CourseListBean>> {

    public CourseListPresenter(ListView<CourseListBean> data) {
        bindView(data);
    }

    /**
     * For example, page 4 returning an empty list calls onNoMoreData, while page 1 returning five
     * courses calls onRefreshData.
     */
    public void loadCourses(int tabId, final int page) {
        subscribe(RetrofitClient.createSchoolService().getCourseList(MyApplication.getInstance().getAccessToken(), tabId, page), new BaseObserver<List<CourseListBean>>() {
            @Override
            protected void onSuccess(List<CourseListBean> list) {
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

            // Base handling runs first, then onLoadError; the code and message stay out of the
            // view.
            @Override
            protected void handleError(int code, String msg) {
                super.handleError(code, msg);
                data.onLoadError();
            }
        });
    }

}
