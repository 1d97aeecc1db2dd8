// Stand-in for SmartRefreshLayout (library not served here): a FrameLayout around one child that
// reports a pull-down at the top as refresh and a child RecyclerView reaching its end as load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshLoadMoreListener listener;
    private boolean refreshing, loading, enableLoadMore = true;
    private float downY;
    private boolean downAtTop;

    public SmartRefreshLayout(Context context) { super(context); }

    public SmartRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener l) { listener = l; }

    public boolean autoRefresh() {
        if (refreshing || listener == null) return false;
        refreshing = true;
        // Calls onRefresh at once, where SmartRefreshLayout first animates its header.
        listener.onRefresh(this);
        return true;
    }

    public boolean autoLoadMore() {
        if (!enableLoadMore || loading || listener == null) return false;
        loading = true;
        listener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Clears the flag at once; SmartRefreshLayout's finishRefresh waits briefly and animates
        // the header back.
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public boolean isEnableLoadMore() { return enableLoadMore; }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && !rv.canScrollVertically(1)) rv.post(SmartRefreshLayout.this::autoLoadMore);
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                downAtTop = content == null || !content.canScrollVertically(-1);
                break;
            case MotionEvent.ACTION_UP:
                float threshold = 60 * getResources().getDisplayMetrics().density;
                if (downAtTop && e.getY() - downY > threshold
                        && (content == null || !content.canScrollVertically(-1))) {
                    autoRefresh();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(e);
    }
}
