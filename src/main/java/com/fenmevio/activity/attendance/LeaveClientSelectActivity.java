/*
 * Lets the user pick one person, a CilentModel, from a list fetched for the saved user id, then
 * returns that choice to the calling screen. onCreate only binds views and sets up the title bar,
 * and initTitleBar starts the request. The success callback replaces list, configures the
 * RecyclerView and registers this activity as the item click listener. A tap marks the chosen
 * model as checked, puts it in the result Intent and finishes.
 */
package com.fenmevio.activity.attendance;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.adapter.attendance.LeaveCilentAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.attendance.CilentModel;
import com.fenmevio.utils.GsonUtils;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.OnItemClickListener;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeaveClientSelectActivity extends BaseActivity implements OnItemClickListener {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.countDayPersonList)
    RecyclerView listView;
    private WaitDialog mWaitDialog;
    /**
     * The list starts empty and is replaced by the parsed server list. onClick indexes into it, so
     * taps only work after a successful load.
     */
    private List<CilentModel> list = new ArrayList<>();
    private LeaveCilentAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count_day_person);
        ButterKnife.bind(this);
        initTitleBar();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("委托人");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LeaveClientSelectActivity.this.finish();
            }
        });

        // The network request is started here, so the title bar setup is what triggers loading for
        // this screen.
        getTreeListNetwork();
    }

    private void getTreeListNetwork() {
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        // The request is keyed only by the user id saved in preferences.
        int userId = PreferencesUtils.getInt(this, "userId");
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId + "");
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/askLeave/getAPPUserListByUserId.do", map, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                if (!GsonUtils.isSuccess(result)) {
                    ToastUtils.showToast(LeaveClientSelectActivity.this, "获取信息失败");
                } else {
                    list = GsonUtils.getListFromResult(result, new TypeToken<List<CilentModel>>() {
                    }.getType());
                    // The layout manager and divider are set only after a successful response, so
                    // after a failure the RecyclerView stays unconfigured.
                    listView.setLayoutManager(new LinearLayoutManager(LeaveClientSelectActivity.this));
                    listView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(LeaveClientSelectActivity.this,
                            R.color.decoration)));
                    adapter = new LeaveCilentAdapter(list);
                    listView.setAdapter(adapter);
                    adapter.setOnItemClickListener(LeaveClientSelectActivity.this);
                }
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(LeaveClientSelectActivity.this, getString(R.string.network_fail));
            }
        });
    }

    @Override
    public void onClick(View view, int position) {
        // Every check is cleared before the tapped one is set, so at most one item is checked when
        // the result is returned.
        for (CilentModel model : list) {
            model.setCheck(false);
        }
        list.get(position).setCheck(true);
        adapter.notifyDataSetChanged();
        Intent intent = new Intent();
        // The caller reads the chosen model from the data extra after RESULT_OK. Leaving through
        // the title bar's back button finishes without calling setResult.
        intent.putExtra("data", list.get(position));
        setResult(RESULT_OK, intent);
        finish();
    }
}
