/*
 * Shows one mixing record and its crew, picked by one of two launch intents. initData reads either
 * an integer "ID" extra or a serialized machine entry under "Data", records which case applied in
 * requestType and calls getData, which picks the endpoint and parameters from that type. The
 * post's success callback parses the JSON array, keeps the first record in mData and posts message
 * 1 to MyHandler, whose handler calls setData. setData fills the header text views and rebuilds
 * mMatchingLayout with one inflated row per person entry.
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
import com.fenmevio.module.MixBusinessModel;
import com.fenmevio.module.MixMixingDetailInforModel;
import com.fenmevio.module.TeamQueryAboutMixingMachineModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MixingDetailActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.mixing_detail_project)
    TextView mProjectTv;
    @Bind(R.id.mixing_detail_date)
    TextView mDateTv;
    @Bind(R.id.mixing_detail_real_num)
    TextView mRealNumTv;
    @Bind(R.id.mixing_detail_mixing_num)
    TextView mMixingNumTv;
    @Bind(R.id.mixing_detail_person)
    TextView mPersonTv;
    @Bind(R.id.mixing_detail_matching_layout)
    LinearLayout mMatchingLayout;
    private MixMixingDetailInforModel mData;
    /**
     * 0 until initData sees an extra, then 1 for the id case or 2 for the machine entry; it stays
     * 0 when neither extra is present.
     */
    private int requestType;
    /**
     * Sent only for request type 2; otherwise left at 0.
     */
    private int machineId;
    private int mixBusinessId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_synthesize_mix);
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
        mTitleBar.setTitle("拌合详情");
        mTitleBar.setTitleColor(Color.WHITE);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // When both extras are present the id wins and Data is ignored.
        if (intent.hasExtra("ID") && intent.getIntExtra("ID", 0) != 0) {
            mixBusinessId = intent.getIntExtra("ID", 0);
            requestType = 1;
        } else if (intent.hasExtra("Data") && intent.getSerializableExtra("Data") != null) {
            TeamQueryAboutMixingMachineModel mixingMachineData = (TeamQueryAboutMixingMachineModel)
                    intent.getSerializableExtra("Data");
            // The machine entry supplies both ids, so this path needs no ID extra.
            mixBusinessId = mixingMachineData.getMixBusinessId();
            machineId = mixingMachineData.getMachineId();
            requestType = 2;
        }
        // Runs even when neither extra matched; mixBusinessId and requestType are then 0 and
        // getData sets no URL.
        getData(mixBusinessId);
        super.initData();
    }

    private void getData(int mixBusinessId) {
        Map<String, String> params = new HashMap<>();
        params.put("mixBusinessId", String.valueOf(mixBusinessId));
        // Stays empty unless requestType is 1 or 2.
        String url = "";

        // type 1: opened with a mix business id; type 2: opened from a team's mixing machine entry
        if (requestType == 1) {
            url = "http://203.0.113.10:8914/imp/engineeringSiteQuery/selectMixMixingDetailInforModelsApp.do";

        } else if (requestType == 2) {
            url = "http://203.0.113.10:8914/imp/teamQuery/selectMixMixingDetailInforModelsApp.do";
            // Only the machine request sends machineId beside mixBusinessId.
            params.put("machineId", String.valueOf(machineId));
        }
        Log.i("MixingDetailAct", "getData   machineId  == " + machineId);
        Log.i("MixingDetailAct", "getData   mixBusinessId  == " + mixBusinessId);


        OkHttpUtils.getInstance().okHttpPost(url, params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                Log.i("MixingDetailAct", "getData   result  == " + result);
                List<MixMixingDetailInforModel> list = parseMixingLabDetailInforJson(result);
                // A null or empty result leaves the screen unchanged without a message; with
                // several records only element 0 is shown.
                if (list != null && list.size() > 0) {
                    mData = list.get(0);
                    // The no-argument Handler attaches to the looper of the calling thread, so
                    // setData runs on the thread that delivers onSuccess.
                    new MyHandler().sendEmptyMessage(1);
                }
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(MixingDetailActivity.this, "获取班组失败");
            }
        });
    }

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    setData();
                    break;
            }
            super.handleMessage(msg);
        }
    }

    protected void setData() {
        // setData dereferences mData and its business model without checks, so it relies on being
        // called only after a record was stored.
        MixBusinessModel mDetailData = mData.getMixBusinessModel();
        mProjectTv.setText(mDetailData.getOrgName() != null ? mDetailData.getOrgName() : "");
        mDateTv.setText(mDetailData.getLabUseDate() != null ? mDetailData.getLabUseDate() : "");
        // Null values show as empty text; appending "" turns the counts into their text form, e.g.
        // 12 becomes "12".
        mRealNumTv.setText(mDetailData.getRealNum() != null ? mDetailData.getRealNum() + "" : "");

        mMixingNumTv.setText(mDetailData.getPieceNum() != null ? mDetailData.getPieceNum() + "" : "");
        mPersonTv.setText(mDetailData.getMixLeaderName() != null ? mDetailData.getMixLeaderName() : "");

        // persons are sent as one ';'-separated string, one row per entry
        String mixMachinePersons = mData.getMixMachinePersons();
        // Returning here skips the removeAllViews below, so rows from an earlier call would stay
        // on screen.
        if (mixMachinePersons == null || mixMachinePersons.equals(""))
            return;
        // split drops trailing empty strings but keeps inner ones: "A;B;" yields two rows, while
        // "A;;B" yields three, the middle one blank.
        String[] mixMatchings = mixMachinePersons.split(";");
        // Clearing first keeps repeated calls from stacking duplicate rows.
        mMatchingLayout.removeAllViews();
        for (int i = 0; i < mixMatchings.length; i++) {
            String mixMatching = mixMatchings[i];
            // With a null parent the item root's layout_ attributes are not applied, and addView
            // then gives the row the LinearLayout's default params.
            View view = LayoutInflater.from(MixingDetailActivity.this).inflate(R.layout.item_mix_detail_matching, null, false);
            TextView matchingTv = (TextView) view.findViewById(R.id.item_mixing_detail_matching_tv);
            matchingTv.setText(mixMatching);
            mMatchingLayout.addView(view);
        }
    }

    /**
     * Malformed JSON is logged, reported to the user and yields the empty list. Gson returns null for empty input, so
     * the caller checks both cases.
     */
    private List<MixMixingDetailInforModel> parseMixingLabDetailInforJson(String strJson) {
        List<MixMixingDetailInforModel> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            // The TypeToken subclass keeps the element type, so Gson builds
            // MixMixingDetailInforModel objects rather than generic maps.
            list = gson.fromJson(strJson, new TypeToken<List<MixMixingDetailInforModel>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(MixingDetailActivity.this, "获取班组失败");
        }
        return list;
    }

}
