/*
 * Lets a user narrow a list of site records through a chain of dependent spinners and a date
 * range, then fetches and shows the matching records. On start it sets a window from seven days
 * ago to now and requests the organisation list. Each spinner choice fires the next POST request,
 * whose parsed response fills the next spinner: org, dept, unit, branch, item. The item choice
 * finally loads the records. tenderId, inventoryId, startDate and endDate are shared state that
 * getList reads whenever it runs, so each step sets or resets them before the next request.
 */
package com.fenmevio.activity.synthesize;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenmevio.R;
import com.fenmevio.adapter.SpinnerConstructionTypeAdapter;
import com.fenmevio.adapter.SpinnerUnitProjectAdapter;
import com.fenmevio.adapter.SynthesizePartAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.ConstructionModule;
import com.fenmevio.module.EngineeringSiteTableModel;
import com.fenmevio.module.UnitProjectModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartSearchActivity extends BaseActivity {

    public static final int SELECT_TYPE_MIXING_SITE = 0;
    public static final int SELECT_TYPE_BEAM_SITE = 1;
    public static final int SELECT_TYPE_SUPERVISION = 2;
    public static final int SELECT_TYPE_MATERIAL = 3;
    @Bind(R.id.team_search_head_one)
    LinearLayout headViewOne;

    @Bind(R.id.team_search_head_two)
    LinearLayout headViewTwo;

    @Bind(R.id.part_search_lv)
    PullToRefreshListView mListView;

    @Bind(R.id.title_sheet_one)
    ImageButton headSheetOne;

    @Bind(R.id.sp_org)
    Spinner mSpinnerOrg;

    @Bind(R.id.sp_dept)
    Spinner mSpinnerDept;

    @Bind(R.id.sp_unit_project)
    Spinner mUnitProject;

    @Bind(R.id.sp_branch_project)
    Spinner mBranchProject;

    @Bind(R.id.sp_item_project)
    Spinner mItemProject;

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;

    @Bind(R.id.sp_starttime)
    TextView mStartDate;

    @Bind(R.id.sp_endtime)
    TextView mEndDate;

    /**
     * Holds every organisation entry returned by the server. Entries with a null parent id feed
     * the org spinner, and entries whose parent id equals an org id feed the dept spinner. After
     * the first successful response it is never null.
     */
    private List<ConstructionModule> mConstructionList;

    /**
     * Item-level id that getList sends as inventoryId. A new org, unit or branch choice resets it
     * to 0, so a stale item filter is not sent.
     */
    private int inventoryId;

    /**
     * Index of the selected header tab, from 0 to 2, as used by setSheetTitle.
     */
    private int sheetType;

    /**
     * Created in initData. Its fixed-width, zero-padded pattern makes string order match time
     * order, and dateSelector's compareTo checks rely on that.
     */
    private SimpleDateFormat formatter;
    /**
     * Sent to the server as startDateStr and endDateStr in the pattern above. They mirror the text
     * shown in the two date views.
     */
    private String startDate = "", endDate = "";
    /**
     * Set to the chosen dept's org id in getUnitProjectList, and to 0 when an org has no depts or
     * the org changes. getList sends it as tenderId.
     */
    private int tenderId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view bind has to follow setContentView, and initTitleBar and initData both use bound
        // fields, so this order must be kept.
        setContentView(R.layout.activity_seach_part);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
    }

    @Override
    protected void initTitleBar() {
        // isImmersive comes from BaseActivity.
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        // The back arrow simply closes the screen.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle(getResources().getString(R.string.synthesize_part));
        mTitleBar.setTitleColor(Color.WHITE);

        // Marks the first tab as selected on start, matching sheetType 0.
        headSheetOne.setSelected(true);
        sheetType = 0;
    }

    @Override
    protected void initData() {
        // The formatter must exist before the date strings are built here and before dateSelector
        // runs.
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        endDate = formatter.format(new Date());
        Calendar c = Calendar.getInstance();
        // Moves the calendar back seven days from now, keeping the time of day, so the default
        // window spans the last week.
        c.add(Calendar.DATE, -7);
        Date monday = c.getTime();
        startDate = formatter.format(monday);
        mEndDate.setText(endDate);
        mStartDate.setText(startDate);

        // Starts the spinner chain. Everything else on the screen waits for this response.
        getConstructionListNetwork();
        super.initData();
    }

    private void getConstructionListNetwork() {
        int orgId = PreferencesUtils.getInt(PartSearchActivity.this, "orgId");
        Map<String, String> params = new HashMap<>();
        params.put("orgId", String.valueOf(orgId));

        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/org/selectOrgByOrgIdForAndroid.do", params,
                new RequestCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        // Gson can yield null, for example for an empty body, so the null check
                        // keeps setOrgSpinner from iterating a null list.
                        mConstructionList = parseConstructionListJson(result);
                        if (mConstructionList == null) {
                            mConstructionList = new ArrayList<>();
                        }
                        setOrgSpinner();
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showToast(PartSearchActivity.this, "获取分部失败");
                    }
                });
    }

    /**
     * Fills the org spinner with the top-level entries only. Once laid out with items, a Spinner
     * reports its initial selection to the listener, so the chain continues without user input.
     */
    private void setOrgSpinner() {
        List<ConstructionModule> tempOrgList = new ArrayList<>();
        for (ConstructionModule module : mConstructionList) {
            if (module.getParentid() == null) {
                tempOrgList.add(module);
            }
        }
        SpinnerConstructionTypeAdapter adapter = new SpinnerConstructionTypeAdapter(PartSearchActivity.this, tempOrgList);
        mSpinnerOrg.setAdapter(adapter);
        mSpinnerOrg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int orgId = ((ConstructionModule) parent.getItemAtPosition(position)).getOrgid();
                setDeptSpinner(orgId);
                // Both ids are cleared after a new org is chosen. If the org has depts, the dept
                // spinner's own selection sets tenderId again shortly after.
                tenderId = 0;
                inventoryId = 0;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setDeptSpinner(int orgId) {
        List<ConstructionModule> tempDeptList = new ArrayList<>();
        for (ConstructionModule module : mConstructionList) {
            // getParentid returns a boxed value. The null check must come first, because comparing
            // with == against an int unboxes it and would throw on null.
            if (module.getParentid() != null && module.getParentid() == orgId) {
                tempDeptList.add(module);
            }
        }
        SpinnerConstructionTypeAdapter adapter = new SpinnerConstructionTypeAdapter(PartSearchActivity.this, tempDeptList);
        mSpinnerDept.setAdapter(adapter);
        // With no depts, no selection event will fire, so the unit request is made directly with
        // id 0.
        if (tempDeptList.size() <= 0) {
            getUnitProjectList(0);
        }
        mSpinnerDept.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int orgId = ((ConstructionModule) parent.getItemAtPosition(position)).getOrgid();
                Log.i("PartSearchAct", "setDeptSpinner orgId ==== " + orgId);
                getUnitProjectList(orgId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void getUnitProjectList(int orgId) {
        Map<String, String> params = new HashMap<>();
        params.put("orgId", String.valueOf(orgId));
        // The id used to fetch units also becomes the tenderId filter that every later getList
        // call sends.
        tenderId = orgId;

        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/engineeringSiteQuery/selectEngineeringUnitsByOrgIdAboutApp.do", params,
                new RequestCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        Log.i("PartSearchAct", "getUnitProjectList result ==== " + result);
                        List<UnitProjectModel> list = parseUnitProjectJson(result);
                        // parseUnitProjectJson never returns null, so the spinner always receives
                        // a list, possibly empty.
                        setUnitProjectSpinner(list);
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showToast(PartSearchActivity.this, "获取班组失败");
                    }
                });
    }

    private void setUnitProjectSpinner(final List<UnitProjectModel> list) {
        SpinnerUnitProjectAdapter adapter = new SpinnerUnitProjectAdapter(PartSearchActivity.this, list);
        mUnitProject.setAdapter(adapter);
        // An empty unit list skips ahead to the branch request with id 0, because the spinner will
        // report no selection.
        if (list != null && list.size() <= 0) {
            getBranchProjectList(0);
        }
        mUnitProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The unit id is sent under the key inventoryId. The branch and item levels use
                // the same endpoint, each passing its parent's id.
                int unitId = ((UnitProjectModel) parent.getItemAtPosition(position)).getId();
                inventoryId = 0;
                getBranchProjectList(unitId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void getBranchProjectList(int unitId) {
        Map<String, String> params = new HashMap<>();
        params.put("inventoryId", String.valueOf(unitId));

        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/engineeringSiteQuery/selectSubInventoryByInventoryIdAboutApp.do", params,
                new RequestCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        Log.i("PartSearchAct", "getBranchProjectList result ==== " + result);
                        List<UnitProjectModel> list = parseUnitProjectJson(result);
                        setBranchProjectSpinner(list);
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showToast(PartSearchActivity.this, "获取班组失败");
                    }
                });
    }

    private void setBranchProjectSpinner(final List<UnitProjectModel> list) {
        SpinnerUnitProjectAdapter adapter = new SpinnerUnitProjectAdapter(PartSearchActivity.this, list);
        mBranchProject.setAdapter(adapter);
        if (list != null && list.size() <= 0) {
            getItemProjectList(0);
        }
        mBranchProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int branchId = ((UnitProjectModel) parent.getItemAtPosition(position)).getId();
                // Clears the item-level filter, since a new branch invalidates any item chosen
                // under the old one.
                inventoryId = 0;
                getItemProjectList(branchId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void getItemProjectList(int branchId) {
        Map<String, String> params = new HashMap<>();
        params.put("inventoryId", String.valueOf(branchId));

        // Same endpoint as the branch request. Here the branch id asks for that branch's children,
        // which fill the item spinner.
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/engineeringSiteQuery/selectSubInventoryByInventoryIdAboutApp.do", params,
                new RequestCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        Log.i("PartSearchAct", "getItemProjectList result ==== " + result);
                        List<UnitProjectModel> list = parseUnitProjectJson(result);
                        setItemProjectSpinner(list);
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showToast(PartSearchActivity.this, "获取班组失败");
                    }
                });
    }

    private void setItemProjectSpinner(final List<UnitProjectModel> list) {
        SpinnerUnitProjectAdapter adapter = new SpinnerUnitProjectAdapter(PartSearchActivity.this, list);
        mItemProject.setAdapter(adapter);
        // When there are no items, the records load at once with the current inventoryId, which
        // the unit or branch choice has reset to 0.
        if (list != null && list.size() <= 0) {
            getList(inventoryId);
        }
        mItemProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the id from the captured list, which is the same list the adapter shows.
                // The selected item's id then becomes the filter for this and later getList calls.
                inventoryId = list.get(position).getId();
                getList(inventoryId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Returns the empty list when parsing throws. Unlike the other parsers it passes a null result
     * from Gson through, which the caller replaces.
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
        return list;
    }

    /**
     * Returns an empty list on a parse failure or a null result, so callers never receive null.
     */
    private List<UnitProjectModel> parseUnitProjectJson(String json) {
        List<UnitProjectModel> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            list = gson.fromJson(json, new TypeToken<List<UnitProjectModel>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list != null ? list : new ArrayList<UnitProjectModel>();
    }

    /**
     * Handles the first sheet button and the two date fields. Tab cases record the tab and update
     * the headers, and the date cases open the picker with 1 for start and 2 for end.
     */
    @OnClick({R.id.title_sheet_one, R.id.sp_starttime, R.id.sp_endtime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_sheet_one:
                sheetType = 0;
                setSheetTitle(sheetType);
                break;
            case R.id.title_sheet_two:
                sheetType = 1;
                setSheetTitle(sheetType);
                break;
            case R.id.title_sheet_three:
                sheetType = 2;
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
     * Tab 0 shows the first header and reloads the records. Tab 1 shows only the second header,
     * and tab 2 hides both. Only tab 0 issues a request.
     */
    private void setSheetTitle(int sheetType) {
        switch (sheetType) {
            case 0:
                headSheetOne.setSelected(true);
                headViewOne.setVisibility(View.VISIBLE);
                headViewTwo.setVisibility(View.GONE);
                getList(inventoryId);
                break;
            case 1:
                headSheetOne.setSelected(false);
                headViewOne.setVisibility(View.GONE);
                headViewTwo.setVisibility(View.VISIBLE);
                break;
            case 2:
                headSheetOne.setSelected(false);
                headViewOne.setVisibility(View.GONE);
                headViewTwo.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * The parameter shadows the field of the same name. Callers pass the field, and tenderId and
     * both dates are read from fields at call time. Each response replaces the list adapter
     * outright.
     */
    private void getList(final int inventoryId) {
        Map<String, String> params = new HashMap<>();
        params.put("tenderId", String.valueOf(tenderId));
        params.put("startDateStr", startDate);
        params.put("endDateStr", endDate);
        params.put("inventoryId", String.valueOf(inventoryId));
        Log.i("PartSearchAct", "getList   tenderId  == " + tenderId + "  inventoryId  == " + inventoryId);
        // typeId is always sent as "0" from this screen.
        params.put("typeId", "0");

        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/engineeringSiteQuery/selectAllByParametersApp.do", params,
                new RequestCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        Log.i("PartSearchAct", "getList   result  == " + result);
                        List<EngineeringSiteTableModel> list = parseEngineeringSiteJson(result);
                        SynthesizePartAdapter adapter = new SynthesizePartAdapter(PartSearchActivity.this, list);
                        mListView.setAdapter(adapter);
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showToast(PartSearchActivity.this, "获取班组失败");
                    }
                });
    }

    /**
     * Like parseUnitProjectJson, it falls back to an empty list, so the adapter is never given
     * null.
     */
    private List<EngineeringSiteTableModel> parseEngineeringSiteJson(String json) {
        List<EngineeringSiteTableModel> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            list = gson.fromJson(json, new TypeToken<List<EngineeringSiteTableModel>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list != null ? list : new ArrayList<EngineeringSiteTableModel>();
    }

    /**
     * type 1 edits the start time and any other value edits the end time. Either way the other
     * bound is re-read from its text view before comparing, so the check uses the displayed value.
     */
    private void dateSelector(final int type) {
        TimePickerView pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (type == 1) {
                    endDate = mEndDate.getText().toString().trim();
                    startDate = formatter.format(date);
                    Log.i("PartSearchActivity", "startDate  === " + startDate);
                    Log.i("PartSearchActivity", "endDate  === " + endDate);
                    if (endDate != null && endDate != "") {
                        // String comparison works because of the fixed-width pattern. For example,
                        // "…10:05:00" sorts after "…09:59:00" because '1' is greater than '0' at
                        // the first differing character. Equal times fail the strict greater-than
                        // test and are rejected.
                        if (endDate.compareTo(startDate) > 0) {
                            mStartDate.setText(formatter.format(date));
                        } else {
                            ToastUtils.showToast(PartSearchActivity.this, "开始时间不能大于结束时间");
                            // On rejection the field is restored from the text view, so state and
                            // display stay in step.
                            startDate = mStartDate.getText().toString().trim();
                        }
                    }
                } else {
                    startDate = mStartDate.getText().toString().trim();
                    endDate = formatter.format(date);
                    Log.i("PartSearchActivity", "startDate  === " + startDate);
                    Log.i("PartSearchActivity", "endDate  === " + endDate);
                    // The same strict check applies to the end time. A rejected end time is
                    // restored from mEndDate.
                    if (endDate.compareTo(startDate) > 0) {
                        mEndDate.setText(endDate);
                    } else {
                        ToastUtils.showToast(PartSearchActivity.this, "请选择正确的结束时间");
                        endDate = mEndDate.getText().toString().trim();
                    }
                }
                // Reloads only when the first four spinners hold items, that is, once the chain
                // has loaded down to the branch level. The item spinner is not checked, so a
                // reload can run with inventoryId 0.
                if (mSpinnerOrg.getCount() != 0 && mSpinnerDept.getCount() != 0 && mUnitProject.getCount() != 0 && mBranchProject.getCount() != 0) {
                    getList(inventoryId);
                }
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .build();
        pickerView.show();
    }
}
