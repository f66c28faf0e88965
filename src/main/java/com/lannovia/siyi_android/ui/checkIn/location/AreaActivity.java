/*
 * Lets the user pick a district inside a city passed in by the caller, then saves province, city
 * and district into AppConstants and returns to MainActivity. initView reads the intent extras and
 * wires the list and the save button. initData asks NamePresenter for the names under cityId, and
 * onListLoaded replaces the list contents. Tapping a row records its name, appends it to the
 * address line and marks it as selected. The presenter is detached in onDestroy.
 */
package com.lannovia.siyi_android.ui.checkIn.location;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.AppConstants;
import com.lannovia.siyi_android.model.bean.NameBean;
import com.lannovia.siyi_android.ui.MainActivity;
import com.lannovia.siyi_android.ui.checkIn.adapter.LocationAdapter;

import app.base.BaseActivity;
import app.view.BookLabelView;
import upload.name.NamePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 区/县选择界面
 */
public class AreaActivity extends BaseActivity implements BookLabelView<NameBean> {

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.rv_location)
    RecyclerView rvLocation;

    private NamePresenter presenter;
    private LocationAdapter adapter;
    private List<NameBean> areas;
    private String provinceName;
    private String cityName;
    /**
     * Starts empty, so saving without a pick stores an empty district name.
     */
    private String selectedAreaName = "";
    private int cityId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    public void initView() {
        showTitle("定位");
        setRightText("保存");
        setRightTextClickListener(view -> {
            // Runs at save time, after initView has read provinceName from the intent; province
            // "X" with city "X" saves an empty province.
            if (provinceName.equals(cityName)) {//省份与城市同名时清空省份
                provinceName = "";
            }
            AppConstants.DEFAULT_CITY = cityName;
            AppConstants.provinceName = provinceName;
            AppConstants.areaName = selectedAreaName;
            // With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the task is brought
            // forward and the screens above it are finished.
            startActivity(new Intent(this, MainActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        });

        Intent intent = getIntent();
        provinceName = intent.getStringExtra("provinceName");
        cityId = intent.getIntExtra("cityId", 0);
        cityName = intent.getStringExtra("cityName");

        tvAddress.setText(provinceName + cityName);
        tvRefresh.setVisibility(View.GONE);
        // onListLoaded clears and refills this same list, then notifies the adapter built on it.
        areas = new ArrayList<>();
        rvLocation.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LocationAdapter(areas);
        adapter.setHideArrow(true);
        rvLocation.setAdapter(adapter);

        adapter.setOnItemClickListener((view, position, areasBean) -> {
            selectedAreaName = areasBean.getName();
            tvAddress.setText(provinceName + cityName + selectedAreaName);
            adapter.setSelectedPosition(position);
        });
    }

    @Override
    public void initData() {
        presenter = new NamePresenter(this);

        showLoadingDialog();
        // The loading dialog is closed in both onListLoaded and onListError.
        presenter.loadNames(cityId);
    }

    @Override
    public void onListLoaded(List<NameBean> o) {
        dismissDialog();
        areas.clear();
        areas.addAll(o);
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
