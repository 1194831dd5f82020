// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Holds one content child (its first child). Dragging down while the content is scrolled to its
 * top calls onRefresh; dragging up while it is scrolled to its bottom calls onLoadmore. A drag
 * counts once it passes 60dp; the content follows the finger by half the distance and stays
 * shifted until finishRefresh / finishLoadmore. No new drag starts while one is running.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean loadmoreWhenContentNotFull;
    private OnRefreshListener refreshListener;
    private OnRefreshLoadmoreListener loadmoreListener;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private int dragDir; // 1 pulling down, -1 pulling up, 0 none
    private final int touchSlop;
    private final float trigger;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = 60 * context.getResources().getDisplayMetrics().density;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    /** Whether a drag up loads more when the content is too short to scroll at all. */
    public SmartRefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable) {
        loadmoreWhenContentNotFull = enable;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        settle(0);
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        loading = false;
        settle(0);
        return this;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void settle(float offset) {
        View c = content();
        if (c != null) {
            c.setTranslationY(offset);
        }
    }

    private boolean canPullDown() {
        View c = content();
        return enableRefresh && !refreshing && !loading && (c == null || !c.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View c = content();
        return enableLoadmore && !refreshing && !loading && c != null && !c.canScrollVertically(1)
                && (loadmoreWhenContentNotFull || c.canScrollVertically(-1));
    }

    /** Starts a drag once the finger has moved past the touch slop in an allowed direction. */
    private boolean startDrag(float dy) {
        if (dy > touchSlop && canPullDown()) {
            dragDir = 1;
        } else if (dy < -touchSlop && canPullUp()) {
            dragDir = -1;
        }
        return dragDir != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDir = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragDir != 0 || startDrag(ev.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDir = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDir != 0 || startDrag(dy)) {
                    settle(dragDir > 0 ? Math.max(0, dy) / 2 : Math.min(0, dy) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int dir = dragDir;
                dragDir = 0;
                if (dir == 0) {
                    return true;
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && dir * dy >= trigger) {
                    settle(dir * trigger / 2);
                    if (dir > 0) {
                        refreshing = true;
                        if (refreshListener != null) {
                            refreshListener.onRefresh(this);
                        } else {
                            finishRefresh();
                        }
                    } else {
                        loading = true;
                        if (loadmoreListener != null) {
                            loadmoreListener.onLoadmore(this);
                        } else {
                            finishLoadmore();
                        }
                    }
                } else {
                    settle(0);
                }
                return true;
            default:
                return true;
        }
    }
}
