/*
 * Shows one monitoring-measurement warning and lets a user with the right permission record how it
 * was handled. onCreate binds the views, then initData reads the ids passed by the caller and
 * chains two POST requests: one marks the warning read, the other fetches its details. A
 * successful fetch fills mModule, and initView renders it. The deal button opens an input section
 * chosen by dealFlag and warning level. commit posts the result as JSON, re-renders from the
 * server's reply and tells the list screen that opened this page through EventBus.
 */
package com.fenmevio.yjpt.activity.monitor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;
import com.fenmevio.yjpt.module.EventModule;
import com.fenmevio.yjpt.module.MonitorModule;
import com.fenmevio.yjpt.module.WarningInformationModel;
import com.fenmevio.utils.GsonUtils;
import com.fenmevio.yjpt.utils.Constant;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WarningDetailActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.sdName)
    TextView mSdNameTv;
    @Bind(R.id.gzmName)
    TextView mGzmNameTv;
    @Bind(R.id.dmName)
    TextView mDmNameTv;
    @Bind(R.id.cdName)
    TextView mCdNameTv;
    @Bind(R.id.type)
    TextView mTypeTv;
    @Bind(R.id.mileage)
    TextView mMileageTv;
    @Bind(R.id.flag)
    ImageView mFlagIv;
    @Bind(R.id.level)
    TextView mLevelTv;
    @Bind(R.id.time)
    TextView mTimeTv;
    @Bind(R.id.describe)
    TextView mDescribeTv;

    //历史记录
    @Bind(R.id.YHistoryLayout)
    LinearLayout mYHistoryLayout;//黄色预警布局
    @Bind(R.id.YDealFlag)
    ImageView mYDealFlagIv;//黄色预警处理标志
    @Bind(R.id.YDealHistory)
    TextView mYDealHistoryTv;   //黄色预警处理过程
    @Bind(R.id.GHistoryLayout)
    LinearLayout mGHistoryLayout;//绿色预警布局
    @Bind(R.id.GDealFlag)
    ImageView mGDealFlagIv;//绿色预警处理标志
    @Bind(R.id.GDealHistory)
    TextView mGDealHistoryTv; //绿色预警处理过程


    //处理结果
    @Bind(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @Bind(R.id.FirstLevelLayout)
    LinearLayout mFirstLayout;
    @Bind(R.id.firstResult)
    EditText mFirstResultEt;
    @Bind(R.id.secondLevelLayout)
    LinearLayout mSecondLayout;
    @Bind(R.id.secondResult)
    EditText mSecondResultEt;


    @Bind(R.id.commitBtnLayout)
    LinearLayout mCommitLayout;
    @Bind(R.id.dealBtn)
    Button mDealBtn;

    /**
     * These ids arrive as Intent extras and default to 0 when the caller omits them. They are sent
     * with both the read-status and detail requests.
     */
    private int mPointId;//关键位置id
    private int mInfoId;//监测预警表id
    /**
     * Only 1 and 2 lead postMessage to send an event. Any other value, including the default 0,
     * sends nothing.
     */
    private int mHeadingLogo;//进入详情标记(哪个页面)
    private int mPosition;//当前item的position

    /**
     * Null until the detail request succeeds, and replaced by the server's reply after each
     * successful commit. initView, showLayout and hideLayout all read it.
     */
    private MonitorModule mModule;

    /**
     * A new dialog is created for each commit. Both request callbacks dismiss whichever dialog
     * this field holds at that moment.
     */
    private WaitDialog mWaitDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor_detail);
        // Binding has to come before initTitleBar and initData, because both use bound fields.
        ButterKnife.bind(this);
        initTitleBar();
        initData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundResource(R.drawable.title);
        mTitleBar.setTitle("监控量测预警详情");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void initData() {
        Intent intent = getIntent();
        // getIntExtra falls back to 0, so a missing extra still goes into the request as "0"
        // rather than failing here.
        mPointId = intent.getIntExtra("pointId", 0);
        mInfoId = intent.getIntExtra("infoId", 0);
        mHeadingLogo = intent.getIntExtra("headingLogo", 0);
        mPosition = intent.getIntExtra("position", 0);
        // Details are requested after the read-status call, whether that call succeeds or fails.
        changeStatusNetwork();
    }

    private void changeStatusNetwork() {
        Map<String, String> params = new HashMap<>();
        params.put("pointId", mPointId + "");
        params.put("infoId", mInfoId + "");
        params.put("userId", PreferencesUtils.getInt(this, "userId") + "");
        // Marks the warning as read for the user id stored in preferences. Only after this request
        // completes, in either callback, is the detail request made.
        params.put("readStatus", "1");
        OkHttpUtils.getInstance()
                .okHttpPost("http://203.0.113.1:8890/imp/warningRead/updateReadStatus.do", params, new RequestCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        getWarningDetailNetwork();
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showToast(WarningDetailActivity.this, "网络请求错误");
                        getWarningDetailNetwork();
                    }
                });
    }

    private void getWarningDetailNetwork() {
        Map<String, String> params = new HashMap<>();
        params.put("pointId", mPointId + "");
        // The detail request is built from the same two ids. The reply JSON is parsed into
        // MonitorModule, and the page is rendered only when the request succeeds.
        params.put("infoid", mInfoId + "");
        OkHttpUtils.getInstance()
                .okHttpPost("http://203.0.113.1:8890/imp/warningInfomation/getSingleWarnInfoApp.do", params, new RequestCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        mModule = GsonUtils.fromJson(result, MonitorModule.class);
                        initView();
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showToast(WarningDetailActivity.this, "请求数据失败");
                    }
                });
    }


    @Override
    protected void initView() {
        mSdNameTv.setText(mModule.getTunnelName());//隧道名称
        mGzmNameTv.setText(mModule.getWorkfaceName());//工作面名称
        mDmNameTv.setText(mModule.getSectionName());//断面名称
        mCdNameTv.setText(mModule.getPointName());//测点名称
        // Only pointType values 1, 2 and 3 set a label. Any other value leaves the type text as
        // the layout had it.
        if (mModule.getPointType() == 1) {//测点类别
            mTypeTv.setText("地表沉降");
        } else if (mModule.getPointType() == 2) {
            mTypeTv.setText("拱顶下沉");
        } else if (mModule.getPointType() == 3) {
            mTypeTv.setText("周边收敛");
        }
        mMileageTv.setText(mModule.getPosition() != null ? mModule.getPosition() : "");//桩号

        String dealResult = mModule.getDealResult();//处理结果
        // When dealResult holds two handling steps, they are joined by "<br/>". For example, "step
        // A<br/>step B" splits into two parts: the yellow history shows "step A" and the green
        // history shows "step B". Without the marker, the array stays empty and the whole text is
        // treated as one step.
        String[] strings = new String[0];
        if (dealResult != null && dealResult.contains("<br/>")) {
            strings = dealResult.split("<br/>");
        }
        // warningLevel 1 is red, 2 is yellow, and anything else falls through to green. The
        // handling history shown depends on both level and dealFlag. For a red warning, dealFlag 2
        // shows the yellow step only. dealFlag 3 shows both steps when there are two parts, or
        // only the green step otherwise.
        if (mModule.getWarningLevel() == 1) {//红色预警
            mFlagIv.setImageResource(R.drawable.icon_warning_r);
            mLevelTv.setText("Ⅰ级");
            //判断处理标志
            if (mModule.getDealFlag() == 2) {//黄色处理中
                mYDealFlagIv.setImageResource(R.drawable.icon_warning_m);
                mYDealHistoryTv.setText(dealResult);
                mYHistoryLayout.setVisibility(View.VISIBLE);
            }
            if (mModule.getDealFlag() == 3) {//绿色处理
                if (strings.length > 1) {
                    mYDealFlagIv.setImageResource(R.drawable.icon_warning_m);
                    mYDealHistoryTv.setText(strings[0]);
                    mYHistoryLayout.setVisibility(View.VISIBLE);
                    mGDealFlagIv.setImageResource(R.drawable.icon_warning_l);
                    mGDealHistoryTv.setText(strings[1]);
                    mGHistoryLayout.setVisibility(View.VISIBLE);
                } else {
                    mGDealFlagIv.setImageResource(R.drawable.icon_warning_l);
                    mGDealHistoryTv.setText(dealResult);
                    mGHistoryLayout.setVisibility(View.VISIBLE);
                }
            }

        } else if (mModule.getWarningLevel() == 2) {//黄色预警
            mFlagIv.setImageResource(R.drawable.icon_warning_m);
            mLevelTv.setText("Ⅱ级");
            //判断黄色处理状态
            if (mModule.getDealFlag() == 3) {//绿色处理
                mGDealFlagIv.setImageResource(R.drawable.icon_warning_l);
                mGDealHistoryTv.setText(dealResult);
                mGHistoryLayout.setVisibility(View.VISIBLE);
            }
        } else {//绿色预警
            mFlagIv.setImageResource(R.drawable.icon_warning_l);
            mLevelTv.setText("Ⅲ级");
        }

        mTimeTv.setText(mModule.getWarntime());
        mDescribeTv.setText(mModule.getDescription());


        //根据预警级别与dealFlag判断是否需要显示处理按钮与对应的预警处理布局
        boolean hasRedPermission = PreferencesUtils.getBoolean(this, "redPermission");
        boolean hasYellowPermission = PreferencesUtils.getBoolean(this, "yellowPermission");

        // These branches only ever make the button visible; they never hide it unless the flag or
        // level rules below do. With dealFlag 0, level 3 hides the button. Level 2 needs the
        // yellow permission. Every other level, including 1, needs the red permission. dealFlag 3
        // always hides the button. dealFlag 2 shows it only with the yellow permission. Without
        // permission, or with another flag, the button keeps its current visibility.
        if (mModule.getDealFlag() == 0) {//等待处理状态
            if (mModule.getWarningLevel() == 3) {
                mDealBtn.setVisibility(View.GONE);
            } else if (mModule.getWarningLevel() == 2) {
                if (hasYellowPermission) {
                    mDealBtn.setVisibility(View.VISIBLE);
                }
            } else {
                if (hasRedPermission) {
                    mDealBtn.setVisibility(View.VISIBLE);
                }
            }
        } else if (mModule.getDealFlag() == 3) {
            mDealBtn.setVisibility(View.GONE);
        } else if (mModule.getDealFlag() == 2 && hasYellowPermission) {
            mDealBtn.setVisibility(View.VISIBLE);
        }

        // Collapses the input and commit sections on every render, so the form closes after a
        // successful commit re-renders the page.
        mFirstLayout.setVisibility(View.GONE);
        mSecondLayout.setVisibility(View.GONE);
        mCommitLayout.setVisibility(View.GONE);
    }


    @OnClick({R.id.dealBtn, R.id.commitBtn, R.id.cancelBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dealBtn://点击处理按钮
                showLayout();
                break;
            case R.id.commitBtn://提交处理结果
                commit();
                break;
            case R.id.cancelBtn://取消处理
                hideLayout();
                break;
        }
    }


    /**
     * 提交按钮
     */
    private void commit() {
        int status;
        //0:库中预警数据默认未被处理 1：红色预警未完成处理 2：黄色预警未完成处理 3：绿色预警数据完成处理
        if (mRadioGroup.getCheckedRadioButtonId() == R.id.secondRd) {
            status = 2;
        } else {
            status = 3;
        }

        String dealResult;
        // The first section is checked before the second. Blank or whitespace-only text stops the
        // commit with a toast, but untrimmed text is what gets sent.
        if (mFirstLayout.getVisibility() == View.VISIBLE) {
            if (mFirstResultEt.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, "请填写处理结果", Toast.LENGTH_SHORT).show();
                return;
            } else {
                dealResult = mFirstResultEt.getText().toString();
            }

        } else if (mSecondLayout.getVisibility() == View.VISIBLE) {
            if (mSecondResultEt.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, "请填写处理结果", Toast.LENGTH_SHORT).show();
                return;
            } else {
                dealResult = mSecondResultEt.getText().toString();
                // A result entered in the second section always completes the warning with status
                // 3, whatever radio button is checked. For example, a red warning first saved with
                // status 2 comes back with dealFlag 2, opens the second section, and is then
                // closed as 3.
                status = 3;
            }
        } else {
            // When neither section is visible, the click returns silently without any request.
            return;
        }
        mWaitDialog = new WaitDialog(this, R.style.waitDialog);
        mWaitDialog.setWaitText("加载中");
        mWaitDialog.show();
        WarningInformationModel model = new WarningInformationModel();
        model.setInfoid(mInfoId);
        model.setPointid(mPointId);
        model.setDealflag(status);
        model.setStepResult(dealResult);
        model.setDealUserId(PreferencesUtils.getInt(this, "userId"));
        String json = GsonUtils.toJson(model);

        OkHttpUtils.getInstance()
                .okHttpPostJson("http://203.0.113.1:8890/imp/warningInfomation/warningHandling.do", json, new RequestCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        mWaitDialog.dismiss();
                        // The dialog is dismissed before the reply is handled, so it closes even
                        // if parsing the reply fails.
                        commitSuccess(result);
                    }

                    @Override
                    public void onFail() {
                        mWaitDialog.dismiss();
                        ToastUtils.showToast(WarningDetailActivity.this, "提交请求出错");
                    }
                });
    }

    /**
     * 提交成功后进行的操作
     */
    private void commitSuccess(String result) {
        if (result == null) {
            Toast.makeText(this, "提交信息失败", Toast.LENGTH_SHORT).show();
        } else {
            // The reply is parsed into mModule before postMessage runs, because postMessage reads
            // the new dealFlag. initView then redraws the page with the updated level, history and
            // button state.
            mModule = GsonUtils.fromJson(result, MonitorModule.class);
            postMessage();
            initView();
        }
    }

    /**
     * 发送消息给首页或者是我的预警
     */
    private void postMessage() {
        EventModule eventModule = new EventModule();
        // With heading 2, the list is told to drop the row at mPosition. With heading 1, the list
        // is sent the row position and the new dealFlag on every successful commit, so it can
        // update that row.
        if (mHeadingLogo == 2) {//我的预警
            eventModule.setType(Constant.EVENT_BUS_BACK_NO_DEAL);
            eventModule.setPosition(mPosition);
            EventBus.getDefault().post(eventModule);
            mHeadingLogo = 0;//列表中的行已移除, 只发一次
        } else if (mHeadingLogo == 1) {//已发布预警
            eventModule.setType(Constant.EVENT_BUS_BACK_DEAL);
            eventModule.setPosition(mPosition);
            eventModule.setDealFlag(mModule.getDealFlag());
            EventBus.getDefault().post(eventModule);
        }

    }

    //显示处理预警过程界面
    private void showLayout() {
        // The section is chosen by the warning's state. With dealFlag 2 the second section opens,
        // and the first keeps whatever visibility it had. dealFlag 3 closes everything. Otherwise
        // the level decides: red opens the first section, yellow opens the second, and other
        // levels close all sections.
        if (mModule.getDealFlag() == 2) {//黄色
            mSecondLayout.setVisibility(View.VISIBLE);
            mCommitLayout.setVisibility(View.VISIBLE);
            mDealBtn.setVisibility(View.GONE);
        } else if (mModule.getDealFlag() == 3) {
            mFirstLayout.setVisibility(View.GONE);
            mSecondLayout.setVisibility(View.GONE);
            mCommitLayout.setVisibility(View.GONE);
            mDealBtn.setVisibility(View.GONE);
        } else {
            if (mModule.getWarningLevel() == 1) {//红色
                mFirstLayout.setVisibility(View.VISIBLE);
                mSecondLayout.setVisibility(View.GONE);
                mCommitLayout.setVisibility(View.VISIBLE);
                mDealBtn.setVisibility(View.GONE);
            } else if (mModule.getWarningLevel() == 2) {//黄色
                mFirstLayout.setVisibility(View.GONE);
                mSecondLayout.setVisibility(View.VISIBLE);
                mCommitLayout.setVisibility(View.VISIBLE);
                mDealBtn.setVisibility(View.GONE);
            } else {
                mFirstLayout.setVisibility(View.GONE);
                mSecondLayout.setVisibility(View.GONE);
                mCommitLayout.setVisibility(View.GONE);
                mDealBtn.setVisibility(View.GONE);
            }
        }
        // Resets the radio to secondRd on every open. This is what gives commit its default status
        // of 2 for the first section.
        mRadioGroup.check(R.id.secondRd);
    }


    //隐藏处理预警界面
    private void hideLayout() {
        // Hides the same section that showLayout would have opened. Then, for every state, it
        // closes the commit row, shows the deal button again and clears both inputs, so reopening
        // the form starts empty.
        if (mModule.getDealFlag() == 2) {//黄色
            mSecondLayout.setVisibility(View.GONE);
        } else if (mModule.getDealFlag() == 3) {

        } else {
            if (mModule.getWarningLevel() == 1) {
                mFirstLayout.setVisibility(View.GONE);
            } else if (mModule.getWarningLevel() == 2) {
                mSecondLayout.setVisibility(View.GONE);
            }
        }
        mCommitLayout.setVisibility(View.GONE);
        mDealBtn.setVisibility(View.VISIBLE);
        mFirstResultEt.setText("");
        mSecondResultEt.setText("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
