/*
 * Lists the beam production records for one person. The id passed in the "id" extra is posted to
 * the server as checkPersonId while a wait dialog is shown. A successful response is parsed with
 * Gson into AppBeamProducer items, which a SynthesizeTeamBeamAdapter shows in the ListView. A
 * failed request closes the dialog and shows a network failure toast. TeamDetailsActivity opens
 * this screen with the selected person's id.
 */
package com.fenmevio.activity.synthesize;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.adapter.SynthesizeTeamBeamAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.AppBeamProducer;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamCheckBeamActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.bridge_task_material)
    ListView mListView;
    /**
     * Set only in onSuccess, and the same list object is handed to the adapter, so changes to it
     * affect what the list shows.
     */
    private List<AppBeamProducer> mList;
    /**
     * Created anew for each request and dismissed in both callbacks, so it does not stay on screen
     * after either outcome.
     */
    private WaitDialog mWaitDialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bridge_task_material);
        // Binding must come before initTitleBar and initData, since both use the bound views.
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
        mTitleBar.setTitle("参与梁厂工序");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setActionTextColor(Color.WHITE);
    }

    @Override
    protected void initData() {
        // A missing extra yields 0, which is still sent as the person id.
        int checkPersonId = getIntent().getIntExtra("id",0);
        getBeamNetwork(checkPersonId);
    }
    private void getBeamNetwork(int checkPersonId){
        mWaitDialog = new WaitDialog(this,R.style.loading_dialog);
        mWaitDialog.setWaitText("正在加载...");
        mWaitDialog.show();
        Map<String,String> params = new HashMap<>();
        // The id is posted as decimal text, so 42 becomes "42".
        params.put("checkPersonId","" + checkPersonId);
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/beamStanding/selectByUserIdBeamStanding.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                // When parsing fails, the list is empty and the ListView shows no rows instead of
                // keeping old ones.
                mList = parseBeamListJson(result);
                SynthesizeTeamBeamAdapter adapter = new SynthesizeTeamBeamAdapter(TeamCheckBeamActivity.this,mList);
                mListView.setAdapter(adapter);
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(TeamCheckBeamActivity.this,getString(R.string.network_fail));
            }
        });
    }
    /**
     * 解析json字符串
     *
     * @param result Json格式的字符串
     */
    private List<AppBeamProducer> parseBeamListJson(String result) {
        // Returned unchanged when parsing throws, so callers get an empty list rather than a
        // missing one.
        List<AppBeamProducer> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            // The TypeToken keeps the generic element type, so Gson builds AppBeamProducer objects
            // rather than generic maps. The response must therefore be a JSON array of those
            // records.
            list = gson.fromJson(result, new TypeToken<List<AppBeamProducer>>() {}.getType());
        }catch (Exception e){
            // The error toast comes on top of the stack trace, so the user learns why the list is
            // empty.
            ToastUtils.showToast(this,"获取列表错误");
            e.printStackTrace();
        }
        return list;
    }
}
