/*
 * Shows one mixing-station alarm and lets the user record how it was handled. The alarm comes
 * either as a serialized MixModule extra or, when a dataId extra is present, from the server: the
 * record is first marked read, then fetched and parsed with Gson. initView fills the header fields
 * and the detail list, then getResult asks the server for an existing handling record and, if that
 * record has both a cause and a result, shows it read-only. The handle, submit and cancel buttons
 * toggle the input form and post a new record. After a successful post, leaving through the back
 * arrow sends a broadcast before finishing.
 */
package com.fenmevio.yjpt.activity.mix;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;
import com.fenmevio.yjpt.adapter.MixDetailsAdapter;
import com.fenmevio.yjpt.module.MixModule;
import com.fenmevio.yjpt.module.MixResultModule;

import java.util.HashMap;
import java.util.Map;

/**
 * 拌合站警报详情界面
 */

public class MixDetailsActivity extends BaseActivity {

    private static final String TAG = "MixDetailsActivity";

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.scrollview)
    ScrollView mScrollView;
    @Bind(R.id.date)
    TextView mTextDate;
    @Bind(R.id.position)
    TextView mTextPosition;
    @Bind(R.id.grade)
    TextView mTextGrade;
    @Bind(R.id.volume)
    TextView mTextVolume;
    @Bind(R.id.mix_details_recycler)
    RecyclerView mMixDetailsRecycler;
    @Bind(R.id.handle_btn)
    Button mButtonHandle;
    @Bind(R.id.commit_linear)
    LinearLayout mLinearCommit;
    @Bind(R.id.reasons_et)
    EditText mEditReasons;
    @Bind(R.id.method_et)
    EditText mEditMethod;
    @Bind(R.id.submit_cancel_linear)
    LinearLayout mLinearSubmitCancel;
    @Bind(R.id.handle_man_linear)
    LinearLayout mLinearHandleMan;
    @Bind(R.id.handle_man_tv)
    TextView mTextHandleMan;
    @Bind(R.id.handle_time_tv)
    TextView mTextHandleTime;
    @Bind(R.id.submit_btn)
    Button mButtonSubmit;
    @Bind(R.id.cancel_btn)
    Button mButtonCancel;

    private MixDetailsAdapter mixDetailsAdapter;
    private MixModule mixModule;
    private WaitDialog mWaitDialog;
    /**
     * Set only after a successful submission; it stops onClick from posting the same handling
     * record twice.
     */
    private boolean isSubmit = false;
    /**
     * Present only when the screen was opened with a dataId extra; it selects the server-loading
     * path in initData.
     */
    private String dataId;
    /**
     * Non-null only after the server answered "true" to a submission; the back arrow checks it to
     * decide whether to broadcast.
     */
    private String isResult;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //软键盘弹出
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_mix_details);
        // Must follow setContentView because the views are looked up in the content view, and must
        // precede initTitleBar and initData, which use the bound fields.
        ButterKnife.bind(this);
        initTitleBar();
        initData();
    }

    //标题栏设置
    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundResource(R.drawable.title);
        mTitleBar.setTitle("拌合站告警详情");
        mTitleBar.setTitleColor(Color.WHITE);  //设置Title文字颜色
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A successful submission makes isResult non-null, so only then is the broadcast
                // sent; both branches finish the activity.
                if (isResult!=null){
                    Intent intent = new Intent();
                    intent.setAction("com.fenmevio.yjpt.activity.mix");
                    sendBroadcast(intent);
                    finish();
                }else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // This extra is used as-is only when no dataId is given; otherwise getPushData replaces it
        // with the server copy.
        mixModule = (MixModule) intent.getSerializableExtra("mixModule");
        dataId = intent.getStringExtra("dataId");
        if (dataId==null){
            initView();
        }else {
            setRead(dataId);
        }

    }

    private  void setRead(String dataId) {
        Map<String,String> params = new HashMap<>();
        params.put("readStatus",String.valueOf(1));
        params.put("dataId",dataId);
        params.put("loginName", PreferencesUtils.getString(MixDetailsActivity.this,"username"));
        // Marks the alarm as read for the logged-in user; the outcome is only logged, never shown.
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.90:8890/imp/warningRead/updateReadStatusMix.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                if (result.equals("true")){
                    Log.i(TAG, "已读成功");
                }else {
                    Log.i(TAG, "已读失败");
                }
                // The detail fetch runs after both success and failure of the read update, so a
                // failed read mark never blocks the screen from loading.
                getPushData();
            }
            @Override
            public void onFail() {
                getPushData();
            }
        });
    }

    private void getPushData() {
        Map<String,String> params = new HashMap<>();
        params.put("dataId",String.valueOf(dataId));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.89:8864/imp/dataRecord/selectById.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // An empty body shows a toast and skips initView, leaving the fields unfilled.
                if (!result.isEmpty()){
                    mixModule = analysisMixJson(result);
                    initView();
                }else {
                    Toast.makeText(MixDetailsActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFail() {
                Toast.makeText(MixDetailsActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
    //解析json
    private MixModule analysisMixJson(String result) {
        MixModule module = new MixModule();
        //用Gson解析
        Gson gson = new Gson();
        try {
            // On a JsonSyntaxException the freshly constructed default MixModule is returned
            // instead of the parsed one.
            module = gson.fromJson(result, new TypeToken<MixModule>(){}.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return module;
    }

    @Override
    protected void initView() {
        // String.valueOf of a boolean yields exactly "true" or "false", so this hides the handle
        // button whenever the stored mixHandle flag is false.
        if (String.valueOf(PreferencesUtils.getBoolean(MixDetailsActivity.this,"mixHandle")).equals("false")){
            mButtonHandle.setVisibility(View.GONE);
        }
        mTextDate.setText(mixModule.getTime());  //设置报警时间
        mTextPosition.setText(mixModule.getSiteNo());  //设置报警地点
        mTextGrade.setText(mixModule.getLevel());   //设置报警等级
        // Converting to a String first means setText always takes the text overload; an int passed
        // straight to setText would be treated as a resource ID.
        String amount = String.valueOf(mixModule.getAmount());
        mTextVolume.setText(amount);  //设置报警量
        //详情列表
        mixDetailsAdapter =new MixDetailsAdapter(this,mixModule);
        mMixDetailsRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Turning off nested scrolling lets the list move with the enclosing ScrollView instead of
        // scrolling on its own.
        mMixDetailsRecycler.setNestedScrollingEnabled(false);
        mMixDetailsRecycler.setAdapter(mixDetailsAdapter);  //填充列表
        //判断是否有填写的内容
        getResult();
    }

    //判断是否有填写的内容
    private void getResult() {
        // A new dialog is created on each call; it is dismissed in both callbacks so it never
        // stays open after the request ends.
        mWaitDialog = new WaitDialog(MixDetailsActivity.this, R.style.waitDialog);
        mWaitDialog.setWaitText("加载中");
        mWaitDialog.show();
        // This local int shadows the String field dataId and comes from the module's own ID, so it
        // also works for alarms passed in as an extra.
        int dataId = mixModule.getId();
        Map<String,String> params = new HashMap<>();
        params.put("dataId",String.valueOf(dataId));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.89:8864/imp/overweightOperate/select.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                MixResultModule module = analysisMixResultJson(result);
                // The null check covers Gson returning null; after a syntax error the empty
                // default instance is passed on instead.
                if (module != null) {
                    getJudgeResult(module);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
            }
        });
    }

    private void getJudgeResult(MixResultModule module) {
        // Both cause and result must be present; a record with only one of them leaves the form in
        // its editable state.
        if (module.getCause() != null && module.getResult() != null) {
            mButtonHandle.setVisibility(View.GONE);
            mLinearCommit.setVisibility(View.VISIBLE);
            mEditReasons.setText(module.getCause());
            // Removing the key listener and focus keeps the saved text visible but stops the user
            // from editing it.
            mEditReasons.setKeyListener(null);
            mEditReasons.setFocusable(false);
            mEditReasons.setFocusableInTouchMode(false);
            mEditMethod.setText(module.getResult());
            mEditMethod.setKeyListener(null);
            mEditMethod.setFocusable(false);
            mEditMethod.setFocusableInTouchMode(false);
            mLinearHandleMan.setVisibility(View.VISIBLE);
            mTextHandleMan.setText(module.getUserName());
            mTextHandleTime.setText(module.getOperateTime());
            // Hiding submit and cancel keeps an alarm that already has a handling record from
            // being submitted again.
            mLinearSubmitCancel.setVisibility(View.GONE);
        }
    }

    //解析json
    private MixResultModule analysisMixResultJson(String result) {
        MixResultModule module = new MixResultModule();
        //用Gson解析
        Gson gson = new Gson();
        try {
            module = gson.fromJson(result, new TypeToken<MixResultModule>(){}.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return module;
    }

    //提交
    private void setSubmitContent() {
        mWaitDialog = new WaitDialog(MixDetailsActivity.this, R.style.waitDialog);
        mWaitDialog.setWaitText("加载中");
        mWaitDialog.show();
        int id = mixModule.getId();
        String reasons = mEditReasons.getText().toString().trim();
        String method = mEditMethod.getText().toString().trim();
        Map<String,String> params = new HashMap<>();
        params.put("dataId",String.valueOf(id));
        params.put("cause",reasons);
        params.put("result",method);
        params.put("loginName", PreferencesUtils.getString(MixDetailsActivity.this,"username"));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.89:8864/imp/overweightOperate/dealOverWeight.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // Putting the literal first means a null result simply counts as failure.
                if ("true".equals(result)) {
                    isResult = result;
                    isSubmit = true;

                    mWaitDialog.dismiss();
                    // Re-running initView rebuilds the list and calls getResult, which reloads the
                    // saved record and locks the form.
                    initView();
                    Toast.makeText(MixDetailsActivity.this, "处理成功", Toast.LENGTH_SHORT).show();
                }else {
                    mWaitDialog.dismiss();
                    Toast.makeText(MixDetailsActivity.this, "处理失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail() {
                // A network failure only closes the dialog; no toast is shown and isSubmit stays
                // false, so the user can submit again.
                mWaitDialog.dismiss();
            }
        });
    }

    @OnClick({R.id.handle_btn, R.id.submit_btn, R.id.cancel_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.handle_btn:
                mButtonHandle.setVisibility(View.GONE);
                mLinearHandleMan.setVisibility(View.GONE);
                mLinearCommit.setVisibility(View.VISIBLE);
                //一进去就定位到底部位置
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                break;
            case R.id.submit_btn:
                // Each failed check shows a toast and breaks out of the switch, so nothing is sent
                // until both fields hold text other than whitespace.
                if (mEditReasons.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "请填写超标原因", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (mEditMethod.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "请填写处理方法", Toast.LENGTH_SHORT).show();
                    break;
                }
                // After one successful submission isSubmit stays true, so later taps do nothing.
                if (!isSubmit) {
                    setSubmitContent();
                }
                break;
            case R.id.cancel_btn:
                mButtonHandle.setVisibility(View.VISIBLE);
                mLinearCommit.setVisibility(View.GONE);
                // Setting null clears the inputs, so reopening the form through the handle button
                // starts empty.
                mEditReasons.setText(null);
                mEditMethod.setText(null);
                break;
        }
    }
}
