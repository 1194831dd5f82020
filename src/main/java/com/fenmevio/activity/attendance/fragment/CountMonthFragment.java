/*
 * Shows a monthly attendance list for one organisation and a set of selected job types, all read
 * from the fragment's arguments. initView reads the arguments and getData posts one request. On
 * success, a new adapter is built over the returned list, and tapping a row opens
 * AttendanceCountDetailActivity with that item and the date. context also serves as a liveness
 * flag: it is set on attach and view creation, nulled in onDestroyView, and checked before setup
 * and in the success callback.
 */
package com.fenmevio.activity.attendance.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.activity.attendance.AttendanceCountDetailActivity;
import com.fenmevio.adapter.attendance.AttendanceCountListAdapter;
import com.fenmevio.base.BaseFragment;
import com.fenmevio.module.attendance.CountJobModel;
import com.fenmevio.module.attendance.CountListModel;
import com.fenmevio.utils.DatetimeUtil;
import com.fenmevio.utils.GsonUtils;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CountMonthFragment extends BaseFragment {

    private Context context;
    @Bind(R.id.frameLayout)
    RecyclerView mListView;

    /**
     * Only passed to the adapter.
     */
    private int status;
    /**
     * 0, also the value when the argument is absent, means no organisation filter is sent.
     */
    private int orgId;
    private Date nowDate;
    /**
     * getData reads this unconditionally, so the arguments must supply it.
     */
    private ArrayList<CountJobModel> selectJob;

    private List<CountListModel> mData = new ArrayList<>();
    private AttendanceCountListAdapter mAdapter;
    private WaitDialog dialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_count_month, null);
        ButterKnife.bind(this, view);
        // Restored here because onDestroyView nulls it, and a view recreated without a new attach
        // would otherwise see null.
        context = getActivity();

        initView();
        return view;
    }

    /**
     * description: 初始化UI
     */
    @Override
    protected void initView() {
        // context is null while the fragment has no activity. All setup and the request are
        // skipped then.
        if (context != null) {
            dialog = new WaitDialog(context,R.style.waitDialog);
            mListView.setLayoutManager(new LinearLayoutManager(context));
            mListView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(context, R.color.decoration)));

            Bundle bundle = getArguments();
            if (bundle != null) {
                orgId = bundle.getInt("orgId");
                nowDate = (Date)bundle.getSerializable("date");
                status = bundle.getInt("status");
                selectJob = (ArrayList<CountJobModel>) bundle.getSerializable("selectJob");
            }

            getData();
        }
    }

    /**
     * description: 获取数据
     */
    private void getData() {
        dialog.setWaitText("正在加载");
        dialog.show();

        Map<String, String> params = new HashMap<>();
        // With orgId 0 the parameter is left out entirely.
        if (orgId != 0) {
            params.put("orgId", orgId + "");
        }

        // Example: selected jobs with code values 3 and 7 produce "3,7". An empty selection sends
        // no userTypeid at all.
        StringBuilder stringBuilder = new StringBuilder();
        if (selectJob.size() > 0) {
            for (int i = 0; i < selectJob.size(); i++) {
                if (i > 0) {
                    stringBuilder.append(",");
                }

                stringBuilder.append(selectJob.get(i).getCodeValue());
            }

            params.put("userTypeid", stringBuilder.toString());
        }

        // Only year and month are sent, so the whole month of nowDate is queried.
        params.put("checkDate", DatetimeUtil.toDateStringYM(nowDate));

        OkHttpUtils.getInstance().okHttpPost(this, "http://203.0.113.10:8914/imp/AtteMonthStaff/findPerformancePersonsOnManagementForandroid.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                // The view was destroyed before the response arrived, so views and toasts are not
                // touched.
                if (context == null) return;

                if (!GsonUtils.isSuccess(result)) {
                    ToastUtils.showToast(context, "请求信息失败");
                    return;
                }

                // A fresh adapter is created on every load instead of notifying an existing one.
                mData = (List<CountListModel>) GsonUtils.getListFromResult(result, new TypeToken<List<CountListModel>>() {
                }.getType());

                mAdapter = new AttendanceCountListAdapter(context,mData,status);
                mListView.setAdapter(mAdapter);
                mAdapter.setOnClickListener(new AttendanceCountListAdapter.OnClickListener() {
                    @Override
                    public void onClickListener(View v, int position) {
                        Intent intent = new Intent(context,AttendanceCountDetailActivity.class);
                        // The item is taken from the adapter, so it matches the row that was
                        // tapped.
                        intent.putExtra("data",(Serializable) mAdapter.getItem(position));
                        intent.putExtra("date",nowDate);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFail() {
                dialog.dismiss();
                ToastUtils.showToast(context, "请求未正确执行");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mListView through the generated binder.
        ButterKnife.unbind(this);
        // Lets late callbacks see that the view is gone.
        context = null;
        // This cancels only the pending calls this fragment started.
        OkHttpUtils.getInstance().cancelTag(this);//网络请求取消
    }
}
