package app.view;

import com.lannovia.siyi_android.model.bean.mine.UserAccountBean;

import java.util.List;

/**
 * The account screen: the balance and the paged list of account entries.
 */
public interface UserAccountView<T> {

    void showData(List<UserAccountBean.ListBean> list);

    void appendData(List<UserAccountBean.ListBean> list);

    void showBalance(String balance);

    void showNoMore();

    void showEmpty();

    void showError();
}
