/*
 * Submits an invitation code either for a freshly signed-in user passed as the userInfo extra or,
 * when that extra is absent, for the currently stored session. With userInfo present, the user may
 * skip ahead with btn_next, and a successful submit continues to PerfectInfoActivity. Without it,
 * the next button is hidden and success returns to MainActivity with CLEAR_TOP. The access token
 * sent with the code follows the same split: the extra's token or the one held by MyApplication.
 */
package com.lannovia.siyi_android.ui.login;

import android.content.Intent;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.user.UserInfo;
import com.lannovia.siyi_android.ui.MainActivity;
import com.lannovia.siyi_android.ui.login.perfect.PerfectInfoActivity;

import app.base.BaseActivity;
import app.download.ToastUtils;
import app.presenter.GeneralPresenter;
import app.view.AccountView;

public class EnterInvitationCode extends BaseActivity implements AccountView {

    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.btn_next)
    TextView tvNext;
    /**
     * Null when the activity opens without the userInfo extra; that null decides the layout, the
     * back behaviour, which token is sent and where success leads.
     */
    private UserInfo userInfo;
    private GeneralPresenter presenter;

    @Override
    public void initView() {
        showTitle("");
        // BindPhoneActivity supplies this extra when the returned login_type is 2.
        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        if (userInfo != null) {
            hideBackButton();
            // Back on this path moves forward to PerfectInfoActivity with the same UserInfo
            // instead of leaving the screen.
            getBackButton().setOnClickListener(view -> {
                startActivity(new Intent(this, PerfectInfoActivity.class)
                        .putExtra("userInfo", userInfo));
            });
        } else {
            tvNext.setVisibility(View.GONE);
            SpannableString ss = new SpannableString("请输入邀请码");
            editCode.setHint(ss);
            getBackButton().setOnClickListener(view -> {
                onBackPressed();
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }

    @OnClick({R.id.btn_confirm, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                startActivity(new Intent(this, PerfectInfoActivity.class)
                        .putExtra("userInfo", userInfo));
                break;
            case R.id.btn_confirm:
                // The text is trimmed, so a code made only of spaces counts as empty and is
                // rejected.
                String inviteCode = editCode.getText().toString().trim();
                if (inviteCode.isEmpty()) {
                    ToastUtils.showHtmlToast("请输入邀请码");
                    return;
                }
                showLoadingDialog();
                if (userInfo != null) {
                    presenter.submitInvitationCode(userInfo.getAccess_token(), inviteCode);
                } else {
                    presenter.submitInvitationCode(MyApplication.getInstance().getAccessToken(), inviteCode);
                }
                break;
        }
    }

    @Override
    public void initData() {
        presenter = new GeneralPresenter(this);
    }

    @Override
    public void showResult(String token) {
        dismissDialog();
        if (userInfo != null) {
            startActivity(new Intent(this, PerfectInfoActivity.class)
                    .putExtra("userInfo", userInfo));
        } else {
            startActivity(new Intent(this, MainActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    }

    @Override
    public void showError() {
        // Failure closes the loading dialog and leaves the user on this screen for another
        // attempt.
        dismissDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_enter_code;
    }

}
