/*
 * Shows one task assignment passed in as a serializable extra and lets the user open its log list
 * or mark it complete. initData fills the text views, rewrites the dates, and decides whether the
 * complete button is visible from the completion flag and a stored permission. The complete button
 * leads through a confirm dialog to a POST that sets isComplete to 1; a reply of 1 closes the
 * screen, and any other number shows a failure toast. The log row opens the daily list only when
 * another stored preference is true, passing the task id and completion flag.
 */
package com.fenmevio.activity.task;

import android.content.DialogInterface;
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
import com.fenmevio.view.CustomDialog;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TaskResponsibleDetailsActivity extends BaseActivity{

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.taskResponsible_name)
    TextView mTvResponsibleName;
    @Bind(R.id.taskResponsible_info)
    TextView mTvResponsibleInfo;
    @Bind(R.id.taskResponsible_part)
    TextView mTvResponsibleSite;
    @Bind(R.id.createName)
    TextView mTvCreateName;

    @Bind(R.id.startTime)
    TextView mTvStartTime;
    @Bind(R.id.endTime)
    TextView mTvEndTime;

    @Bind(R.id.taskResponsible_daily)
    LinearLayout mResponsibleDailyBtn;

    @Bind(R.id.task_complete)
    Button mTaskCompleteBtn;//"任务完成"按钮

    @Bind(R.id.tv_isSend)
    TextView mTvIsSend;

    private WaitDialog mWaitDialog;
    /**
     * Taken from the model; it is sent both to the log list screen and with the complete request.
     */
    private int mTaskId;

    /**
     * Set from the model's isComplete, where any nonzero value counts as complete.
     */
    private boolean mIsComplete;//任务是否完成的标志

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskresponsibledetails);
        // Must precede initTitleBar and initData, which both use the bound views.
        ButterKnife.bind(this);
        initTitleBar();

        initData();
        initView();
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
            public void onClick(View v) {
                TaskResponsibleDetailsActivity.this.finish();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The caller must put a TaskAssignmentModel under this key; every line below reads from
        // it.
        TaskAssignmentModel detailsTaskResponsible = (TaskAssignmentModel) intent.getSerializableExtra("detailsTaskResponsible");

        mTvResponsibleName.setText(detailsTaskResponsible.getAccountId());
        mTvResponsibleInfo.setText(detailsTaskResponsible.getContent());
        mTvResponsibleSite.setText(detailsTaskResponsible.getSite());
        mTvCreateName.setText(detailsTaskResponsible.getCreateUserName());

        mTaskId = detailsTaskResponsible.getId();
        // For example, 1 or 2 both give true, and only 0 gives false.
        mIsComplete = detailsTaskResponsible.getIsComplete() == 0? false : true;

        // Parsing and then formatting with the same pattern keeps only the date.
        // SimpleDateFormat.parse(String) ignores text after the date, so a value with a time part
        // comes out as the date alone, and leniency rolls an out-of-range month into the next
        // year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date endTime = simpleDateFormat.parse(detailsTaskResponsible.getEndTime());
            Date startTime = simpleDateFormat.parse(detailsTaskResponsible.getStartTime());

            mTvEndTime.setText(simpleDateFormat.format(endTime));
            mTvStartTime.setText(simpleDateFormat.format(startTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String isSend;
        // Only exactly 1 counts as sent; 0 or any other value shows the not-sent text.
        if (detailsTaskResponsible.getIsSend() == 1){
            isSend = "已下发";
        }else {
            isSend = "未下发";
        }
        mTvIsSend.setText(isSend);
        // This is the same preference key that enables the write-log action on the daily list
        // screen. The button shows only when that permission is set and the task is not yet
        // complete.
        boolean hasWriteLog = PreferencesUtils.getBoolean(this, "taskLog_insert");
        if (hasWriteLog){
            if(!mIsComplete){
                mTaskCompleteBtn.setVisibility(View.VISIBLE);
            }else {
                mTaskCompleteBtn.setVisibility(View.GONE);
            }
        }else {
            mTaskCompleteBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {

    }

    /**
     * Both bound click listeners land here, and the view id picks the action.
     */
    @OnClick({R.id.taskResponsible_daily, R.id.task_complete})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.taskResponsible_daily:
                goDailyListPage();
                break;
            case R.id.task_complete://提示是否标记任务为完成状态
                showConfirmDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 进入查看日志列表页面
     */
    private void goDailyListPage(){
        // When this preference is false, tapping the row does nothing and shows no message.
        boolean check = PreferencesUtils.getBoolean(this, "taskLog_page");
        if (check){
            Intent intent = new Intent(this, TaskResponsibleDailyListActivity.class);
            intent.putExtra("taskId", mTaskId);
            // The list screen uses this flag to refuse new log entries.
            intent.putExtra("isComplete", mIsComplete);
            startActivity(intent);
        }
    }

    /**
     * 提示是否标记任务为完成状态
     */
    private void showConfirmDialog(){
        // Only the positive button starts the request; the negative button just closes the dialog.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(R.string.dialog_title)
                .setMessage("请您确认您的选择！")
                .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        taskCompleteNetwork();
                    }
                });
        CustomDialog customDialog = builder.create();
        customDialog.show();
    }

    /**
     * 修改任务完成状态
     */
    private void taskCompleteNetwork(){
        // A new loading dialog is made for each request, after the confirm dialog has already been
        // dismissed.
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("taskId", String.valueOf(mTaskId));
        // Always sends "1"; this screen has no way to clear the flag again.
        params.put("isComplete", "1");
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/taskAssignment/updateComplete.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                completeSuccess(result);
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(TaskResponsibleDetailsActivity.this, getString(R.string.network_fail));
            }
        });
    }

    /**
     * 处理"标记完成"操作的返回结果
     */
    private void completeSuccess(String result){
        // Expects a bare integer body. For example, "1" shows success and finishes, and "0" keeps
        // the screen open with a failure toast. A non-numeric body makes parseInt throw
        // NumberFormatException, which this method does not catch.
        boolean isComplete = Integer.parseInt(result) == 1 ? true : false;
        if (isComplete){
            ToastUtils.showToast(this, "完成情况提交成功");
            // Returns to whatever screen launched this one.
            finish();
        }else {
            ToastUtils.showToast(this, "完成情况提交失败");
        }
    }
}
