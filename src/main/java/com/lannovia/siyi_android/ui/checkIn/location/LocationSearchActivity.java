/*
 * Searches places by keyword within a city passed in the intent and returns the chosen place to
 * the caller as an activity result. Typing in the search box, or pressing the search icon with
 * non-blank text, sends a city search through the Baidu PoiSearch client. Its listener replaces
 * the result list and redraws it, and clearing the box empties it. Tapping a result puts its city,
 * location and address into the result intent with RESULT_OK and closes the screen. onDestroy
 * releases the search client.
 */
package com.lannovia.siyi_android.ui.checkIn.location;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.ui.checkIn.adapter.LocationSearchAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * description 位置检索
 */

public class LocationSearchActivity extends BaseActivity {

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.recycler_address)
    XRecyclerView recyclerAddress;

    private List<PoiInfo> poiResults;
    private LocationSearchAdapter adapter;
    private PoiSearch poiSearch;
    private OnGetPoiSearchResultListener poiListener;
    /**
     * A single option object is reused for every search; searchPoi overwrites its city and keyword
     * each time.
     */
    private PoiCitySearchOption citySearchOption;
    private String cityName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_location_search;
    }

    @Override
    public void initView() {
        cityName = getIntent().getStringExtra("cityName");
        recyclerAddress.setLayoutManager(new LinearLayoutManager(this));
        poiResults = new ArrayList<>();
        adapter = new LocationSearchAdapter(poiResults);
        recyclerAddress.setAdapter(adapter);
        // setResult has to come before onBackPressed finishes the activity, or the caller receives
        // no data.
        adapter.setOnItemClickListener((view, position, poiInfo) -> {
            Intent intent = new Intent();
            intent.putExtra("cityName", poiInfo.getCity());
            // The key is spelled with a capital L, so the caller must read "Location" exactly.
            intent.putExtra("Location", poiInfo.getLocation());
            intent.putExtra("address", poiInfo.getAddress());
            setResult(RESULT_OK, intent);
            onBackPressed();
        });
        poiSearch = PoiSearch.newInstance();
        poiListener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // When getAllPoi returns null, the list is cleared instead of keeping the results
                // of an earlier keyword.
                if (poiResult.getAllPoi() != null) {
                    poiResults.clear();
                    poiResults.addAll(poiResult.getAllPoi());
                    adapter.notifyDataSetChanged();
                } else {
                    poiResults.clear();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            }
        };
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
        citySearchOption = new PoiCitySearchOption();
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole trimmed box text rather than the changed span; typing only
                // spaces clears the results without searching.
                String poi = editSearch.getText().toString().trim();
                if (poi.isEmpty()) {
                    poiResults.clear();
                    adapter.notifyDataSetChanged();
                    return;
                }
                // A search runs on every text change; each result delivered to the shared listener
                // replaces the whole list.
                searchPoi(poi);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.backImg, R.id.image_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                onBackPressed();
                break;
            case R.id.image_search:
                String poi = editSearch.getText().toString().trim();
                // Blank input does nothing here, whereas blank typed text clears the list.
                if (TextUtils.isEmpty(poi)) {
                    break;
                }
                searchPoi(poi);
                break;
        }
    }

    private void searchPoi(String poi) {
        citySearchOption.city(cityName);
        citySearchOption.keyword(poi);
        poiSearch.searchInCity(citySearchOption);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        // poiSearch is assigned in initView, so this guard covers an activity destroyed before
        // that ran.
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        super.onDestroy();
    }
}
