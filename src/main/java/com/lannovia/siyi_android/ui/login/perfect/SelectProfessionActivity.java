/*
 * Shows the profession list from the "profession" extra through ProfessionAdapter and, on "保存",
 * returns the adapter's selected items to the caller as the "select" extra with RESULT_OK.
 */
package com.lannovia.siyi_android.ui.login.perfect;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.NameBean;
import com.lannovia.siyi_android.ui.login.adapter.ProfessionAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.base.BaseActivity;

import java.util.ArrayList;

/**
 * 选择职业列表
 */
public class SelectProfessionActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private ProfessionAdapter adapter;
    private ArrayList<NameBean> professions;

    @Override
    public int getLayoutId() {
        return R.layout.base_xrecyclerview;
    }

    @Override
    public void initView() {
        showTitle("家长职业");

        setRightText("保存");
        setRightTextClickListener(view -> {
            // Selection state lives in the adapter, so the result is whatever it reports at tap
            // time.
            ArrayList<NameBean> list = adapter.getSelectedItems();
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("select", list));
            // setResult runs before leaving, so the caller receives the result when this activity
            // closes.
            onBackPressed();
        });

        // If the extra is absent this is null and the adapter is given null.
        professions = getIntent().getParcelableArrayListExtra("profession");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProfessionAdapter(professions);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }
}
