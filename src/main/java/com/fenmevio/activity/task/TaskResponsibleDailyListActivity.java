/*
 * Shows the work-log entries of one task in a pull-to-refresh list. initData reads the task id and
 * completion flag from the launching intent and hooks the pull gesture. onResume and every pull
 * call getDailyNetwork, which posts the task id and, on reply, replaces the list and adapter with
 * the parsed entries. The title bar gets a write-log action only when a stored preference allows
 * it, and that action opens the writer only while the task is not complete.
 */
package com.fenmevio.activity.task;

import android.content.Intent;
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
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskResponsibleDailyListActivity extends BaseActivity{

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.daily_listView)
    PullToRefreshListView mListView;
    @Bind(R.id.pageEmpty_tv)
    TextView mTvPageEmpty;

    /**
     * Holds the most recent loading dialog so that the next request can dismiss it.
     */
    private WaitDialog mWaitDialog;

    /**
     * Replaced as a whole on each successful load, never appended to.
     */
    private List<TaskWorkLogModel> mList;
    private DailyAdapter mAdapter;

    /**
     * Is 0 when the intent has no "taskId" extra, and is then posted as "0".
     */
    private int taskId;
    /**
     * On this screen the flag only gates the write-log action.
     */
    private boolean mIsComplete;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskdailylist);
        // Must run before initData and initTitleBar, since both use the bound views.
        ButterKnife.bind(this);

        initData();
        initTitleBar();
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
                TaskResponsibleDailyListActivity.this.finish();
            }
        });
        mTitleBar.setActionTextColor(Color.WHITE);

        // With no stored value the default false applies, so no write-log action is added at all.
        Boolean insertLog = PreferencesUtils.getBoolean(this, "taskLog_insert", false);
        if (insertLog){
            mTitleBar.addAction(new TitleBar.TextAction("写日志") {
                @Override
                public void performAction(View view) {
                    // The flag is read at tap time, not when the action is created.
                    if (!mIsComplete){
                        goWriteLogPage();
                    }else {
                        ToastUtils.showToast(TaskResponsibleDailyListActivity.this, "任务完成，不能再写日志");
                    }
                }
            });
        }
    }

    /**
     * 进入写日志页面
     */
    private void goWriteLogPage(){
        Intent intent = new Intent(this, TaskWriteLogActivity.class);
        // When the writer closes and this screen comes back, onResume reloads the list, so a new
        // entry shows without a pull.
        intent.putExtra("taskId", taskId);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        final Intent intent = getIntent();
        taskId = intent.getIntExtra("taskId", 0);
        mIsComplete = intent.getBooleanExtra("isComplete", false);

        // The text view is shown in place of the list whenever the adapter has no rows, including
        // after a failed parse.
        mListView.setEmptyView(mTvPageEmpty);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                getDailyNetwork();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also covers the first load, because onResume follows onCreate, and reloads after
        // returning from any other screen.
        getDailyNetwork();
    }

    /**
     * 获取日志信息
     */
    private void getDailyNetwork(){
        // Every request makes a new dialog; both the pull gesture and the resume path come through
        // here, so a dialog still shown by an earlier request is dismissed first.
        if (mWaitDialog != null) {
            mWaitDialog.dismiss();
        }
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("taskId", String.valueOf(taskId));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/taskWorkLog/getWorkLogByTaskId.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                // Stops the refresh indicator whether the load came from a pull or from onResume.
                mListView.onRefreshComplete();
                mList = parseTaskListJson(result);
                // A fresh adapter is set on every reply instead of updating the old one.
                mAdapter = new DailyAdapter(TaskResponsibleDailyListActivity.this, mList);
                mListView.setAdapter(mAdapter);
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                mListView.onRefreshComplete();
                ToastUtils.showToast(TaskResponsibleDailyListActivity.this, getString(R.string.network_fail));
            }
        });
    }

    /**
     * 解析返回的json字符串
     */
    private List<TaskWorkLogModel> parseTaskListJson(String json){
        List<TaskWorkLogModel> list = new ArrayList<>();
        Gson gson = new Gson();
        // Gson builds the whole list from a JSON array; any other body keeps the empty list made
        // above.
        try {
            List<TaskWorkLogModel> parsed = gson.fromJson(json, new TypeToken<List<TaskWorkLogModel>>(){}.getType());
            if (parsed != null) {
                list = parsed;
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        return list;
    }
}
