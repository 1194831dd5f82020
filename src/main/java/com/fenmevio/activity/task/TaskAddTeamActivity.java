/*
 * Lets the user pick a team through cascading spinners and returns the choice to the calling
 * activity. onCreate fetches the whole organisation list once into mConstructionList. The org
 * spinner shows the root entries. Selecting an org fills the department spinner, or hides deptLin
 * and skips it. The chosen department or org then filters the line spinner. Choosing a line posts
 * a second request for that line's teams. The listeners write mConstructionId, mTeamTypeId and
 * mTeamName, which team_btn packs into the result intent before finishing; each listener rebuilds
 * only the levels below it.
 */
package com.fenmevio.activity.task;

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

public class TaskAddTeamActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;

    // 所属机构
    @Bind(R.id.sp_org)
    Spinner mSpinnerOrg;
    // 所属部门
    @Bind(R.id.sp_dept)
    Spinner mSpinnerDept;
    // 所属线路
    @Bind(R.id.sp_line)
    Spinner mSpinnerLine;
    // 所属班组
    @Bind(R.id.sp_team)
    Spinner mSpinnerTeam;
    @Bind(R.id.team_btn)
    Button mTeamTypeBtn;
    @Bind(R.id.deptLin)
    LinearLayout deptLin;

    private WaitDialog mWaitDialog;
    private List<ConstructionModule> mConstructionList;     // 分部列表
    private List<TeamTypeModule> mList;                     // 班组类型列表
    private int mTeamTypeId;                                // 班组类型ID
    private String mTeamName;                               // 班组类型
    /**
     * Org id of the selected line, or 0 when the chosen parent has no lines; it is sent back as
     * constructionId.
     */
    private int mConstructionId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskteam);
        ButterKnife.bind(this);
        initTitleBar();
        // Only the organisation list is fetched here; every lower spinner is filled later from
        // selection listeners, so nothing below the org spinner appears until this request
        // succeeds.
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

    /**
     * 获取所有的分部列表
     */
    private void getConstructionListNetwork() {
        // 获取组织ID
        int orgId = PreferencesUtils.getInt(this, "orgId");
        Map<String, String> params = new HashMap<>();
        // The code treats the reply as one flat list of orgs, departments and lines that the
        // spinner methods then split by parentid.
        params.put("orgId", String.valueOf(orgId));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/org/selectOrgByOrgIdForAndroid.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // 解析数据
                mConstructionList = parseConstructionListJson(result);
                // 设置机构
                setOrgSpinner();
            }

            @Override
            public void onFail() {
                // On failure mConstructionList stays unset and no spinner gets an adapter.
                ToastUtils.showToast(TaskAddTeamActivity.this, "获取分部失败");
            }
        });
    }

    /**
     * 设置机构Spinner
     */
    private void setOrgSpinner() {
        List<ConstructionModule> tempOrgList = new ArrayList<>();
        for (ConstructionModule module : mConstructionList) {
            if (module.getParentid() == null) {
                // 这个是机构
                tempOrgList.add(module);
            }
        }
        // 设置所属机构mSpinnerOrg
        SpinnerConstructionTypeAdapter adapter = new SpinnerConstructionTypeAdapter(this, tempOrgList);
        mSpinnerOrg.setAdapter(adapter);
        // 机构选择监听
        mSpinnerOrg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // ID
                int orgId = ((ConstructionModule) parent.getItemAtPosition(position)).getOrgid();
                // 设置部门
                setDeptSpinner(orgId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 设置部门数据
     */
    private void setDeptSpinner(int orgId) {
        List<ConstructionModule> tempDeptList = new ArrayList<>();
        for (ConstructionModule module : mConstructionList) {
            // Keeps entries of type 9 whose parent is orgId; getParentid() is checked for null
            // first because comparing it with the int orgId unboxes it.
            if (module.getParentid() != null && module.getParentid() == orgId && module.getOrgtypeid() == 9) {
                // 这是部门
                tempDeptList.add(module);
            }
        }
        // Every entry in tempDeptList already passed the type 9 check, so hasDept ends true
        // exactly when the list is not empty.
        boolean hasDept = false ;
        for (ConstructionModule module : tempDeptList) {
            if(module.getOrgtypeid() == 9){
                hasDept = true ;
                break;
            }
        }
        if(!hasDept){
            // 没有部门
            // 直接设置线路
            setConstructionSpinner(orgId);
            deptLin.setVisibility(View.GONE);
        }else{
            // 有部门
            deptLin.setVisibility(View.VISIBLE);
            // 设置部门
            SpinnerConstructionTypeAdapter adapter = new SpinnerConstructionTypeAdapter(this, tempDeptList);
            mSpinnerDept.setAdapter(adapter);
            if (tempDeptList.size() <= 0) {
                // 当前不存在部门 设置线路
                setConstructionSpinner(0);
            }
            // 设置监听
            mSpinnerDept.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // ID
                    int orgId = ((ConstructionModule) parent.getItemAtPosition(position)).getOrgid();
                    // 设置线路
                    setConstructionSpinner(orgId);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * 设置线路数据
     *
     * @param orgId 上级ID
     */
    private void setConstructionSpinner(int orgId) {
        List<ConstructionModule> tempConstructionList = new ArrayList<>();
        for (ConstructionModule module : mConstructionList) {
            // Lines are matched on parent id alone, with no type check.
            if (module.getParentid() != null && module.getParentid() == orgId) {
                // 这是线路
                tempConstructionList.add(module);
            }
        }

        SpinnerConstructionTypeAdapter adapter = new SpinnerConstructionTypeAdapter(this, tempConstructionList);
        mSpinnerLine.setAdapter(adapter);

        // With no lines the team request still goes out with org id 0. mConstructionId is also
        // reset to 0, so a line chosen under an earlier parent is not returned.
        if (tempConstructionList.size() <= 0) {
            // 当前不存在线路 直接设置班组
            mConstructionId = 0;
            // 获取班组信息
            getTeamListNetwork(0);
        }
        // 监听线路
        mSpinnerLine.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mConstructionId = ((ConstructionModule) parent.getItemAtPosition(position)).getOrgid();
                // 获取班组信息
                getTeamListNetwork(mConstructionId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 获取班组信息
     */
    private void getTeamListNetwork(int orgId) {
        // The request carries the userId stored in preferences and the selected line's org id,
        // which is 0 when there is no line.
        int userId = PreferencesUtils.getInt(this, "userId");
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        params.put("orgId", String.valueOf(orgId));

        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/constructionTeam/getTeam.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                List<TeamTypeModule> list = parseTeamTypeJson(result);
                // 设置班组信息
                setTeamSpinner(list);
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(TaskAddTeamActivity.this, "获取班组失败");
            }
        });
    }

    /**
     * 设置班组信息适配器
     */
    private void setTeamSpinner(List<TeamTypeModule> list) {
        SpinnerTeamTypeAdapter adapter = new SpinnerTeamTypeAdapter(this, list);
        mSpinnerTeam.setAdapter(adapter);

        // An empty list clears the previous choice, because no onItemSelected call will follow to
        // overwrite it; e.g. switching to a line with no teams returns id 0 and an empty name
        // instead of the last line's team.
        if (list != null && list.size() <= 0) {
            // 获取到的班组数据为空 清空班组名称
            mTeamName = "";
            // 班组ID置0
            mTeamTypeId = 0;
        }
        // The team's id and name are written only here and read by onClick; until a team is
        // selected they keep their defaults, 0 and null.
        mSpinnerTeam.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // 班组ID
                mTeamTypeId = ((TeamTypeModule) parent.getItemAtPosition(position)).getId();
                // 班组名称
                mTeamName = ((TeamTypeModule) parent.getItemAtPosition(position)).getTeamName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 解析分部列表
     *
     * @param s 待解析数据
     * @return 列表数据
     */
    private List<ConstructionModule> parseConstructionListJson(String s) {
        List<ConstructionModule> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            // Gson yields null for an empty reply, so the return below substitutes an empty list;
            // if parsing throws, the initial empty list is returned after the toast.
            list = gson.fromJson(s, new TypeToken<List<ConstructionModule>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(TaskAddTeamActivity.this, "获取分部失败");
        }
        return list != null ? list : new ArrayList<ConstructionModule>();
    }

    private List<TeamTypeModule> parseTeamTypeJson(String s) {
        List<TeamTypeModule> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            // Returns Gson's result as it is, and the initial empty list only when parsing throws;
            // setTeamSpinner checks for null before reading the size.
            list = gson.fromJson(s, new TypeToken<List<TeamTypeModule>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @OnClick(R.id.team_btn)
    public void onClick(View view) {
        switch (view.getId()) {
            // The extras are the three fields last written by the spinner listeners; setResult
            // before finish hands them to the activity that started this one for a result.
            case R.id.team_btn:
                Intent intent = new Intent(this, AddTaskActivity.class);
                intent.putExtra("teamTypeId", mTeamTypeId);
                intent.putExtra("teamTypeName", mTeamName);
                intent.putExtra("constructionId", mConstructionId);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
