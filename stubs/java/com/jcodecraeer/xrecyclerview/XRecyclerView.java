// Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview, not served by a registry): a RecyclerView that
// shows added header views above the items, asks its LoadingListener for more when it is scrolled to the end
// and for a refresh when it is pulled down at the top.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private final List<View> headerViews = new ArrayList<>();
    private final HeaderAdapter headerAdapter = new HeaderAdapter();
    private Adapter adapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean loadingData;
    private boolean noMore;
    private boolean refreshing;
    private float downY = -1;

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            loadingData = false;
        }
    }

    // this stand-in draws no progress indicators
    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    public void complete() {
        refreshComplete();
        loadMoreComplete();
    }

    public void refreshComplete() {
        refreshing = false;
        noMore = false;
    }

    public void loadMoreComplete() {
        loadingData = false;
    }

    public void noMoreLoading() {
        loadingData = false;
        noMore = true;
    }

    // the library's variant that also hides the footer; this stand-in shows no footer
    public void noMoreLoading2() {
        noMoreLoading();
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (adapter != null && super.getAdapter() == adapter) {
            setAdapter(adapter);
        } else {
            headerAdapter.notifyItemInserted(headerViews.size() - 1);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        if (headerViews.isEmpty() || adapter == null) {
            super.setAdapter(adapter);
        } else {
            // Unlike the library, which always wraps the adapter together with its own refresh
            // header and loading footer rows, this stub passes the adapter through unwrapped when
            // there are no headers, so the positions the layout manager sees cover only added
            // headers and items.
            super.setAdapter(new ConcatAdapter(headerAdapter, adapter));
        }
    }

    // the caller's adapter, not the one that adds the headers
    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only a LinearLayoutManager, or a subclass such as GridLayoutManager, can trigger loading
        // more here, unlike the library, which also finds the last visible position of a
        // StaggeredGridLayoutManager.
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled || loadingData || noMore
                || refreshing || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int count = super.getAdapter() == null ? 0 : super.getAdapter().getItemCount();
        if (layoutManager.getChildCount() > 0 && layoutManager.findLastVisibleItemPosition() >= count - 1) {
            loadingData = true;
            loadingListener.onLoadMore();
        }
    }

    // a pull counts when the list is at its top and the finger goes down by 80 dp
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                float pulled = downY < 0 ? 0 : e.getRawY() - downY;
                downY = -1;
                if (pullRefreshEnabled && !refreshing && loadingListener != null && !canScrollVertically(-1)
                        && pulled > getResources().getDisplayMetrics().density * 80) {
                    refreshing = true;
                    loadingListener.onRefresh();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    private class HeaderAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = headerViews.get(viewType);
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return headerViews.size();
        }
    }
}
