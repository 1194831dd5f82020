/*
 * Shows the entry-registration list for one construction team and lets the user narrow it with a
 * cascade of spinners and a name filter. onCreate binds the views and registers with EventBus,
 * then builds the title bar (which starts the permission request), sets up the list and adds the
 * name watcher. Each network reply drives the next step: permission, then the organisation list,
 * then the branch, department or subordinate spinners, then the team list, and finally the
 * registration query, which sends the selected teamId with the trimmed name text. teamId and
 * teamName are shared by the team spinner, the query and the add action, and an EventBus event or
 * a pull-down reloads the list.
 */
package com.fenmevio.activity.register;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenmevio.R;
import com.fenmevio.adapter.RegisterListAdapter;
import com.fenmevio.adapter.SpinnerConstructionTypeAdapter;
import com.fenmevio.adapter.SpinnerTeamTypeAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.ConstructionModule;
import com.fenmevio.module.EntryRegisterPermissionModel;
import com.fenmevio.module.RegisterModule;
import com.fenmevio.module.TeamTypeModule;
import com.fenmevio.module.material.EventModule;
import com.fenmevio.utils.Constant;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * description：进场登记列表
 */
public class RegisterListActivity extends BaseActivity {

    /**
     * Filled by the generated binder during ButterKnife.bind, so none of these may be used before
     * that call in onCreate.
     */
    @Bind(R.id.titleBar)            TitleBar mTitleBar;
    @Bind(R.id.register_listView)   PullToRefreshListView mListView;
    @Bind(R.id.pageEmpty_tv)        TextView mPageEmptyTv;

    @Bind(R.id.sp_org)              Spinner mSpinnerOrg;    //分部spinner
    @Bind(R.id.sp_dept)             Spinner mSpinnerDept;   //部门spinner
    @Bind(R.id.sp_line)             Spinner mSpinnerLine;   //下级机构spinner
    @Bind(R.id.sp_team)             Spinner mSpinnerTeam;   //班组spinner
    @Bind(R.id.sp_ll)               LinearLayout mSelectLinear;
    @Bind(R.id.upDown)              ImageView mSelectImage;
    @Bind(R.id.select_tv)           TextView mTvSelect;
    @Bind(R.id.deptLin)             LinearLayout deptLin;
    @Bind(R.id.nameEt)              EditText nameEt;

    /**
     * Title bar action views created in initTitleBar; both start hidden and are shown only when
     * the permission model, fresh or cached, allows inserts.
     */
    private View cacheView, addView;
    /**
     * Whether the filter panel is expanded; it starts true to match the panel being shown, and
     * onClick flips it.
     */
    private boolean isVisibility = true;

    /**
     * Replaced by a new dialog on each list request, so a reply dismisses whichever dialog was
     * created last.
     */
    private WaitDialog mWaitDialog;
    /** permission */
    private EntryRegisterPermissionModel mRegisterPerModel;

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, never replaced,
     * so the adapter keeps seeing the same instance.
     */
    private List<RegisterModule> mList = new ArrayList<>();
    private RegisterListAdapter mAdapter;
    /**
     * Flat list of every organisation returned for the user's orgId; the spinner methods rebuild
     * each level by filtering it on parent id.
     */
    private List<ConstructionModule> mConstructionList;

    /**
     * Selected team, reset to 0 with an empty name when the chosen organisation has no teams; sent
     * as the query filter and handed to AddRegisterActivity.
     */
    private int teamId;
    private String teamName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registerlist);
        ButterKnife.bind(this);
        // The guard avoids registering the same subscriber twice; postMessage needs this
        // registration to receive add events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // initTitleBar must run first because it creates cacheView and addView, which initView
        // then reads; initData attaches the adapter before any reply can refresh it.
        initTitleBar();
        initData();
        initView();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("进场登记");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setActionTextColor(Color.WHITE);
        //长按titlebar,弹出对话框,输入服务密码后跳转到InputPhotoActivity
        mTitleBar.setOnTitleLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showEditDialog();
                return false;
            }
        });
        // addAction returns the created view, which is kept so its visibility can follow the
        // permission model.
        cacheView = mTitleBar.addAction(new TitleBar.TextAction("未上传") {
            @Override
            public void performAction(View view) {
                Intent intent = new Intent(RegisterListActivity.this, RegisterCacheListActivity.class);
                startActivity(intent);
            }
        });
        addView = mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.add) {
            @Override
            public void performAction(View view) {
                Intent intent = new Intent(RegisterListActivity.this, AddRegisterActivity.class);
                // The selected team travels with the request so the new entry is created under it;
                // the request code is 1.
                intent.putExtra("teamId", teamId);
                intent.putExtra("teamName", teamName);
                startActivityForResult(intent, 1);
            }
        });
        // Both actions stay hidden until a permission model with insert rights is found.
        cacheView.setVisibility(View.GONE);
        addView.setVisibility(View.GONE);


        //request network
        getPermission();
    }

    //显示密码输入框
    private void showEditDialog() {
        // The typed text is trimmed and compared with a fixed service password; a match opens
        // InputPhotoActivity, otherwise a toast reports the error, and the dialog is dismissed
        // either way.
        final EditText password = new EditText(this);
        //builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请输入服务密码");
        builder.setView(password);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String str = password.getText().toString().trim();
                if ("<SERVICE_PASSWORD>".equals(str)){
                    Intent intent = new Intent(RegisterListActivity.this, InputPhotoActivity.class);
                    startActivity(intent);
                }else {
                    ToastUtils.showToast(RegisterListActivity.this, "服务密码错误");
                }
                dialog.dismiss();
            }
        });

        //显示对话框
        builder.show();
    }

    private void getPermission() {
        String model = "entryRegister";
        // Falls back to user id 0 when none is stored.
        int userId = PreferencesUtils.getInt(this, "userId", 0);
        Map<String,String> params = new HashMap<>();
        params.put("userId", "" + userId);
        params.put("module", model);
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/android/getAuthority.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // The organisation request starts on every success, even for an empty body, so the
                // spinner cascade does not depend on the permission result.
                getConstructionListNetwork();
                // An empty body leaves mRegisterPerModel as it was, null on first load, which
                // makes detail screens open without update rights.
                if (!"".equals(result)){
                    //parse json
                    mRegisterPerModel = parseRegisterModelPermJson(result);
                    //put into sharedpreference
                    PreferencesUtils.putObject(RegisterListActivity.this, "registerPermission", mRegisterPerModel);
                    //set visibility
                    if (mRegisterPerModel.isEntryRegister_insert()){
                        addView.setVisibility(View.VISIBLE);
                        cacheView.setVisibility(View.VISIBLE);
                    }else {
                        addView.setVisibility(View.GONE);
                        cacheView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(RegisterListActivity.this, "数据请求失败");
            }
        });
    }

    private EntryRegisterPermissionModel parseRegisterModelPermJson(String json) {
        Gson gson = new Gson();
        EntryRegisterPermissionModel data = gson.fromJson(json, new TypeToken<EntryRegisterPermissionModel>() {}.getType());
        // Gson yields null for empty input, so a default-constructed model is returned instead and
        // callers never get null.
        return data != null ? data : new EntryRegisterPermissionModel();
    }

    /** 获取所有建设机构列表 */
    private void getConstructionListNetwork() {
        // Read without an explicit default, unlike the user id in getPermission.
        int orgId = PreferencesUtils.getInt(this, "orgId");
        Map<String, String> params = new HashMap<>();
        params.put("orgId", String.valueOf(orgId));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/org/selectOrgByOrgIdForAndroid.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mConstructionList = parseConstructionListJson(result);
                // A null parse result becomes an empty list so the spinner filters can iterate it.
                if (mConstructionList == null) mConstructionList = new ArrayList<>();
                setOrgSpinner();
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(RegisterListActivity.this, "获取分部失败");
            }
        });
    }

    /** 设置机构的spinner */
    private void setOrgSpinner() {
        // Top-level organisations are those with no parent id; only these fill the first spinner.
        List<ConstructionModule> tempOrgList = new ArrayList<>();
        for (ConstructionModule module : mConstructionList){
            if (module.getParentid() == null){
                tempOrgList.add(module);
            }
        }
        SpinnerConstructionTypeAdapter adapter = new SpinnerConstructionTypeAdapter(RegisterListActivity.this, tempOrgList);
        mSpinnerOrg.setAdapter(adapter);
        mSpinnerOrg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selecting an organisation, including the initial selection Android reports once
                // the adapter is set, rebuilds the next level under it.
                int orgId = ((ConstructionModule) parent.getItemAtPosition(position)).getOrgid();
                setDeptSpinner(orgId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private  void setDeptSpinner(int orgId) {
        List<ConstructionModule> tempDeptList = new ArrayList<>();
        for (ConstructionModule module : mConstructionList){
            // Children of orgId whose type id is 9 go to the department spinner; the parent id is
            // checked for null before it is unboxed for the comparison.
            if (module.getParentid() != null && module.getParentid() == orgId && module.getOrgtypeid() == 9){
                tempDeptList.add(module);
            }
        }
        // hasDept ends true exactly when tempDeptList is non-empty, since every entry already
        // passed the type check.
        boolean hasDept = false;
        for (ConstructionModule module : tempDeptList){
            if (module.getOrgtypeid() == 9){
                hasDept = true;
                break;
            }
        }
        // With no departments the department row is hidden and the subordinate spinner is filled
        // straight from orgId's children; e.g. an organisation whose children all have other type
        // ids skips the department step.
        if (hasDept == false){
            setConstructionSpinner(orgId);
            deptLin.setVisibility(View.GONE);
        }else {
            deptLin.setVisibility(View.VISIBLE);
            SpinnerConstructionTypeAdapter adapter = new SpinnerConstructionTypeAdapter(RegisterListActivity.this, tempDeptList);
            mSpinnerDept.setAdapter(adapter);
            if (tempDeptList.size() <= 0){
                getTeamListNetwork(0);
            }

            mSpinnerDept.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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
        for(ConstructionModule module : mConstructionList){
            // Unlike the department filter, every child of orgId is taken here whatever its type
            // id.
            if (module.getParentid() != null && module.getParentid() == orgId){
                tempConstructionList.add(module);
            }
        }

        SpinnerConstructionTypeAdapter adapter = new SpinnerConstructionTypeAdapter(RegisterListActivity.this, tempConstructionList);
        mSpinnerLine.setAdapter(adapter);

        // An empty spinner reports no selection, so the team list is requested here with orgId 0
        // to keep the cascade moving.
        if (tempConstructionList.size() <= 0){
            getTeamListNetwork(0);
        }

        mSpinnerLine.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int constructionId = ((ConstructionModule) parent.getItemAtPosition(position)).getOrgid();
                getTeamListNetwork(constructionId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /** 根据机构Id获取该机构下的班组 */
    private void getTeamListNetwork(int orgId) {
        // Read without an explicit default, as in getConstructionListNetwork.
        int userId = PreferencesUtils.getInt(this,"userId");
        Map<String,String> params = new HashMap<>();
        params.put("userId",String.valueOf(userId));
        params.put("orgId",String.valueOf(orgId));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/constructionTeam/getTeam.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // parseTeamTypeJson never returns null, so the adapter always gets a list.
                List<TeamTypeModule> list = parseTeamTypeJson(result);
                setTeamSpinner(list);
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(RegisterListActivity.this, "获取班组失败");
            }
        });
    }

    //设置班组spinner
    private void setTeamSpinner(List<TeamTypeModule> list) {
        SpinnerTeamTypeAdapter adapter = new SpinnerTeamTypeAdapter(RegisterListActivity.this, list);
        mSpinnerTeam.setAdapter(adapter);
        // An empty team list produces no selection event, so the team is reset to 0 and the list
        // query runs here; a non-empty list reaches registerListNetWork through its first
        // onItemSelected.
        if (list != null && list.size() <= 0){
            teamId = 0;
            teamName = "";
            registerListNetWork();
        }
        mSpinnerTeam.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // teamId and teamName are read from the same selected item so the add action gets
                // a matching pair.
                teamId = ((TeamTypeModule) parent.getItemAtPosition(position)).getId();
                teamName = ((TeamTypeModule) parent.getItemAtPosition(position)).getTeamName();
                registerListNetWork();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void initView() {
        //权限
        EntryRegisterPermissionModel model = (EntryRegisterPermissionModel) PreferencesUtils.getObject(this, "registerPermission");
        // The cached model can only show the actions, never hide them; the fresh reply in
        // getPermission decides the final visibility.
        if (model != null){
            if (model.isEntryRegister_insert()){
                addView.setVisibility(View.VISIBLE);
                cacheView.setVisibility(View.VISIBLE);
            }
        }

        //搜索
        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including each typed character, reruns the query with the current
                // team and trimmed text.
                registerListNetWork();
            }
        });
    }

    @Override
    protected void initData() {
        //完成初始化
        mListView.setEmptyView(mPageEmptyTv);
        mListView.setScrollingWhileRefreshingEnabled(true);
        // Only pull-down refresh is enabled; the list offers no pull-up loading of further pages.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mAdapter = new RegisterListAdapter(RegisterListActivity.this, mList, false);
        mListView.setAdapter(mAdapter);


        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                //下拉刷新
                registerListNetWork();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(RegisterListActivity.this, RegisterDetailsActivity.class);
                // The pull-to-refresh list counts its own header row at position 0, so position -
                // 1 indexes mList.
                RegisterModule module = mList.get(position - 1);
                intent.putExtra("detailsRegister", module);
                // Update rights default to false when no permission model has been loaded.
                intent.putExtra("UpdatePermission", mRegisterPerModel != null && mRegisterPerModel.isEntryRegister_update());
                startActivity(intent);
            }
        });
    }

    /** 进场登记列表网络:按班组和姓名筛选 */
    private void registerListNetWork() {
        //显示加载的dialog
        mWaitDialog = new WaitDialog(RegisterListActivity.this, R.style.loading_dialog);
        // A fresh loading dialog is created for every request, since this method runs on refresh,
        // on team selection and on each name edit.
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();

        Map<String,String> params = new HashMap<>();
        params.put("teamId", String.valueOf(teamId));
        // The name filter is sent trimmed alongside the team id.
        params.put("userName", nameEt.getText().toString().trim());
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/entryRegister/getWorkUsersByTeamId.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                // The list is cleared even when parsing yields null, so an empty or malformed
                // reply shows the empty view rather than stale entries.
                mList.clear();
                List<RegisterModule> tempList = parseRegisterListJson(result);
                if (tempList != null && tempList.size() > 0){
                    mList.addAll(tempList);
                }
                // The adapter is notified before the pull-down animation is ended so the new rows
                // appear as refreshing stops.
                mAdapter.notifyDataSetChanged();
                mListView.onRefreshComplete();
            }

            @Override
            public void onFail() {
                // On failure the previous entries stay in the list; only the dialog and the
                // refresh state are closed.
                mWaitDialog.dismiss();
                mListView.onRefreshComplete();
                ToastUtils.showToast(RegisterListActivity.this, getString(R.string.network_fail));
            }
        });
    }

    @Subscribe
    public void postMessage(EventModule module){
        // Only the add-back event type reloads the list; every other EventModule type is ignored.
        if (module.getType() == Constant.EVENT_BUS_REGISTER_ADD_BACK){
            registerListNetWork();
        }
    }

    @OnClick({R.id.select_ll})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.select_ll:
                // Collapses the filter panel when it is open and expands it when closed, switching
                // the arrow image and label to match.
                if (isVisibility) {
                    mSelectLinear.setVisibility(View.GONE);
                    mSelectImage.setImageResource(R.drawable.down);
                    mTvSelect.setText("展开查询");
                    isVisibility = false;
                } else {
                    mSelectLinear.setVisibility(View.VISIBLE);
                    mSelectImage.setImageResource(R.drawable.up);
                    mTvSelect.setText("收起查询");
                    isVisibility = true;
                }
                break;
        }
    }

    //人员
    private List<RegisterModule> parseRegisterListJson(String json) {
        // Gson returns null for an empty body, which is passed on; on a parse error the exception
        // is printed and the empty starting list is returned.
        List<RegisterModule> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            list = gson.fromJson(json, new TypeToken<List<RegisterModule>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
    //机构
    private List<ConstructionModule> parseConstructionListJson(String json) {
        // Same handling as the person parser, so a null result is possible and
        // getConstructionListNetwork replaces it.
        List<ConstructionModule> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            list = gson.fromJson(json, new TypeToken<List<ConstructionModule>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
    //班组
    private List<TeamTypeModule> parseTeamTypeJson(String json) {
        List<TeamTypeModule> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            list = gson.fromJson(json, new TypeToken<List<TeamTypeModule>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Never returns null, so setTeamSpinner can build its adapter without a check.
        return list != null ? list : new ArrayList<TeamTypeModule>();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in onCreate and stops events reaching a
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
