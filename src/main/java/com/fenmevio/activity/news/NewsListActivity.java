/*
 * Shows a pull-to-refresh list of news items for one of four news types, chosen by four tab views,
 * and opens a tapped item's url in a web view screen. Tab taps set mType, repaint the tabs in
 * setTitleBg and call requestNewsList; pulling down also calls it with the current mType. Each
 * request posts newsType to the server, and both the success and failure callbacks send message 0
 * to MyHandler, which ends the refresh animation and hands newsLists to the adapter. The wait
 * dialog created in initView must exist before the first request in initData.
 */
package com.fenmevio.activity.news;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenmevio.R;
import com.fenmevio.activity.sampling.SamplingWebViewActivity;
import com.fenmevio.adapter.NewsAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.NewsModule;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Title: NewsListActivity
 * @Package com.fenmevio.activity.news
 */

public class NewsListActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.news_list)
    PullToRefreshListView mNewsLv;
    @Bind(R.id.title_sheet_one)
    TextView mTitleOne;
    @Bind(R.id.title_sheet_two)
    TextView mTitleTwo;
    @Bind(R.id.title_sheet_three)
    TextView mTitleThree;
    @Bind(R.id.title_sheet_four)
    TextView mTitleFour;

    private WaitDialog mWaitDialog;
    /**
     * Replaced by each non-empty response; item clicks index into whichever list was last parsed.
     */
    private List<NewsModule> newsLists;
    private NewsAdapter adapter;

    /**
     * News type 1 to 4, matching the four tabs; sent as newsType and reused by pull-to-refresh.
     */
    private int mType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        // Binding must come before the init calls, which all use the bound views.
        ButterKnife.bind(this);

        initTitleBar();
        initView();
        initData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        // The back arrow closes this screen.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle(getResources().getString(R.string.news_title));
        mTitleBar.setTitleColor(Color.WHITE);
    }

    @Override
    protected void initView() {
        // Created once here and reused by every request.
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText("正在加载...");
        // Only a pull down from the top triggers a refresh, and the list can still scroll while it
        // refreshes.
        mNewsLv.setScrollingWhileRefreshingEnabled(true);
        mNewsLv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mNewsLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Reloads whatever type is selected, without repainting the tabs.
                requestNewsList(mType);
            }
        });
        mNewsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NewsListActivity.this, SamplingWebViewActivity.class);
                // the pull-to-refresh header occupies position 0
                intent.putExtra("url", newsLists.get(position - 1).getUrl());
                startActivity(intent);
            }
        });
        super.initView();
    }

    @Override
    protected void initData() {
        newsLists = new ArrayList<>();
        // The adapter starts on an empty list; data reaches it only through setDatas in MyHandler.
        adapter = new NewsAdapter(this, newsLists);
        mNewsLv.setAdapter(adapter);
        // Starts on type 1; the tab colours are not repainted here, only on a tab tap.
        mType = 1;
        requestNewsList(mType);
        super.initData();
    }

    @OnClick({R.id.title_sheet_one, R.id.title_sheet_two, R.id.title_sheet_three, R.id.title_sheet_four})
    public void onClick(View v) {
        // An id outside the four tabs leaves mType as it was, but the tabs are still repainted and
        // the list requested again.
        switch (v.getId()) {
            case R.id.title_sheet_one:
                mType = 1;
                break;
            case R.id.title_sheet_two:
                mType = 2;
                break;
            case R.id.title_sheet_three:
                mType = 3;
                break;
            case R.id.title_sheet_four:
                mType = 4;
                break;
        }
        setTitleBg();
    }

    /**
     * Gives the tab for mType a blue background and white text and resets the other three to the
     * sheet background and black text, then reloads the list for that type; an mType outside 1 to
     * 4 changes no colours but still reloads.
     */
    private void setTitleBg() {
        switch (mType) {
            case 1:
                mTitleOne.setBackgroundResource(R.color.blue);
                mTitleOne.setTextColor(getResources().getColor(R.color.white));
                mTitleTwo.setBackgroundResource(R.color.title_sheet_bg);
                mTitleTwo.setTextColor(getResources().getColor(R.color.black));
                mTitleThree.setBackgroundResource(R.color.title_sheet_bg);
                mTitleThree.setTextColor(getResources().getColor(R.color.black));
                mTitleFour.setBackgroundResource(R.color.title_sheet_bg);
                mTitleFour.setTextColor(getResources().getColor(R.color.black));
                break;
            case 2:
                mTitleOne.setBackgroundResource(R.color.title_sheet_bg);
                mTitleOne.setTextColor(getResources().getColor(R.color.black));
                mTitleTwo.setBackgroundResource(R.color.blue);
                mTitleTwo.setTextColor(getResources().getColor(R.color.white));
                mTitleThree.setBackgroundResource(R.color.title_sheet_bg);
                mTitleThree.setTextColor(getResources().getColor(R.color.black));
                mTitleFour.setBackgroundResource(R.color.title_sheet_bg);
                mTitleFour.setTextColor(getResources().getColor(R.color.black));
                break;
            case 3:
                mTitleOne.setBackgroundResource(R.color.title_sheet_bg);
                mTitleOne.setTextColor(getResources().getColor(R.color.black));
                mTitleTwo.setBackgroundResource(R.color.title_sheet_bg);
                mTitleTwo.setTextColor(getResources().getColor(R.color.black));
                mTitleThree.setBackgroundResource(R.color.blue);
                mTitleThree.setTextColor(getResources().getColor(R.color.white));
                mTitleFour.setBackgroundResource(R.color.title_sheet_bg);
                mTitleFour.setTextColor(getResources().getColor(R.color.black));
                break;
            case 4:
                mTitleOne.setBackgroundResource(R.color.title_sheet_bg);
                mTitleOne.setTextColor(getResources().getColor(R.color.black));
                mTitleTwo.setBackgroundResource(R.color.title_sheet_bg);
                mTitleTwo.setTextColor(getResources().getColor(R.color.black));
                mTitleThree.setBackgroundResource(R.color.title_sheet_bg);
                mTitleThree.setTextColor(getResources().getColor(R.color.black));
                mTitleFour.setBackgroundResource(R.color.blue);
                mTitleFour.setTextColor(getResources().getColor(R.color.white));
                break;


        }
        requestNewsList(mType);
    }

    /**
     * Shows the wait dialog and posts newsType as a decimal string, e.g. type 3 becomes "3".
     */
    public void requestNewsList(int type) {
        mWaitDialog.show();
        String url = "http://203.0.113.1:8914/imp/news/showTitleByPage.do";
        Map<String, String> params = new HashMap<>();
        params.put("newsType", String.valueOf(type));


        OkHttpUtils.getInstance().okHttpPost(url, params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                // An empty body keeps the previous newsLists, so the list shows the old items
                // again.
                if (!"".equals(result)) {
                    newsLists = parseNewsJson(result);
                }
                // Message 0 is sent on both the success and failure paths so the refresh header is
                // closed either way.
                new MyHandler().sendEmptyMessage(0);
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(NewsListActivity.this, "数据请求失败");
                new MyHandler().sendEmptyMessage(0);
            }
        });
    }

    /**
     * A body that is not valid JSON for a list of items is logged and yields the empty list
     * created above rather than an exception.
     */
    private List<NewsModule> parseNewsJson(String s) {
        List<NewsModule> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            list = gson.fromJson(s, new TypeToken<List<NewsModule>>() {
            }.getType());
        } catch (JsonParseException e) {
            e.printStackTrace();
        }

        return list;
    }


    /**
     * Handles only message 0, which stops the refresh animation and passes the current newsLists
     * to the adapter; other codes only reach the base handler.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mNewsLv.onRefreshComplete();
                    adapter.setDatas(newsLists);
                    break;
            }
            super.handleMessage(msg);
        }
    }
}
