// Stand-in for PullLoadMoreRecyclerView (com.wuxiaolong.pullloadmorerecyclerview): only the members this app calls.
package com.wuxiaolong.pullloadmorerecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A RecyclerView that calls the listener's onRefresh when it is pulled down (released at least
 * 64dp below where the touch began, while the list shows its first row) and onLoadMore when a
 * scroll reaches the list's end. Neither is called again until setPullLoadMoreCompleted.
 * A null adapter is ignored.
 */
public class PullLoadMoreRecyclerView extends FrameLayout {

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    private final RecyclerView mRecyclerView;
    private PullLoadMoreListener mListener;
    private boolean mBusy;
    private boolean mPullFromTop;
    private float mDownY;

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1) && start()) {
                    mListener.onLoadMore();
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPullFromTop = !mRecyclerView.canScrollVertically(-1);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mPullFromTop
                && ev.getY() - mDownY >= 64 * getResources().getDisplayMetrics().density && start()) {
            mListener.onRefresh();
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Marks a refresh or load under way; false when one already is or nobody listens. */
    private boolean start() {
        if (mBusy || mListener == null) {
            return false;
        }
        mBusy = true;
        return true;
    }

    public void setLinearLayout() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (adapter != null) {
            mRecyclerView.setAdapter(adapter);
        }
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        mListener = listener;
    }

    public void setPullLoadMoreCompleted() {
        mBusy = false;
    }
}
