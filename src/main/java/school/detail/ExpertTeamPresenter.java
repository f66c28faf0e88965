/*
 * Fetches the expert team list with the current access token and passes it to a label view without
 * paging or filtering. Success calls onListLoaded with the list as received, and failure runs base
 * handling, then onListError.
 */
package school.detail;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.school.ExpertTeamBean;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.view.BookLabelView;

import java.util.List;

public class ExpertTeamPresenter extends BaseModel<BookLabelView<ExpertTeamBean>> {

    public ExpertTeamPresenter(BookLabelView<ExpertTeamBean> data) {
        bindView(data);
    }

    public void loadExpertTeams() {
        subscribe(RetrofitClient.createSchoolService().getExpertTeam(MyApplication.getInstance().getAccessToken()), new BaseObserver<List<ExpertTeamBean>>() {
            @Override
            protected void onSuccess(List<ExpertTeamBean> list) {
                data.onListLoaded(list);
            }

            // No error code is treated specially here; every failure reaches onListError.
            @Override
            protected void handleError(int code, String msg) {
                super.handleError(code, msg);
                data.onListError();
            }
        });
    }

}
