/*
 * Shows a grid of recharge options, lets the user pick one option and a payment channel, asks
 * PayPresenter for an order, and hands that order to Alipay or WeChat. initView wires the grid and
 * the radio group. initData creates both presenters, shows a loading dialog and loads the options,
 * and onListLoaded fills the shared list and preselects the first id. A tap on the pay button
 * calls loadPay with selectedId and payType, and showData routes the returned PayBean by payType.
 * Alipay results come back to the main thread through payHandler. A second success path in
 * onResume runs when AppConstants.isDebugMode is set, and both paths either close the screen or
 * show a success dialog, depending on accountType.
 */
package com.lannovia.siyi_android.ui.mine.account;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.AppConstants;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.mine.PayBean;
import com.lannovia.siyi_android.model.bean.mine.UserInvestBean;
import com.lannovia.siyi_android.model.bean.other.PayResultInfo;
import com.lannovia.siyi_android.presenter.mine.PayPresenter;
import com.lannovia.siyi_android.presenter.mine.UserInvestPresenter;
import com.lannovia.siyi_android.ui.mine.adapter.RechargeAdapter;
import com.lannovia.siyi_android.widget.dialog.BaseDialog;
import com.lannovia.siyi_android.widget.dialog.RuleDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.base.BaseActivity;
import app.download.ToastUtils;
import app.view.BookLabelView;
import app.view.DataView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 充值
 */

public class RechargeActivity extends BaseActivity implements BookLabelView<UserInvestBean>, DataView<PayBean> {

    @BindView(R.id.rv_recharge)
    RecyclerView rvRecharge;
    @BindView(R.id.straightway)
    TextView tvStraightway;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    /**
     * Backing list shared with rechargeAdapter. It is filled in place with addAll, so the adapter
     * sees new items once notifyDataSetChanged runs.
     */
    private ArrayList<UserInvestBean> investList;
    private RechargeAdapter rechargeAdapter;
    /**
     * Id sent to loadPay. It stays 0 until onListLoaded sets it to the first item's id or a grid
     * tap changes it.
     */
    private int selectedId;
    /**
     * Created in initData and used on the pay tap and in onDestroy, so initData must run before
     * either of them.
     */
    private PayPresenter rechargePresenter;
    /**
     * 充值方式
     * 1 支付宝  2 微信
     */
    private int payType = 1;
    /**
     * 充值成功后的处理
     * 1 直接返回  其他 显示充值成功弹窗
     */
    private int accountType;
    /**
     * Agreement dialog, created once and then reused on later taps.
     */
    private RuleDialog ruleDialog;

    /**
     * Receives the Alipay result map that the worker thread in payAlipay posts. It handles the map
     * on the thread that created the activity, so the dialogs and toasts run on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is the Map returned by payV2, and payAlipay posts exactly that map, so this
            // unchecked cast matches what is sent.
            PayResultInfo payResult = new PayResultInfo((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            Log.i("===", "===resultStatus===" + resultStatus);
            // resultStatus 为 9000 代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // Each of the three branches first dismisses the loading dialog that was shown
                // before loadPay.
                dismissDialog();
                // The value 1 returns to the previous screen directly. Any other value, including
                // the default 0 used when the intent has no "account" extra, shows a success
                // dialog whose confirm button also goes back.
                if (accountType == 1) {
                    onBackPressed();
                } else {
                    BaseDialog baseDialog = new BaseDialog(RechargeActivity.this, R.mipmap.dialog_yes, "充值成功", "", "去购买");
                    baseDialog.setCallback(new BaseDialog.BaseCallback() {
                        @Override
                        public void onConfirmClicked() {
                            onBackPressed();
                        }

                        @Override
                        public void onCloseClicked() {
                            dismissDialog();
                        }
                    });
                    baseDialog.show();
                }
            } else if (TextUtils.equals(resultStatus, "6001")) {
                dismissDialog();
                ToastUtils.showHtmlToast("支付取消");
            } else {
                dismissDialog();
                ToastUtils.showHtmlToast("支付失败");
            }
        }
    };
    /**
     * WeChat API handle built from the application context when the activity object is created.
     * The constructor registers the app id on it before showData can call sendReq.
     */
    private IWXAPI wxApi = WXAPIFactory.createWXAPI(MyApplication.getAppContext(), "YOUR_WECHAT_APP_ID", false);

    public RechargeActivity() {
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void initView() {
        showTitle("充值");
        // Read once per screen. A missing extra gives 0, which selects the success-dialog branch
        // after payment.
        accountType = getIntent().getIntExtra("account", 0);
        investList = new ArrayList<>();
        rvRecharge.setLayoutManager(new GridLayoutManager(this, 3));
        rechargeAdapter = new RechargeAdapter(investList);
        // Highlights position 0 before any data arrives, which matches onListLoaded choosing the
        // first item's id as selectedId.
        rechargeAdapter.setSelectedPosition(0);
        rvRecharge.setAdapter(rechargeAdapter);
        // A tap updates the highlight and selectedId together, so the visible selection and the id
        // sent to loadPay stay in step.
        rechargeAdapter.setOnItemClickListener((view, pos, item) -> {
            selectedId = item.getId();
            rechargeAdapter.setSelectedPosition(pos);
        });

        // Maps the checked button to payType. Any other id leaves payType unchanged, and the
        // initial value 1 matches the Alipay branch of showData.
        radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.radio_alipay:
                    payType = 1;
                    break;
                case R.id.radio_wechat:
                    payType = 2;
                    break;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        dismissDialog();
        // The flag is cleared before acting, so the success handling runs once and is not repeated
        // on a later resume.
        if (AppConstants.isDebugMode) {
            AppConstants.isDebugMode = false;
            if (accountType == 1) {
                onBackPressed();
            } else {
                BaseDialog baseDialog = new BaseDialog(RechargeActivity.this, R.mipmap.dialog_yes, "充值成功", "", "去购买");
                baseDialog.setCallback(new BaseDialog.BaseCallback() {
                    @Override
                    public void onConfirmClicked() {
                        onBackPressed();
                    }

                    @Override
                    public void onCloseClicked() {
                        dismissDialog();
                    }

                });
                baseDialog.show();
            }
        }
    }

    @OnClick({R.id.straightway, R.id.tv_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.straightway://充值
                // The loading dialog is dismissed later by payHandler or by onResume.
                showLoadingDialog();
                rechargePresenter.loadPay(selectedId, payType);
                break;
            case R.id.tv_recharge:
                if (ruleDialog == null) {
                    ruleDialog = new RuleDialog(this, 8, "用户充值协议");
                } else {
                    ruleDialog.show();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initData() {
        UserInvestPresenter investPresenter = new UserInvestPresenter(this);
        rechargePresenter = new PayPresenter(this);
        // Dismissed by onListLoaded or onListError.
        showLoadingDialog();
        investPresenter.loadUserInvests();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        rechargePresenter.detachView(this);
    }

    @Override
    public void onListLoaded(List<UserInvestBean> list) {
        dismissDialog();
        // An empty list leaves the grid empty and selectedId unchanged.
        if (list.size() > 0) {
            investList.addAll(list);
            rechargeAdapter.notifyDataSetChanged();
            // For example, if the loaded ids are 5, 8 and 12, selectedId becomes 5, which matches
            // the highlighted position 0.
            selectedId = investList.get(0).getId();
        }
    }

    @Override
    public void onListError() {
        dismissDialog();
    }

    @Override
    public void showData(PayBean answerBean) {
        // payType is read when the response arrives, not when the request is sent.
        switch (payType) {
            case 1:
                // For Alipay, the PayBean carries one order string, which payAlipay passes to
                // payV2 unchanged.
                payAlipay(answerBean.getParameter());
                break;
            case 2:
                // For WeChat, each PayReq field is copied from the PayBean. The appId is the same
                // id that was registered on wxApi.
                PayReq request = new PayReq();
                request.appId = "YOUR_WECHAT_APP_ID";
                request.partnerId = answerBean.getPartnerId();
                request.prepayId = answerBean.getPrepayid();
                request.packageValue = answerBean.getPackageX();
                request.nonceStr = answerBean.getNoncestr();
                request.timeStamp = answerBean.getTimestamp();
                request.sign = answerBean.getSign();
                wxApi.sendReq(request);
                break;
        }
    }

    @Override
    public void showError() {

    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map is then
     * posted to payHandler, which handles it on the UI thread.
     */
    public void payAlipay(String payInfo) {
        final String orderInfo = payInfo;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                // The second argument asks the SDK to show its own loading indicator.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
