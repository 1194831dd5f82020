/*
 * Lets a user fill in a new task and submit it to the server. Site and team are chosen on two
 * child screens started for a result with request codes 10 and 3; onActivityResult copies the
 * returned ids into fields and shows the returned names. Start and end dates come from a date
 * picker and are written straight into TextViews. Submit first shows a confirmation dialog, then
 * commitTask validates the inputs, serializes a TaskAssignmentModel with Gson and posts it as one
 * form parameter. The screen finishes only when the reply text parses to true.
 */
package com.fenmevio.activity.task;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 任务下发界面
 */
public class AddTaskActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.taskAdd_name)
    EditText mEtTaskAddName;
    @Bind(R.id.siteAddBtn)
    LinearLayout mSiteAddBtn;
    @Bind(R.id.taskAdd_info)
    EditText mEtTaskAddInfo;
    @Bind(R.id.site)
    TextView mTvSite;
    @Bind(R.id.taskAdd_team)
    LinearLayout mTaskAddTeamBtn;
    @Bind(R.id.team)
    TextView mTvTeam;
    @Bind(R.id.taskAdd_startTime)
    LinearLayout mTaskAddStartTimeBtn;
    @Bind(R.id.startTime)
    TextView mTvStartTime;
    @Bind(R.id.taskAdd_endTime)
    LinearLayout mTaskAddEndTimeBtn;
    @Bind(R.id.endTime)
    TextView mTvEndTime;
    @Bind(R.id.taskAdd_commit)
    Button mTaskAddBtn;

    /**
     * Both ids are set only by the request-3 result. A value of 0 means nothing has been chosen
     * yet, and commitTask refuses to submit in that case.
     */
    private int mTeamTypeId;
    private int mConstructionId;

    /**
     * These are the unit, division and site ids returned by the request-10 result. If any of them
     * is still 0, validation fails with the construction-site message.
     */
    private int unitId;
    private int divisionId;
    private int siteId;

    /**
     * Read from the launching intent's "deptId" extra, with 0 as the default. It is only forwarded
     * to the site selector, which uses it to query its tree.
     */
    private int mDeptId;

    /**
     * A new dialog is created for each submission that passes validation. It is dismissed in both
     * network callbacks.
     */
    private WaitDialog mWaitDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addtask);
        // bind must run after setContentView so the views exist, and before initTitleBar, which
        // uses mTitleBar.
        ButterKnife.bind(this);
        initTitleBar();
        initData();
    }


    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("任务下发");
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
        Intent intent = getIntent();
        mDeptId = intent.getIntExtra("deptId",0);
    }


    /**
     * All five ids route to this method, including clicks that arrive through the binder's
     * debounced listeners.
     */
    @OnClick({R.id.siteAddBtn, R.id.taskAdd_team, R.id.taskAdd_startTime, R.id.taskAdd_endTime, R.id.taskAdd_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.siteAddBtn:
                goSiteSelectorPage();
                break;
            case R.id.taskAdd_team:
                goTeamTypeSelectorPage();
                break;
            case R.id.taskAdd_startTime:
                selectTime(0);
                break;
            case R.id.taskAdd_endTime:
                selectTime(1);
                break;
            case R.id.taskAdd_commit:
                showConfirmDialog();
                break;
        }
    }

    private void goTeamTypeSelectorPage() {
        Intent intent = new Intent(this, TaskAddTeamActivity.class);
        // onActivityResult matches request code 3 to read the teamTypeId, constructionId and
        // teamTypeName extras.
        startActivityForResult(intent, 3);
    }

    private void goSiteSelectorPage() {
        Intent intent = new Intent(this, TaskAddSiteActivity.class);
        intent.putExtra("deptId",mDeptId);
        // onActivityResult matches request code 10 to read the site extras. The department id is
        // passed on so the site screen can load the tree for that department.
        startActivityForResult(intent, 10);
    }

    /**
     * Opens a year-month-day picker. Flag 0 writes the chosen date to the start TextView; any
     * other value writes it to the end TextView. Dates are stored as yyyy-MM-dd text, which is the
     * form commitTask later compares as strings.
     */
    private void selectTime(final int flag /*开始日期还是结束日期0/1*/) {
        TimePickerView pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                if (flag == 0) {
                    mTvStartTime.setText(format.format(date));
                } else {
                    mTvEndTime.setText(format.format(date));
                }
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setSubmitText("确定")
                .setCancelText("取消")
                .build();
        pickerView.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen left with back returns without RESULT_OK, so earlier selections and their
        // ids stay as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == 3) {
                mTeamTypeId = data.getIntExtra("teamTypeId",0);
                mConstructionId = data.getIntExtra("constructionId",0);
                String teamTypeName = data.getStringExtra("teamTypeName");
                mTvTeam.setText(teamTypeName);
            }else if (requestCode == 10){
                unitId = data.getIntExtra("unitId",0);
                // The key "division" matches the extra name that TaskAddSiteActivity puts into its
                // result.
                divisionId = data.getIntExtra("division",0);
                siteId = data.getIntExtra("siteId",0);
                String site = data.getStringExtra("site");
                mTvSite.setText(site);
            }
        }
    }


    /**
     * The task is sent only from the positive button. Cancel just dismisses the dialog and leaves
     * the form as it is.
     */
    private void showConfirmDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(R.string.dialog_title)
                .setMessage("您确定要下发这条任务吗？")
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
                        commitTask();
                    }
                });
        CustomDialog customDialog = builder.create();
        customDialog.show();
    }


    private void commitTask() {
        // The checks below run in order, and only the first failing one shows a toast. When any
        // check fails, nothing is sent.
        String taskName = mEtTaskAddName.getText().toString().trim();
        String taskInfo = mEtTaskAddInfo.getText().toString().trim();
        String startTime = mTvStartTime.getText().toString().trim();
        String endTime = mTvEndTime.getText().toString().trim();

        if (taskName.isEmpty()){
            ToastUtils.showToast(this,"请填写任务名称");
        }else if (taskInfo.isEmpty()){
            ToastUtils.showToast(this,"请填写任务内容及要求");
        }else if (unitId == 0 || divisionId == 0 || siteId == 0){
            ToastUtils.showToast(this,"请正确选择施工部位");
        }else if (mConstructionId == 0 || mTeamTypeId == 0){
            ToastUtils.showToast(this,"请正确选择施工班组");
        }else if (startTime.compareTo(endTime) >0 || startTime.isEmpty() || endTime.isEmpty()){
            ToastUtils.showToast(this,"请正确选择时间");
        }else {
            mWaitDialog = new WaitDialog(this,R.style.loading_dialog);
            mWaitDialog.setWaitText("上传信息");
            mWaitDialog.show();

            // The creator id comes from preferences, with 0 when no "userId" has been stored.
            int userId = PreferencesUtils.getInt(this, "userId", 0);

            TaskAssignmentModel model = new TaskAssignmentModel();
            model.setAccountId(taskName);
            model.setContent(taskInfo);
            model.setUnitId(unitId);
            model.setDivisionId(divisionId);
            model.setSiteId(siteId);
            model.setReceiveTeamId(mTeamTypeId);
            model.setStartTime(startTime);
            model.setEndTime(endTime);
            model.setCreateUserId(userId);
            model.setOrgId(mConstructionId);

            Gson gson = new Gson();
            String data = gson.toJson(model);

            Map<String,String> params = new HashMap<>();
            // The whole model travels as one JSON string under the key jsonData, not as separate
            // form fields.
            params.put("jsonData",data);

            OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/taskAssignment/addTaskFromAndroid.do", params, new RequestCallBack() {
                @Override
                public void onSuccess(String result) {
                    // Each callback dismisses the wait dialog first, so the dialog closes however
                    // the request ends.
                    mWaitDialog.dismiss();
                    upLoadSuccess(result);
                }

                @Override
                public void onFail() {
                    mWaitDialog.dismiss();
                    ToastUtils.showToast(AddTaskActivity.this,getString(R.string.network_fail));
                }
            });
        }
    }

    private void upLoadSuccess(String result){
        // parseBoolean yields true only for "true", ignoring case. Any other reply counts as a
        // failure and keeps the screen open so the user can resubmit.
        boolean isComplete = Boolean.parseBoolean(result);
        if (isComplete){
            ToastUtils.showToast(this,"任务新增成功");
            finish();
        }else {
            ToastUtils.showToast(this,"新增任务失败");
        }
    }

}
