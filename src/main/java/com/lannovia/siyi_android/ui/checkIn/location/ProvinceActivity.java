/*
 * Lets the user pick a region from a list loaded by NamePresenter; tapping an entry opens
 * CityActivity with that entry's id and name and this screen's enterType. When enterType is 1 the
 * activity also shows an address bar whose refresh control asks for coarse location permission and
 * writes the located province, city and district into tvAddress. provinceList is shared by
 * reference with locationAdapter, so presenter results are copied into it in place and then
 * announced to the adapter. Each location request replaces the previous LocationHelper and
 * LocationResult pair, and onDestroy releases whichever pair is current.
 */
package com.lannovia.siyi_android.ui.checkIn.location;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.NameBean;
import com.lannovia.siyi_android.ui.checkIn.adapter.LocationAdapter;
import com.lannovia.siyi_android.widget.location.LocationHelper;
import com.lannovia.siyi_android.widget.location.LocationResult;

import app.base.BaseActivity;
import upload.name.NamePresenter;
import app.download.ToastUtils;
import app.common.core.util.permission.PermissionUtils;
import app.view.BookLabelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 地区选择
 */
public class ProvinceActivity extends BaseActivity implements BookLabelView<NameBean> {


    /**
     * Assigned by ProvinceActivity_ViewBinding, which is why these fields are package-visible
     * rather than private.
     */
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rv_location)
    RecyclerView rvLocation;
    /**
     * Null until location permission has been granted once; it and locationResult are replaced
     * together on each granted request.
     */
    private LocationHelper locator;
    private LocationResult locationResult;
    //为1时为定位模式，显示定位栏
    private int enterType;
    private LocationAdapter locationAdapter;
    /**
     * The adapter holds this same list instance, so it must be changed in place and never
     * reassigned after initView.
     */
    private List<NameBean> provinceList;
    /**
     * Created in initData and used unguarded in onDestroy, so onDestroy needs initData to have
     * run.
     */
    private NamePresenter presenter;

    /**
     * 定位
     */
    private void locate() {
        // Exactly one of onGranted or onDenied ends the request, and each path dismisses the
        // loading dialog that onViewClicked showed.
        PermissionUtils.request(this, 1, new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                // Releases the previous locator before building a new one, so repeated refresh
                // taps do not leave older listeners delivering results.
                if (locator != null) {
                    locator.unregisterListener(locationResult);
                    locator.stopLocating();
                }
                locator = new LocationHelper(ProvinceActivity.this);
                locationResult = new LocationResult();
                locationResult.setCallback(new LocationResult.LocationCallback() {
                    @Override
                    public void onLocated(String province, String city, String district) {
                        dismissDialog();
                        // The three parts are joined with no separator, e.g. "P" + "C" + "D" gives
                        // "PCD".
                        tvAddress.setText(province + city + district);
                        // Locating stops after the first fix, so each refresh yields at most one
                        // address.
                        locator.stopLocating();
                    }

                    @Override
                    public void onFailed() {
                        dismissDialog();
                        ToastUtils.showHtmlToast("定位失败");
                        locator.stopLocating();
                    }
                });
                locator.registerListener(locationResult);
                // The default option is applied through a static call after the listener is
                // registered and before locating starts.
                LocationHelper.applyOption(locator.buildDefaultOption());
                locator.startLocating();
            }

            @Override
            public void onDenied(String[] permissions, boolean alwaysDenied) {
                // A denial gets the same failure toast as a failed fix; alwaysDenied is not looked
                // at.
                dismissDialog();
                ToastUtils.showHtmlToast("定位失败");
            }
        });

    }

    @Override
    public void onListLoaded(List<NameBean> list) {
        dismissDialog();
        // Clearing and refilling keeps the list instance the adapter holds; an empty result leaves
        // an empty list.
        provinceList.clear();
        provinceList.addAll(list);
        locationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onListError() {
        // On error the previously shown entries are kept.
        dismissDialog();
    }


    /**
     * The dialog is shown before the permission request; every callback path in locate
     * dismisses it.
     */
    @OnClick(R.id.tv_refresh)
    public void onViewClicked() {
        showLoadingDialog();
        locate();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // A missing extra yields 0, so callers must pass 1 to get the locate bar and the "locate"
        // title.
        enterType = intent.getIntExtra("enterType", 0);
        String address = intent.getStringExtra("address");
        showTitle(enterType == 1 ? "定位" : "选择地区");
        llTitle.setVisibility(enterType == 1 ? View.VISIBLE : View.GONE);
        tvAddress.setText(address);
        provinceList = new ArrayList<>();
        rvLocation.setLayoutManager(new LinearLayoutManager(this));
        locationAdapter = new LocationAdapter(provinceList);
        rvLocation.setAdapter(locationAdapter);
        // enterType is passed on so the next level stays in the same mode.
        locationAdapter.setOnItemClickListener((view, position, bean) -> {
            startActivity(new Intent(ProvinceActivity.this, CityActivity.class)
                    .putExtra("enterType", enterType)
                    .putExtra("provinceId", bean.getId())
                    .putExtra("provinceName", bean.getName()));
        });
    }

    @Override
    public void initData() {
        presenter = new NamePresenter(this);
        showLoadingDialog();
        // Results come back through onListLoaded or onListError, and both close this dialog.
        presenter.loadNames(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
        // locator stays null if permission was never granted, so there may be nothing to stop.
        if (locator != null) {
            locator.unregisterListener(locationResult);
            locator.stopLocating();
        }
    }
}
