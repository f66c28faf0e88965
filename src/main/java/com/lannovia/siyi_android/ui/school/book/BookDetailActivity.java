/*
 * Shows one book list's details: a header with title, stack count, collection count, date, author
 * and introductions above a list of stacks, with share and collect buttons in the title bar.
 * initView reads the book id from the intent, builds the header and adapter and wires both
 * buttons. initData creates the two presenters and asks for the details of that id. The presenters
 * call back showData with the details, showResult after a collect request and showError on
 * failure, and each of these closes the loading dialog. onDestroy detaches both presenters.
 */
package com.lannovia.siyi_android.ui.school.book;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.school.BookDetailsBean;
import com.lannovia.siyi_android.ui.school.adapter.BookAdapter;
import com.lannovia.siyi_android.widget.dialog.ShareDialog;
import com.lannovia.siyi_android.widget.imageView.CircleImageView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.base.BaseActivity;
import app.download.ToastUtils;
import app.util.image.ImageLoader;
import app.presenter.GeneralPresenter;
import school.detail.BookDetailsPresenter;
import app.view.DataView;
import app.view.AccountView;

import java.util.ArrayList;
import java.util.List;

public class BookDetailActivity extends BaseActivity implements DataView<BookDetailsBean>, AccountView {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    /**
     * The header is inflated separately from the activity layout, so these views are found by hand
     * in initView rather than bound by ButterKnife.
     */
    private TextView tvBookDetailsTitle;
    private TextView tvBookDetailsCount;
    private TextView tvBookDetailsDate;
    private CircleImageView ivBookDetailsAvatar;
    private TextView tvBookDetailsName;
    private TextView tvBookDetailsIntroduction;
    private TextView tvDetailsIntroduction;
    private TextView tvPeople;

    /**
     * Shares stackList with the activity; showData appends to the list and then notifies the
     * adapter.
     */
    private BookAdapter stackAdapter;
    private List<BookDetailsBean.StackListBean> stackList;

    private ShareDialog shareDialog;

    private BookDetailsPresenter detailPresenter;
    private GeneralPresenter collectPresenter;

    /**
     * Falls back to 0 when the intent carries no "id" extra.
     */
    private int bookId;
    /**
     * Starts from the server's flag in showData and is then flipped locally after each successful
     * collect request.
     */
    private boolean isCollected;
    /**
     * Filled by showData; the share dialog reads them only once, when it is first created.
     */
    private String shareTitle;
    private String shareIntroduction;
    private String shareUrl;

    /**
     * difference and collectType go unchanged into every collect request.
     */
    private int difference = 1;
    private int collectType = 2;


    @Override
    public int getLayoutId() {
        return R.layout.base_xrecyclerview;
    }

    @Override
    public void showData(BookDetailsBean data) {
        dismissDialog();
        if (null != data) {
            shareTitle = data.getList_title();
            shareIntroduction = data.getList_introduction();
            shareUrl = data.getShare_url();

            // Only the value 1 counts as collected; any other value is treated as not collected.
            isCollected = data.getIs_collection() == 1;
            setRightImage2Resource(isCollected ? R.drawable.icon_collectionx : R.mipmap.icon_collect);

            tvBookDetailsTitle.setText(data.getList_title());
            // Concatenating with "" turns the count into text before it is shown.
            tvBookDetailsCount.setText("" + data.getStack_count());
            // A count of 12, for example, shows as "12人已收藏".
            tvPeople.setText(data.getList_collection_number() + "人已收藏");
            tvBookDetailsDate.setText(data.getList_start_at());
            ImageLoader.loadPlaceholder(ivBookDetailsAvatar, data.getAuthor_avatar());
            tvBookDetailsName.setText(data.getAuthor_name());
            tvBookDetailsIntroduction.setText(data.getAuthor_introduction());
            tvDetailsIntroduction.setText(data.getList_introduction());

            // Appends rather than replaces, so a second showData call would list the same stacks
            // twice.
            if (data.getStackList() != null) {
                stackList.addAll(data.getStackList());
                stackAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showResult(String data) {
        dismissDialog();
        // The toast wording is picked from the state before the flip: collected means the request
        // removed the book.
        ToastUtils.showIconToast(R.mipmap.icon_collect_white, isCollected ? "取消收藏！" : "收藏成功！");
        // Flipped only on success; showError leaves the state and icon as they were.
        isCollected = !isCollected;
        setRightImage2Resource(isCollected ? R.drawable.icon_collectionx : R.mipmap.icon_collect);
    }

    @Override
    public void showError() {
        dismissDialog();
    }

    @Override
    public void initView() {
        showTitle("");
        setRightImageResource(R.mipmap.icon_share);
        setRightImageClickListener(v -> {
            // Created on the first tap with the share values current then, and reused on later
            // taps.
            if (shareDialog == null) {
                shareDialog = new ShareDialog(this, "", shareTitle, shareIntroduction, shareUrl);
            }
            shareDialog.show();
        });
        // 收藏
        setRightImage2ClickListener(v -> {
            getRightImage2().startAnimation(AnimationUtils.loadAnimation(this, R.anim.zan));
            showLoadingDialog();
            // The last argument is 2 when the list is already collected and 1 otherwise, matching
            // the two toasts in showResult.
            collectPresenter.collect(bookId, difference, collectType, isCollected ? 2 : 1);
        });

        bookId = getIntent().getIntExtra("id", 0);
        stackList = new ArrayList<>();
        // Inflated with no parent and added as an XRecyclerView header, so it scrolls together
        // with the stack rows.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_book_detail, null);
        tvBookDetailsTitle = headerView.findViewById(R.id.tv_book_details_title);
        tvBookDetailsCount = headerView.findViewById(R.id.tv_book_details_count);
        tvPeople = headerView.findViewById(R.id.tv_people);
        tvBookDetailsDate = headerView.findViewById(R.id.tv_book_details_date);
        ivBookDetailsAvatar = headerView.findViewById(R.id.iv_book_details_avatar);
        tvBookDetailsName = headerView.findViewById(R.id.tv_book_details_name);
        tvBookDetailsIntroduction = headerView.findViewById(R.id.tv_book_details_introduction);
        tvDetailsIntroduction = headerView.findViewById(R.id.tv_details_introduction);
        recyclerView.addHeaderView(headerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull refresh is off, so the details load only once, from initData.
        recyclerView.setPullRefreshEnabled(false);
        stackAdapter = new BookAdapter(stackList);
        recyclerView.setAdapter(stackAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        collectPresenter.detachView(this);
        detailPresenter.detachView(this);
    }

    @Override
    public void initData() {
        detailPresenter = new BookDetailsPresenter(this);
        collectPresenter = new GeneralPresenter(this);
        // Closed again by showData or showError, whichever the presenter calls.
        showLoadingDialog();
        detailPresenter.loadBookDetails(bookId);
    }
}
