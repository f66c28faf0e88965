package com.lannovia.siyi_android.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.mine.ContactUsBean;
import com.lannovia.siyi_android.presenter.mine.ContactUsPresenter;

import app.base.BaseActivity;
import app.util.image.ImageLoader;
import app.view.DataView;

/**
 * 联系我们: the customer service's name, WeChat number and QR code, phone and hours; tapping the
 * phone number opens the dialler with it.
 */
public class ContactUsActivity extends BaseActivity implements DataView<ContactUsBean> {

    @BindView(R.id.tv_service_name)
    TextView tvServiceName;
    @BindView(R.id.tv_chat_number)
    TextView tvChatNumber;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_time)
    TextView tvTime;

    private ContactUsPresenter presenter;
    private String tel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void initView() {
        showTitle("联系我们");
    }

    @Override
    public void initData() {
        presenter = new ContactUsPresenter(this);
        showLoadingDialog();
        presenter.loadContactUs();
    }

    @Override
    public void showData(ContactUsBean bean) {
        dismissDialog();
        tel = bean.getService_tel();
        tvServiceName.setText("客服：" + bean.getService_name());
        tvChatNumber.setText("微信号：" + bean.getService_chat_number());
        ImageLoader.loadPlaceholder(ivQrCode, bean.getService_qr_code());
        tvTel.setText("客服电话：" + tel);
        tvTime.setText("服务时间：" + bean.getService_time());
    }

    @Override
    public void showError() {
        dismissDialog();
    }

    @OnClick(R.id.tv_tel)
    public void onViewClicked() {
        if (!TextUtils.isEmpty(tel)) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }
}
