/*
 * Builds each fragment's view once as a RelativeLayout that holds the subclass content, caches it,
 * and returns that same view from later onCreateView calls. The first build binds ButterKnife and
 * runs initView and then initData. After that the root can be switched between the content, a
 * loading view or any other view. For logged-out users, six listed fragment types get an overlay
 * that a tap hides only once the user is logged in. Visibility hints from a pager drive lazyLoad,
 * and onViewCreated covers fragments that are shown without a hint.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.ui.find.circle.CircleFragment;
import com.lannovia.siyi_android.ui.find.infor.InfoFragment;
import com.lannovia.siyi_android.ui.school.book.BookListFragment;
import com.lannovia.siyi_android.ui.school.course.CourseFragment;
import com.lannovia.siyi_android.ui.school.expert.ExpertKnowledgeFragment;
import com.lannovia.siyi_android.ui.school.recommend.RecommendFragment;
import com.lannovia.siyi_android.widget.dialog.LoadingDialog;

import app.download.AccountUtils;
import app.download.DisplayUtils;

public abstract class BaseFragment extends Fragment {

    /**
     * Container passed to the latest onCreateView; the overlay is inflated against it.
     */
    protected ViewGroup container;
    /**
     * view填充对象
     */
    protected LayoutInflater inflater;
    /**
     * 缓存的布局View
     */
    private View contentView;

    /**
     * Created once per fragment instance and kept when the view is destroyed; a non-null value
     * marks the view as built and turns later hints live.
     */
    private RelativeLayout rootLayout;
    /**
     * 加载中的布局
     */
    protected LinearLayout loadingView = null;

    private LoadingDialog loadingDialog;
    /**
     * 方法是否调用过 setUserVisibleHint()这个方法
     */
    private boolean hasVisibleCalled;
    /**
     * 是否已加载
     */
    private boolean isLoaded;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;

        // Built only on the first call. A fragment coming back from the back stack reuses the same
        // tree, so initView and initData do not run again.
        if (rootLayout == null) {
            rootLayout = new RelativeLayout(getActivity());
            contentView = createContentView();
            rootLayout.addView(contentView);
            if (!AccountUtils.isLoggedIn()) {
                if (this instanceof RecommendFragment || this instanceof CourseFragment ||
                        this instanceof BookListFragment || this instanceof ExpertKnowledgeFragment ||
                        this instanceof CircleFragment || this instanceof InfoFragment) {
                    View tipView = inflater.inflate(R.layout.view_empty, this.container, false);
                    tipView.setOnClickListener(v -> {
                        if (AccountUtils.isLoggedIn()) {
                            v.setVisibility(View.GONE);
                        }
                    });
                    rootLayout.addView(tipView);
                }
            }
            // The content was added first and sits at index 0, so this call returns early and
            // leaves the overlay in place.
            showContentView();
            ButterKnife.bind(this, rootLayout);
            initView();
            initData();
        }
        // A view can have only one parent, so the cached root is detached from a previous
        // container before it is returned.
        DisplayUtils.removeFromParent(rootLayout);
        return rootLayout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Handles a hint that arrived before the view existed, or never arrived. The hint defaults
        // to true, so a fragment used outside a pager loads here once.
        if (!hasVisibleCalled && getUserVisibleHint()) {
            lazyLoad(true);
            isLoaded = true;
        }
    }

    public abstract View createContentView();

    public abstract void initView();

    public abstract void initData();

    public void initLoadingView() {
        // Uses the inflater saved in onCreateView, so it only works after the first view is built;
        // the layout's root must be a LinearLayout for the cast to succeed.
        loadingView = (LinearLayout) inflater.inflate(R.layout.view_loading_dialog, null);
        loadingView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public void showContentView() {
        // The loading view is removed first. If the content is then the first child, nothing else
        // changes; otherwise every child is dropped and the content is re-added at full size.
        if (loadingView != null) {
            rootLayout.removeView(loadingView);
        }
        if (rootLayout.getChildCount() > 0) {
            if (contentView == rootLayout.getChildAt(0)) {
                return;
            }
        }
        rootLayout.removeAllViews();
        DisplayUtils.removeFromParent(contentView);
        rootLayout.addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public void showLoadingView() {
        // The loading view is appended on top of what is shown, so this early return fires only
        // when it is the first child; otherwise it is detached and added again.
        if (rootLayout.getChildCount() > 0) {
            if (loadingView == rootLayout.getChildAt(0)) {
                return;
            }
        }
        if (loadingView == null) {
            initLoadingView();
        }
        DisplayUtils.removeFromParent(loadingView);
        rootLayout.addView(loadingView);
    }

    /**
     * 设置要显示的正文部分。正文部分原来的显示内容被替换掉
     *
     * @param view view
     */
    public void setContent(View view) {
        if (rootLayout.getChildCount() > 0) {
            if (view == rootLayout.getChildAt(0)) {
                return;
            }
        }
        // Every child is dropped, the login overlay included.
        rootLayout.removeAllViews();
        DisplayUtils.removeFromParent(view);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootLayout.addView(view);
    }

    public void showLoadingDialog() {
        // As in the activity, a tracked dialog is closed before a new one replaces it.
        dismissDialog();
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
    }

    public void dismissDialog() {
        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
                loadingDialog = null;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 懒加载的时候用到，子类可重写此方法
     *
     * @param isVisibleToUser visible
     */
    protected void lazyLoad(boolean isVisibleToUser) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both lazy-load flags start cleared for each new fragment instance.
        resetFlags();
    }

    private void resetFlags() {
        hasVisibleCalled = false;
        isLoaded = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that come before the first view build are ignored here and left to onViewCreated.
        if (rootLayout == null) {
            return;
        }
        hasVisibleCalled = true;
        // Example: a pager moving from A to B sends A false, which calls lazyLoad(false) because A
        // was loaded, then sends B true, which calls lazyLoad(true). A true hint loads again even
        // if already loaded; a false hint on an unloaded fragment does nothing.
        if (isVisibleToUser) {
            lazyLoad(true);
            isLoaded = true;
        } else if (isLoaded) {
            lazyLoad(false);
            isLoaded = false;
        }
    }
}
