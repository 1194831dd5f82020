/*
 * Shows the details of one exceeded mix record. The DataRecordModel passed as "Data" fills the
 * time, level, site and amount, plus one inflated row per material. Its id is then posted to the
 * server, and the JSON reply is parsed into an OverweightOperateModel. A Handler message with code
 * 1 fills the cause, handling and related-file fields from that model. initData depends on
 * ButterKnife.bind having run, because both fill steps write to the bound views.
 */
package com.fenmevio.activity.synthesize;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.DataRecordModel;
import com.fenmevio.module.OverweightOperateModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WarmingActivity extends BaseActivity {
    @Bind(R.id.titleBar) TitleBar mTitleBar;
    @Bind(R.id.warming_time_tv)
    TextView mTimeTv;
    @Bind(R.id.warming_grade_tv)
    TextView mGradeTv;
    @Bind(R.id.warming_part_tv)
    TextView mPartTv;
    @Bind(R.id.warming_unit_tv)
    TextView mUnitTv;
    @Bind(R.id.warming_reason_tv)
    TextView mReasonTv;
    @Bind(R.id.warming_handle_tv)
    TextView mHandleTv;
    @Bind(R.id.warming_file_tv)
    TextView mFileTv;
    @Bind(R.id.warming_lv) LinearLayout mWarmingLv;
    /**
     * Filled from the server reply and read only by setRequestData, which runs after parsing has
     * assigned it.
     */
    private OverweightOperateModel mData;
    /**
     * The record received from the launching intent; its fields fill the upper part of the screen
     * and its id keys the follow-up request.
     */
    private DataRecordModel mixingMachineData;

    /**
     * Turns message code 1 into a call to setRequestData; any other code is ignored.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    setRequestData();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_synthesize_warming);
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
                finish();
            }
        });
        mTitleBar.setTitle("超标信息详情");
        mTitleBar.setTitleColor(Color.WHITE);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without a non-null "Data" extra, nothing is filled and no request is sent.
        if (intent.hasExtra("Data") && intent.getSerializableExtra("Data") != null) {
            mixingMachineData = (DataRecordModel) intent.getSerializableExtra("Data");
            if (mixingMachineData != null){
                setData();
            }
            int dataId = mixingMachineData.getId();
            Log.i("WarmingActivity", "initData  dataId ===  " + dataId);
            getData(dataId);
        }
        super.initData();
    }
    private void getData(int dataId) {
        Map<String, String> params = new HashMap<>();
        // The record id is sent as decimal text under dataId.
        params.put("dataId", String.valueOf(dataId));
        Log.i("WarmingAct", "getData   dataId  == " + dataId);
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/teamQuery/selectMixExcessResultModelsApp.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                Log.i("WarmingAct", "getData   result  == " + result);
                // An empty reply skips parsing and leaves the cause, handling and file fields as
                // they are.
                if (!result.equals("")) {
                    mData = parseWarmingJson(result);
                    // A new Handler attaches to the looper of the thread running onSuccess, so
                    // setRequestData runs later from that looper's queue rather than inside this
                    // callback.
                    new MyHandler().sendEmptyMessage(1);
                }
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(WarmingActivity.this, "获取班组失败");
            }
        });
    }
    private OverweightOperateModel parseWarmingJson(String result) {
        // Returned as is when parsing throws, so setRequestData gets an empty model.
        OverweightOperateModel list = new OverweightOperateModel();
        Gson gson = new Gson();
        try {
            // The reply must be a single JSON object, since it is read as one
            // OverweightOperateModel rather than a list.
            list = gson.fromJson(result, new TypeToken<OverweightOperateModel>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
    private void setData() {
        mTimeTv.setText(mixingMachineData.getEndTime());
        mGradeTv.setText(mixingMachineData.getLevel());
        mPartTv.setText(mixingMachineData.getSiteNo());
        // A null amount leaves the unit field at its layout default.
        if (mixingMachineData.getAmount() != null){
            // At most two decimals are kept and trailing zeros are dropped, so 7.126 shows as
            // 7.13, 12.5 as 12.5 and 3.00 as 3.
            DecimalFormat df = new DecimalFormat("#.##");
            BigDecimal d = mixingMachineData.getAmount();
            mUnitTv.setText("" + df.format(d));
        }
        // If toList throws, this empty list stays in place and no material rows are added.
        List<Map<String, Object>> warmingList = new ArrayList<>();
        try {
            warmingList = mixingMachineData.toList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Rows are appended in list order, each one a freshly inflated item view.
        for (int i = 0; i < warmingList.size(); i++) {
            Map<String, Object> warmingData = warmingList.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.item_warming_lv, null);
            TextView nameTv = (TextView) view.findViewById(R.id.name_tv);
            TextView recipeTv = (TextView) view.findViewById(R.id.recipe_tv);
            TextView realNumTv = (TextView) view.findViewById(R.id.real_tv);
            TextView errorNumTv = (TextView) view.findViewById(R.id.error_tv);
            // Each map must hold non-null values under type, recipe, realNum and errorNum, because
            // toString is called on each of them.
            nameTv.setText(warmingData.get("type").toString());
            recipeTv.setText(warmingData.get("recipe").toString());
            realNumTv.setText(warmingData.get("realNum").toString());
            Log.i("WarmingAct", "errorNumTv == " + errorNumTv);
            Log.i("WarmingAct", "warmingData.get(\"errorNum\").toString() == " + warmingData.get("errorNum").toString());
            errorNumTv.setText(warmingData.get("errorNum").toString());
            mWarmingLv.addView(view);
        }
    }
    /**
     * Must run only after mData has been assigned; the handler message sent after parsing provides
     * that order.
     */
    private void setRequestData() {
        mReasonTv.setText(mData.getCause());
        mHandleTv.setText(mData.getResult());
        mFileTv.setText(mData.getRelevant());
    }
}
