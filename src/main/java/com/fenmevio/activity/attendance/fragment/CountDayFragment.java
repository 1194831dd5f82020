/*
 * Shows one day's attendance counts for an organization and opens a person list for whichever
 * count is tapped. initView reads the organization id and the day from the fragment arguments, and
 * both are sent with the count request, whose response fills five text fields. Each tap passes the
 * same id and day, plus a category key and a title, to the person activity. Destroying the view
 * unbinds the fields and cancels this fragment's requests.
 */
package com.fenmevio.activity.attendance.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmevio.R;
import com.fenmevio.activity.attendance.CountDayPersonActivity;
import com.fenmevio.base.BaseFragment;
import com.fenmevio.module.attendance.CountDayModel;
import com.fenmevio.utils.DatetimeUtil;
import com.fenmevio.utils.GsonUtils;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.WaitDialog;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述:日统计
 */
public class CountDayFragment extends BaseFragment {

    @Bind(R.id.yingTv)
    TextView yingTv;
    @Bind(R.id.yiTv)
    TextView yiTv;
    @Bind(R.id.weiTv)
    TextView weiTv;
    @Bind(R.id.jiaTv)
    TextView jiaTv;
    @Bind(R.id.yidiTv)
    TextView yidiTv;
    /**
     * Zero when no arguments or no orgId were given; in that case the request leaves orgId out.
     */
    private int orgId;
    private Context context;
    /**
     * Null unless the arguments carry a date under the key date. It is used for the request and is
     * also passed on when a count is tapped.
     */
    private Date nowDate;
    private WaitDialog dialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_count_day, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void initView() {
        // The dialog is created before getData, which shows it immediately.
        dialog = new WaitDialog(context, R.style.waitDialog);
        Bundle bundle = getArguments();
        if (bundle != null) {
            orgId = bundle.getInt("orgId");
            nowDate = (Date) bundle.getSerializable("date");
        }
        getData();
    }

    private void getData() {
        dialog.setWaitText("正在加载");
        dialog.show();
        Map<String, String> params = new HashMap<>();
        // Example: orgId 12 sends orgId=12, while orgId 0 sends only the time parameter.
        if (orgId != 0) params.put("orgId", orgId + "");
        params.put("time", DatetimeUtil.toDateStringYMD(nowDate));
        OkHttpUtils.getInstance().okHttpPost(this, "http://203.0.113.10:8914/imp/attendacePush/attendanceCountByOrgId.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                if (!GsonUtils.isSuccess(result)) {
                    ToastUtils.showToast(context, "请求信息失败");
                    return;
                }
                CountDayModel model = GsonUtils.getObjFromResult(result, CountDayModel.class);
                // The view may be unbound before the response returns. The fields are then null,
                // so the callback stops after dismissing the dialog.
                if (yingTv == null) return;
                // Only the expected count is guarded against null, by substituting an empty
                // string. The other four are set as returned.
                yingTv.setText(model.getShouldAttendanceCount() != null ? model.getShouldAttendanceCount() : "");
                yiTv.setText(model.getAttendanceCount());
                weiTv.setText(model.getNotAttendanceCount());
                jiaTv.setText(model.getLeaveAttendanceCount());
                yidiTv.setText(model.getAbnormalAttendanceCount());
            }

            @Override
            public void onFail() {
                dialog.dismiss();
                ToastUtils.showToast(context, "请求未正确执行");
            }
        });
    }

    /**
     * Every count tap starts the same activity with orgId and nowDate, and the switch only picks
     * the category key and title; tapping wei, for example, sends noAttendance. An id outside the
     * five would start the activity without either of those extras.
     */
    @OnClick({R.id.ying, R.id.yi, R.id.wei, R.id.jia, R.id.yidi})

    public void onViewClicked(View view) {
        Intent intent = new Intent(context, CountDayPersonActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("nowDate", nowDate);
        switch (view.getId()) {
            case R.id.ying:
                intent.putExtra("attendanceType", "shouldAttendance");
                intent.putExtra("title", "应考勤人员");
                break;
            case R.id.yi:
                intent.putExtra("attendanceType", "attendance");
                intent.putExtra("title", "已考勤人员");
                break;
            case R.id.wei:
                intent.putExtra("attendanceType", "noAttendance");
                intent.putExtra("title", "未考勤人员");
                break;
            case R.id.jia:
                intent.putExtra("attendanceType", "leavettendance");
                intent.putExtra("title", "请假人员");
                break;
            case R.id.yidi:
                intent.putExtra("attendanceType", "abnormal");
                intent.putExtra("title", "异常考勤人员");
                break;
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound text fields, which the response callback checks before
        // writing.
        ButterKnife.unbind(this);
        // This stops only the requests this fragment started.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
