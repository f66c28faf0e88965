/*
 * This screen lets the user pick a place on a Baidu map and returns it as "address" text plus a
 * "latLng" point. If an address comes in with the intent, it is shown and the map jumps to the
 * given point; otherwise LocationClient finds the device and LocationReceiver recentres the map.
 * Each pan or zoom that settles reverse-geocodes the map centre, which refreshes the city and
 * fills the address from the first nearby POI. The addressFixed flag keeps an explicitly given
 * address through one successful geocode result, because moving the map also ends in a geocode.
 * Search opens LocationSearchActivity, and its result is handled like a given address.
 */
package com.lannovia.siyi_android.ui.checkIn;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.ui.checkIn.location.LocationSearchActivity;

import app.base.BaseActivity;
import app.download.AccountUtils;
import app.download.ToastUtils;

public class SelectAddressActivity extends BaseActivity {

    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_city)
    TextView tvCity;

    private BaiduMap baiduMap;
    private GeoCoder geoCoder;
    private LocationClient locationClient;
    private LocationReceiver locationListener;

    /**
     * This is the point returned on save. It is set by moveToLocation and overwritten by
     * reverseGeocode each time the map settles.
     */
    private LatLng currentLatLng;
    // set while the address text was given explicitly, so the next reverse geocode keeps it
    private boolean addressFixed;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    public void initView() {
        showTitle("活动地点");
        setRightText("保存");
        // Save returns whatever tvAddress shows, with no check. currentLatLng may still be null if
        // no point was passed in and no location fix has arrived.
        setRightTextClickListener(v -> {
            String address = tvAddress.getText().toString();
            Intent intent = new Intent();
            intent.putExtra("address", address);
            intent.putExtra("latLng", currentLatLng);
            setResult(RESULT_OK, intent);
            onBackPressed();
        });

        baiduMap = mapView.getMap();
        // The my-location layer must be on for setMyLocationData in moveToLocation to draw the
        // position marker.
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Only the finish event geocodes, so there is one request per pan or zoom rather
                // than one per frame. The animation started in moveToLocation also ends here.
                reverseGeocode(mapStatus.target);
            }
        });

        locationClient = new LocationClient(this);
        locationListener = new LocationReceiver();
        locationClient.registerLocationListener(locationListener);

        LocationClientOption option = new LocationClientOption();
        // bd09ll is Baidu's latitude/longitude system, which the map's LatLng uses, so fixes are
        // passed to the map unconverted.
        option.setCoorType("bd09ll");
        option.setNeedDeviceDirect(true);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        locationClient.setLocOption(option);

        initGeoCoder();
    }

    private void initGeoCoder() {
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // Connectivity is checked only when the result arrives, after the request has
                // already run.
                if (!AccountUtils.isNetworkConnected()) {
                    ToastUtils.showHtmlToast("请检查您的网络");
                    return;
                }
                // On a null or failed result, the method returns without touching the text or
                // clearing addressFixed.
                if (reverseGeoCodeResult == null ||
                        reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) return;
                // The city is refreshed even while the address is fixed.
                tvCity.setText(reverseGeoCodeResult.getAddressDetail().city);
                if (!addressFixed) {
                    // An empty POI list also returns before the flag is cleared. A fixed address
                    // therefore stays fixed until a result with POIs arrives.
                    if (reverseGeoCodeResult.getPoiList() == null ||
                            reverseGeoCodeResult.getPoiList().isEmpty()) return;
                    PoiInfo poiInfo = reverseGeoCodeResult.getPoiList().get(0);
                    // The shown text is the first POI's address, a space, then its name.
                    tvAddress.setText(poiInfo.getAddress() + " " + poiInfo.getName());
                }
                // The flag is one-shot. For example, a search result sets it, the map animates and
                // settles, and the geocode updates the city but keeps the address. The flag is
                // then cleared, so the next pan replaces the address.
                addressFixed = false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. An OK result is expected to carry a "Location" LatLng
        // and an "address" string.
        if (resultCode != RESULT_OK) return;
        LatLng latLng = data.getParcelableExtra("Location");
        String address = data.getStringExtra("address");
        // The flag is set before moving so that the geocode triggered when the animation ends
        // keeps the chosen text.
        addressFixed = true;
        tvAddress.setText(address);
        moveToLocation(latLng.latitude, latLng.longitude);
    }

    @OnClick({R.id.tv_refresh, R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh:
                if (!AccountUtils.isNetworkConnected()) {
                    ToastUtils.showHtmlToast("请检查您的网络");
                    return;
                }
                showLoadingDialog();
                // Restarting the client requests a new fix, and LocationReceiver closes the
                // loading dialog when it arrives.
                locationClient.restart();
                break;
            case R.id.et_search:
                // The shown city is passed on so the search screen knows the current city.
                startActivityForResult(new Intent(this, LocationSearchActivity.class)
                        .putExtra("cityName", tvCity.getText().toString()), 1000);
                break;
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String address = intent.getStringExtra("address");
        currentLatLng = intent.getParcelableExtra("latLng");
        // A caller that passes an address must also pass latLng, because it is dereferenced right
        // away.
        if (address != null) {
            addressFixed = true;
            tvAddress.setText(address);
            moveToLocation(currentLatLng.latitude, currentLatLng.longitude);
        } else {
            showLoadingDialog();
            // With no given address, the screen locates the device. The loading dialog stays up
            // until LocationReceiver gets a fix.
            locationClient.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MapView must be told to destroy, the geocoder is released, and location updates are
        // stopped.
        mapView.onDestroy();
        geoCoder.destroy();
        locationClient.stop();
    }

    private class LocationReceiver extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Each fix, from start or refresh, closes the dialog and recentres the map. The
            // geocode that follows then fills in the address.
            dismissDialog();
            moveToLocation(bdLocation.getLatitude(), bdLocation.getLongitude());
        }
    }

    private void reverseGeocode(LatLng latLng) {
        // The centre is stored before the request, so save returns the panned point even if the
        // geocode fails or returns no POIs.
        currentLatLng = latLng;
        // This asks for the first page of up to 100 POIs, though only the first POI is used.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(latLng).pageNum(0).pageSize(100));
    }

    /**
     * The method sets the marker, stores the point and animates to zoom level 17. When the
     * animation settles, the map fires its finish event, and reverseGeocode replaces currentLatLng
     * with the map target.
     */
    private void moveToLocation(double latitude, double longitude) {
        MyLocationData locData = new MyLocationData.Builder()
                .latitude(latitude).longitude(longitude).build();
        baiduMap.setMyLocationData(locData);
        currentLatLng = new LatLng(latitude, longitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(currentLatLng).zoom(17.0f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }
}
