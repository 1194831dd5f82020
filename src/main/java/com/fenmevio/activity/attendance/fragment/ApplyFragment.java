/*
 * Lists the current user's leave requests for a date range, filtered by two spinners, one for
 * organization and one for status. Each resume, pull-to-refresh or date pick posts the user id and
 * both dates to the server. A successful reply becomes per-organization lists with an extra "全部"
 * entry at the front, and that list rebuilds the organization spinner. Choosing an organization
 * gathers its requests and rebuilds the status spinner, whose choice refills the data list shown
 * by the RecyclerView. orgName and statusName remember the last choices, so rebuilt spinners
 * reselect them; tapping a row opens either the leave form or the approval details.
 */
package com.fenmevio.activity.attendance.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.activity.attendance.AddLeaveActivity;
import com.fenmevio.activity.attendance.ApprovalDetailsActivity;
import com.fenmevio.adapter.attendance.ApplyAdapter;
import com.fenmevio.adapter.attendance.SpinnerDateAdapter;
import com.fenmevio.adapter.attendance.SpinnerLeaveAdapter;
import com.fenmevio.base.BaseFragment;
import com.fenmevio.module.attendance.AskLeaveModel;
import com.fenmevio.module.attendance.LeaveListModel;
import com.fenmevio.module.material.EventModule;
import com.fenmevio.utils.Constant;
import com.fenmevio.utils.DatetimeUtil;
import com.fenmevio.utils.GsonUtils;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.OnItemClickListener;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.utils.Utils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ApplyFragment extends BaseFragment {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.attendance_apply_listview)
    RecyclerView listView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.orgSpinner)
    Spinner orgSpinner;
    @Bind(R.id.startTimeTv)
    TextView startTimeTv;
    @Bind(R.id.endTimeTv)
    TextView endTimeTv;
    @Bind(R.id.statusSpinner)
    Spinner statusSpinner;

    /**
     * The adapter holds this same list, so it is only cleared and refilled in place, never
     * reassigned.
     */
    private List<AskLeaveModel> data = new ArrayList<>();
    private Context context;
    private ApplyAdapter adapter;
    private WaitDialog dialog;
    /**
     * Null until the user first picks an organization; a rebuilt spinner with no matching entry
     * stays at position 0, the "全部" entry.
     */
    private String orgName;
    private String statusName;

    /**
     * Query bounds sent by getData; both are set in onCreateView, before onResume makes its first
     * request.
     */
    private Date startTime;
    private Date endTime;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for later use; the init, load and parse methods all skip their work while it is
        // null.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come first, because initTitleBar, setStartTime and initView all touch bound
        // views.
        View view = inflater.inflate(R.layout.fragment_apply, null);
        ButterKnife.bind(this, view);
        initTitleBar();
        setStartTime();
        initView();
        return view;
    }

    private void setStartTime() {
        //获取时间

        startTime = Utils.getPastDate(new Date());
        startTimeTv.setText(DatetimeUtil.toDateStringYMD(startTime));
        // The end date is set here, so one call sets both bounds and both labels.
        setEndTime();
    }

    private void setEndTime() {
        //获取时间

        endTime = new Date();
        endTimeTv.setText(DatetimeUtil.toDateStringYMD(endTime));
    }

    @Override
    protected void initTitleBar() {
        if (context != null) {
            mTitleBar.setImmersive(isImmersive);
            mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
            mTitleBar.setTitle("请假");
            mTitleBar.setTitleColor(Color.WHITE);
            mTitleBar.setLeftImageResource(R.drawable.ic_back);
            mTitleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
            // The add button appears only when the stored "askLeaveInsert" flag is true; the same
            // flag decides the status options in setStatusSpinner.
            if (PreferencesUtils.getBoolean(context, "askLeaveInsert")) {
                mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.add) {
                    @Override
                    public void performAction(View view) {
                        Intent intent = new Intent(context, AddLeaveActivity.class);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    protected void initView() {
        if (context != null) {
            // getData shows this dialog, so loading needs initView to have run first.
            dialog = new WaitDialog(context, R.style.waitDialog);
            refreshLayout.setEnableRefresh(true);
            // Load-more is off because each request returns the whole range in one reply.
            refreshLayout.setEnableLoadmore(false);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    getData();
                }
            });

            listView.setLayoutManager(new LinearLayoutManager(context));
            listView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(context, R.color.decoration)));
            adapter = new ApplyAdapter(context, data);
            listView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onClick(View view, int position) {
                    Intent intent = new Intent();
                    AskLeaveModel model = data.get(position);
                    // A request whose send or restart value is 0 reopens in AddLeaveActivity for
                    // editing; any other opens ApprovalDetailsActivity. Both receive its
                    // businessId.
                    if (model.getSend() == 0 || model.getRestart() == 0) {
                        intent.putExtra("businessId", model.getBusinessId());
                        intent.setClass(context, AddLeaveActivity.class);
                    } else {
                        intent.putExtra("businessId", model.getBusinessId());
                        intent.setClass(context, ApprovalDetailsActivity.class);
                    }
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up requests that were added or edited in the screens
        // opened from here.
        getData();
    }

    private void setOrgSpinner(final List<LeaveListModel> list) {
        if (context != null) {
            final SpinnerLeaveAdapter spAdapter = new SpinnerLeaveAdapter(context, list);
            orgSpinner.setAdapter(spAdapter);
            int count = spAdapter.getCount();
            for (int i = 0; i < count; i++) {
                // Restores the previous organization choice when the list is rebuilt; on the first
                // load orgName is null, nothing matches, and position 0 stays selected.
                if (((LeaveListModel) spAdapter.getItem(i)).getOrgName().equals(orgName)) {
                    orgSpinner.setSelection(i);
                    break;
                }
            }
            // Android reports a spinner's initial selection to this listener on layout, so every
            // rebuild also rebuilds the status spinner.
            orgSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    orgName = ((LeaveListModel) parent.getItemAtPosition(position)).getOrgName();
                    List<AskLeaveModel> temp = new ArrayList<>();
                    // The "全部" entry's own list is empty, so all organizations' lists are joined
                    // instead; for example, 2 requests in one and 3 in another give 5.
                    if (orgName.equals("全部")) {
                        for (LeaveListModel model : list) {
                            temp.addAll(model.getaSKModels());
                        }
                    } else {
                        // Uses that organization's own list object; setStatusSpinner copies its
                        // elements into data rather than keeping it.
                        temp = ((LeaveListModel) parent.getItemAtPosition(position)).getaSKModels();
                    }
                    setStatusSpinner(temp);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Rebuilds the status choices for the requests in temp. Each call replaces the listener, so
     * filtering always works on the latest organization's requests.
     */
    private void setStatusSpinner(final List<AskLeaveModel> temp) {
        List<String> array = new ArrayList<>();
        // When the flag is false, the "未发起" option is left out. A remembered "未发起" choice then
        // finds no match, and the spinner stays on "全部".
        if (PreferencesUtils.getBoolean(context, "askLeaveInsert")) {
            array.add("全部");
            array.add("未发起");
            array.add("待审批");
            array.add("审批中");
            array.add("审批拒绝");
            array.add("审批通过");
        } else {
            array.add("全部");
            array.add("待审批");
            array.add("审批中");
            array.add("审批拒绝");
            array.add("审批通过");
        }
        final SpinnerDateAdapter spAdapter = new SpinnerDateAdapter(context, array);
        statusSpinner.setAdapter(spAdapter);
        int count = spAdapter.getCount();
        for (int i = 0; i < count; i++) {
            if (spAdapter.getItem(i).equals(statusName)) {
                statusSpinner.setSelection(i);
                break;
            }
        }
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                statusName = (String) adapterView.getItemAtPosition(position);
                // data is refilled in place because the adapter holds this list.
                data.clear();
                if (statusName.equals("全部")) {
                    data.addAll(temp);
                } else {
                    for (AskLeaveModel model : temp) {
                        // Matching is by exact string equality between the request's status text
                        // and the chosen label.
                        if (model.getFlowTaskStatusStr().equals(statusName)) {
                            data.add(model);
                        }
                    }
                }
                // Sorted by Utils.listSort before the adapter is told to redraw.
                Utils.listSort(data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void getData() {
        if (context != null) {
            // The dialog covers the request and is dismissed in both callbacks.
            dialog.setWaitText("正在加载");
            dialog.show();

            Map<String, String> params = new HashMap<>();
            params.put("userId", "" + PreferencesUtils.getInt(context, "userId"));
            params.put("startTime", DatetimeUtil.toDateStringYMD(startTime));
            params.put("endTime", DatetimeUtil.toDateStringYMD(endTime));
            String path = "http://203.0.113.10:8914/imp/askLeave/getAskLeaveOrg.do";
            // Passing this as the tag lets onDestroyView cancel the request if it is still
            // pending.
            OkHttpUtils.getInstance().okHttpPost(this, path, params, new RequestCallBack() {
                @Override
                public void onSuccess(String result) {
                    dialog.dismiss();
                    // After onDestroyView, unbind has nulled the views, so a late reply is dropped
                    // here once the dialog is closed.
                    if (orgSpinner == null) return;
                    parseJson(result);
                }

                @Override
                public void onFail() {
                    dialog.dismiss();
                    ToastUtils.showToast(context, getString(R.string.network_fail));
                    // The refresh layout may already be unbound, hence the null check before
                    // stopping its animation.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                }
            });

        }
    }

    private void parseJson(String result) {
        if (context != null) {
            // On a server-side failure, the server's own message is shown and the spinners keep
            // their old contents.
            if (!GsonUtils.isSuccess(result)) {
                ToastUtils.showToast(context, GsonUtils.getMsg(result));
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            } else {
                // The reply's list is parsed to per-organization models, each holding its
                // requests.
                List<LeaveListModel> models = (List<LeaveListModel>) GsonUtils.getListFromResult(result, new TypeToken<List<LeaveListModel>>() {
                }.getType());
                // Leading "全部" entry stands for all organizations
                models.add(0, new LeaveListModel("全部", new ArrayList<AskLeaveModel>()));
                setOrgSpinner(models);
                // Posts an EventModule of type EVENT_BUS_LEAVE_MSG_COUNT to the default EventBus
                // after every successful load.
                postMessage();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    // Both the refresh and the load-more animation are stopped, whichever one
                    // started this load.
                    refreshLayout.finishLoadmore();
                }
            }
        }
    }

    /**
     * Receives taps on both date labels, which the view binder hooks up through debounced
     * listeners.
     */
    @OnClick({R.id.startTimeTv, R.id.endTimeTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.startTimeTv:
                dateSelector(true);
                break;
            case R.id.endTimeTv:
                dateSelector(false);
                break;
            default:
                break;
        }
    }

    /**
     * timeType true edits the start date and false edits the end date. The picked date replaces
     * that bound, updates its label and reloads at once.
     */
    private void dateSelector(final boolean timeType) {
        TimePickerView pickerView = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (timeType) {
                    startTime = date;
                    startTimeTv.setText(DatetimeUtil.toDateStringYMD(date));
                } else {
                    endTime = date;
                    endTimeTv.setText(DatetimeUtil.toDateStringYMD(date));
                }
                getData();
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setSubmitText("确定")
                .setCancelText("取消")
                .build();
        pickerView.show();
    }

    public void postMessage() {
        EventModule module = new EventModule();
        module.setType(Constant.EVENT_BUS_LEAVE_MSG_COUNT);
        EventBus.getDefault().post(module);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which the callbacks check before touching views.
        ButterKnife.unbind(this);
        // Cancels every request still pending under this fragment's tag, so no reply handling runs
        // against a destroyed view.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
