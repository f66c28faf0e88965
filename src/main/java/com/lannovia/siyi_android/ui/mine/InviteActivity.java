/*
 * Loads invite posters into a banner and, on a button click, opens a share dialog for the poster
 * on the current banner page. initData shows a loading dialog and asks MinePosterPresenter for
 * posters. showData stores the poster list, the share link and the user_create value, then builds
 * the banner. The click handler passes these values, together with the nickname from the launching
 * intent, to InviteFriendsDialog, and a finished share is reported through GeneralPresenter.
 */
package com.lannovia.siyi_android.ui.mine;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.mine.MinePosterBean;
import com.lannovia.siyi_android.presenter.mine.MinePosterPresenter;
import com.lannovia.siyi_android.widget.banner.BannerViewPagerInvite;
import com.lannovia.siyi_android.widget.dialog.InviteFriendsDialog;

import app.base.BaseActivity;
import app.presenter.GeneralPresenter;
import app.view.AccountView;
import app.view.DataView;

import java.util.ArrayList;

/**
 * 邀请好友
 */
public class InviteActivity extends BaseActivity implements
    DataView<MinePosterBean>, AccountView {

  @BindView(R.id.banner_invite)
  BannerViewPagerInvite bannerInvite;
  @BindView(R.id.tv_invite_login)
  TextView tvInvite;

  private ArrayList<MinePosterBean.PosterArrayBean> posters;

  private GeneralPresenter sharePresenter;
  private MinePosterPresenter invitePresenter;

  /**
   * user_create value from the poster response, passed unchanged to both the banner and the share
   * dialog.
   */
  private int userCreate;
  private String shareUrl, nickname;

  /**
   * Banner page the user is on, kept current by the scroll listener set in showData.
   */
  private int currentPosition = 0;

  @Override
  public void showResult(String result) {
    dismissDialog();
  }

  @Override
  public void initView() {
    showTitle("邀请好友");
    posters = new ArrayList<>();
    // May be null, because MineFragment sends this extra before its home data has loaded.
    nickname = getIntent().getStringExtra("nickname");
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    sharePresenter.detachView(this);
    invitePresenter.detachView(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_invite;
  }

  @Override
  public void initData() {
    sharePresenter = new GeneralPresenter(this);
    invitePresenter = new MinePosterPresenter(this);

    showLoadingDialog();
    invitePresenter.loadMinePoster();
  }

  @Override
  public void showData(MinePosterBean minePosterBean) {
    dismissDialog();
    if (minePosterBean != null) {
      userCreate = minePosterBean.getUser_create();

      // Posters are appended to this one list, so the banner and the click handler read the same
      // instance.
      posters.addAll(minePosterBean.getPoster_array());
      shareUrl = minePosterBean.getShare_url();

      bannerInvite.removeAllViews();
      // The chain sets page spacing and an adapter offset, attaches the banner and then keeps
      // currentPosition in step with the page on screen.
      bannerInvite.setInviteData(posters, userCreate, shareUrl, nickname, true).setPageSpacing(0, 45).setAdapterOffset(5).attachView().
          setOnPageScrollListener(position -> currentPosition = position);
    }
  }

  @Override
  public void showError() {
    dismissDialog();
  }

  @OnClick(R.id.tv_invite_login)
  public void onViewClicked() {
    // If posters have not arrived, or the response had none, a click does nothing, so posters.get
    // is never called on an empty list.
    if (posters.isEmpty()) {
      return;
    }
    InviteFriendsDialog inviteFriendsDialog = new InviteFriendsDialog(this, posters.get(currentPosition).getPoster_image(),
        userCreate, shareUrl, nickname);
    inviteFriendsDialog.setShareResultListener(() -> {
      showLoadingDialog();
      // Runs only after the dialog reports a share result. The loading dialog shown here is
      // dismissed by showResult or showError.
      sharePresenter.reportShare(10);
    });
    inviteFriendsDialog.show();
  }
}
