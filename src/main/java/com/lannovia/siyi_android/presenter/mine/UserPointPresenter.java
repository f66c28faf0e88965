/*
 * Loads one page of the user's point records, together with an integration value, and drives a
 * PointView. The reply is a single bean that holds both, so the first page shows the value and the
 * list, while later pages only add items.
 */
package com.lannovia.siyi_android.presenter.mine;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.common.view.PointView;
import app.net.service.RetrofitClient;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.mine.UserPointBean;

import java.util.List;

/**
 * @description 积分详情
 */
public class UserPointPresenter extends BaseModel<PointView<UserPointBean>> {

    public UserPointPresenter(PointView<UserPointBean> view) {
        setData(view);
    }

    /**
     * @description 积分详情
     */
    public void loadUserPoints(final int page) {
            // page is final so the callback can still read it; the reply is one UserPointBean, not
            // a list.
            subscribe(RetrofitClient.createUserService().getUserPoints(MyApplication.getInstance().getAccessToken(), page), new BaseObserver<UserPointBean>() {
                @Override
                protected void onSuccess(UserPointBean pointBeans) {
                    // The point list is read out of the bean, and its size decides which view
                    // method runs.
                    List<UserPointBean.PointListBean> pointListBeans = pointBeans.getPoint_list();
                    // For page 2 or higher, items are appended through appendPoints; an empty list
                    // calls showNoMore, and the integration value is left as it was.
                    if (page > 1) {
                        if (pointListBeans.size() > 0) {
                            data.appendPoints(pointListBeans);
                        } else {
                            data.showNoMore();
                        }
                    } else {
                        // On page 1 or lower the integration value is shown first, even when the
                        // list turns out empty and showEmpty follows.
                        data.showIntegration(pointBeans.getIntegration());
                        if (pointListBeans.size() > 0) {
                            data.showPoints(pointListBeans);
                        } else {
                            data.showEmpty();
                        }
                    }

                }

                @Override
                protected void handleError(int code, String msg) {
                    // Errors on any page go to showError after the base class has handled them.
                    super.handleError(code, msg);
                    data.showError();
                }
            });
    }
}
