/*
 * Shows one assigned task passed in through the launching intent and lets its creator push it out
 * or open its daily log list. onCreate binds the views, then sets up the title bar and calls
 * initData. initData reads the serialized model, fills the text fields, stores the task id and
 * decides whether the send button is shown. onClick either starts the daily list screen with that
 * id or posts the id to the server behind a wait dialog, and a true reply closes the screen.
 */
package com.fenmevio.activity.task;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.TaskAssignmentModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/***
 * 下发任务详情界面
 */
public class TaskIssuedDetailsActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.taskIssued_name)
    TextView mTvIssuedName;
    @Bind(R.id.taskIssued_info)
    TextView mTvIssuedInfo;
    @Bind(R.id.taskIssued_part)
    TextView mTvIssuedSite;
    @Bind(R.id.team)
    TextView mTvTeam;
    @Bind(R.id.startTime)
    TextView mTvStartTime;
    @Bind(R.id.endTime)
    TextView mTvEndTime;
    @Bind(R.id.taskIssued_daily)
    LinearLayout mIssuedDailyBtn;
    @Bind(R.id.task_send)
    Button taskSend;
    @Bind(R.id.tv_isSend)
    TextView mTvIsSend;

    /**
     * Copied from the model in initData; both the send request and the daily list intent read it
     * afterwards.
     */
    private int mTaskId;
    private WaitDialog mWaitDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskissueddetails);
        // Binding must come before initTitleBar and initData, since both use the bound fields.
        ButterKnife.bind(this);

        initTitleBar();
        initData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("任务详情");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The extra is required: if it is missing or stored under another key, model is null and
        // the getters below throw.
        TaskAssignmentModel model = (TaskAssignmentModel) intent.getSerializableExtra("detailsTaskIssued");
        mTvIssuedName.setText(model.getAccountId());
        mTvIssuedInfo.setText(model.getContent());
        mTvIssuedSite.setText(model.getSite());
        mTvTeam.setText(model.getReceiveTeamName());

        mTaskId = model.getId();

        // Each stored date is parsed and then formatted with the same day pattern, so only its
        // year-month-day part is shown, because parse ignores text after the matched pattern.
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("yyyy-MM-dd");
        String startTime, endTime;
        try {
            Date date2 = simpleDateformat.parse(model.getEndTime());
            Date date1 = simpleDateformat.parse(model.getStartTime());
            endTime = simpleDateformat.format(date2);
            startTime = simpleDateformat.format(date1);

            // Both setText calls come after both parses, so if either value fails to parse,
            // neither time is shown and the exception is only printed.
            mTvEndTime.setText(endTime);
            mTvStartTime.setText(startTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only a value of exactly 1 counts as sent; 0 or any other number shows the not-sent
        // label.
        String isSend = model.getIsSend() == 1 ? "已下发" : "未下发";
        mTvIsSend.setText(isSend);

        Boolean sendPush = PreferencesUtils.getBoolean(TaskIssuedDetailsActivity.this, "taskAssignment_sendPush");
        int userId = PreferencesUtils.getInt(TaskIssuedDetailsActivity.this, "userId");
        // The send button is made visible only when the stored push flag is on, the stored user
        // created this task, and the task is not yet sent; nothing here hides it again.
        if(sendPush && model.getCreateUserId() == userId && model.getIsSend() != 1){
            taskSend.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.taskIssued_daily, R.id.task_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.taskIssued_daily:
                goDailyListPage();
                break;
            case R.id.task_send:
                sendTaskNetwork();
                break;
        }
    }

    /**
     * Sends the task id as a form parameter and keeps the wait dialog up until one of the
     * callbacks dismisses it.
     */
    private void sendTaskNetwork() {
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("taskId", "" + mTaskId);
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/taskAssignment/appTaskSendPush.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                mWaitDialog.dismiss();
                taskSendSuccess(data);
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(TaskIssuedDetailsActivity.this, getString(R.string.network_fail));
            }
        });
    }

    private void taskSendSuccess(String data) {
        // Boolean.parseBoolean yields true only for the text "true" in any letter case, so any
        // other reply, including an empty one, counts as a failure and the screen stays open.
        Boolean appTaskSendPush = Boolean.parseBoolean(data);
        if(appTaskSendPush){
            ToastUtils.showToast(TaskIssuedDetailsActivity.this, "任务下发成功");
            finish();
        }else{
            ToastUtils.showToast(TaskIssuedDetailsActivity.this, "任务下发失败");
        }
    }

    private void goDailyListPage() {
        // The flag defaults to false, so without a stored true value the tap does nothing.
        Boolean taskLogPage = PreferencesUtils.getBoolean(TaskIssuedDetailsActivity.this, "taskLog_page", false);
        if (taskLogPage) {
            Intent intent = new Intent(TaskIssuedDetailsActivity.this, TaskIssuedDailyListActivity.class);
            intent.putExtra("taskId", mTaskId);
            startActivity(intent);
        }
    }
}
