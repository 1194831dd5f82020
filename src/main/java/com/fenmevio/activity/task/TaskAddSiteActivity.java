/*
 * Lets the user pick a unit, division and site path from a tree that the server returns for the
 * department in "deptId". The whole flat node list is fetched once into mList, and the unit
 * spinner shows the nodes whose parentId is 0. Choosing an item in one spinner refills the next
 * spinner with the nodes whose parentId equals the chosen id, so each choice cascades downward.
 * The chosen ids and names are kept in fields and handed back to the caller with RESULT_OK when
 * the button is pressed.
 */
package com.fenmevio.activity.task;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.adapter.SpinnerTaskSiteAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.TreeModule;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择施工部位
 */
public class TaskAddSiteActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.sp_unit)
    Spinner mSpUnit;
    @Bind(R.id.sp_division)
    Spinner mSpDivision;
    @Bind(R.id.sp_site)
    Spinner mSpSite;
    @Bind(R.id.team_btn)
    Button mBtn;

    /**
     * These hold the current name and id at each level. Selection callbacks update them, and they
     * are reset to "" and 0 when a level has no entries.
     */
    private String unitStr;
    private String divisionStr;
    private String siteStr;

    private int unitId;
    private int divisionId;
    private int siteId;

    /**
     * The flat list of all tree nodes. It is null until the request succeeds, after which
     * parseJson guarantees a non-null list.
     */
    private List<TreeModule> mList;

    private int mDeptId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasksite);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("施工部位选择");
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
        Intent intent = getIntent();
        mDeptId = intent.getIntExtra("deptId",0);
        // The spinners stay empty until this request succeeds and fills the unit level.
        getSiteNetwork();
    }

    private void getSiteNetwork() {
        Map<String, String> params = new HashMap<>();
        params.put("orgId", String.valueOf(mDeptId));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/tfInventory/selectInventoryTreeByOrgId.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // A reply that fails to parse becomes an empty list, so the unit spinner ends up
                // empty instead of throwing.
                mList = parseJson(result);
                setUnitSpinner();
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(TaskAddSiteActivity.this, getString(R.string.network_fail));
            }
        });
    }

    private void setUnitSpinner() {
        List<TreeModule> tempUnitList = new ArrayList<>();
        for (TreeModule module : mList) {
            // Top-level units are exactly the nodes with parentId 0.
            if (module.getParentId() == 0) {
                tempUnitList.add(module);
            }
        }
        SpinnerTaskSiteAdapter adapter = new SpinnerTaskSiteAdapter(this, tempUnitList);
        // Setting an adapter normally makes the Spinner report its first item as selected, which
        // starts the cascade without any user action.
        mSpUnit.setAdapter(adapter);
        mSpUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                unitId = ((TreeModule) parent.getItemAtPosition(position)).getId();
                unitStr = ((TreeModule) parent.getItemAtPosition(position)).getName();
                setDivisionSpinner(unitId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setDivisionSpinner(int orgId) {
        List<TreeModule> tempDivisionList = new ArrayList<>();
        for (TreeModule module : mList) {
            // The != 0 test stops orgId 0 from matching the top-level units. For example, orgId 5
            // keeps only the nodes whose parentId is 5.
            if (module.getParentId() != 0 && module.getParentId() == orgId) {
                tempDivisionList.add(module);
            }
        }
        SpinnerTaskSiteAdapter adapter = new SpinnerTaskSiteAdapter(this, tempDivisionList);
        mSpDivision.setAdapter(adapter);
        if (tempDivisionList.size() > 0) {
        }else {
            // An empty adapter fires no selection callback, so the old division must be cleared
            // here. setSiteSpinner(0) empties the site level, because the same test matches
            // nothing for 0.
            divisionStr = "";
            divisionId = 0;
            setSiteSpinner(0);
        }
        mSpDivision.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                divisionId = ((TreeModule) parent.getItemAtPosition(position)).getId();
                divisionStr = ((TreeModule) parent.getItemAtPosition(position)).getName();
                // Picking a division rebuilds the site spinner from that division's children.
                setSiteSpinner(divisionId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setSiteSpinner(int orgId) {
        List<TreeModule> tempSiteList = new ArrayList<>();
        for (TreeModule module : mList) {
            if (module.getParentId() != 0 && module.getParentId() == orgId) {
                tempSiteList.add(module);
            }
        }
        SpinnerTaskSiteAdapter adapter = new SpinnerTaskSiteAdapter(this, tempSiteList);
        mSpSite.setAdapter(adapter);
        if (tempSiteList.size() > 0) {
        }else {
            // The old site is cleared by hand for the same reason: an empty spinner never reports
            // a selection.
            siteStr = "";
            siteId = 0;
        }
        mSpSite.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                siteId = ((TreeModule) parent.getItemAtPosition(position)).getId();
                siteStr = ((TreeModule) parent.getItemAtPosition(position)).getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @OnClick(R.id.team_btn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.team_btn:
                Intent intent = new Intent(this, AddTaskActivity.class);
                // The label joins the three names with "->". For example, unit A, division B and
                // site C give "A->B->C", which AddTaskActivity shows in its site TextView.
                intent.putExtra("site", unitStr + "->" + divisionStr + "->" + siteStr);
                intent.putExtra("unitId", unitId);
                // The extra name "division" is the key AddTaskActivity reads back for the division
                // id.
                intent.putExtra("division", divisionId);
                intent.putExtra("siteId", siteId);
                setResult(RESULT_OK, intent);
                finish();
                break;

        }
    }

    //解析Json数据
    private List<TreeModule> parseJson(String s) {
        // Returns the parsed list. Malformed JSON, or input that Gson turns into null, gives a new
        // empty list instead, so callers always receive a non-null list.
        Gson gson = new Gson();
        List<TreeModule> list;
        try {
            list = gson.fromJson(s, new TypeToken<List<TreeModule>>() {
            }.getType());
        } catch (JsonParseException e) {
            list = null;
        }
        return list != null ? list : new ArrayList<TreeModule>();
    }
}
