/*
 * Shows the work log entries of one task in a pull-to-refresh list. initData reads taskId from the
 * starting intent and calls getDailyNetwork once at start and again on every pull. Each call posts
 * the task id, parses the JSON reply with parseTaskListJson and replaces the list's adapter.
 * mTvPageEmpty is registered as the list's empty view, so it appears whenever the reply holds no
 * entries.
 */
package com.fenmevio.activity.task;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenmevio.R;
import com.fenmevio.adapter.DailyAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.TaskWorkLogModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskIssuedDailyListActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.daily_listView)
    PullToRefreshListView mListView;
    @Bind(R.id.pageEmpty_tv)
    TextView mTvPageEmpty;

    /**
     * Replaced as a whole on each successful load rather than appended to.
     */
    private List<TaskWorkLogModel> mList;
    private DailyAdapter mAdapter;
    private int taskId;
    private WaitDialog mWaitDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskdailylist);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("日志查看");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // A missing extra gives taskId 0, which is still sent in the request.
        taskId = getIntent().getIntExtra("taskId", 0);

        // Registered before the first load, so the empty text shows whenever the adapter has no
        // rows.
        mListView.setEmptyView(mTvPageEmpty);
        getDailyNetwork();

        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                getDailyNetwork();
            }
        });
    }

    /**
     * 获取日志信息
     */
    private void getDailyNetwork() {
        // A new dialog is built for each load, so a pull-to-refresh also shows the wait dialog;
        // mWaitDialog refers only to the latest one.
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("taskId", String.valueOf(taskId));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/taskWorkLog/getWorkLogByTaskId.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                // onRefreshComplete runs on both paths, so the pull indicator stops whether or not
                // the request succeeds.
                mListView.onRefreshComplete();
                mList = parseTaskListJson(result);
                // A fresh adapter over the new list is set on each load, which also lets the empty
                // view update.
                mAdapter = new DailyAdapter(TaskIssuedDailyListActivity.this, mList);
                mListView.setAdapter(mAdapter);
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                mListView.onRefreshComplete();
                ToastUtils.showToast(TaskIssuedDailyListActivity.this, getString(R.string.network_fail));
            }
        });
    }

    /**
     * Never returns null: a null Gson result or a JsonParseException leaves the empty list, so the
     * adapter always gets a list.
     */
    private List<TaskWorkLogModel> parseTaskListJson(String s) {
        List<TaskWorkLogModel> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            List<TaskWorkLogModel> parsed = gson.fromJson(s, new TypeToken<List<TaskWorkLogModel>>() {
            }.getType());
            if (parsed != null) {
                list = parsed;
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        return list;
    }


}
