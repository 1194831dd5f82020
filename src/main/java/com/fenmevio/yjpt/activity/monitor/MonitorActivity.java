/*
 * Shows measurement warnings for one tunnel, filtered by handled status and a date range, in a
 * pull-to-refresh list. The project, section and tunnel spinners form a cascade: each selection
 * posts a request through getOrgNetwork whose response fills the next spinner, and a tunnel
 * selection or an empty level triggers getDealListNetwork. Tab changes, date picks and pull
 * gestures also call getDealListNetwork, which reads the shared fields mTunnelId and mStatus and
 * the two date texts, and uses mRequestSeq to drop replies to superseded requests. Event bus
 * messages coming back from the detail screen edit mList in place by position.
 */
package com.fenmevio.yjpt.activity.monitor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.MyApplication;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.yjpt.utils.Constant;
import com.fenmevio.view.WaitDialog;
import com.fenmevio.yjpt.adapter.MonitorAdapter;
import com.fenmevio.yjpt.adapter.SpinnerMonitorAdapter;
import com.fenmevio.yjpt.adapter.SpinnerTunnelAdapter;
import com.fenmevio.yjpt.module.EventModule;
import com.fenmevio.yjpt.module.MonitorModule;
import com.fenmevio.yjpt.module.MonitorOrgModule;
import com.fenmevio.yjpt.module.TunnelModule;
import com.fenmevio.utils.GsonUtils;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own tab listener and pull listener, so both routes reach getDealListNetwork through
 * the overrides below.
 */
public class MonitorActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, PullLoadMoreRecyclerView.PullLoadMoreListener {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.spinner_project)
    Spinner mProjectSp;
    @Bind(R.id.spinner_section)
    Spinner mSectionSp;
    @Bind(R.id.spinner_tunnel)
    Spinner mTunnelSp;
    @Bind(R.id.start_time)
    TextView mStartTimeTv;
    @Bind(R.id.end_time)
    TextView mEndTimeTv;
    @Bind(R.id.frameLayout)
    PullLoadMoreRecyclerView mRecyclerView;
    private MonitorAdapter mAdapter;
    WaitDialog mWaitDialog;

    /**
     * One yyyy-MM-dd formatter both renders the date texts and parses them back in the pickers, so
     * the request's startTime and endTime carry this pattern.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    //隧道id
    private int mTunnelId;
    //项目id
    private int mProjectId;

    //处理状态  1——已处理 2——未处理
    private int mStatus = 2;
    /**
     * Selects the endpoint and parameters in getOrgNetwork and decides which spinner its response
     * fills.
     */
    private static final int PROJECT_TYPE = 1;
    private static final int SECTION_TYPE = 2;
    private static final int TUNNEL_TYPE = 3;

    //页数
    private int mPageIndex = 1;

    /**
     * Backing rows for the list; it is only mutated in place (clear, addAll, remove, element
     * updates) and never reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<MonitorModule> mList = new ArrayList<>();

    /**
     * Generation counter for warning requests: each fresh request bumps it and every callback
     * compares its captured copy, so after a tab switch moves it from 3 to 4, any reply still
     * carrying 3 is ignored.
     */
    private int mRequestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor);
        ButterKnife.bind(this);

        // initView must run before getOrgNetwork so that the adapter and the wait dialog exist by
        // the time the cascade's callbacks call getDealListNetwork.
        initView();
        initTitleBar();
        //获取项目
        getOrgNetwork(PROJECT_TYPE);
    }


    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundResource(R.drawable.title);
        mTitleBar.setTitle("监控量测预警");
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
    protected void initView() {
        //添加tab选项
        mTabLayout.addTab(mTabLayout.newTab().setText("未处理预警"));
        mTabLayout.addTab(mTabLayout.newTab().setText("已处理预警"));
        mTabLayout.setTabTextColors(Color.BLACK, Color.WHITE);
        // The listener is attached only after both tabs exist, so the first tab's automatic
        // selection during addTab does not start a fetch; the initial load comes from the spinner
        // cascade instead.
        mTabLayout.addOnTabSelectedListener(this);

        mRecyclerView.setLinearLayout();
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.decoration)));
        mRecyclerView.setOnPullLoadMoreListener(this);
        mAdapter = new MonitorAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);

        // Fills both date texts (start one week back, end today) before any request can read them.
        setStartTime();
        //RecyclerView点击事件
        mAdapter.setOnClickListener(new MonitorAdapter.onClickListener() {
            @Override
            public void onClickListener(View view, int position) {
                // The detail screen receives the row index as position and mStatus as headingLogo;
                // postMessage uses that same index when the detail screen reports back.
                MonitorModule monitorModule = mList.get(position);
                //将点击的item详情传入预警详情页面
                Intent intent = new Intent(MonitorActivity.this, WarningDetailActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("pointId", monitorModule.getPointId());
                intent.putExtra("infoId", monitorModule.getInfoid());
                intent.putExtra("headingLogo", mStatus);
                startActivity(intent);
            }
        });

        mWaitDialog = new WaitDialog(this, R.style.waitDialog);
        mWaitDialog.setWaitText("加载中");
    }

    /**
     * 加载项目
     *
     * @param list projectModuleList
     */
    private void setProjectData(List<MonitorOrgModule> list) {
        SpinnerMonitorAdapter adapter = new SpinnerMonitorAdapter(this, list);
        mProjectSp.setAdapter(adapter);
        // With no projects nothing can be selected, so the section and tunnel levels are emptied
        // directly; the chain still ends in a warnings request with tunnel id 0.
        if (list.size() == 0) {
            setSectionDate(new ArrayList<MonitorOrgModule>());
        }
        mProjectSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                MonitorOrgModule monitorOrgModule = (MonitorOrgModule) parent.getItemAtPosition(position);
                // The project id is kept in a field because the tunnel request later needs it
                // together with the section id.
                mProjectId = monitorOrgModule.getOrgid();
                //根据项目id获取标段
                getOrgNetwork(SECTION_TYPE, mProjectId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 加载标段
     *
     * @param list orgModuleList
     */
    private void setSectionDate(List<MonitorOrgModule> list) {
        SpinnerMonitorAdapter adapter = new SpinnerMonitorAdapter(this, list);
        mSectionSp.setAdapter(adapter);
        if (list.size() == 0) {
            setTunnelData(new ArrayList<TunnelModule>());
        }
        mSectionSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                MonitorOrgModule orgModule = (MonitorOrgModule) parent.getItemAtPosition(position);
                int sectionId = orgModule.getOrgid();
                //获取隧道列表
                getOrgNetwork(TUNNEL_TYPE, mProjectId, sectionId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 加载隧道
     *
     * @param list tunnelList
     */
    private void setTunnelData(List<TunnelModule> list) {
        SpinnerTunnelAdapter adapter = new SpinnerTunnelAdapter(this, list);
        mTunnelSp.setAdapter(adapter);
        // An empty tunnel list resets mTunnelId to 0 and still reloads the warnings, which clears
        // the rows of the previously chosen tunnel.
        if (list.size() == 0) {
            mTunnelId = 0;
            mWaitDialog.show();
            getDealListNetwork(false);
        }
        mTunnelSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TunnelModule tunnelModule = (TunnelModule) parent.getItemAtPosition(position);
                //根据隧道id获取列表
                mTunnelId = tunnelModule.getId();

                //获取预警信息
                mWaitDialog.show();
                getDealListNetwork(false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setStartTime() {
        mStartTimeTv.setText(format.format(getPastDate(new Date())));
        setEndTime();
    }

    private void setEndTime() {
        mEndTimeTv.setText(format.format(new Date()));
    }

    /**
     * 设置前7天时间
     *
     * @param d date
     * @return 7天前的日期
     */
    public Date getPastDate(Date d) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        // Subtracts 7 from the day of year; Calendar's default lenient mode rolls a negative value
        // into the previous year, so day 3 (3 January) becomes day -4, read as 27 December of the
        // year before.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 7);
        Date today = calendar.getTime();
        return today;
    }


    /**
     * args are read by position: SECTION_TYPE needs args[0] as the project id, TUNNEL_TYPE needs
     * args[0] as the project id and args[1] as the section id, and PROJECT_TYPE ignores them; too
     * few args throws ArrayIndexOutOfBoundsException.
     */
    private void getOrgNetwork(final int type, int... args) {
        String path = null;
        Map<String, String> requestParams = new HashMap<>();
        // The stored user org id goes out as orgId for projects and as userOrgId for sections, and
        // is not sent for tunnels.
        int orgId = PreferencesUtils.getInt(this, "orgId");
        switch (type) {
            case PROJECT_TYPE:
                path = "http://203.0.113.10:8890/imp/org/getProjectApp.do";
                requestParams.put("orgId", orgId + "");
                break;
            case SECTION_TYPE:
                requestParams.put("orgId", args[0] + "");
                requestParams.put("userOrgId", orgId + "");
                path = "http://203.0.113.10:8890/imp/org/getTenderListApp.do";
                break;
            case TUNNEL_TYPE:
                requestParams.put("projectId", args[0] + "");
                requestParams.put("orgId", args[1] + "");
                path = "http://203.0.113.10:8890/imp/monitoringMeasuring/getTunnelsApp.do";
                break;
        }
        OkHttpUtils.getInstance().okHttpPost(path, requestParams, new RequestCallBack() {
            @Override
            public void onSuccess(String s) {
                // The body is parsed as an org list for every type; the tunnel case parses the
                // same string again as tunnel entries and uses only that result.
                List<MonitorOrgModule> list = GsonUtils.fromJson(s, new TypeToken<List<MonitorOrgModule>>() {
                }.getType());
                switch (type) {
                    case PROJECT_TYPE:
                        setProjectData(list);
                        break;
                    case SECTION_TYPE:
                        setSectionDate(list);
                        break;
                    case TUNNEL_TYPE:
                        List<TunnelModule> tunnelList = GsonUtils.fromJson(s, new TypeToken<List<TunnelModule>>() {
                        }.getType());
                        setTunnelData(tunnelList);
                        break;
                }
            }

            @Override
            public void onFail() {
                // A failure only shows a toast; the spinner keeps its old adapter and the next
                // level is not touched.
                ToastUtils.showToast(MonitorActivity.this, "请求数据失败");
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered check stops repeated onStart calls from registering twice; onDestroy
        // does the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab 0 maps to flag 2 (unhandled) and tab 1 to flag 1 (handled); postMessage checks the
        // same flag.
        switch (tab.getPosition()) {
            case 0://未处理
                mStatus = 2;
                mWaitDialog.show();
                getDealListNetwork(false);
                break;
            case 1://已处理
                mStatus = 1;
                mWaitDialog.show();
                getDealListNetwork(false);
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
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1 and shows no wait dialog.
        getDealListNetwork(false);

    }

    @Override
    public void onLoadMore() {
        // Load more keeps the current request generation and asks for the page after mPageIndex.
        getDealListNetwork(true);

    }

    private void getDealListNetwork(final boolean isLoadMore) {
        // A fresh load resets to page 1, empties the list right away and starts a new request
        // generation; a load more reuses the current generation so that a later fresh load can
        // invalidate it.
        if (!isLoadMore) {
            mPageIndex = 1;
            mList.clear();
            mAdapter.notifyDataSetChanged();
            mRequestSeq++;
        }
        final int requestSeq = mRequestSeq;
        int userId = PreferencesUtils.getInt(MyApplication.getContext(), "userId");
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("tunnelId", mTunnelId + "");
        requestParams.put("flag", mStatus + "");
        requestParams.put("startTime", mStartTimeTv.getText().toString());
        requestParams.put("endTime", mEndTimeTv.getText().toString());
        // Pages hold 30 rows: with mPageIndex at 2 a load more asks for page 3, while a fresh load
        // asks for page 1.
        requestParams.put("page", isLoadMore ? (mPageIndex + 1 + "") : "1");
        requestParams.put("size", "30");
        requestParams.put("userId", userId + "");
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8890/imp/warningInfomation/getWarnInfoApp.do", requestParams, new RequestCallBack() {
            @Override
            public void onSuccess(String s) {
                // Replies from an older generation return before touching the dialog or the list,
                // since a newer request now owns both.
                if (requestSeq != mRequestSeq) {
                    return;
                }
                mWaitDialog.dismiss();
                List<MonitorModule> list;
                try {
                    list = GsonUtils.fromJson(s, new TypeToken<List<MonitorModule>>() {
                    }.getType());
                } catch (Exception e) {
                    // A body that cannot be parsed is treated as an empty page rather than an
                    // error.
                    list = new ArrayList<>();
                }
                if (isLoadMore) {
                    // The page counter advances only when rows arrive: with mPageIndex 1 a load
                    // more asks for page 2, and if that page is empty mPageIndex stays 1, so the
                    // next load more asks for page 2 again.
                    if (list.size() > 0) {
                        ++mPageIndex;
                    }
                }
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
                // Ends whichever refresh or load-more indicator the list is showing.
                mRecyclerView.setPullLoadMoreCompleted();
            }

            @Override
            public void onFail() {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                mWaitDialog.dismiss();
                // On failure the rows already in mList stay as they are (a fresh load has cleared
                // them already), and the indicator is stopped so the list can be pulled again.
                mAdapter.notifyDataSetChanged();
                mRecyclerView.setPullLoadMoreCompleted();
                ToastUtils.showToast(MonitorActivity.this, "请求数据失败");
            }
        });
    }

    @Subscribe
    public void postMessage(EventModule eventModule) {
        //已处理状态刷新
        if (mStatus == 1) {
            if (eventModule.getType() == Constant.EVENT_BUS_BACK_DEAL) {
                // The event's position indexes mList in the order it had when the detail screen
                // was opened.
                mList.get(eventModule.getPosition()).setDealFlag(eventModule.getDealFlag());
                mAdapter.notifyDataSetChanged();
            }
        }
        //未处理状态刷新
        else if (mStatus == 2) {
            if (eventModule.getType() == Constant.EVENT_BUS_BACK_NO_DEAL) {
                mList.remove(eventModule.getPosition());
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.start_time, R.id.end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            //开始时间
            case R.id.start_time:
                selectStartTime();
                break;
            //结束时间
            case R.id.end_time:
                selectEndTime();
                break;
        }
    }

    private void selectStartTime() {

        Calendar nowStartCalendar = Calendar.getInstance();
        // If the text does not parse, the calendar keeps today's date as the picker's initial
        // value.
        try {
            nowStartCalendar.setTime(format.parse(mStartTimeTv.getText().toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The lower bound is 10000 days before today and the upper bound is the current end date,
        // so a start later than the end cannot be picked.
        Calendar startC = Calendar.getInstance();
        startC.set(Calendar.DAY_OF_YEAR, startC.get(Calendar.DAY_OF_YEAR) - 10000);

        Calendar nowEndCalendar = Calendar.getInstance();
        try {
            nowEndCalendar.setTime(format.parse(mEndTimeTv.getText().toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        TimePickerView timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A chosen start date is written back through the shared formatter and reloads the
                // warnings from page 1.
                mStartTimeTv.setText(format.format(date));
                mWaitDialog.show();
                getDealListNetwork(false);

            }
        }).setRangDate(startC, nowEndCalendar).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setDate(nowStartCalendar).build();
        timePickerView.show();
    }

    private void selectEndTime() {
        Calendar nowEndCalendar = Calendar.getInstance();
        try {
            nowEndCalendar.setTime(format.parse(mEndTimeTv.getText().toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar nowStartCalendar = Calendar.getInstance();
        try {
            nowStartCalendar.setTime(format.parse(mStartTimeTv.getText().toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The end date can range from the current start date up to today, and a pick reloads the
        // warnings from page 1.
        TimePickerView timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mEndTimeTv.setText(format.format(date));
                mWaitDialog.show();
                getDealListNetwork(false);
            }
        }).setRangDate(nowStartCalendar, Calendar.getInstance()).setDate(nowEndCalendar).setType
                (TimePickerView.Type.YEAR_MONTH_DAY).build();
        timePickerView.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if still registered, matching the guarded register in onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
