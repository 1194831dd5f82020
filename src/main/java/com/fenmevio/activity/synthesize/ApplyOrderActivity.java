/*
 * Shows one mixing application record as read-only text. On creation it lays out the screen, sets
 * up a title bar with a back button, then works out a record id from the launching Intent. With a
 * nonzero id it posts that id to a query endpoint, parses the JSON reply into a list of
 * MixBusinessModel, keeps the first entry in mData and sends message 1 to MyHandler, whose handler
 * copies mData into the bound text views. mData is shared between the network callback and
 * setData, so setData relies on it being assigned before that message is sent.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.MixBusinessModel;
import com.fenmevio.module.TeamQueryAboutMixingMachineModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyOrderActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.apply_project_tv)
    TextView mProjectTv;
    @Bind(R.id.apply_type_tv)
    TextView mTypeTv;
    @Bind(R.id.apply_name_tv)
    TextView mNameTv;
    @Bind(R.id.apply_concrete_tv)
    TextView mConcreteTv;
    @Bind(R.id.apply_unit_tv)
    TextView mUnitTv;
    @Bind(R.id.apply_apply_num_tv)
    TextView mApplyNumTv;
    @Bind(R.id.apply_part_tv)
    TextView mPartTv;
    @Bind(R.id.apply_person_tv)
    TextView mPersonTv;
    @Bind(R.id.apply_property_tv)
    TextView mPropertyTv;
    @Bind(R.id.apply_remark_tv)
    TextView mRemarkTv;
    @Bind(R.id.apply_time_tv)
    TextView mTimeTv;

    /**
     * Stays 0 when the Intent gives no usable id, and 0 means no request is made.
     */
    private int mixBusinessId;
    private MixBusinessModel mData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_synthesize_apply_order);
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
                ApplyOrderActivity.this.finish();
            }
        });
        mTitleBar.setTitle("拌料申请单");
        mTitleBar.setTitleColor(Color.WHITE);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();

        // A nonzero "ID" extra wins; for example, ID=0 together with a Data extra falls through to
        // the Data branch and takes that model's mixBusinessId instead.
        if(intent.hasExtra("ID") && intent.getIntExtra("ID", 0)!=0){
            mixBusinessId = intent.getIntExtra("ID", 0);
        }
        else if(intent.hasExtra("Data") && intent.getSerializableExtra("Data") !=null){
            TeamQueryAboutMixingMachineModel mixingMachineModel = (TeamQueryAboutMixingMachineModel) intent.getSerializableExtra("Data");
            mixBusinessId = mixingMachineModel.getMixBusinessId();
        }
        if(mixBusinessId !=0){
            getData(mixBusinessId);
        }

        // Runs whether or not a request was started.
        super.initData();
    }

    /**
     * 获取数据
     */
    private void getData(int mixBusinessId){
        Map<String,String> params = new HashMap<String,String>();
        params.put("mixBusinessId", String.valueOf(mixBusinessId) );

        // The id is sent as a string form parameter; onSuccess receives the raw response body, and
        // onFail only shows a toast and leaves the views untouched.
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/engineeringSiteQuery/selectMixBusinessModelsApp.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                Log.i("ApplyOrderAct", "getData   result  == " + result);

                // Only the first record is shown. A null or empty result leaves the screen
                // unchanged.
                List<MixBusinessModel> list = parseMixBusinessJson(result);
                if (list == null || list.isEmpty()) {
                    return;
                }
                mData = list.get(0);
                // The views are filled through a handler message rather than directly here;
                // setData reads mData, which is assigned just above.
                new MyHandler().sendEmptyMessage(1);
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(ApplyOrderActivity.this,"获取班组失败");
            }
        });
    }

    /**
     * Copies each mData field into its text view, using an empty string for any null value so the
     * literal text "null" is never shown; applyNum is turned into text by string concatenation.
     * Must only run after mData is set.
     */
    protected void setData(){
        mProjectTv.setText(mData.getOrgName()!=null?mData.getOrgName():"");
        mTypeTv.setText(mData.getApplyType()!=null?mData.getApplyType():"");
        mNameTv.setText(mData.getApplyName()!=null?mData.getApplyName():"");
        mConcreteTv.setText(mData.getConcreteNo()!=null?mData.getConcreteNo():"");
        mUnitTv.setText(mData.getUnit()!=null?mData.getUnit():"");
        mApplyNumTv.setText(mData.getApplyNum()!=null?mData.getApplyNum()+"":"");
        mPartTv.setText(mData.getUsePosition()!=null?mData.getUsePosition():"");

        mPersonTv.setText(mData.getApplyPerson()!=null?mData.getApplyPerson():"");
        mPropertyTv.setText(mData.getUseType()!=null?mData.getUseType():"");
        mRemarkTv.setText(mData.getRemarks()!=null?mData.getRemarks():"");
        mTimeTv.setText(mData.getApplyTime()!=null?mData.getApplyTime():"");
    }


    /**
     * Json解析
     */
    private List<MixBusinessModel> parseMixBusinessJson(String result){
        // A parse error is reported to the user and returns this empty list. Gson can also return
        // null for empty input, so callers check both.
        List<MixBusinessModel> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            // The anonymous TypeToken subclass keeps the generic List<MixBusinessModel> type,
            // which a plain class literal would lose, so Gson builds MixBusinessModel elements
            // rather than generic maps.
            TypeToken<List<MixBusinessModel>> token = new TypeToken<List<MixBusinessModel>>() {};
            list = gson.fromJson(result, token.getType());
        }catch (Exception e){
            e.printStackTrace();
            ToastUtils.showToast(ApplyOrderActivity.this,"获取班组失败");
        }

        return list;
    }


    /**
     * Dispatches on msg.what: only message 1 triggers setData, and every code, including 1, is
     * then passed to the base handleMessage.
     */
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
}
