package app.common.view;

import com.lannovia.siyi_android.model.bean.mine.UserPointBean;

import java.util.List;

/**
 * The points screen: the point total and the paged list of point entries.
 */
public interface PointView<T> {

    void showIntegration(int integration);

    void showPoints(List<UserPointBean.PointListBean> list);

    void appendPoints(List<UserPointBean.PointListBean> list);

    void showNoMore();

    void showEmpty();

    void showError();
}
