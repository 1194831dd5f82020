/*
 * Shows a pull-to-refresh list of mixing-machine records filtered by branch, department, machine
 * and a start/end time range, in one of two sheets. On start it fetches the organisation list
 * once; choosing a top-level organisation fills the department spinner, choosing a department
 * fetches that department's machines, and choosing a machine loads the list. Each step runs when
 * the previous spinner reports a selection, or runs directly when a list comes back empty. getList
 * posts the current filters to one of two endpoints picked by sheetType, parses the reply into
 * that sheet's model list, and hands it to MyHandler, which sets the matching adapter. The sheet
 * tabs, the date pickers and pull-to-refresh all reload through getList using the shared filter
 * fields.
 */
package com.fenmevio.activity.synthesize;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenmevio.R;
import com.fenmevio.adapter.SpinnerConstructionTypeAdapter;
import com.fenmevio.adapter.SpinnerMixingMachineAdapter;
import com.fenmevio.adapter.SynthesizeMixPartAdapter;
import com.fenmevio.adapter.SynthesizeMixTeamAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.ConstructionModule;
import com.fenmevio.module.MixMachineConstructInforModel;
import com.fenmevio.module.MixMachineTeamInforModel;
import com.fenmevio.module.MixingMachineModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManufactorySearchMixActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.title_sheet_one)
    ImageButton headSheetOne;
    @Bind(R.id.title_sheet_two)
    ImageButton headSheetTwo;
    @Bind(R.id.team_search_head_one)
    LinearLayout headViewOne;
    @Bind(R.id.team_search_head_two)
    LinearLayout headViewTwo;

    @Bind(R.id.lv_mixing_search)
    PullToRefreshListView mListView;

    @Bind(R.id.sp_org)
    Spinner mSpinnerOrg;
    @Bind(R.id.sp_dept)
    Spinner mSpinnerDept;
    @Bind(R.id.sp_mix_machine)
    Spinner mSpinnerMixMachine;
    @Bind(R.id.sp_starttime)
    TextView mStartDate;
    @Bind(R.id.sp_endtime)
    TextView mEndDate;

    /**
     * Kept in the formatter's pattern. They are sent as startDateStr/endDateStr and compared as
     * plain strings in dateSelector.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Zero is sent when no machine or department is chosen; choosing an organisation resets both
     * fields to zero, and choosing a department resets machineId.
     */
    private int machineId;
    private int tenderId;

    private WaitDialog mWaitDialog;

    private SimpleDateFormat formatter;

    /**
     * Each list holds the latest parsed response. mMixingMachineList stays null until the first
     * machine response arrives, and dateSelector checks that before it reloads.
     */
    private List<MixMachineTeamInforModel> mMixMachineTeamList;
    private List<MixMachineConstructInforModel> mMixMachinePartList;
    private List<ConstructionModule> mConstructionList;
    private List<MixingMachineModel> mMixingMachineList;

    /**
     * 1 selects the team sheet and 2 the part sheet; the value picks the request URL, the parser,
     * the header row and the adapter.
     */
    private int sheetType;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seach_mix);
        // Must run before initTitleBar and initData, since both use the bound views.
        ButterKnife.bind(this);

        initTitleBar();
        initData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ManufactorySearchMixActivity.this.finish();
            }
        });
        mTitleBar.setTitle(getResources().getString(R.string.manufacture_two));
        mTitleBar.setTitleColor(Color.WHITE);
        // Selects the first tab so the header state matches the starting sheetType of 1.
        headSheetOne.setSelected(true);
        sheetType = 1;
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText("正在加载...");
    }

    @Override
    protected void initData() {
        // Fixed-width, zero-padded fields ordered from year down to second, so comparing two
        // formatted strings as text matches comparing the times they hold.
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        endDate = formatter.format(new Date());
        // The default range runs from exactly seven days before now up to now.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -7);
        Date monday;
        monday = c.getTime();
        startDate = formatter.format(monday);
        mEndDate.setText(endDate);
        mStartDate.setText(startDate);
        // Starts the chain of filter requests; the list is first filled only after the machine
        // spinner has been reached.
        getConstructionListNetwork();
        mListView.setScrollingWhileRefreshingEnabled(true);
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Pulling down reloads whichever sheet is current, using the current filters and dates.
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                getList(sheetType);
            }
        });
        super.initData();
    }

    private void getConstructionListNetwork() {
        // The organisation id stored in preferences scopes the request; the reply holds both
        // top-level organisations and their departments in one flat list.
        int orgId = PreferencesUtils.getInt(this, "orgId");
        Map<String, String> params = new HashMap<String, String>();
        params.put("orgId", String.valueOf(orgId));
        //加载分部列表
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/org/selectOrgByOrgIdForAndroid.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mConstructionList = parseConstructionListJson(result);
                setOrgSpinner();
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(ManufactorySearchMixActivity.this, "获取分部失败");
            }
        });
    }

    private void setOrgSpinner() {
        List<ConstructionModule> tempOrgList = new ArrayList<>();
        // Entries with a null parent id are the top-level choices.
        for (ConstructionModule module : mConstructionList) {
            if (module.getParentid() == null) {
                tempOrgList.add(module);
            }
        }
        SpinnerConstructionTypeAdapter adapter = new SpinnerConstructionTypeAdapter(this, tempOrgList);
        mSpinnerOrg.setAdapter(adapter);

        mSpinnerOrg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A new organisation makes any department or machine chosen earlier invalid, so
                // both ids go back to zero before the department spinner is rebuilt.
                int orgId = ((ConstructionModule) adapterView.getItemAtPosition(i)).getOrgid();
                tenderId = 0;
                machineId = 0;
                setDeptSpinner(orgId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void setDeptSpinner(int orgId) {
        List<ConstructionModule> tempDeptList = new ArrayList<>();
        for (ConstructionModule module : mConstructionList) {
            // getParentid is compared with an int, which unboxes it, so the null check has to come
            // first to avoid a NullPointerException.
            if (module.getParentid() != null) {
                if (module.getParentid() == orgId) {
                    tempDeptList.add(module);
                }
            }
        }
        SpinnerConstructionTypeAdapter adapter = new SpinnerConstructionTypeAdapter(this, tempDeptList);
        mSpinnerDept.setAdapter(adapter);
        // An empty adapter gives no selection callback, so the machine list is requested here with
        // tender id 0 to keep the chain going.
        if (tempDeptList.size() <= 0) {
            getMixingMachineNetwork(0);
        }
        mSpinnerDept.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                tenderId = ((ConstructionModule) adapterView.getItemAtPosition(i)).getOrgid();
                machineId = 0;
                getMixingMachineNetwork(tenderId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * The parameter hides the field of the same name; the caller passes the value it wants sent.
     */
    private void getMixingMachineNetwork(int tenderId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("tenderId", String.valueOf(tenderId));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/mixMachineQuery/selectMixMachineModelsApp.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                Log.i("ManufactorySearchMixAct", " getMixingMachineNetwork  onSuccess    result    == " + result);
                mMixingMachineList = parseMixingMachineListJson(result);
                setMachineSpinner();
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(ManufactorySearchMixActivity.this, "获取班组失败");
            }
        });
    }

    private void setMachineSpinner() {
        SpinnerMixingMachineAdapter adapter = new SpinnerMixingMachineAdapter(this, mMixingMachineList);
        mSpinnerMixMachine.setAdapter(adapter);
        // As with departments, an empty machine list triggers no selection, so the list is loaded
        // directly with the current machineId.
        if (mMixingMachineList.size() <= 0) {
            getList(sheetType);
        }
        mSpinnerMixMachine.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                machineId = ((MixingMachineModel) adapterView.getItemAtPosition(i)).getId();
                getList(sheetType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Returns an empty list instead of null when parsing throws or Gson yields null, so the loops
     * in the spinner setup never see null.
     */
    private List<ConstructionModule> parseConstructionListJson(String json) {
        List<ConstructionModule> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            list = gson.fromJson(json, new TypeToken<List<ConstructionModule>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list != null ? list : new ArrayList<ConstructionModule>();
    }

    private List<MixingMachineModel> parseMixingMachineListJson(String json) {
        List<MixingMachineModel> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            list = gson.fromJson(json, new TypeToken<List<MixingMachineModel>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list != null ? list : new ArrayList<MixingMachineModel>();
    }

    @OnClick({R.id.title_sheet_one, R.id.title_sheet_two, R.id.sp_starttime, R.id.sp_endtime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_sheet_one:
                sheetType = 1;
                setSheetTitle(sheetType);
                break;
            case R.id.title_sheet_two:
                sheetType = 2;
                setSheetTitle(sheetType);
                break;
            case R.id.sp_starttime:
                dateSelector(1);
                break;
            case R.id.sp_endtime:
                dateSelector(2);
                break;
        }
    }

    /**
     * Updates the tab selection and the matching header row, then reloads. Value 3 clears both
     * tabs and hides both headers.
     */
    private void setSheetTitle(int sheetType) {
        switch (sheetType) {
            case 1:
                headSheetOne.setSelected(true);
                headSheetTwo.setSelected(false);
                headViewOne.setVisibility(View.VISIBLE);
                headViewTwo.setVisibility(View.GONE);
                break;
            case 2:
                headSheetOne.setSelected(false);
                headSheetTwo.setSelected(true);
                headViewOne.setVisibility(View.GONE);
                headViewTwo.setVisibility(View.VISIBLE);
                break;
            case 3:
                headSheetOne.setSelected(false);
                headSheetTwo.setSelected(false);
                headViewOne.setVisibility(View.GONE);
                headViewTwo.setVisibility(View.GONE);
                break;
        }
        getList(sheetType);
    }

    /**
     * Shows the wait dialog, then posts the dates and ids. Sheet 1 also sends tenderId, while
     * sheet 2 sends only machineId.
     */
    private void getList(int sheetType) {
        mWaitDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("startDateStr", startDate);
        params.put("endDateStr", endDate);

        String url = "";
        switch (sheetType) {
            case 1:
                url = "http://203.0.113.10:8914/imp/mixMachineQuery/selectTeamInforModelsApp.do";
                params.put("machineId", String.valueOf(machineId));
                params.put("tenderId", String.valueOf(tenderId));
                break;
            case 2:
                url = "http://203.0.113.10:8914/imp/mixMachineQuery/selectMixMachineConstructInforModelsApp.do";
                params.put("machineId", String.valueOf(machineId));
                break;
        }
        Log.i("ManufactorySearchMixAct", "getList   machineId === " + machineId);
        Log.i("ManufactorySearchMixAct", "getList   tenderId === " + tenderId);
        Log.i("ManufactorySearchMixAct", "getList   url === " + url);
        OkHttpUtils.getInstance().okHttpPost(url, params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                // An empty body ends the refresh indicator and leaves the current adapter and
                // lists unchanged.
                if ("".equals(result)) {
                    mListView.onRefreshComplete();
                    return;
                }
                mWaitDialog.dismiss();
                Log.i("ManufactorySearchMixAct", " getList  onSuccess    result    == " + result);
                // Only the list for the requested sheet is replaced; the other keeps its last
                // contents.
                switch (sheetType) {
                    case 1:
                        mMixMachineTeamList = parseTeamListJson(result);
                        break;
                    case 2:
                        mMixMachinePartList = parsePartListJson(result);
                        break;
                }

                // The message's what is the sheet type, so handleMessage knows which list and
                // adapter to use.
                MyHandler handler = new MyHandler();
                handler.sendEmptyMessage(sheetType);
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                mListView.onRefreshComplete();
                ToastUtils.showToast(ManufactorySearchMixActivity.this, "数据请求失败");
            }
        });

    }

    /**
     * Unlike the spinner parsers, it returns Gson's result as it is; only a thrown exception
     * leaves the empty list in place.
     */
    private List<MixMachineTeamInforModel> parseTeamListJson(String json) {
        List<MixMachineTeamInforModel> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            list = gson.fromJson(json, new TypeToken<List<MixMachineTeamInforModel>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private List<MixMachineConstructInforModel> parsePartListJson(String json) {
        List<MixMachineConstructInforModel> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            list = gson.fromJson(json, new TypeToken<List<MixMachineConstructInforModel>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * A Handler with no arguments uses the Looper of the thread that creates it. Here it is
     * created in the success callback and applies the parsed list for the sheet named in msg.what.
     */
    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // Each case builds a new adapter over the field parsed just before it, then ends the
            // pull-to-refresh state.
            switch (msg.what) {
                case 1:
                    SynthesizeMixTeamAdapter mTeamAdapter = new SynthesizeMixTeamAdapter(ManufactorySearchMixActivity.this, mMixMachineTeamList);
                    mListView.setAdapter(mTeamAdapter);
                    mListView.onRefreshComplete();
                    break;
                case 2:
                    SynthesizeMixPartAdapter mPartAdapter = new SynthesizeMixPartAdapter(ManufactorySearchMixActivity.this, mMixMachinePartList);
                    mListView.setAdapter(mPartAdapter);
                    mListView.onRefreshComplete();
                    break;
            }
            super.handleMessage(msg);
        }
    }

    /**
     * type 1 picks a new start time and type 2 picks a new end time. Each is accepted only if the
     * end is strictly later than the start as text, and after either result the list is reloaded
     * once the chain has loaded machines.
     */
    private void dateSelector(final int type) {
        TimePickerView pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (type == 1) {
                    // The other bound is read back from its label, so both fields match what is
                    // shown before the comparison.
                    endDate = mEndDate.getText().toString().trim();
                    startDate = formatter.format(date);
                    Log.i("SearchMixActivity", "startDate  === " + startDate);
                    Log.i("SearchMixActivity", "endDate  === " + endDate);
                    if (endDate != null && endDate != "") {
                        // For example, an end at 10:05:00 and a start at 09:30:00 on the same day
                        // differ first at the hour's leading digit, '1' > '0', so the start is
                        // accepted; an equal time is rejected.
                        if (endDate.compareTo(startDate) > 0) {
                            mStartDate.setText(formatter.format(date));
                        } else {
                            ToastUtils.showToast(ManufactorySearchMixActivity.this, "开始时间不能大于结束时间");
                            // On rejection the field is restored from the label, which still shows
                            // the last accepted start.
                            startDate = mStartDate.getText().toString().trim();
                        }
                    }
                } else {
                    startDate = mStartDate.getText().toString().trim();
                    endDate = formatter.format(date);
                    Log.i("SearchMixActivity", "startDate  === " + startDate);
                    Log.i("SearchMixActivity", "endDate  === " + endDate);
                    if (endDate.compareTo(startDate) > 0) {
                        mEndDate.setText(endDate);
                    } else {
                        ToastUtils.showToast(ManufactorySearchMixActivity.this, "请选择正确的结束时间");
                        // Same rollback for the end time. Both branches still reload below, so a
                        // rejected pick re-runs the query with the old range.
                        endDate = mEndDate.getText().toString().trim();
                    }
                }
                // Reloads only after the machine list has loaded, meaning the filter chain has
                // finished loading.
                if (mMixingMachineList != null) {
                    getList(sheetType);
                }
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .build();
        pickerView.show();
    }
}
