/*
 * This screen shows every book label in a single-choice list and returns the chosen one as a
 * Serializable "label" extra. A label passed in under the same key is re-selected once the list
 * loads, by matching ids. Tapping a row updates both selectedLabel and the adapter's highlighted
 * position. Save shows a toast and stays on the screen while nothing is chosen.
 */
package com.lannovia.siyi_android.ui.checkIn;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.user.BookLabelBean;
import com.lannovia.siyi_android.ui.checkIn.adapter.SelectLabelAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.base.BaseActivity;
import app.download.ToastUtils;
import presenter.user.BookLabelPresenter;
import app.view.BookLabelView;

import java.util.ArrayList;
import java.util.List;

public class SelectBookLabelActivity extends BaseActivity implements BookLabelView<BookLabelBean> {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private BookLabelPresenter labelPresenter;
    private SelectLabelAdapter labelAdapter;

    private List<BookLabelBean> labels;
    /**
     * This starts as the label from the intent, which may be null. A row tap or the id match in
     * onListLoaded replaces it.
     */
    private BookLabelBean selectedLabel;

    @Override
    public int getLayoutId() {
        return R.layout.base_xrecyclerview;
    }

    @Override
    public void initView() {
        showTitle("书籍标签选择");
        setRightText("保存");
        setRightTextClickListener(v -> {
            if (selectedLabel == null) {
                ToastUtils.showHtmlToast("请选择标签");
                return;
            }
            Intent intent = new Intent();
            // The result uses the same key that initData reads, so it can be passed back in later
            // to preselect the label.
            intent.putExtra("label", selectedLabel);
            setResult(RESULT_OK, intent);
            onBackPressed();
        });
        labels = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        labelAdapter = new SelectLabelAdapter(labels);
        recyclerView.setAdapter(labelAdapter);
        labelAdapter.setOnItemClickListener((view, position, bookLabelBean) -> {
            selectedLabel = bookLabelBean;
            // The adapter is told the position so it can highlight the chosen row.
            labelAdapter.setSelectedPosition(position);
        });
    }

    @Override
    public void initData() {
        // getSerializableExtra returns null when no label was passed in, and save is then blocked
        // until a row is tapped.
        selectedLabel = (BookLabelBean) getIntent().getSerializableExtra("label");
        labelPresenter = new BookLabelPresenter(this);
        showLoadingDialog();
        labelPresenter.loadAllBookLabels();
    }

    @Override
    public void onListLoaded(List<BookLabelBean> list) {
        dismissDialog();
        labels.clear();
        labels.addAll(list);
        labelAdapter.notifyDataSetChanged();

        // The passed-in label is swapped for the loaded bean with the same id, and indexOf gives
        // its row. If no id matches, the old object stays selected with no row highlighted, and
        // save still returns it.
        if (selectedLabel != null) {
            for (BookLabelBean bookLabelBean : list) {
                if (selectedLabel.getId() == bookLabelBean.getId()) {
                    selectedLabel = bookLabelBean;
                    labelAdapter.setSelectedPosition(list.indexOf(bookLabelBean));
                }
            }
        }
    }

    @Override
    public void onListError() {
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This detaches from the presenter created in initData.
        labelPresenter.detachView(this);
    }
}
