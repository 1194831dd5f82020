package com.fenmevio.activity.attendance.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.adapter.SpinnerConstructionTypeAdapter;
import com.fenmevio.adapter.attendance.SpinnerDateAdapter;
import com.fenmevio.base.BaseFragment;
import com.fenmevio.module.ConstructionModule;
import com.fenmevio.module.attendance.CountJobModel;
import com.fenmevio.utils.DatetimeUtil;
import com.fenmevio.utils.GsonUtils;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.utils.Utils;
import com.fenmevio.view.JobPopup;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考勤統計頁面
 */

public class CountFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.frameLayout)
    FrameLayout frameLayout;
    @Bind(R.id.orgSpinner)
    Spinner mOrgSpinner;
    @Bind(R.id.monthTv)
    TextView monthTv;
    @Bind(R.id.orgLin)
    LinearLayout orgLin;
    @Bind(R.id.timeLin)
    LinearLayout timeLin;
    @Bind(R.id.startTimeTv)
    TextView startTimeTv;
    @Bind(R.id.startTimeLin)
    LinearLayout startTimeLin;
    @Bind(R.id.endTimeTv)
    TextView endTimeTv;
    @Bind(R.id.endTimeLin)
    LinearLayout endTimeLin;
    @Bind(R.id.statusSpinner)
    Spinner statusSpinner;
    @Bind(R.id.statusLin)
    LinearLayout statusLin;
    @Bind(R.id.jobSpinner)
    TextView jobTextView;
    @Bind(R.id.jobLin)
    LinearLayout jobLin;
    /**
     * Which tab is shown: 1 = month, 2 = day, 3 = leave. It matches the tab tags set in initView,
     * and onTabSelected writes it back. When the fragment is opened with arguments it starts as 2.
     */
    private int page = 1;
    private int orgId;
    private int status;
    private FragmentManager mFragmentManager;
    private ArrayList<ConstructionModule> mConstructionList;
    private Date monthDate = new Date();
    /**
     * This starts as now. initView moves it back one day when the fragment opens on the month tab.
     */
    private Date dayDate = new Date();
    private Date startTime;
    private Date endTime;
    private ArrayList<CountJobModel> jobList = new ArrayList<>();
    private ArrayList<CountJobModel> selectJob = new ArrayList<>();
    private Context context;
    private WaitDialog dialog;
    private JobPopup popup;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound first because initTitleBar and setStartTime write to them. initData must
        // run before initView, which reads page to pick the selected tab and decide whether to
        // shift dayDate.
        View view = inflater.inflate(R.layout.fragment_count, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        initTitleBar();
        setStartTime();
        initData();
        initView();
        return view;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("考勤统计");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    private void setStartTime() {
        startTime = Utils.getPastDate(new Date());
        startTimeTv.setText(DatetimeUtil.toDateStringYMD(startTime));
        // Resetting the start date always resets the end date to now as well.
        setEndTime();
    }

    private void setEndTime() {
        endTime = new Date();
        endTimeTv.setText(DatetimeUtil.toDateStringYMD(endTime));
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            page = 2;
            // The arguments must carry "orgId" as a numeric string and "date" as yyyy-MM-dd. A
            // missing or non-numeric orgId makes parseInt throw.
            orgId = Integer.parseInt(bundle.getString("orgId"));
            dayDate = DatetimeUtil.string2Date(bundle.getString("date"), "yyyy-MM-dd");
        }
    }

    @Override
    protected void initView() {
        if (context != null) {
            dialog = new WaitDialog(context, R.style.waitDialog);
            dialog.setWaitText("正在加载");
            mFragmentManager = getChildFragmentManager();
            // This only applies when opened without arguments. The day tab then defaults to
            // yesterday, so on the 10th it shows the 9th. A date passed in arguments is used as
            // is.
            if (page == 1) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(dayDate);
                calendar.add(Calendar.DATE, -1);
                dayDate = calendar.getTime();
            }
            // The tab matching page is selected as it is added. The listener is registered only
            // afterwards, so this first selection does not call onTabSelected. The first child
            // fragment is loaded from the org spinner instead.
            tabLayout.addTab(tabLayout.newTab().setText("月统计").setTag(1), page == 1);
            tabLayout.addTab(tabLayout.newTab().setText("日统计").setTag(2), page == 2);
            tabLayout.addTab(tabLayout.newTab().setText("请假统计").setTag(3), page == 3);
            tabLayout.addOnTabSelectedListener(this);
            getOrgNetwork();
        }
    }

    private void getOrgNetwork() {
        if (context != null) {
            Map<String, String> params = new HashMap<>();
            // This local shadows the field. The org list request uses the logged-in user's org
            // from preferences, not the org passed in arguments.
            int orgId = PreferencesUtils.getInt(context, "orgId");
            String username = PreferencesUtils.getString(context, "username");
            params.put("orgId", orgId + "");
            params.put("userName", username);
            dialog.show();
            OkHttpUtils.getInstance().okHttpPost(this, "http://203.0.113.10:8914/imp/org/selectSomeTypeByModelApp.do", params, new RequestCallBack() {
                @Override
                public void onSuccess(String result) {
                    dialog.dismiss();
                    if (!GsonUtils.isSuccess(result)) {
                        ToastUtils.showToast(context, GsonUtils.getMsg(result));
                    } else {
                        mConstructionList = (ArrayList<ConstructionModule>) GsonUtils.getListFromResult(result, new TypeToken<List<ConstructionModule>>() {
                        }.getType());
                        setOrgSpinner();
                    }
                }

                @Override
                public void onFail() {
                    dialog.dismiss();
                    ToastUtils.showToast(context, "获取组织机构失败");
                }
            });
        }
    }

    private void setOrgSpinner() {
        if (context != null) {
            SpinnerConstructionTypeAdapter adapter = new SpinnerConstructionTypeAdapter(context, mConstructionList);
            mOrgSpinner.setAdapter(adapter);
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                ConstructionModule module = (ConstructionModule) adapter.getItem(i);
                // Preselect the org passed in arguments. If none matches, the spinner stays on its
                // first item.
                if (module.getOrgid() == orgId) {
                    mOrgSpinner.setSelection(i);
                    break;
                }
            }
            // The listener is set after the preselection, so the Spinner reports that selection
            // here once laid out. That call produces the first load.
            mOrgSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    orgId = ((ConstructionModule) parent.getItemAtPosition(position)).getOrgid();
                    // On the month tab an org change rebuilds the status spinner, which refetches
                    // jobs and then loads the fragment. Other tabs load directly.
                    if (page == 1) {
                        setStatusSpinner();
                    } else {
                        goFragment();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    private void setStatusSpinner() {
        if (context != null) {
            String[] items = getResources().getStringArray(R.array.countStatus);
            SpinnerDateAdapter adapter = new SpinnerDateAdapter(context, Arrays.asList(items));
            statusSpinner.setAdapter(adapter);
            statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    String temp = (String) adapterView.getItemAtPosition(position);
                    // The status code comes from the item text: "异常" gives -1, "当月进场" 2, "正常" 1,
                    // and any other text 0. Renaming an entry in R.array.countStatus changes the
                    // value sent.
                    status = temp.equals("异常") ? -1 : (temp.equals("当月进场") ? 2 : (temp.equals("正常") ? 1 : 0));
                    getJobNetwork();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    private void getJobNetwork() {
        if (context != null) {
            Map<String, String> params = new HashMap<>();
            params.put("orgId", orgId + "");
            OkHttpUtils.getInstance().okHttpPost(this, "http://203.0.113.10:8914/imp/AtteMonthStaff/selectUserTypesByOrgId.do", params, new RequestCallBack() {
                @Override
                public void onSuccess(String result) {
                    if (context == null) return;
                    // The selection is rebuilt from the server flags. Jobs whose status is true
                    // start out selected.
                    selectJob.clear();
                    jobList = (ArrayList<CountJobModel>) GsonUtils.fromJson(result, new TypeToken<List<CountJobModel>>() {
                    }.getType());
                    for (CountJobModel model : jobList) {
                        if (model.isStatus()) selectJob.add(model);
                    }
                    setJobTxt();
                    // A new popup, sized to the job text width, replaces any earlier one on every
                    // refetch.
                    popup = new JobPopup(context, jobTextView.getWidth());
                    popup.setOnPopupWindowClickListener(new JobPopup.OnPopupWindowClickListener() {
                        @Override
                        public void onPopupWindowItemClick(int position) {
                            // position indexes jobList, the same list handed to the popup through
                            // changeData.
                            CountJobModel model = jobList.get(position);
                            model.setStatus(!model.isStatus());
                            if (model.isStatus()) selectJob.add(model);
                            else selectJob.remove(model);
                            popup.notifyDataSetChanged();
                            setJobTxt();
                            goFragment();
                        }
                    });
                    popup.changeData(jobList);
                    goFragment();
                }

                // On failure the job list, popup and selection keep their previous state and
                // nothing is reloaded.
                @Override
                public void onFail() {

                }
            });
        }
    }

    private void setJobTxt() {
        StringBuilder jobName = new StringBuilder();
        for (CountJobModel model : selectJob) {
            // Names are joined with two spaces. An empty selection leaves the text blank.
            jobName.append(model.getCodeName()).append("  ");
        }
        jobTextView.setText(jobName.toString());
    }

    @OnClick({R.id.startTimeTv, R.id.endTimeTv, R.id.monthTv, R.id.jobSpinner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.startTimeTv:
                dateSelector(true);
                break;
            case R.id.endTimeTv:
                dateSelector(false);
                break;
            case R.id.monthTv:
                // monthTv also shows the day on the day tab. Outside the leave tab the picker
                // ignores the start/end flag.
                dateSelector(false);
                break;
            case R.id.jobSpinner:
                // the popup only exists once the job list has been loaded
                if (popup != null) {
                    popup.showAsDropDown(jobTextView);
                }
                break;
        }
    }

    /**
     * timeType true sets the start date and false the end date, but only on the leave tab. The
     * month tab picks year and month only. Every confirmed pick reloads the child fragment.
     */
    private void dateSelector(final boolean timeType) {
        TimePickerView pickerView = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (page == 1) {
                    monthDate = date;
                    monthTv.setText(DatetimeUtil.toDateStringYM(monthDate));
                } else if (page == 2) {
                    dayDate = date;
                    monthTv.setText(DatetimeUtil.toDateStringYMD(dayDate));
                } else {
                    if (timeType) {
                        startTime = date;
                        startTimeTv.setText(DatetimeUtil.toDateStringYMD(startTime));
                    } else {
                        endTime = date;
                        endTimeTv.setText(DatetimeUtil.toDateStringYMD(endTime));
                    }
                }
                goFragment();
            }
        }).setType(page == 1 ? TimePickerView.Type.YEAR_MONTH : TimePickerView.Type.YEAR_MONTH_DAY).setSubmitText("确定").setCancelText("取消").build();
        pickerView.show();
    }

    /**
     * Each call builds a fresh child fragment from the current filters and replaces the previous
     * one. It also shows only the filter rows that tab uses: org, date, status and jobs for month;
     * org and date for day; start and end for leave.
     */
    private void goFragment() {
        if (context != null) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            Fragment fragment;
            if (page == 1) {
                fragment = new CountMonthFragment();
                monthTv.setText(DatetimeUtil.toDateStringYM(monthDate));
                orgLin.setVisibility(View.VISIBLE);
                timeLin.setVisibility(View.VISIBLE);
                statusLin.setVisibility(View.VISIBLE);
                jobLin.setVisibility(View.VISIBLE);
                startTimeLin.setVisibility(View.GONE);
                endTimeLin.setVisibility(View.GONE);
            } else if (page == 2) {
                fragment = new CountDayFragment();
                monthTv.setText(DatetimeUtil.toDateStringYMD(dayDate));
                orgLin.setVisibility(View.VISIBLE);
                timeLin.setVisibility(View.VISIBLE);
                statusLin.setVisibility(View.GONE);
                jobLin.setVisibility(View.GONE);
                startTimeLin.setVisibility(View.GONE);
                endTimeLin.setVisibility(View.GONE);
            } else {
                fragment = new CountLeaveFragment();
                orgLin.setVisibility(View.GONE);
                timeLin.setVisibility(View.GONE);
                statusLin.setVisibility(View.GONE);
                jobLin.setVisibility(View.GONE);
                startTimeLin.setVisibility(View.VISIBLE);
                endTimeLin.setVisibility(View.VISIBLE);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("orgId", orgId);
            // The month tab receives monthDate, and both the day and leave tabs receive dayDate.
            bundle.putSerializable("date", page == 1 ? monthDate : dayDate);
            bundle.putInt("status", status);
            bundle.putSerializable("selectJob", selectJob);
            bundle.putSerializable("startTime", startTime);
            bundle.putSerializable("endTime", endTime);
            fragment.setArguments(bundle);
            transaction.replace(R.id.frameLayout, fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab is mapped by its tag, not its position, so reordering tabs keeps the mapping.
        // Every tab must carry an Integer tag, or the cast or unboxing fails.
        int position = (int) tabLayout.getTabAt(tab.getPosition()).getTag();
        switch (position) {
            case 1:
                page = 1;
                goFragment();
                break;
            case 2:
                page = 2;
                goFragment();
                break;
            case 3:
                page = 3;
                goFragment();
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // With context null, every guarded method and pending callback becomes a no-op after the
        // view is gone.
        context = null;
        // This cancels only the queued and running calls this fragment started.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
