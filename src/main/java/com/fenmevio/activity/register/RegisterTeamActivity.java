/*
 * Lets the user pick a team through a chain of cascading spinners and returns the chosen team id
 * and name to the caller. onCreate posts the stored orgId to fetch one flat list of organisation
 * records. Records with no parent fill the first spinner, and each selection filters that same
 * cached list by parent id to fill the next spinner, down to the line spinner. Choosing a line
 * sends a second request for its teams. The team button puts the selected team into a RESULT_OK
 * intent and finishes; when an organisation has no department records, the department row is
 * hidden and the line spinner is filled straight from the organisation.
 */
package com.fenmevio.activity.register;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.adapter.SpinnerConstructionTypeAdapter;
import com.fenmevio.adapter.SpinnerTeamTypeAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.ConstructionModule;
import com.fenmevio.module.TeamTypeModule;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterTeamActivity extends BaseActivity {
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
    @Bind(R.id.team_btn)
    Button mTeamTypeBtn;
    @Bind(R.id.deptLin)
    LinearLayout deptLin;

    /**
     * Fetched once in onCreate; every spinner level filters this list instead of making a new
     * request.
     */
    private List<ConstructionModule> mConstructionList;
    private List<TeamTypeModule> mList;
    /**
     * Set by the team spinner listener and reset to 0 and null when a team request returns an
     * empty list; the button sends whatever these hold.
     */
    private int mTeamTypeId;
    private String mTeamName;


    private WaitDialog mWaitDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registerteam);
        // bind must follow setContentView so the ids can be found, and must precede initTitleBar,
        // which reads mTitleBar.
        ButterKnife.bind(this);
        initTitleBar();
        // Starts the cascade; every spinner stays empty until this request succeeds.
        getConstructionListNetwork();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("班组选择");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getConstructionListNetwork() {
        int orgId = PreferencesUtils.getInt(RegisterTeamActivity.this, "orgId");
        String url = "http://203.0.113.1:8914/imp/org/selectOrgByOrgIdForAndroid.do";
        Map<String, String> map = new HashMap<>();
        map.put("orgId", String.valueOf(orgId));

        OkHttpUtils.getInstance().okHttpPost(url, map, new RequestCallBack() {
            @Override
            public void onSuccess(String s) {
                // A parse failure yields an empty list rather than null, so setOrgSpinner can loop
                // over it safely and shows no entries.
                mConstructionList = parseConstructionListJson(s);
                setOrgSpinner();
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(RegisterTeamActivity.this, "获取分部失败");

            }
        });
    }

    private void setOrgSpinner() {
        List<ConstructionModule> tempOrgList = new ArrayList<>();
        for (ConstructionModule construction : mConstructionList) {
            // Records with a null parent id are the top-level organisations shown in the first
            // spinner.
            if (construction.getParentid() == null) {
                tempOrgList.add(construction);
            }
        }
        SpinnerConstructionTypeAdapter adapter = new SpinnerConstructionTypeAdapter(RegisterTeamActivity.this, tempOrgList);
        mSpinnerOrg.setAdapter(adapter);
        // An Android Spinner reports its initial selection once it has items, so the first
        // organisation fills the next level without a tap.
        mSpinnerOrg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int orgId = ((ConstructionModule) parent.getItemAtPosition(position)).getOrgid();
                setDeptSpinner(orgId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setDeptSpinner(int orgId) {
        List<ConstructionModule> tempDeptList = new ArrayList<>();
        for (ConstructionModule construction : mConstructionList) {
            // The null check must come first: getParentid returns a boxed value, and comparing it
            // with the int orgId unboxes it, which throws on null.
            if (construction.getParentid() != null) {
                // Keeps only children of the chosen organisation whose org type is 9, the
                // department type named in the comment below.
                if (construction.getParentid() == orgId && construction.getOrgtypeid() == 9) {
                    tempDeptList.add(construction);

                }
            }

        }
        // The filter above admits only type 9, so flag becomes true whenever at least one
        // department was found.
        boolean flag = false;
        for (ConstructionModule construction : tempDeptList) {
            if (construction.getOrgtypeid() == 9) {  //部门类型
                flag = true;
                break;
            }
        }
        //没有部门时隐藏部门选择,直接加载施工队
        if (!flag) {
            // With no departments, lines are taken from the organisation's own children; for
            // example, organisation 5 lists every record whose parent id is 5.
            setConstructionSpinner(orgId);
            deptLin.setVisibility(View.GONE);
        } else {
            deptLin.setVisibility(View.VISIBLE);
            SpinnerConstructionTypeAdapter adapter = new SpinnerConstructionTypeAdapter(RegisterTeamActivity.this, tempDeptList);
            mSpinnerDept.setAdapter(adapter);
            if (tempDeptList.size()<=0){
                setConstructionSpinner(0);
            }
            mSpinnerDept.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // This local orgId is the department's id, and it shadows the parameter, so
                    // lines are filtered under the department.
                    int orgId = ((ConstructionModule) parent.getItemAtPosition(position)).getOrgid();
                    setConstructionSpinner(orgId);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

    }

    private void setConstructionSpinner(int orgId) {
        List<ConstructionModule> tempConstructionList = new ArrayList<>();
        // Unlike the department filter, this one has no type check, so every child of orgId
        // becomes an entry, whatever its type.
        for (ConstructionModule construction : mConstructionList) {
            if (construction.getParentid() != null) {
                if (construction.getParentid() == orgId) {
                    tempConstructionList.add(construction);

                }
            }

        }

        SpinnerConstructionTypeAdapter adapter = new SpinnerConstructionTypeAdapter(RegisterTeamActivity.this, tempConstructionList);
        mSpinnerLine.setAdapter(adapter);
        // With no lines, teams are still requested with org id 0, so the team spinner gets a new
        // adapter instead of keeping the teams of an earlier choice.
        if (tempConstructionList.size()<=0){
            getTeamListNetwork(0);
        }
        mSpinnerLine.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected line's org id is sent as orgId to fetch that line's teams.
                int constructionId = ((ConstructionModule) parent.getItemAtPosition(position)).getOrgid();
                getTeamListNetwork(constructionId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void getTeamListNetwork(int orgId) {
        // The request pairs the stored userId with the chosen line's org id.
        int userId = PreferencesUtils.getInt(RegisterTeamActivity.this, "userId");
        String url = "http://203.0.113.1:8914/imp/constructionTeam/getTeam.do";
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("orgId", String.valueOf(orgId));
        OkHttpUtils.getInstance().okHttpPost(url, map, new RequestCallBack() {

            @Override
            public void onSuccess(String result) {
                // parseTeamTypeJson never returns null, so setTeamSpinner always receives a list.
                List<TeamTypeModule> list = parseTeamTypeJson(result);
                setTeamSpinner(list);
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(RegisterTeamActivity.this, "获取班组失败");

            }
        });
    }

    private void setTeamSpinner(List<TeamTypeModule> list) {
        SpinnerTeamTypeAdapter adapter = new SpinnerTeamTypeAdapter(RegisterTeamActivity.this, list);
        mSpinnerTeam.setAdapter(adapter);
        if (list!=null){
            // An empty list clears the selection, so the button returns id 0 and a null name
            // rather than a team from an earlier line.
            if (list.size()<=0){
                mTeamTypeId = 0;
                mTeamName = null;
            }
        }
        mSpinnerTeam.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Updated on every selection change; the button reads these fields only when it is
                // pressed.
                mTeamTypeId = ((TeamTypeModule) parent.getItemAtPosition(position)).getId();
                mTeamName = ((TeamTypeModule) parent.getItemAtPosition(position)).getTeamName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Returns an empty list both when Gson throws on malformed JSON and when it returns null for
     * an empty body, so callers never need a null check.
     */
    private List<ConstructionModule> parseConstructionListJson(String s) {
        List<ConstructionModule> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // ConstructionModule objects rather than maps.
            list = gson.fromJson(s, new TypeToken<List<ConstructionModule>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(RegisterTeamActivity.this, "获取分部失败");
        }

        return list != null ? list : new ArrayList<ConstructionModule>();
    }

    /**
     * Follows the same fallback rules as parseConstructionListJson, but shows the team error
     * toast.
     */
    private List<TeamTypeModule> parseTeamTypeJson(String s) {
        List<TeamTypeModule> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            list = gson.fromJson(s, new TypeToken<List<TeamTypeModule>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(RegisterTeamActivity.this, "获取班组失败");
        }

        return list != null ? list : new ArrayList<TeamTypeModule>();
    }

    @OnClick({R.id.team_btn})
    public void onClick(View view) {
        // The result is sent even when no team was chosen, and then it holds teamTypeId 0 and a
        // null teamTypeName.
        switch (view.getId()) {
            case R.id.team_btn:
                Intent intent = new Intent(RegisterTeamActivity.this, AddRegisterActivity.class);
                intent.putExtra("teamTypeId", mTeamTypeId);
                intent.putExtra("teamTypeName", mTeamName);
                // setResult must come before finish for the caller to receive the intent; the
                // AddRegisterActivity class only sets the intent's component, and the intent
                // travels as result data.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
