/*
 * Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview), which no registry serves: a RecyclerView
 * that shows header views before the adapter's items, refreshes on a pull down from the top (or on
 * refresh()) and asks for more when it comes to rest with its last row shown. Written from the app's
 * calls.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER_BASE = 10002;
    /** The pull is halved, as on a spring. */
    private static final float DRAG_RATE = 2f;

    private final List<View> headerViews = new ArrayList<>();
    private final RefreshHeader refreshHeader;
    private final LoadingMoreFooter footer;
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean loadingData;
    private boolean noMore;
    private float lastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeader = new RefreshHeader(context);
        footer = new LoadingMoreFooter(context);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            footer.setState(LoadingMoreFooter.STATE_COMPLETE);
        }
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /** Shows the refreshing header and asks the listener for a fresh first page. */
    public void refresh() {
        if (pullRefreshEnabled && loadingListener != null) {
            refreshHeader.setState(RefreshHeader.STATE_REFRESHING);
            loadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        refreshHeader.refreshComplete();
        setNoMore(false);
    }

    public void loadMoreComplete() {
        loadingData = false;
        footer.setState(LoadingMoreFooter.STATE_COMPLETE);
    }

    public void setNoMore(boolean noMore) {
        loadingData = false;
        this.noMore = noMore;
        footer.setState(noMore ? LoadingMoreFooter.STATE_NO_MORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    /**
     * Load-more starts when the list comes to rest with its last row shown, as after a fling or a drag
     * to the end.
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || loadingData || !loadingMoreEnabled
                || noMore || refreshHeader.getState() == RefreshHeader.STATE_REFRESHING) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager) || wrapAdapter == null) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        int itemCount = wrapAdapter.getItemCount();
        if (lastVisible >= itemCount - 2 && itemCount > wrapAdapter.headerCount() + 1) {
            loadingData = true;
            footer.setState(LoadingMoreFooter.STATE_LOADING);
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (pullRefreshEnabled && loadingListener != null && isAtTop()
                        && refreshHeader.getState() != RefreshHeader.STATE_REFRESHING
                        && (deltaY > 0 || refreshHeader.getVisibleHeight() > 0)) {
                    refreshHeader.onMove(deltaY / DRAG_RATE);
                    if (refreshHeader.getVisibleHeight() > 0) {
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (pullRefreshEnabled && loadingListener != null && isAtTop() && refreshHeader.releaseAction()) {
                    loadingListener.onRefresh();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    private boolean isAtTop() {
        return refreshHeader.getParent() != null;
    }

    /** Puts the refresh header, the header views and the footer around the app's adapter. */
    private class WrapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final RecyclerView.Adapter adapter;

        WrapAdapter(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + headerCount(), itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + headerCount(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + headerCount(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        /** The refresh header and the header views. */
        int headerCount() {
            return headerViews.size() + 1;
        }

        @Override
        public int getItemCount() {
            return headerCount() + adapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < headerCount()) {
                return TYPE_HEADER_BASE + position - 1;
            }
            int adjusted = position - headerCount();
            if (adjusted < adapter.getItemCount()) {
                return adapter.getItemViewType(adjusted);
            }
            return TYPE_FOOTER;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new FixedHolder(refreshHeader);
            }
            if (viewType == TYPE_FOOTER) {
                return new FixedHolder(footer);
            }
            if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) {
                return new FixedHolder(headerViews.get(viewType - TYPE_HEADER_BASE));
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (holder instanceof FixedHolder) {
                return;
            }
            adapter.onBindViewHolder(holder, position - headerCount());
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            adapter.onAttachedToRecyclerView(recyclerView);
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                GridLayoutManager grid = (GridLayoutManager) manager;
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int type = getItemViewType(position);
                        return type >= TYPE_REFRESH_HEADER ? grid.getSpanCount() : 1;
                    }
                });
            }
        }
    }

    private static class FixedHolder extends RecyclerView.ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
            ViewParent parent = itemView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(itemView);
            }
            if (itemView.getLayoutParams() == null) {
                itemView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /** The header pulled down from the top: its height follows the pull, its text the state. */
    static class RefreshHeader extends TextView {
        static final int STATE_NORMAL = 0;
        static final int STATE_RELEASE_TO_REFRESH = 1;
        static final int STATE_REFRESHING = 2;
        static final int STATE_DONE = 3;

        private final int refreshHeight;
        private int state = STATE_NORMAL;

        /**
         * Shows plain text only, whereas the library's header also shows an arrow that turns with
         * the pull and a spinner while refreshing.
         */
        RefreshHeader(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            refreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }

        int getState() {
            return state;
        }

        void setState(int state) {
            this.state = state;
            switch (state) {
                case STATE_RELEASE_TO_REFRESH:
                    setText("释放立即刷新");
                    break;
                case STATE_REFRESHING:
                    setText("正在刷新...");
                    setVisibleHeight(refreshHeight);
                    break;
                case STATE_DONE:
                    setText("刷新完成");
                    break;
                default:
                    setText("下拉刷新");
                    break;
            }
        }

        int getVisibleHeight() {
            return getLayoutParams().height;
        }

        void setVisibleHeight(int height) {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = Math.max(0, height);
            setLayoutParams(params);
        }

        void onMove(float delta) {
            if (getVisibleHeight() > 0 || delta > 0) {
                setVisibleHeight(getVisibleHeight() + (int) delta);
                if (state <= STATE_RELEASE_TO_REFRESH) {
                    setState(getVisibleHeight() > refreshHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
                }
            }
        }

        /** True when the pull went far enough to start a refresh. */
        boolean releaseAction() {
            boolean refreshing = false;
            if (getVisibleHeight() > refreshHeight && state < STATE_REFRESHING) {
                setState(STATE_REFRESHING);
                refreshing = true;
            }
            if (state != STATE_REFRESHING) {
                // Closes the header at once, whereas the library slides it shut.
                setVisibleHeight(0);
            }
            return refreshing;
        }

        /**
         * Goes back to the normal state at once, so the done text is never seen, whereas the
         * library shows it briefly and then slides the header shut.
         */
        void refreshComplete() {
            setState(STATE_DONE);
            setVisibleHeight(0);
            setState(STATE_NORMAL);
        }
    }

    /** The row after the items: hidden, "loading" while more is asked for, or "no more". */
    static class LoadingMoreFooter extends TextView {
        static final int STATE_LOADING = 0;
        static final int STATE_COMPLETE = 1;
        static final int STATE_NO_MORE = 2;

        /**
         * Shows only text, whereas the library's footer also shows a progress spinner while
         * loading.
         */
        LoadingMoreFooter(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
            setPadding(0, padding, 0, padding);
            setState(STATE_COMPLETE);
        }

        void setState(int state) {
            switch (state) {
                case STATE_LOADING:
                    setText("正在加载...");
                    setVisibility(VISIBLE);
                    break;
                case STATE_NO_MORE:
                    setText("没有更多了");
                    setVisibility(VISIBLE);
                    break;
                default:
                    setVisibility(GONE);
                    break;
            }
        }
    }
}
