/*
 * Shows a list of DataRecordModel records fetched by an HTTP POST. onCreate inflates the layout,
 * binds the views, sets up the title bar and calls initData, which picks one of two queries from
 * the launching Intent's extras. Each query's success callback parses the JSON body into mList and
 * sends message 1 to a new MyHandler. handleMessage then wraps mList in a
 * SynthesizeTeamWarmingAdapter and sets it on the list view. mList is the state shared between the
 * network callbacks and the handler.
 */
package com.fenmevio.activity.synthesize;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenmevio.R;
import com.fenmevio.adapter.SynthesizeTeamWarmingAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.DataRecordModel;
import com.fenmevio.module.TeamQueryAboutMixingMachineModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WarmingListActivity extends BaseActivity {

    /**
     * Left package-private so the view binder can assign these fields directly.
     */
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.warming_list_lv)
    PullToRefreshListView mListView;

    /**
     * Written by a request callback and read by MyHandler; null until the first non-empty
     * response.
     */
    private List<DataRecordModel> mList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_synthesize_warming_detail);
        // Must come after setContentView so the ids resolve, and before initTitleBar, which uses
        // mTitleBar.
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
                // The back arrow simply closes this screen.
                WarmingListActivity.this.finish();
            }
        });
        mTitleBar.setTitle("超标明细表");
        mTitleBar.setTitleColor(Color.WHITE);
    }

    /**
     * A non-null serializable "Data" extra wins and supplies both machine and business ids.
     * Otherwise an int "ID" extra is used, where 0 counts as absent because 0 is also the default
     * passed to getIntExtra. With neither extra, no request is sent and the list never gets an
     * adapter.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("Data") && intent.getSerializableExtra("Data") != null) {
            TeamQueryAboutMixingMachineModel machineModel = (TeamQueryAboutMixingMachineModel)intent.getSerializableExtra("Data");
            final int mixBusinessId = machineModel.getMixBusinessId();
            final int machineId = machineModel.getMachineId();
            getData(machineId,mixBusinessId);
        } else if (intent.hasExtra("ID") && intent.getIntExtra("ID", 0) != 0) {
            int mixBusinessId = intent.getIntExtra("ID", 0);

            getData(mixBusinessId);
        }

        // The base initData runs only after any request has been started.
        super.initData();
    }
    
    /**
     * Queries by business id alone, on a different endpoint path from the two-id overload; an ID
     * of 42 posts mixBusinessId=42.
     */
    private void getData(int mixBusinessId) {
        final Map<String,String> queryParams = new HashMap<>();
        queryParams.put("mixBusinessId", String.valueOf(mixBusinessId));

        Log.i("WarmingListAct", "getData   mixBusinessId  == " + mixBusinessId);

        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/engineeringSiteQuery/selectMixExcessDetailInforModelsApp.do", queryParams, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                Log.i("WarmingListAct", "getData   result  == " + result);
                // An empty body skips parsing and leaves the list as it was.
                if (!result.equals("")){
                    mList = parseWarmingListJson(result);
                    // A Handler built with no arguments attaches to the Looper of the thread
                    // running this callback, so handleMessage runs on that thread's queue.
                    new MyHandler().sendEmptyMessage(1);
                }
            }

            @Override
            public void onFail() {
                // Failure only shows a toast; the list keeps whatever it already showed.
                ToastUtils.showToast(WarmingListActivity.this,"获取班组失败");
            }
        });
    }

    /**
     * Both ids are sent as strings; machine 7 with business 42 posts machineId=7 and
     * mixBusinessId=42.
     */
    private void getData(int machineId, int mixBusinessId) {
        final Map<String,String> queryParams = new HashMap<String, String>();
        queryParams.put("machineId",String.valueOf(machineId));
        queryParams.put("mixBusinessId", String.valueOf(mixBusinessId));

        Log.i("WarmingListAct", "getData   machineId  == " + machineId);
        Log.i("WarmingListAct", "getData   mixBusinessId  == " + mixBusinessId);

        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/teamQuery/selectMixExcessDetailInforModelsApp.do", queryParams, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                Log.i("WarmingListAct", "getData   result  == " + result);
                if (!result.equals("")){
                    mList = parseWarmingListJson(result);
                    new MyHandler().sendEmptyMessage(1);
                }
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(WarmingListActivity.this,"获取班组失败");
            }
        });
    }

    /**
     * Any parse error is printed and reported to the user, and an empty list is returned, so a bad
     * body shows an empty table instead of crashing.
     */
    private List<DataRecordModel> parseWarmingListJson(String json) {
        List<DataRecordModel> list = new ArrayList<>();
        Gson gson = new Gson();
        try{
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // DataRecordModel objects rather than untyped maps.
            list = gson.fromJson(json, new TypeToken<List<DataRecordModel>>() {}.getType());
        }catch (Exception e){
            e.printStackTrace();
            ToastUtils.showToast(WarmingListActivity.this,"获取班组失败");
        }
        
        return list;
    }

    /**
     * As an inner class it reaches mList and mListView through its implicit reference to the
     * activity.
     */
    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                {
                    // Every message builds a fresh adapter that replaces the previous one rather
                    // than updating it.
                    SynthesizeTeamWarmingAdapter adapter = new SynthesizeTeamWarmingAdapter(WarmingListActivity.this,mList);
                    mListView.setAdapter(adapter);
                    break;
                }
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }
}
