/*
 * Shows the details of one leave request, identified by the businessId extra. onCreate sets up the
 * title bar, then initData creates the wait dialog and calls getData, which posts businessId and
 * the saved userId. On success, parseJson checks the response, converts it to an AskLeaveModel and
 * writes its fields into the bound text views. The approval steps are shown through a
 * TraceListAdapter. On every failure the dialog is dismissed and a toast is shown.
 */
package com.fenmevio.activity.attendance;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.adapter.attendance.TraceListAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.attendance.AskLeaveModel;
import com.fenmevio.utils.DatetimeUtil;
import com.fenmevio.utils.GsonUtils;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.MyListView;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.util.HashMap;
import java.util.Map;

public class LeaveDetailsActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;

    @Bind(R.id.userNameStr)
    TextView userNameStr;
    @Bind(R.id.status)
    TextView status;
    @Bind(R.id.startTimeTv)
    TextView startTimeTv;
    @Bind(R.id.endTimeTv)
    TextView endTimeTv;
    @Bind(R.id.duration)
    TextView duration;
    @Bind(R.id.post)
    TextView post;
    @Bind(R.id.postPhone)
    TextView postPhone;
    @Bind(R.id.client)
    TextView client;
    @Bind(R.id.clientPost)
    TextView clientPost;
    @Bind(R.id.clientPhone)
    TextView clientPhone;
    @Bind(R.id.leave_reason)
    TextView leaveReason;
    @Bind(R.id.process)
    MyListView processListView;

    /**
     * The dialog is created in initData before getData uses it. If getData ran earlier, dialog
     * would still be null.
     */
    private WaitDialog dialog;
    private int businessId;
    private AskLeaveModel model;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_details);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
    }

    @Override
    protected void initData() {
        dialog = new WaitDialog(this, R.style.waitDialog);
        Intent intent = getIntent();
        // businessId falls back to 0 when the extra is missing, and that 0 is still sent to the
        // server.
        businessId = intent.getIntExtra("businessId", 0);
        getData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("请假详情");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LeaveDetailsActivity.this.finish();
            }
        });

    }

    private void getData() {
        dialog.setWaitText("正在加载");
        dialog.show();
        String url = "http://203.0.113.10:8914/imp/askLeave/getBusinessDetail.do";
        Map<String, String> params = new HashMap<>();
        params.put("businessId", businessId + "");
        // The userId read from preferences is sent along with businessId.
        params.put("userId", PreferencesUtils.getInt(this, "userId")+"");
        OkHttpUtils.getInstance().okHttpPost(url, params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                // parseJson both reads the result and fills the views, and it runs only after the
                // dialog is dismissed.
                parseJson(result);
            }

            @Override
            public void onFail() {
                dialog.dismiss();
                ToastUtils.showToast(LeaveDetailsActivity.this, getString(R.string.network_fail));
            }
        });
    }

    private void parseJson(String result) {
        if (!GsonUtils.isSuccess(result)) {
            // When the response is not successful, the toast shows the server's own message from
            // GsonUtils.getMsg instead of a fixed text.
            ToastUtils.showToast(LeaveDetailsActivity.this, GsonUtils.getMsg(result));
        } else {
            model= GsonUtils.getObjFromResult(result,AskLeaveModel.class);
            userNameStr.setText(model.getCreateUserName());
            status.setText(model.getFlowTaskStatusStr());
            startTimeTv.setText(DatetimeUtil.toDateStringYMD(model.getVacationStartTime()));
            endTimeTv.setText(DatetimeUtil.toDateStringYMD(model.getVacationEndTime()));
            // Concatenating with an empty string turns the number into text. An int passed
            // straight to setText would instead be read as a string resource id.
            duration.setText(model.getNumDays()+"");
            post.setText(model.getCreateJob());
            postPhone.setText(model.getCreateUserPhone());
            client.setText(model.getMandator());
            clientPost.setText(model.getMandatorJob());
            clientPhone.setText(model.getMandatorPhone());
            leaveReason.setText(model.getCause());
            // Each parsed result builds a new TraceListAdapter over the model's flow process list
            // for the MyListView.
            TraceListAdapter adapter=new TraceListAdapter(this,model.getFlowProcessList());
            processListView.setAdapter(adapter);
        }
    }
}
