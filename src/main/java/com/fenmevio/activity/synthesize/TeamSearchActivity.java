/*
 * Shows a filterable list of construction data: mixing-machine records, team construction records
 * or team members, chosen by header tabs. On start it fetches one flat organisation list and
 * builds cascading spinners from it (top-level entries, their children, then the next level down).
 * Each selection clears the lower ids and fills the next level, the lowest level fetches teams,
 * and a team selection or an empty level requests the list. getList posts the date range plus
 * tenderId and teamId to an endpoint picked by sheetType and parses the reply into one of three
 * lists. A Handler message carrying the same sheetType then installs the matching adapter.
 */
package com.fenmevio.activity.synthesize;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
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
import com.fenmevio.adapter.DialogAdapter;
import com.fenmevio.adapter.RegisterListAdapter;
import com.fenmevio.adapter.SpinnerConstructionTypeAdapter;
import com.fenmevio.adapter.SpinnerTeamTypeAdapter;
import com.fenmevio.adapter.SynthesizeMixingMachineAdapter;
import com.fenmevio.adapter.SynthesizeTeamPartAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.ConstructionModule;
import com.fenmevio.module.RegisterModule;
import com.fenmevio.module.TeamConstructModel;
import com.fenmevio.module.TeamQueryAboutMixingMachineModel;
import com.fenmevio.module.TeamTypeModule;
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

/**
 * 分部 标段 单位
 */
public class TeamSearchActivity extends BaseActivity {

    /**
     * These fields are filled by the generated view binder inside ButterKnife.bind in onCreate, so
     * they stay null until after setContentView and that call.
     */
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.sp_org)
    Spinner mSpinnerOrg;
    @Bind(R.id.sp_dept)
    Spinner mSpinnerDept;
    @Bind(R.id.sp_line)
    Spinner mSpinnerLine;
    @Bind(R.id.sp_team)
    Spinner mSpinnerTeam;
    @Bind(R.id.sp_starttime)
    TextView mStartDate;                    //开始时间
    @Bind(R.id.sp_endtime)
    TextView mEndDate;                      //结束时间
    @Bind(R.id.lv_team_search)
    PullToRefreshListView mListView;
    @Bind(R.id.team_search_head_one)
    LinearLayout headViewOne;
    @Bind(R.id.team_search_head_two)
    LinearLayout headViewTwo;
    @Bind(R.id.team_search_head_three)
    LinearLayout headViewThree;
    @Bind(R.id.team_time_view)
    LinearLayout timeView;
    @Bind(R.id.title_sheet_one)
    ImageButton headSheetOne;
    @Bind(R.id.title_sheet_three)
    ImageButton headSheetThree;
    @Bind(R.id.title_sheet_four)
    ImageButton headSheetFour;

    /**
     * Shown at the start of every getList call and dismissed in each of its callbacks.
     */
    private WaitDialog mWaitDialog;
    /**
     * The whole flat organisation list from the server. Each spinner level filters it by parent id
     * instead of making another request, so the level builders depend on this being set by the
     * first request's success callback.
     */
    private List<ConstructionModule> mConstructionList;
    /**
     * Held in the formatter's pattern and sent as-is as startDateStr and endDateStr. dateSelector
     * compares them as plain strings, which works because the fixed-width yyyy-MM-dd HH:mm:ss
     * layout sorts the same way as time.
     */
    private String startDate = "";        //开始时间   返回的接口参数
    private String endDate = "";        //结束时间
    private SimpleDateFormat formatter;         //时间类的格式化
    /**
     * Selects the table: 1 mixing machines, 3 team construction, 4 members. It decides the URL,
     * parser, adapter and item-click behaviour.
     */
    private int sheetType;
    /**
     * Id chosen at the second spinner level. It is reset to 0 when the top level changes and is
     * sent only by the mixing-machine request.
     */
    private int tenderId;
    /**
     * Id of the selected team, reset to 0 whenever any higher level changes; every list request
     * sends it under a sheet-specific parameter name.
     */
    private int teamId;
    private List<TeamQueryAboutMixingMachineModel> mMixingMachineList;
    private List<RegisterModule> mTeamList;
    private List<TeamConstructModel> mPartList;
    private SynthesizeMixingMachineAdapter mMixingMachineAdapter;
    private SynthesizeTeamPartAdapter mPartAdapter;
    private RegisterListAdapter mTeamAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seach_team);
        // Must follow setContentView, because the binder finds views in the content just set.
        // initTitleBar runs next and creates mWaitDialog, which every later getList call uses.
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
            public void onClick(View view) {
                TeamSearchActivity.this.finish();
            }
        });
        mTitleBar.setTitle(getResources().getString(R.string.synthesize_team));
        mTitleBar.setTitleColor(Color.WHITE);

        // Marks tab one selected to agree with sheetType 1, set just below, so the first list
        // loaded is the mixing-machine list.
        headSheetOne.setSelected(true);

        sheetType = 1;
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText("正在加载...");

    }

    @Override
    protected void initData() {

        //初始化开始时间和结束时间   显示一周之内的数据
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The default range ends at the current moment and starts exactly seven days earlier at
        // the same clock time.
        endDate = formatter.format(new Date());
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -7);
        Date monday = c.getTime();
        startDate = formatter.format(monday);
        mEndDate.setText(endDate);
        mStartDate.setText(startDate);
        // Starts the spinner cascade. The list itself is not requested here; it is requested once
        // the team level settles.
        getConstructionListNetwork();
        //列表 刷新
        mListView.setScrollingWhileRefreshingEnabled(true);
        // Pulling only from the top re-requests whichever sheet is showing, using the current
        // filters and dates.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                getList(sheetType);
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions are reduced by one before indexing the data lists, because the
                // pull-to-refresh list reports its refresh header as position 0. Clicks on sheet 3
                // rows do nothing.
                switch (sheetType) {
                    case 1:
                        setMachineTvonClick(view, position);
                        break;
                    case 4:
                        Intent intent = new Intent(TeamSearchActivity.this, TeamDetailsActivity.class);
                        RegisterModule module = mTeamList.get(position - 1);
                        intent.putExtra("detailsRegister", module);
                        startActivity(intent);
                        break;
                }

            }
        });

        super.initData();
    }

    /**
     * 拌合机条目中视图的点击事件
     */
    private void setMachineTvonClick(View view, final int position) {
        // Attaches a listener to the inner view of the clicked row and then fires it at once, so
        // the first tap on a row already opens the choice dialog. The final position maps the
        // inner view back to its row's model.
        LinearLayout machineView = (LinearLayout) view.findViewById(R.id.mixingMachineView);
        machineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The order of these three entries must match the which cases 0, 1 and 2 in
                // showTypeDialog.
                ArrayList<String> datas = new ArrayList<>();
                datas.add("申请单");
                datas.add("超标信息");
                datas.add("拌合详情");
                showTypeDialog(datas, mMixingMachineList.get(position - 1));

            }
        });
        machineView.performClick();
    }


    /**
     * 请求网络    获取分部列表
     */
    private void getConstructionListNetwork() {
        // Requests the organisation tree for the stored orgId; on success the parsed list seeds
        // the top spinner level.
        int orgId = PreferencesUtils.getInt(this, "orgId");
        Map<String, String> params = new HashMap<>();
        params.put("orgId", String.valueOf(orgId));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/org/selectOrgByOrgIdForAndroid.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mConstructionList = parseConstructionListJson(result);
                setOrgSpinner();
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(TeamSearchActivity.this, "获取分部失败");
            }
        });
    }

    /**
     * 解析分部列表的json
     */
    private List<ConstructionModule> parseConstructionListJson(String result) {

        List<ConstructionModule> tempOrgList = new ArrayList<>();
        Gson gson = new Gson();
        try {
            // Gson returns null for an empty body, so that case is replaced with an empty list.
            // Malformed JSON is printed and the empty list created above is returned.
            tempOrgList = gson.fromJson(result, new TypeToken<List<ConstructionModule>>() {
            }.getType());
            if (tempOrgList == null) {
                tempOrgList = new ArrayList<>();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return tempOrgList;
    }

    /**
     * 设置分部的数据
     */
    private void setOrgSpinner() {
        // Top-level entries are those with a null parent id.
        List<ConstructionModule> tempOrgList = new ArrayList<>();
        for (ConstructionModule module : mConstructionList) {
            if (module.getParentid() == null) {
                tempOrgList.add(module);
            }
        }

        SpinnerConstructionTypeAdapter adapter = new SpinnerConstructionTypeAdapter(this, tempOrgList);
        mSpinnerOrg.setAdapter(adapter);
        mSpinnerOrg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new top-level choice clears tenderId and teamId before rebuilding the next
                // level, so later requests never mix ids from different branches. A spinner
                // reports its initial selection after layout, which lets the cascade run downward
                // without user input.
                int orgId = ((ConstructionModule) parent.getItemAtPosition(position)).getOrgid();
                tenderId = 0;
                teamId = 0;
                setDeptSpinner(orgId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 设置标段的数据
     */
    private void setDeptSpinner(int orgId) {
        List<ConstructionModule> tempDeptList = new ArrayList<>();
        for (ConstructionModule module : mConstructionList) {
            // getParentid returns a boxed value, so null is checked first. Comparing it with the
            // int orgId then unboxes it and compares numbers.
            if (module.getParentid() != null && module.getParentid() == orgId) {
                tempDeptList.add(module);
            }
        }

        SpinnerConstructionTypeAdapter adapter = new SpinnerConstructionTypeAdapter(this, tempDeptList);
        mSpinnerDept.setAdapter(adapter);
        // An empty level produces no selection event, so teams are fetched directly with org 0 to
        // keep the cascade going.
        if (tempDeptList.size() <= 0)
            getTeamListNetwork(0);

        mSpinnerDept.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int orgId = ((ConstructionModule) parent.getItemAtPosition(position)).getOrgid();
                // The second level's id becomes tenderId, the value the mixing-machine request
                // sends.
                tenderId = orgId;
                teamId = 0;
                setConstructionSpinner(orgId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 请求网络 获取班组的列表
     */
    private void getTeamListNetwork(int orgId) {
        int userId = PreferencesUtils.getInt(this, "userId");
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        params.put("orgId", String.valueOf(orgId));
        // On success the parsed team list replaces the team spinner's adapter; on failure only a
        // toast appears and the spinner keeps its old data.
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/constructionTeam/getTeam.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                List<TeamTypeModule> list = parseTeamTypeJson(result);
                setTeamSpinner(list);
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(TeamSearchActivity.this, "获取班组失败");
            }
        });
    }

    /**
     * 设置班组的下拉列表数据
     */
    private void setTeamSpinner(List<TeamTypeModule> list) {
        SpinnerTeamTypeAdapter adapter = new SpinnerTeamTypeAdapter(this, list);
        mSpinnerTeam.setAdapter(adapter);
        // An empty team list gives no selection event, so the list is requested directly with
        // teamId still at 0.
        if (list != null && list.size() <= 0)
            getList(sheetType);

        mSpinnerTeam.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the team id and reloads the current sheet with it.
                teamId = ((TeamTypeModule) parent.getItemAtPosition(position)).getId();
                getList(sheetType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 设置标段下一级的选择器数据
     */
    private void setConstructionSpinner(int orgId) {
        // Third level: the same parent filter as the second level, but tenderId is left unchanged
        // and a selection fetches teams for the chosen id.
        List<ConstructionModule> tempConstructionList = new ArrayList<>();
        for (ConstructionModule module : mConstructionList) {
            if (module.getParentid() != null && module.getParentid() == orgId) {
                tempConstructionList.add(module);
            }
        }

        SpinnerConstructionTypeAdapter adapter = new SpinnerConstructionTypeAdapter(this, tempConstructionList);
        mSpinnerLine.setAdapter(adapter);
        if (tempConstructionList.size() <= 0)
            getTeamListNetwork(0);
        mSpinnerLine.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int orgId = ((ConstructionModule) parent.getItemAtPosition(position)).getOrgid();
                teamId = 0;
                getTeamListNetwork(orgId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * 将下拉的班组中的数据存入 列表中
     */
    private List<TeamTypeModule> parseTeamTypeJson(String result) {
        List<TeamTypeModule> tempList = new ArrayList<>();
        Gson gson = new Gson();
        try {
            tempList = gson.fromJson(result, new TypeToken<List<TeamTypeModule>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Never returns null, so setTeamSpinner's size check always runs against a real list.
        return tempList != null ? tempList : new ArrayList<TeamTypeModule>();
    }

    /**
     * Tab ids set sheetType before setSheetTitle runs, so the field and the reloaded list agree.
     * The two date views open the picker for the start or the end bound.
     */
    @OnClick({R.id.title_sheet_one, R.id.title_sheet_three, R.id.title_sheet_four, R.id.sp_starttime, R.id.sp_endtime})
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
            case R.id.title_sheet_three:
                sheetType = 3;
                setSheetTitle(sheetType);
                break;
            case R.id.title_sheet_four:
                sheetType = 4;
                setSheetTitle(sheetType);
                break;
            case R.id.sp_starttime:
                dateSelector(1);
                break;
            case R.id.sp_endtime:
                dateSelector(2);
                break;
            default:
                break;
        }
    }

    /**
     * 切换不同表格的表头并刷新列表
     */
    private void setSheetTitle(int sheetType) {
        // Each case sets which tab looks selected and which header row is visible. Sheet 4 also
        // hides the date row. Case 2 only switches the header and does not request data.
        switch (sheetType) {
            case 1:
                headSheetOne.setSelected(true);
                headSheetThree.setSelected(false);
                headSheetFour.setSelected(false);
                headViewOne.setVisibility(View.VISIBLE);
                headViewTwo.setVisibility(View.GONE);
                headViewThree.setVisibility(View.GONE);

                timeView.setVisibility(View.VISIBLE);
                getList(sheetType);
                break;
            case 2:
                headSheetOne.setSelected(false);
                headSheetThree.setSelected(false);
                headSheetFour.setSelected(false);
                headViewOne.setVisibility(View.GONE);
                headViewTwo.setVisibility(View.VISIBLE);
                headViewThree.setVisibility(View.GONE);
                timeView.setVisibility(View.VISIBLE);
                break;
            case 3:
                headSheetOne.setSelected(false);
                headSheetThree.setSelected(true);
                headSheetFour.setSelected(false);
                headViewOne.setVisibility(View.GONE);
                headViewTwo.setVisibility(View.GONE);
                headViewThree.setVisibility(View.VISIBLE);
                timeView.setVisibility(View.VISIBLE);
                getList(sheetType);
                break;
            case 4:
                headSheetOne.setSelected(false);
                headSheetThree.setSelected(false);
                headSheetFour.setSelected(true);
                headViewOne.setVisibility(View.GONE);
                headViewTwo.setVisibility(View.GONE);
                headViewThree.setVisibility(View.GONE);
                timeView.setVisibility(View.GONE);
                getList(sheetType);
                break;
        }
    }


    /**
     * 获取列表
     *
     * @param sheetType 1.拌合机  3.班组施工  4.人员
     */
    private void getList(final int sheetType) {

        // Both dates are always sent; the URL and id parameters depend on sheetType. For example,
        // sheet 3 with teamId 12 posts startDateStr, endDateStr and teamGroupId=12.
        mWaitDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("startDateStr", startDate);
        params.put("endDateStr", endDate);
        String url = "";
        switch (sheetType) {
            case 1:
                url = "http://203.0.113.10:8914/imp/teamQuery/selectAllByParametersAboutMixingApp.do";
                params.put("tenderId", String.valueOf(tenderId));
                params.put("constructionTeam", String.valueOf(teamId));
                break;
            case 3:
                url = "http://203.0.113.10:8914/imp/teamQuery/selectAllByParametersAboutConstructApp.do";
                params.put("teamGroupId", String.valueOf(teamId));
                break;
            case 4:
                url = "http://203.0.113.10:8914/imp/entryRegister/getWorkUsersByTeamId.do";
                params.put("teamId", String.valueOf(teamId));
                break;
        }
        Log.i("TeamSearchActivity", "getList   url === " + url);
        Log.i("TeamSearchActivity", "getList   tenderId === " + tenderId + "getList   constructionTeam === " + teamId);
        OkHttpUtils.getInstance().okHttpPost(url, params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                // An empty body closes the wait dialog and ends the refresh indicator. The list is
                // left as it was.
                if (!"".equals(result)) {
                    mWaitDialog.dismiss();
                    Log.i("TeamSearchActivity", " getList  onSuccess    result    == " + result);

                    // Parses into the field for this sheet, then posts a message whose what equals
                    // sheetType so MyHandler builds the matching adapter. The Handler is created
                    // with no looper argument, so it runs on the looper of the thread executing
                    // this callback.
                    switch (sheetType) {
                        case 1:
                            mMixingMachineList = parseMixingMachineJson(result);
                            break;
                        case 3:
                            mPartList = parsePartListJson(result);
                            break;
                        case 4:
                            mTeamList = parseRegisterListJson(result);
                            break;
                    }
                    MyHandler handler = new MyHandler();
                    handler.sendEmptyMessage(sheetType);


                } else {
                    mListView.onRefreshComplete();
                }
            }

            @Override
            public void onFail() {
                // On failure the dialog closes, the pull indicator stops and a toast appears; the
                // list on screen is left unchanged.
                mWaitDialog.dismiss();
                mListView.onRefreshComplete();
                ToastUtils.showToast(TeamSearchActivity.this, "数据请求失败");
            }
        });
    }

    /**
     * 拌合机列表的json
     */
    private List<TeamQueryAboutMixingMachineModel> parseMixingMachineJson(String result) {

        // Malformed JSON is printed and the empty list created here is returned. The same pattern
        // applies to the two parsers below.
        List<TeamQueryAboutMixingMachineModel> machineList = new ArrayList<>();
        Gson gson = new Gson();
        try {
            machineList = gson.fromJson(result, new TypeToken<List<TeamQueryAboutMixingMachineModel>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return machineList;
    }

    /**
     * 人员列表的json
     */
    private List<RegisterModule> parseRegisterListJson(String result) {
        List<RegisterModule> tempList = new ArrayList<>();
        Gson gson = new Gson();
        try {
            tempList = gson.fromJson(result, new TypeToken<List<RegisterModule>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempList;
    }

    /**
     * 班组施工列表的json
     */
    private List<TeamConstructModel> parsePartListJson(String result) {
        List<TeamConstructModel> constructModels = new ArrayList<>();
        Gson gson = new Gson();
        try {
            constructModels = gson.fromJson(result, new TypeToken<List<TeamConstructModel>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return constructModels;
    }

    /**
     * 时间选择器
     *
     * @param type 1.开始时间  2.结束时间
     */
    private void dateSelector(final int type) {
        // The picked time is formatted and compared as a string against the other bound. A start
        // that is not strictly earlier than the end, equal times included, makes compareTo at most
        // 0; the choice is then rejected with a toast.
        TimePickerView pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (type == 1) {
                    // The other bound is read back from its text view, so the comparison uses what
                    // is displayed rather than a field left over from an earlier rejected pick.
                    endDate = mEndDate.getText().toString().trim();
                    startDate = formatter.format(date);

                    Log.i("TeamSearchActivity", "startDate  === " + startDate);
                    Log.i("TeamSearchActivity", "endDate  === " + endDate);
                    if (endDate != null && endDate != "")
                        if (endDate.compareTo(startDate) > 0) {
                            mStartDate.setText(formatter.format(date));
                        } else {
                            ToastUtils.showToast(TeamSearchActivity.this, "开始时间不能大于结束时间");
                            // On rejection the field is restored from the text view, so startDate
                            // keeps the last accepted value.
                            startDate = mStartDate.getText().toString().trim();
                        }
                } else {
                    startDate = mStartDate.getText().toString().trim();
                    endDate = formatter.format(date);
                    Log.i("TeamSearchActivity", "startDate  === " + startDate);
                    Log.i("TeamSearchActivity", "endDate  === " + endDate);
                    if (endDate.compareTo(startDate) > 0) {
                        mEndDate.setText(endDate);
                    } else {
                        ToastUtils.showToast(TeamSearchActivity.this, "请选择正确的结束时间");
                        // The same restore for the end bound: endDate goes back to the displayed
                        // value.
                        endDate = mEndDate.getText().toString().trim();
                    }
                }
                // The list reloads once the team level has been set up.
                if (mSpinnerTeam.getAdapter() != null) {
                    getList(sheetType);
                }
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN).setSubmitText("确定").setCancelText("取消").build();
        pickerView.show();
    }

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // The case number is the sheetType posted by getList. A new adapter replaces whatever
            // sheet was shown, and onRefreshComplete ends the pull indicator.
            switch (msg.what) {
                case 1:
                    mMixingMachineAdapter = new SynthesizeMixingMachineAdapter(TeamSearchActivity.this, mMixingMachineList);
                    mListView.setAdapter(mMixingMachineAdapter);
                    mListView.onRefreshComplete();
                    break;
                case 3:
                    mPartAdapter = new SynthesizeTeamPartAdapter(TeamSearchActivity.this, mPartList);
                    mListView.setAdapter(mPartAdapter);
                    mListView.onRefreshComplete();
                    break;
                case 4:
                    mTeamAdapter = new RegisterListAdapter(TeamSearchActivity.this, mTeamList, false);
                    mListView.setAdapter(mTeamAdapter);
                    mListView.onRefreshComplete();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }


    /**
     * 弹出列表
     */
    private void showTypeDialog(final ArrayList<String> data, final TeamQueryAboutMixingMachineModel mixingMachineModel) {
        // The which index follows the order of data. Each option opens a different screen with the
        // same machine model under the key "Data", and the dialog is dismissed after any choice.
        new AlertDialog.Builder(this)
                .setTitle("请选择查看内容")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setAdapter(new DialogAdapter(this, data), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                Intent intent = new Intent(TeamSearchActivity.this, TeamApplyOrderActivity.class);
                                intent.putExtra("Data", mixingMachineModel);
                                startActivity(intent);
                                break;

                            case 1:
                                Intent intentWarming = new Intent(TeamSearchActivity.this, WarmingListActivity.class);
                                intentWarming.putExtra("Data", mixingMachineModel);
                                startActivity(intentWarming);
                                break;

                            case 2:
                                Intent intentMixing = new Intent(TeamSearchActivity.this, MixingDetailActivity.class);
                                intentMixing.putExtra("Data", mixingMachineModel);
                                startActivity(intentMixing);
                                break;
                        }
                        dialog.dismiss();
                    }
                }).show();
    }
}
