/*
 * Lets the user write a work log for a task and send it to the server. onCreate binds the views,
 * sets up a title bar whose submit action opens a confirmation dialog, and reads the task id from
 * the launching intent. Tapping the time row opens a date picker that fills the time text.
 * Confirming the dialog runs commitLog, which checks both inputs and posts them while a wait
 * dialog is shown. The screen closes only on a "true" reply. mTaskId and mWaitDialog are shared
 * between the setup, the request and its callbacks.
 */
package com.fenmevio.activity.task;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.CustomDialog;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TaskWriteLogActivity extends BaseActivity {    //写日志

    @Bind(R.id.writeLogTime)
    LinearLayout mLogTimeBtn;
    @Bind(R.id.time)
    TextView mTvTime;
    @Bind(R.id.contentLog)
    EditText mEtContentLog;
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;

    /**
     * A new one is created in commitLog for each submission that passes the checks, and either
     * network callback dismisses it.
     */
    private WaitDialog mWaitDialog;
    /**
     * Read once in initData and sent unchanged; it is 0 when the intent carries no taskId extra.
     */
    private int mTaskId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskwritelog);
        // Binding must happen before initTitleBar, because that method dereferences mTitleBar.
        ButterKnife.bind(this);
        initTitleBar();
        initData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("写日志");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setActionTextColor(Color.WHITE);
        // Submit does not post directly: commitLog runs only from the confirmation dialog's
        // positive button.
        mTitleBar.addAction(new TitleBar.TextAction("提交") {
            @Override
            public void performAction(View view) {
                showConfirmDialog();
            }
        });

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mTaskId = intent.getIntExtra("taskId", 0);

    }

    @OnClick(R.id.writeLogTime)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.writeLogTime:
                selectTime();
                break;

        }
    }

    /**
     * 选择时间
     */
    private void selectTime() {
        TimePickerView pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the date part is kept, as yyyy-MM-dd, and commitLog later sends this
                // displayed text as logTime.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                mTvTime.setText(format.format(date));
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setSubmitText("确定")
                .setCancelText("取消")
                .build();
        pickerView.show();
    }

    /**
     * 确认上传日志的dialog
     */
    private void showConfirmDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(R.string.dialog_title)
                .setMessage("您确定要上传这条日志吗？")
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
                        commitLog();
                    }
                });

        CustomDialog customDialog = builder.create();
        customDialog.show();
    }

    /**
     * 提交日志
     */
    private void commitLog() {
        // Both values are trimmed, so whitespace-only content counts as empty. A time that was
        // never picked also counts as empty. Either case stops with a toast before any wait dialog
        // or request.
        String content = mEtContentLog.getText().toString().trim();
        String date = mTvTime.getText().toString().trim();
        if (content.isEmpty()) {
            ToastUtils.showToast(this, "日志内容不能为空");
        } else if (date.isEmpty()) {
            ToastUtils.showToast(this, "时间不能为空");
        } else {
            mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
            mWaitDialog.setWaitText(getString(R.string.wait_load));
            mWaitDialog.show();
            // All parameters go as strings, so the numeric task id is converted here.
            Map<String, String> params = new HashMap<>();
            params.put("taskId", String.valueOf(mTaskId));
            params.put("logTime", date);
            params.put("content", content);
            OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/taskWorkLog/addTaskWorkLog.do", params, new RequestCallBack() {
                @Override
                public void onSuccess(String result) {
                    // The wait dialog is dismissed first in both outcomes, before the result is
                    // handled.
                    mWaitDialog.dismiss();
                    commitLogSuccess(result);
                }

                @Override
                public void onFail() {
                    mWaitDialog.dismiss();
                    ToastUtils.showToast(TaskWriteLogActivity.this, getString(R.string.network_fail));
                }
            });
        }

    }

    /**
     * 提交日志成功的回调
     *
     * @param result 返回值
     */
    private void commitLogSuccess(String result) {
        // parseBoolean returns true only for the text "true", in any letter case. Any other reply,
        // including an empty one, is treated as failure: the screen stays open and the typed log
        // is kept.
        boolean isCommit = Boolean.parseBoolean(result);
        if (isCommit) {
            ToastUtils.showToast(this, "日志提交成功");
            finish();
        } else {
            ToastUtils.showToast(this, "日志提交提交失败");
        }
    }
}
