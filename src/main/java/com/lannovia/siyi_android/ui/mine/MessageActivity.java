/*
 * Shows the user's messages in a paged list with pull to refresh, load more and a swipe delete
 * button on each row. initData creates the list presenter and a second presenter for deletes, then
 * requests page 1. The ListView callbacks fill, extend or empty the list and close its loading
 * states. pageNum is shared between the loading listener and onLoadError, and messages is the one
 * list the adapter shows, changed in place.
 */
package com.lannovia.siyi_android.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.mine.UserNewsBean;
import com.lannovia.siyi_android.presenter.mine.UserInfoStatusPresenter;
import com.lannovia.siyi_android.presenter.mine.UserNewsPresenter;
import com.lannovia.siyi_android.ui.mine.adapter.MessageAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.slidingbutton.IonSlidingViewClickListener;

import app.base.BaseActivity;
import app.view.AccountView;
import app.view.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */
public class MessageActivity extends BaseActivity implements
        ListView<UserNewsBean>, AccountView {

  @BindView(R.id.xrlv_message)
  XRecyclerView xrlvMessage;

  /**
   * Owned by this activity and handed to the adapter in initList. Every change to it is followed
   * by notifyDataSetChanged.
   */
  private ArrayList<UserNewsBean> messages;
  private MessageAdapter adapter;

  private UserNewsPresenter messagePresenter;
  private UserInfoStatusPresenter deletePresenter;

  /**
   * Page last requested. Goes back to 1 on refresh, up by one before each load-more request and
   * down by one when that request fails.
   */
  private int pageNum = 1;

  private void initList() {

    xrlvMessage.setLayoutManager(new LinearLayoutManager(this));

    messages = new ArrayList<>();
    adapter = new MessageAdapter(messages);
    adapter.setEmptyView(this, R.mipmap.empty_evaluate, "暂无消息");
    // A delete sends the message id to deletePresenter and removes the row at once, without
    // waiting for the result; showResult does nothing with that result.
    adapter.setDeleteListener(new IonSlidingViewClickListener() {
      @Override
      public void onDeleteBtnCilck(View view, int position) {
        // The id is read before remove, because after removal that position holds the next
        // message.
        deletePresenter.deleteMessage(messages.get(position).getId());
        messages.remove(position);
        adapter.notifyDataSetChanged();
      }

      @Override
      public void onItemClick(View view, int position) {

      }
    });
    xrlvMessage.setAdapter(adapter);
    xrlvMessage.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override
      public void onRefresh() {
        // Refresh restarts at page 1, and onRefreshData then replaces the whole list.
        pageNum = 1;
        requestMessages(pageNum);
      }

      @Override
      public void onLoadMore() {
        // Raised before the request is made. onLoadError lowers it again if that page fails, for
        // example from 3 back to 2.
        pageNum++;
        requestMessages(pageNum);
      }
    });
  }

  @Override
  public void initView() {
    showTitle("消息");

    initList();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_message;
  }

  public void requestMessages(int page) {
    messagePresenter.loadUserNews(page);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    messagePresenter.detachView(this);
    deletePresenter.detachView(this);
  }

  @Override
  public void initData() {
    messagePresenter = new UserNewsPresenter(this);
    deletePresenter = new UserInfoStatusPresenter(this);
    showLoadingDialog();
    requestMessages(pageNum);
  }

  @Override
  public void onLoadError() {
    dismissDialog();
    // It never drops below 1, so after a failed refresh the next request is still for page 1.
    if (pageNum > 1) {
      pageNum--;
    }
    xrlvMessage.refreshComplete();
    xrlvMessage.loadMoreComplete();
  }

  @Override
  public void onRefreshData(List<UserNewsBean> data) {
    dismissDialog();
    messages.clear();
    // Replaces the list; onLoadMoreData appends instead.
    messages.addAll(data);
    adapter.notifyDataSetChanged();
    xrlvMessage.refreshComplete();
  }

  @Override
  public void onLoadMoreData(List<UserNewsBean> data) {
    messages.addAll(data);
    adapter.notifyDataSetChanged();
    xrlvMessage.loadMoreComplete();
  }

  @Override
  public void showError() {
    // An error here starts the list's refresh instead of only closing the loading states.
    xrlvMessage.refresh();
  }

  @Override
  public void onNoMoreData() {
    xrlvMessage.setNoMore(true);
  }

  @Override
  public void onEmptyData() {
    dismissDialog();
    messages.clear();
    // Turns on the empty image and text that initList gave the adapter.
    adapter.setEmptyEnabled(true);
    adapter.notifyDataSetChanged();
    xrlvMessage.refreshComplete();
  }

  @Override
  public void showResult(String result) {

  }
}
