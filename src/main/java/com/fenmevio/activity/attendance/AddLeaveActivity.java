/*
 * Shows a leave request form that starts empty, or is filled from a record fetched from the server
 * when a businessId extra is passed. The user picks start and end dates, which set an inclusive
 * day count. The user also fills in a reason, their own position and phone, and a client's name,
 * position and phone; the client can be chosen on a selection screen whose result returns on
 * request code 98. Save and commit both validate the nine fields, ask the server to check the
 * dates, optionally confirm its warning, and then post the form as JSON with a send flag of 0 or
 * 1. A loaded record whose send flag is 0 also gets a title-bar delete action.
 */
package com.fenmevio.activity.attendance;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.fenmevio.R;
import com.fenmevio.adapter.attendance.TraceListAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.attendance.AskLeaveModel;
import com.fenmevio.module.attendance.CilentModel;
import com.fenmevio.utils.AlertUtils;
import com.fenmevio.utils.DatetimeUtil;
import com.fenmevio.utils.GsonUtils;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.utils.Utils;
import com.fenmevio.view.IOSDialog;
import com.fenmevio.view.MyListView;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/*
 * 有保存等操作
 * */
public class AddLeaveActivity extends BaseActivity {

    /**
     * Id of the record to load; it stays 0 when the activity is opened without the businessId
     * extra.
     */
    private int businessId;

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.duration)
    TextView duration;
    @Bind(R.id.leave_reason)
    EditText leaveReason;
    @Bind(R.id.startTimeTv)
    TextView startTimeTv;
    @Bind(R.id.endTimeTv)
    TextView endTimeTv;
    @Bind(R.id.commit)
    Button commit;
    @Bind(R.id.post)
    EditText post;
    @Bind(R.id.postPhone)
    EditText postPhone;
    @Bind(R.id.client)
    EditText client;
    @Bind(R.id.clientPost)
    EditText clientPost;
    @Bind(R.id.clientPhone)
    EditText clientPhone;
    @Bind(R.id.save)
    Button save;
    @Bind(R.id.process)
    MyListView process;
    @Bind(R.id.clientBtn)
    ImageView clientBtn;
    /**
     * Rebuilt on every tap of a date row, so its initial date follows the current selection.
     */
    private TimePickerView pickerView;
    /**
     * The selected dates are null until picked or loaded. The request parameters and the sent
     * model are built from them, not from the displayed text.
     */
    private Date startTime;
    private Date endTime;
    private WaitDialog dialog;
    private String amPm;
    /**
     * Record loaded by parseJson. It is null for a new form, so commitSave sends no id and no
     * delete action appears.
     */
    private AskLeaveModel model;
    @Bind(R.id.leave_startTime)
    LinearLayout leaveStartTime;
    @Bind(R.id.leave_endTime)
    LinearLayout leaveEndTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, and binding must come before
        // initTitleBar and initData because both use bound views.
        setContentView(R.layout.activity_add_leave);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("请假");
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
        // Created here, before any request, because getData, commitSave and delete all show and
        // dismiss this dialog.
        dialog = new WaitDialog(this, R.style.waitDialog);
        Intent intent = getIntent();
        // Without the extra nothing is fetched and the form starts empty.
        if (intent.hasExtra("businessId")) {
            businessId = intent.getIntExtra("businessId", 0);
            getData();
        }
    }

    private void getData() {
        dialog.setWaitText("正在加载");
        dialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("businessId", businessId + "");
        params.put("userId", PreferencesUtils.getInt(this, "userId") + "");
        // Sends the record id and the stored userId; both outcomes dismiss the wait dialog before
        // the result is handled.
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/askLeave/getBusinessDetail.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                parseJson(result);
            }

            @Override
            public void onFail() {
                dialog.dismiss();
                ToastUtils.showToast(AddLeaveActivity.this, getString(R.string.network_fail));
            }
        });
    }

    private void parseJson(String result) {
        // A response the server marks as failed only shows its message, leaving the fields and
        // model unchanged.
        if (!GsonUtils.isSuccess(result)) {
            ToastUtils.showToast(this, GsonUtils.getMsg(result));
        } else {
            model = GsonUtils.getObjFromResult(result, AskLeaveModel.class);
            startTime = model.getVacationStartTime();
            endTime = model.getVacationEndTime();
            startTimeTv.setText(DatetimeUtil.toDateStringYMD(startTime));
            endTimeTv.setText(DatetimeUtil.toDateStringYMD(endTime));
            // Whole counts show without a decimal part; a fraction such as 2.5 is kept as is.
            double numDays = model.getNumDays();
            duration.setText(numDays == Math.floor(numDays) ? String.valueOf((long) numDays) : String.valueOf(numDays));
            post.setText(model.getCreateJob());
            // Places the cursor after the loaded text in each editable field.
            post.setSelection(model.getCreateJob().length());
            postPhone.setText(model.getCreateUserPhone());
            postPhone.setSelection(model.getCreateUserPhone().length());
            client.setText(model.getMandator());
            clientPost.setText(model.getMandatorJob());
            clientPhone.setText(model.getMandatorPhone());
            leaveReason.setText(model.getCause());
            // The record's flow-process list feeds the process view; this list is only set for
            // loaded records.
            TraceListAdapter adapter = new TraceListAdapter(this, model.getFlowProcessList());
            process.setAdapter(adapter);

            // Delete is offered only when the record's send flag is 0, the value commitSave writes
            // for a form that was saved rather than committed.
            if (model != null && (model.getSend()==0)) {
                mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.title_del) {
                    @Override
                    public void performAction(View view) {

                        showDialog();
                    }
                });
            }
        }

    }

    /**
     * Asks for confirmation before delete runs.
     */
    private void showDialog() {

        AlertUtils.showIosDialog(this, "删除记录", "是否要删除本条记录?", new IOSDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                delete();
            }
        });
    }

    @OnClick({R.id.leave_startTime, R.id.leave_endTime, R.id.commit, R.id.clientBtn, R.id.save})
    public void onViewClicked(View view) {
        // All five click targets arrive here from the view binder and are told apart by id.
        switch (view.getId()) {
            case R.id.leave_startTime:
                dateSelector(true);
                break;
            case R.id.leave_endTime:
                dateSelector(false);
                break;
            case R.id.clientBtn:
                Intent intent = new Intent(this, LeaveClientSelectActivity.class);
                // Request code 98 must match the check in onActivityResult, which fills the client
                // fields from the chosen entry.
                startActivityForResult(intent, 98);
                break;
            case R.id.save:
                // Save and commit are also guarded by Utils.isFastDoubleClick, keyed on their own
                // id. They share leaveJudge and differ only in isSave.
                if (!Utils.isFastDoubleClick(R.id.save)) {
                    leaveJudge(true);
                }
                break;
            case R.id.commit:
                if (!Utils.isFastDoubleClick(R.id.commit)) {
                    leaveJudge(false);
                }
                break;
            default:
                break;
        }
    }

    private void leaveJudge(boolean isSave) {
        String cause = leaveReason.getText().toString();
        String postStr = post.getText().toString();
        String postPhoneStr = postPhone.getText().toString();
        String clientStr = client.getText().toString();
        String clientPostStr = clientPost.getText().toString();
        String clientPhoneStr = clientPhone.getText().toString();
        String durationStr = duration.getText().toString();
        String startTimeStr = startTimeTv.getText().toString();
        String endTimeStr = endTimeTv.getText().toString();
        // An empty field among the nine stops here with a prompt and sends no request. The date
        // labels are checked instead of startTime and endTime because every writer sets the label
        // together with its date.
        if (startTimeStr.isEmpty() || endTimeStr.isEmpty() || cause.isEmpty()
                || postStr.isEmpty() || postPhoneStr.isEmpty() ||
                clientStr.isEmpty() || clientPostStr.isEmpty() ||
                clientPhoneStr.isEmpty() || durationStr.isEmpty()) {
            ToastUtils.showToast(this, "请填写必填项");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("startTime", DatetimeUtil.toDateStringYMD(startTime));
            params.put("endTime", DatetimeUtil.toDateStringYMD(endTime));
            params.put("userId", PreferencesUtils.getInt(this, "userId") + "");
            // The server checks the chosen dates for this user before anything is stored; this
            // step shows no wait dialog.
            OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/askLeave/isAskLeaveApp.do", params, new RequestCallBack() {
                @Override
                public void onSuccess(String result) {
                    // If the check passes, the form is sent straight away. Otherwise the server's
                    // message appears in a confirmation dialog, and agreeing still sends, so the
                    // check warns rather than blocks.
                    if (GsonUtils.isSuccess(result)) {
                        commitSave(isSave);
                    } else {
                        String msg = GsonUtils.getMsg(result);
                        showJudgeDialog(isSave,msg);
                    }
                }

                @Override
                public void onFail() {
                    // On network failure nothing is sent and the form stays as it is.
                    ToastUtils.showToast(AddLeaveActivity.this, getString(R.string.network_fail));
                }
            });
        }


    }

    private void showJudgeDialog(final boolean isSave,String meaasge) {

        AlertUtils.showIosDialog(this, "请确认", meaasge, new IOSDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                commitSave(isSave);
            }
        });
    }

    private void commitSave(final boolean isSave) {
        String cause = leaveReason.getText().toString();
        String postStr = post.getText().toString();
        String postPhoneStr = postPhone.getText().toString();
        String clientStr = client.getText().toString();
        String clientPostStr = clientPost.getText().toString();
        String clientPhoneStr = clientPhone.getText().toString();
        String durationStr = duration.getText().toString();
        String startTimeStr = startTimeTv.getText().toString();
        String endTimeStr = endTimeTv.getText().toString();
        // The check repeats because this method also runs after the confirmation dialog, by which
        // time the fields may have been edited.
        if (startTimeStr.isEmpty() || endTimeStr.isEmpty() || cause.isEmpty()
                || postStr.isEmpty() || postPhoneStr.isEmpty() ||
                clientStr.isEmpty() || clientPostStr.isEmpty() ||
                clientPhoneStr.isEmpty() || durationStr.isEmpty()) {
            ToastUtils.showToast(this, "请填写必填项");
        } else {
            dialog.setWaitText("正在加载");
            dialog.show();

            // A fresh model is built from the form each time. Only the id comes from the loaded
            // record, so an edited record keeps its id and a new form sends none.
            AskLeaveModel model = new AskLeaveModel();
            if (this.model != null) {
                model.setId(this.model.getId());
            }
            model.setVacationStartTime(startTime);
            model.setVacationEndTime(endTime);
            // Save sends 0 and commit sends 1; parseJson offers delete only for records with 0.
            model.setSend(isSave ? 0 : 1);
            // The duration text is numeric here. afterSelectTime writes integers such as "3", and
            // parseJson writes values such as "2" or "2.5", which parse to 3.0, 2.0 and 2.5.
            model.setNumDays(Double.parseDouble(durationStr));
            model.setCause(cause);
            model.setCreateUserId(PreferencesUtils.getInt(this, "userId"));
            model.setCreateJob(postStr);
            model.setCreateUserPhone(postPhoneStr);
            model.setMandator(clientStr);
            model.setMandatorJob(clientPostStr);
            model.setMandatorPhone(clientPhoneStr);
            String json = GsonUtils.toJson(model);
            // Both outcomes dismiss the wait dialog. Only success closes the activity, after a
            // toast saying whether the form was saved or committed.
            OkHttpUtils.getInstance().okHttpPostJson("http://203.0.113.10:8914/imp/askLeave/insertAskLeave.do", json, new RequestCallBack() {
                @Override
                public void onSuccess(String result) {
                    dialog.dismiss();
                    if (GsonUtils.isSuccess(result)) {
                        if (isSave) {
                            ToastUtils.showToast(AddLeaveActivity.this, "保存成功");
                        } else {
                            ToastUtils.showToast(AddLeaveActivity.this, "提交成功");
                        }
                        finish();
                    } else {
                        String msg = GsonUtils.getMsg(result);
                        ToastUtils.showToast(AddLeaveActivity.this, msg);
                    }

                }

                @Override
                public void onFail() {
                    dialog.dismiss();
                    ToastUtils.showToast(AddLeaveActivity.this, getString(R.string.network_fail));
                }
            });

        }

    }

    private void delete() {
        dialog.setWaitText("正在加载");
        dialog.show();
        Map<String, String> params = new HashMap<String, String>();
        // Uses the loaded record's id. This is reachable only through the delete action, which
        // exists only after parseJson has set model.
        params.put("id", model.getId() + "");

        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/askLeave/deleteBusiness.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                // Success closes the screen; a server-side failure shows a fixed message and keeps
                // the screen open.
                if (GsonUtils.isSuccess(result)) {
                    ToastUtils.showToast(AddLeaveActivity.this, "删除成功");
                    finish();
                } else {
                    ToastUtils.showToast(AddLeaveActivity.this, "删除失败");
                }
            }

            @Override
            public void onFail() {
                dialog.dismiss();
                ToastUtils.showToast(AddLeaveActivity.this, getString(R.string.network_fail));
            }
        });
    }

    private void dateSelector(final boolean isStart) {
        // The picker opens on today unless the matching date was already chosen or loaded.
        Calendar calendar = Calendar.getInstance();
        if (isStart) {
            if (startTime != null) {
                calendar.setTime(startTime);
            }
        } else {
            if (endTime != null) {
                calendar.setTime(endTime);
            }
        }
        amPm = "上午";
        // Only year, month and day are offered. A selection updates both the label and the
        // matching date field, then afterSelectTime recomputes the duration.
        pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = DatetimeUtil.toDateStringYMD(date);
                if (isStart) {
                    startTimeTv.setText(time);
                    startTime = date;
                } else {
                    endTimeTv.setText(time);
                    endTime = date;
                }
                afterSelectTime();
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setDate(calendar)
                .setSubmitText("确定")
                .setCancelText("取消")
                .build();
        pickerView.show();
    }

    private void afterSelectTime() {
        // Nothing happens until both dates exist, so picking only a start date leaves the duration
        // untouched.
        if (startTime != null && endTime != null) {
            if (startTime.compareTo(endTime) > 0) {
                ToastUtils.showToast(this, "开始时间不能大于结束时间 ");
                // Clearing the end label and the duration makes leaveJudge reject the form until a
                // valid end date is picked, which also replaces the rejected endTime.
                endTimeTv.setText("");
                duration.setText("");
            } else {
                int day = DatetimeUtil.differentDaysByMillisecond(startTime, endTime);
                // Counts both ends of the range: a difference of 2 days shows 3, and a difference
                // of 0 shows 1.
                int leaveDay = day + 1;
                duration.setText(leaveDay + "");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled selections and other request codes leave the client fields as they are.
        if (resultCode == RESULT_OK && requestCode == 98) {
            CilentModel model = (CilentModel) data.getSerializableExtra("data");
            client.setText(model.getName());
            // Without a station, the client position keeps its previous text.
            if (model.getStationModel() != null) {
                clientPost.setText(model.getStationModel().getName());
            }
            clientPhone.setText(model.getMobileno());
        }
    }
}
