/*
 * Subclasses supply the adapter, the URL, the query parameters and the reply type; this class owns
 * mList and the page counter. A refresh posts page 1 and replaces the list, while a load-more
 * posts the next page and appends to it. After every successful reply it calls onListChanged and
 * notifies the adapter. Both outcomes end the pull state.
 */
package com.fenmevio.yjpt.fragment.msg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenmevio.R;
import com.fenmevio.base.BaseFragment;
import com.fenmevio.utils.GsonUtils;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 预警消息列表 (MonitorMsgFragment, MixMsgFragment): 每页 30 条, 下拉刷新, 上拉加载下一页
 */
public abstract class MsgListFragment<T> extends BaseFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    /**
     * Filled and cleared only here, in place, so the adapters that subclasses build over it always
     * hold the current list.
     */
    protected final List<T> mList = new ArrayList<>();
    private RecyclerView.Adapter mAdapter;
    private PullLoadMoreRecyclerView mRecyclerView;
    //已加载的页数
    private int mPageIndex = 1;

    /** 列表的 adapter, 点击一条打开它的详情 */
    protected abstract RecyclerView.Adapter createAdapter();

    protected abstract String getUrl();

    /** 查询参数 (不含 page 和 size) */
    protected abstract Map<String, String> getParams();

    /** 回复的类型: List&lt;T&gt; */
    protected abstract Type getListType();

    /** mList 变化后、刷新显示前调用 */
    protected void onListChanged() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg_list, container, false);
        mRecyclerView = (PullLoadMoreRecyclerView) view.findViewById(R.id.msg_recycler);
        // initView needs mRecyclerView, so it must run after the lookup above.
        initView();
        return view;
    }

    @Override
    protected void initView() {
        mRecyclerView.setLinearLayout();
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(getContext(), R.color.decoration)));
        mRecyclerView.setOnPullLoadMoreListener(this);
        mAdapter = createAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The first load is a refresh, so it asks for page 1.
        getMsgList(false);
    }

    @Override
    public void onRefresh() {
        getMsgList(false);
    }

    @Override
    public void onLoadMore() {
        getMsgList(true);
    }

    private void getMsgList(final boolean isLoadMore) {
        // getParams must return a new, modifiable map on each call, because page and size are
        // added to it here.
        Map<String, String> params = getParams();
        // For example, with two pages loaded mPageIndex is 2, so a load-more asks for page 3,
        // while a refresh always asks for page 1.
        params.put("page", isLoadMore ? (mPageIndex + 1 + "") : "1");
        params.put("size", "30");
        OkHttpUtils.getInstance().okHttpPost(getUrl(), params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                List<T> list = GsonUtils.fromJson(result, getListType());
                if (!isLoadMore) {
                    mPageIndex = 1;
                    mList.clear();
                } else if (list.size() > 0) {
                    ++mPageIndex;
                }
                mList.addAll(list);
                // Runs before the notify, so derived lists such as MixMsgFragment's details match
                // mList when rows are bound.
                onListChanged();
                mAdapter.notifyDataSetChanged();
                // Called on both success and failure, so the refresh or load-more indicator always
                // stops.
                mRecyclerView.setPullLoadMoreCompleted();
            }

            @Override
            public void onFail() {
                mRecyclerView.setPullLoadMoreCompleted();
                ToastUtils.showToast(getActivity(), "请求数据失败");
            }
        });
    }
}
