/*
 * Shows the sign-in list for one training and lets the user scan to sign in or open a person's
 * grade. initData reads the training id and status from the intent, wires list taps to the grade
 * screen and loads the list. The scan button starts the scan screen only while the training is
 * under way. Whenever either child screen returns RESULT_OK, onActivityResult reloads the list
 * from the server and rebuilds the adapter.
 */
package com.fenmevio.activity.cultivate;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.adapter.TrainSignAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.TrainSignModule;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainSignActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.scanSign)
    ImageView mScanBtn;
    @Bind(R.id.listView)
    ListView mListView;

    /**
     * Training id and state from the intent; both default to 0 when missing, and a status of 0
     * blocks scanning as not started.
     */
    private int mTrainId;
    private int status;
    private TrainSignAdapter mAdapter;
    private List<TrainSignModule> mList;
    private WaitDialog mWaitDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trainsign);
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
                finish();
            }
        });
        mTitleBar.setTitle("人员签到");
        mTitleBar.setTitleColor(Color.WHITE);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mTrainId = intent.getIntExtra("trainId", 0);
        status = intent.getIntExtra("status", 0);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A preference flag gates grade editing, and without it a toast reports that there
                // is no permission. The tapped row's record is sent with request code 2, so a
                // saved grade triggers a reload.
                if (!PreferencesUtils.getBoolean(TrainSignActivity.this, "training_grade")) {
                    ToastUtils.showToast(TrainSignActivity.this, "没有修改成绩的权限");
                } else {
                    Intent intent = new Intent(TrainSignActivity.this, TrainGradeActivity.class);
                    // Position i indexes mList directly, which matches the adapter's rows because
                    // the adapter is built from that same list.
                    intent.putExtra("trainSignModel", (Serializable) mList.get(i));
                    startActivityForResult(intent, 2);
                }
            }
        });
        getSingListNetwork();
    }

    /**
     * Each call shows a new wait dialog and posts the training id as a string. On success it
     * replaces mList and the adapter rather than updating them, so a reload after scanning or
     * grading shows fresh rows.
     */
    private void getSingListNetwork() {
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("trainId", mTrainId + "");
        String url = "http://203.0.113.10:8914/imp/trainTestResult/getTrainSignList.do";
        OkHttpUtils.getInstance().okHttpPost(url, params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                mList = parseListJson(result);
                mAdapter = new TrainSignAdapter(TrainSignActivity.this, mList);
                mListView.setAdapter(mAdapter);
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(TrainSignActivity.this, getString(R.string.network_fail));
            }
        });
    }

    @OnClick(R.id.scanSign)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.scanSign:
                // Status 2 means finished and 0 means not started, and both are refused with a
                // toast; any other value opens the scanner with request code 1.
                if (status == 2) {
                    ToastUtils.showToast(this, "培训已完成，不能签到");
                } else if (status == 0) {
                    ToastUtils.showToast(this, "培训未开始，不能签到");
                } else {
                    Intent intent = new Intent(this, SignScanActivity.class);
                    intent.putExtra("trainId", mTrainId);
                    startActivityForResult(intent, 1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens leave the list as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    getSingListNetwork();
                    break;
                case 2:
                    getSingListNetwork();
                    break;
            }
        }
    }

    /**
     * On any parse error a toast reports the failure and the empty list is returned, so the screen
     * shows no rows instead of failing.
     */
    private List<TrainSignModule> parseListJson(String s) {
        List<TrainSignModule> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            list = gson.fromJson(s, new TypeToken<List<TrainSignModule>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(this, "数据解析失败");
        }
        return list;
    }
}
