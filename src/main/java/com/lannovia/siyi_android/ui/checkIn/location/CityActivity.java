/*
 * Lists the cities of a province passed in by the caller and handles a pick according to
 * enterType. For enterType 1 the screen is titled for location and shows the title bar, and a tap
 * opens AreaActivity for that city. For any other type a tap only marks the row and stores its id
 * and name. The save button then sends these with provinceId to PerfectInfoActivity for type 2, or
 * to PersonalInformationActivity otherwise. initData loads the names under provinceId through
 * NamePresenter, and onListLoaded refills the list.
 */
package com.lannovia.siyi_android.ui.checkIn.location;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.NameBean;
import com.lannovia.siyi_android.ui.checkIn.adapter.LocationAdapter;
import com.lannovia.siyi_android.ui.login.perfect.PerfectInfoActivity;
import com.lannovia.siyi_android.ui.mine.newssetting.PersonalInformationActivity;

import app.base.BaseActivity;
import app.download.ToastUtils;
import app.view.BookLabelView;
import upload.name.NamePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区选择界面，典型三级地址结构（省，市，区｜县)
 */
public class CityActivity extends BaseActivity implements BookLabelView<NameBean> {

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.rv_location)
    RecyclerView rvLocation;

    private NamePresenter presenter;
    private LocationAdapter adapter;
    private List<NameBean> cities;
    private int enterType;    //为0来自个人中心的界面 为1来自首页的界面 为2完善个人信息界面
    private int provinceId;//省份id
    /**
     * Stays 0 until a row is picked, and the save button treats 0 as no selection.
     */
    private int cityId;
    private String cityName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent, which takes the non-location path ending at
        // PersonalInformationActivity.
        enterType = intent.getIntExtra("enterType", 0);
        provinceId = intent.getIntExtra("provinceId", 0);
        String provinceName = intent.getStringExtra("provinceName");

        // Only non-location entries get a save button, because enterType 1 moves on by tapping a
        // row instead.
        if (enterType != 1) {
            setRightText("保存");
            setRightTextClickListener(view -> {
                if (cityId == 0) {
                    ToastUtils.showHtmlToast("请选择城市");
                    return;
                }
                // With CLEAR_TOP, an instance of the target screen already in the task is brought
                // forward and the selection screens above it are finished.
                startActivity(new Intent(this, enterType == 2 ? PerfectInfoActivity.class : PersonalInformationActivity.class)
                        .putExtra("provinceId", provinceId)
                        .putExtra("cityId", cityId)
                        .putExtra("cityName", cityName)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            });
        }
        showTitle(enterType == 1 ? "定位" : "选择地区");
        llTitle.setVisibility(enterType == 1 ? View.VISIBLE : View.GONE);

        tvAddress.setText(provinceName);
        tvRefresh.setVisibility(View.GONE);
        cities = new ArrayList<>();
        rvLocation.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LocationAdapter(cities);
        adapter.setHideArrow(enterType != 1);
        rvLocation.setAdapter(adapter);

        adapter.setOnItemClickListener((view, position, citiesBean) -> {
            if (enterType == 1) {
                // provinceName is the local read from the intent and captured by this lambda;
                // AreaActivity clears it on save if it equals the city name.
                startActivity(new Intent(this, AreaActivity.class).putExtra("provinceName", provinceName)
                        .putExtra("cityId", citiesBean.getId())
                        .putExtra("cityName", citiesBean.getName()));
            } else {
                cityId = citiesBean.getId();
                cityName = citiesBean.getName();
                adapter.setSelectedPosition(position);
            }
        });
    }

    @Override
    public void initData() {
        presenter = new NamePresenter(this);
        showLoadingDialog();
        presenter.loadNames(provinceId);
    }

    @Override
    public void onListLoaded(List<NameBean> o) {
        dismissDialog();
        cities.clear();
        cities.addAll(o);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }

    @Override
    public void onListError() {
        dismissDialog();
    }
}
