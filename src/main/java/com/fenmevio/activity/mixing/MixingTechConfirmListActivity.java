/*
 * Shows a technician the haul slips for one mixing task, lets them open an unconfirmed slip for
 * confirmation, and lets them end the task once every slip is confirmed. Intent extras supply the
 * mixing id, user, process id and completion state in initData. onCreate runs initData before
 * initTitleBar because the title action depends on techEndStatus. Each onResume and each
 * pull-to-refresh posts the mixing id and rebuilds the list from the JSON reply, and both the
 * item-click checks and the end-task checks read that list. Ending the task posts to a completion
 * endpoint; on success it sets techEndStatus to 1 and hides the action.
 */
package com.fenmevio.activity.mixing;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenmevio.R;
import com.fenmevio.adapter.MixingTechAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.MixCarryModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.CustomDialog;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 拌和站技术员确认页面，展示的是运料条清单
 */

public class MixingTechConfirmListActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.listView)
    PullToRefreshListView mListView;
    @Bind(R.id.pageEmpty_tv)
    TextView mPageEmptyTv;

    private WaitDialog mWaitDialog;
    private MixingTechAdapter adapter;
    private List<MixCarryModel> list;
    /**
     * Defaults to 0 when the extra is absent; it is sent as a string both when loading the list
     * and when ending the task.
     */
    private int mixingId;
    private int userId;
    private String mProcessId;
    /**
     * 0 means the task is still open; the default -1 (extra missing) and 1 (set after a successful
     * commit) both count as ended for the title action and for item clicks.
     */
    private int techEndStatus = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mixing_techconfirm);

        ButterKnife.bind(this);
        // Must run before initTitleBar, which picks the title action from techEndStatus.
        initData();
        initTitleBar();
        initView();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);

        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackPage();
            }
        });

        mTitleBar.setTitle("技术员确认");
        mTitleBar.setActionTextColor(Color.WHITE);

        // Only an open task (0) gets the end-task action; any other value gets an action that just
        // reports the task as ended. The choice is made once, so a later successful commit hides a
        // view instead of rebuilding the actions.
        if(techEndStatus == 0){
            mTitleBar.addAction(new TitleBar.TextAction("结束任务") {
                @Override
                public void performAction(View view) {
                    showConfirmDialog();
                }
            });
        }else{
            mTitleBar.addAction(new TitleBar.TextAction("已结束") {
                @Override
                public void performAction(View view) {
                    ToastUtils.showToast(MixingTechConfirmListActivity.this, "您已结束该任务");
                }
            });
        }
        mTitleBar.setTitleColor(Color.WHITE);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mixingId = intent.getIntExtra("mixingId", 0);
        userId = intent.getIntExtra("userId", 0);
        mProcessId = intent.getStringExtra("processId");
        techEndStatus = intent.getIntExtra("techIsComplete", -1);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes slip statuses after returning from the confirmation
        // screen.
        getTechConfirmListNetwork();
    }

    @Override
    protected void initView() {
        mListView.setEmptyView(mPageEmptyTv);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Clicked positions are one ahead of list indices, so tapping position 1 reads
            // list.get(0).
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 未出发的运料条不能进行确认,已完成的运料条不能在进行操作
                if(list.get(position-1).getStartTime() == null || list.get(position-1).getStartTime().isEmpty()){
                    ToastUtils.showToast(MixingTechConfirmListActivity.this, "该车辆还未出发，您不能进行确认");
                    return;
                }
                // A null techStatus counts as 0, unconfirmed. A slip opens for confirmation only
                // when both the task and the slip are open; for example, techEndStatus 0 with
                // techStatus 1 gives the already-confirmed toast.
                int techStatus = 0;
                if(list.get(position-1).getTechStatus() != null){
                    techStatus = list.get(position-1).getTechStatus();
                }
                if(techEndStatus == 0 && techStatus == 0){
                    Intent intent = new Intent(MixingTechConfirmListActivity.this, MixingTechConfirmActivity.class);
                    // The slip travels as a Serializable extra, together with the mixing id.
                    intent.putExtra("carryModel", (Serializable) list.get(position - 1));
                    intent.putExtra("mixingId", mixingId);
                    startActivity(intent);
                }else{
                    ToastUtils.showToast(MixingTechConfirmListActivity.this, "您已确认过该任务");
                }

            }
        });
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                getTechConfirmListNetwork();
            }
        });
    }

    /**
     * 请求网络，获取运料条清单列表
     */
    private void getTechConfirmListNetwork() {
        // Dismissing the previous dialog first keeps overlapping loads (resume plus
        // pull-to-refresh) from leaving an earlier dialog on screen, since only the latest one is
        // referenced.
        if (mWaitDialog != null) {
            mWaitDialog.dismiss();
        }
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("mixingId", mixingId+"");
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/mixCarry/appSelectByMixingId.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                // Ends the refresh animation on both outcomes; a failed load keeps the previous
                // list and adapter.
                mListView.onRefreshComplete();
                // Replaces list and adapter wholesale; the click handler and showConfirmDialog
                // read this same list.
                list = parseDealingListJson(result);
                adapter = new MixingTechAdapter(MixingTechConfirmListActivity.this, list);
                mListView.setAdapter(adapter);
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                mListView.onRefreshComplete();
                ToastUtils.showToast(MixingTechConfirmListActivity.this, getString(R.string.network_fail));
            }
        });
    }

    /**
     *显示确认对话框
     */
    private void showConfirmDialog() {
        // Ending the task needs at least one slip and every slip confirmed. Statuses [1, 1] pass,
        // while [1, 0] or [1, null] stop at the first unconfirmed slip.
        if(list == null || list.size()<= 0){
            ToastUtils.showToast(this, "目前还没有车辆运输成品料，不能进行确认");
            return;
        }
        for (MixCarryModel mixCarryModel : list) {
            if(mixCarryModel.getTechStatus() == null || mixCarryModel.getTechStatus() == 0){
                ToastUtils.showToast(this, "您还有未确认的运料，请确认后提交。");
                return;
            }
        }

        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        String message = "您确定要结束该任务吗？";
        builder.setTitle(R.string.dialog_title)
                .setMessage(message)
                .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The completion request is sent only from the positive button.
                commit();
            }
        });
        CustomDialog customDialog = builder.create();
        customDialog.show();
    }

    /**
     * 发送请求提交到服务器
     */
    private void commit() {
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("mixMixingId", mixingId + "");
        // Always sends 1, the ended state, alongside the user and process ids taken from the
        // intent.
        params.put("techEndStatus", "1");
        params.put("userId", userId + "");
        params.put("processId", mProcessId);
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/flowable/appCompleteTaskByUser.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                Gson gson = new Gson();
                Map<String, Object> map = gson.fromJson(result, new TypeToken<Map<String, Object>>(){}.getType());
                // The reply is read as a generic map, and its success flag decides between marking
                // the task ended and showing the server's msg text.
                boolean flag = (boolean) map.get("success");
                if(flag){
                    // Setting 1 makes later item clicks report the slip as already confirmed,
                    // since opening one requires techEndStatus 0.
                    techEndStatus = 1;
                    // 隐藏结束任务按钮
                    mTitleBar.getChildAt(2).setVisibility(View.GONE);
                }else{
                    ToastUtils.showToast(MixingTechConfirmListActivity.this, (String) map.get("msg"));
                }
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(MixingTechConfirmListActivity.this, getString(R.string.network_fail));
            }
        });
    }

    /**
     * Returns RESULT_OK to the calling screen whether or not the task was ended, then closes.
     */
    private void goBackPage() {
        Intent intent = new Intent(this, MixingDetailsActivity.class);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event of a press goes through goBackPage; repeated events from a
        // held key fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            goBackPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 解析运料条清单数据
     */
    private List<MixCarryModel> parseDealingListJson(String json) {
        // If parsing throws, the exception is logged, a load error toast is shown and this empty
        // list is returned. The screen then shows the empty view.
        List<MixCarryModel> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            // Gson expects a JSON array of slip objects here; a reply that is not an array throws
            // and takes the path described above.
            list = gson.fromJson(json, new TypeToken<List<MixCarryModel>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(this, "数据加载失败");
        }
        return list;
    }
}
