/*
 * Shows one mixing task with its order, assignment and transport lists and drives its workflow
 * actions. onCreate binds the views, and initData reads ids from the intent and role flags from
 * preferences, then getMixingDetailsNetwork posts a query. On success the JSON becomes mTaskModel
 * and initView fills the header fields, rebuilds the current tab and shows the allowed action
 * buttons. Action buttons pass through a confirmation dialog to processNetwork, whose success
 * reloads with the task id from the response. Child screens started for a result also trigger a
 * reload when they return RESULT_OK.
 */
package com.fenmevio.activity.mixing;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.adapter.SynthesizeMatchingAdapter;
import com.fenmevio.adapter.MixingTaskAdapter;
import com.fenmevio.adapter.MixingTransportAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.MixBusinessModel;
import com.fenmevio.module.MixCarryModel;
import com.fenmevio.module.MixLabDetailModel;
import com.fenmevio.module.MixMixingModel;
import com.fenmevio.module.MixProcessResultModel;
import com.fenmevio.module.MixTaskModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.CustomDialog;
import com.fenmevio.view.MyListView;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementing OnCheckedChangeListener lets the radio group report tab switches to
 * onCheckedChanged. initView also calls that method directly to rebuild the current tab after each
 * reload.
 */
public class MixingDetailsActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.mixing_rg)
    RadioGroup mRadioGroup;
    @Bind(R.id.create)
    TextView mCreateBtn;
    @Bind(R.id.listView)
    MyListView mListView;
    @Bind(R.id.compile)
    TextView mTvApplyCompileBtn;
    /**
     * handleSelector hides and shows this layout's children by position 0 to 5. The child order in
     * the layout therefore has to match the order of the claim, unclaim, undo, back, complete and
     * delete checks.
     */
    @Bind(R.id.handleBtn)
    LinearLayout mHandleBtn;

    @Bind(R.id.processNum)
    TextView mTvProcessNum;
    @Bind(R.id.applyPerson)
    TextView mTvApplyPerson;
    @Bind(R.id.applyTime)
    TextView mTvApplyTime;
    @Bind(R.id.claimTime)
    TextView mTvClaimTime;
    @Bind(R.id.dealUser)
    TextView mTvDealUser;
    @Bind(R.id.taskName)
    TextView mTvTaskName;
    @Bind(R.id.status)
    ImageView mIvStatus;

    @Bind(R.id.unit)
    TextView mTvUnit;
    @Bind(R.id.applyType)
    TextView mTvApplyType;
    @Bind(R.id.concreteNo)
    TextView mTvConcreteNo;
    @Bind(R.id.applyNum)
    TextView mTvApplyNum;
    @Bind(R.id.usePosition)
    TextView mTvUsePosition;
    @Bind(R.id.useType)
    TextView mTvUseType;
    @Bind(R.id.useTime)
    TextView mTvUseTime;
    @Bind(R.id.remarks)
    TextView mTvRemarks;

    /**
     * The three list fields start empty but initView replaces them with the lists from each
     * response, so these initial instances are only seen before the first load.
     */
    private List<MixLabDetailModel> mLabDetailList = new ArrayList<MixLabDetailModel>();
    private List<MixMixingModel> mMixMixingList = new ArrayList<MixMixingModel>();
    private List<MixCarryModel> mMixCarryList = new ArrayList<MixCarryModel>();

    private int mDeptId;
    private MixBusinessModel mBusinessModel;
    private int mBusinessId;
    /**
     * mTaskId comes from the intent but is overwritten in nextSuccess after a successful workflow
     * step. Later requests therefore use the task the server moved on to.
     */
    private String mTaskId;
    private String mProcessId;
    private MixTaskModel mTaskModel;
    /**
     * 0 is the order tab, 1 the task tab and 2 the transport tab. The field outlives reloads, so
     * initView reopens whichever tab the user last chose.
     */
    private int mRadioPageIndex;


    private WaitDialog mWaitDialog;

    private int userId;
    /**
     * Each role flag is read on its own, so more than one can be true. The tab methods and
     * handleSelector test them independently.
     */
    private boolean mIsLab;        //试验员
    private boolean mIsHead;       //队长
    private boolean mIsOperator;   //操作工人
    private boolean mIsTech;       //技术员

    /**
     * Set in initView only when mMixingId is positive and a mixing entry with that id is in the
     * list; the operator paths read it.
     */
    private MixMixingModel mMixMixingModel;
    private int mMixingId;
    /**
     * Computed only in showTaskList as the apply number minus the sum of assigned numbers.
     * goOrderPage and the head's next step in processNetwork read it.
     */
    private BigDecimal mRemainAssignNum;

    /**
     * Header view for the order tab, kept so the next call can remove exactly the view it added.
     */
    private View mHeadView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because bind looks the views up in the
        // inflated layout. initData must come after it, since it uses the bound radio group and
        // list.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mixingdetails);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
    }


    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        // The back arrow uses the same goBackPage as the hardware back key, so both leave with
        // RESULT_OK.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackPage();
            }
        });
        mTitleBar.setTitle("拌合详情");
        mTitleBar.setTitleColor(Color.WHITE);
    }

    /**
     * A missing deptId extra becomes 0. A missing taskId or processId stays null until the request
     * parameters are built.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        mTaskId = intent.getStringExtra("taskId");
        mProcessId = intent.getStringExtra("processId");
        mDeptId = intent.getIntExtra("deptId", 0);
        // The listener is registered before any data arrives. initView relies on calling the same
        // handler after each load.
        mRadioGroup.setOnCheckedChangeListener(this);
        mListView.setFocusable(false);
        // userId and the four role flags are read once per screen and sent with every request. A
        // change of user while the screen is open is not picked up.
        userId = PreferencesUtils.getInt(MixingDetailsActivity.this, "userId");
        mIsLab = PreferencesUtils.getBoolean(MixingDetailsActivity.this, "mix_lab");
        mIsHead = PreferencesUtils.getBoolean(MixingDetailsActivity.this, "mix_head");
        mIsOperator = PreferencesUtils.getBoolean(MixingDetailsActivity.this, "mix_operator");
        mIsTech = PreferencesUtils.getBoolean(MixingDetailsActivity.this, "mix_tech");


        getMixingDetailsNetwork();
    }

    /**
     * Runs only from the query's success callback, once per load. Each call replaces the cached
     * business data and lists with those of the new response before anything is displayed.
     */
    @Override
    protected void initView() {
        mBusinessModel = mTaskModel.getMixBusinessModel();
        mBusinessId = mBusinessModel.getId();
        mLabDetailList = mBusinessModel.getDetailModels();
        mMixMixingList = mBusinessModel.getMixMixingModels();
        mMixCarryList = mTaskModel.getMixCarryModels();

        mMixingId = mTaskModel.getMixingId();
        // The loop keeps the first mixing entry whose id equals mMixingId and stops there. A
        // non-positive id skips the search entirely.
        if (mMixingId > 0) {
            for (MixMixingModel m : mMixMixingList) {
                if (mMixingId == m.getId()) {
                    mMixMixingModel = m;
                    break;
                }
            }
        }

        mTvProcessNum.setText(mTaskModel.getProcessInstanceId());
        mTvApplyPerson.setText(mBusinessModel.getApplyPerson());
        mTvApplyTime.setText(mBusinessModel.getApplyTime());
        mTvClaimTime.setText(mTaskModel.getClaimTime());
        mTvDealUser.setText(mTaskModel.getUserNames());
        mTvTaskName.setText(mTaskModel.getTaskName());
        String status = mTaskModel.getStatus();
        // Only the three listed status strings change the icon; for any other value the ImageView
        // keeps whatever it showed before.
        if (status.equals("处理中")) {
            mIvStatus.setImageResource(R.drawable.mixing_inhand_icon);
        } else if (status.equals("待签收")) {
            mIvStatus.setImageResource(R.drawable.mixing_waitforsign_icon);
        } else if (status.equals("已完成")) {
            mIvStatus.setImageResource(R.drawable.mixing_completed_icon);
        }

        mTvUnit.setText(mBusinessModel.getUnit());
        mTvApplyType.setText(mBusinessModel.getApplyType());
        mTvConcreteNo.setText(mBusinessModel.getConcreteNo());
        // The apply number is a BigDecimal, so it is shown through toString instead of being
        // passed to setText as a number.
        mTvApplyNum.setText(mBusinessModel.getApplyNum().toString());
        mTvUsePosition.setText(mBusinessModel.getUsePosition());
        mTvUseType.setText(mBusinessModel.getUseType());
        mTvUseTime.setText(mBusinessModel.getLabUseDate());
        // A null remark becomes an empty string so a reload clears any earlier text.
        mTvRemarks.setText(mBusinessModel.getRemarks() != null ? mBusinessModel.getRemarks() : "");

        //技术员编辑按钮
        if (mIsTech && mTaskModel.isCanComplete()) {
            // The edit button appears only for a technician while the task can still be completed.
            mTvApplyCompileBtn.setVisibility(View.VISIBLE);
        } else {
            mTvApplyCompileBtn.setVisibility(View.GONE);
        }

        // Calling the handler directly rebuilds the list from the fresh data whatever the radio
        // group shows as checked. For example, after a reload on the transport tab, index 2
        // rebuilds the transport list.
        if (mRadioPageIndex == 0) {
            onCheckedChanged(mRadioGroup, R.id.order);
        } else if (mRadioPageIndex == 1) {
            onCheckedChanged(mRadioGroup, R.id.task);
        } else if (mRadioPageIndex == 2) {
            onCheckedChanged(mRadioGroup, R.id.transport);
        }

        // Runs last so the action buttons reflect the task model just loaded.
        handleSelector();
    }

    /**
     * Each call creates and shows a new wait dialog. The callback dismisses it on either outcome.
     * A null mTaskId is sent as an empty string, and the operator flag is encoded as "1" or "0".
     */
    private void getMixingDetailsNetwork() {
        mWaitDialog = new WaitDialog(MixingDetailsActivity.this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("taskId", mTaskId != null ? mTaskId : "");
        params.put("processId", mProcessId);
        params.put("userId", "" + userId);
        if (mIsOperator) {
            params.put("isOperator", "1");
        } else {
            params.put("isOperator", "0");
        }
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/mixBusiness/querydataByID.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                // The dialog is dismissed before parsing, and initView follows at once, so the
                // screen is redrawn from the new model on every successful load.
                mTaskModel = parseJson(result);
                initView();
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(MixingDetailsActivity.this, getString(R.string.network_fail));
            }
        });
    }

    /**
     * Handles the eight views that ButterKnife wires to this method, choosing the action from the
     * clicked view's id.
     */
    @OnClick({R.id.compile, R.id.create, R.id.sign, R.id.unSign, R.id.repeal, R.id.goBack, R.id.next, R.id.delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.create:
                goOrderPage();
                break;
            case R.id.compile:
                // Request code 5 identifies the application edit, so onActivityResult knows to
                // reload when it returns. Flag 1 is passed through unchanged.
                Intent intent = new Intent(MixingDetailsActivity.this, AddRequestActivity.class);
                intent.putExtra("businessModel", mBusinessModel);
                intent.putExtra("taskId", mTaskId);
                intent.putExtra("flag", 1);
                startActivityForResult(intent, 5);
                break;
            case R.id.sign:

                // Codes 1 to 6 stand for sign, unsign, repeal, go back, next and delete. process
                // asks for confirmation, and processNetwork maps each code to its request.
                process(1);
                break;
            case R.id.unSign:
                process(2);
                break;
            case R.id.repeal:
                process(3);
                break;
            case R.id.goBack:
                process(4);
                break;
            case R.id.next:
                process(5);
                break;
            case R.id.delete:
                process(6);
                break;
        }
    }


    /**
     * The page index is set before the list is rebuilt. The item click listener and goOrderPage
     * read that index later to know which tab is active.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.order:
                mRadioPageIndex = 0;
                showOrderList();
                break;
            case R.id.task:
                mRadioPageIndex = 1;
                showTaskList();
                break;
            case R.id.transport:
                mRadioPageIndex = 2;
                showTransportList();
                break;
        }
    }

    /**
     * 显示订单列表
     */
    private void showOrderList() {
        //订单新增按钮
        if (mIsLab) {
            if (mTaskModel.isCanComplete()) {
                mCreateBtn.setVisibility(View.VISIBLE);
            } else {
                mCreateBtn.setVisibility(View.GONE);
            }
        } else {
            mCreateBtn.setVisibility(View.GONE);
        }

        // The old header is removed first, so at most one header exists and its values come from
        // the current model. A new one is added only when there are lab details; for example, a
        // reload with zero details leaves the list without a header.
        if (mListView.getHeaderViewsCount() > 0) {
            mListView.removeHeaderView(mHeadView);
        }
        if (mListView.getHeaderViewsCount() == 0 && mLabDetailList.size() > 0) {
            mHeadView = getHeadView(mBusinessModel);
            mListView.addHeaderView(mHeadView);
        }
        // A new adapter is built on every call, so the list always shows the current
        // mLabDetailList.
        SynthesizeMatchingAdapter adapter = new SynthesizeMatchingAdapter(MixingDetailsActivity.this, mLabDetailList);
        mListView.setAdapter(adapter);
    }

    /**
     * 显示任务列表
     */
    private void showTaskList() {

        //任务新增按钮
        if (mIsHead) {
            // On the task tab only a team lead sees the create button, and only while the task can
            // be completed.
            if (mTaskModel.isCanComplete()) {
                mCreateBtn.setVisibility(View.VISIBLE);
            } else {
                mCreateBtn.setVisibility(View.GONE);
            }
        } else {
            mCreateBtn.setVisibility(View.GONE);
        }

        // The header belongs only to the order tab. Removing it here also keeps item positions
        // aligned with mMixMixingList for the click listener below.
        mListView.removeHeaderView(mHeadView);

        MixingTaskAdapter adapter;
        // An operator sees only their own entry. The field is replaced by a one-element list, so
        // the sum, the edit handler and item clicks below all work on that single entry.
        if (mIsOperator) {
            mMixMixingList = new ArrayList<MixMixingModel>();
            mMixMixingList.add(mMixMixingModel);
            adapter = new MixingTaskAdapter(MixingDetailsActivity.this, mMixMixingList, mIsHead, mTaskModel.isCanComplete());
        } else {
            adapter = new MixingTaskAdapter(MixingDetailsActivity.this, mMixMixingList, mIsHead, mTaskModel.isCanComplete());
        }
        mListView.setAdapter(adapter);

        //计算剩余分配数量
        BigDecimal assignNum = new BigDecimal(0);
        // Worked example: apply number 10 with entries assigning 3 and 4 gives a sum of 7 and a
        // remainder of 3. A negative result means more was assigned than applied for.
        for (MixMixingModel model : mMixMixingList) {
            assignNum = assignNum.add(model.getAssignNum());
        }
        mRemainAssignNum = mBusinessModel.getApplyNum().subtract(assignNum);

        // Editing an assignment passes the current remainder and the chosen entry to
        // AddTaskActivity. Request code 2 triggers a reload when it returns.
        adapter.setOnTaskCompileListener(new MixingTaskAdapter.onTaskCompileListener() {
            @Override
            public void onTaskClick(int position) {
                Intent intent = new Intent(MixingDetailsActivity.this, AddTaskActivity.class);
                intent.putExtra("deptId", mDeptId);
                intent.putExtra("action", "update");
                intent.putExtra("businessId", mBusinessId);
                intent.putExtra("remainAssign", mRemainAssignNum);
                intent.putExtra("model", (Serializable) mMixMixingList.get(position));
                startActivityForResult(intent, 2);
            }
        });

        // The position is ignored; startPieNetwork always starts the mixing entry identified by
        // mMixingId.
        adapter.setOnTaskStartPieListener(new MixingTaskAdapter.onTaskStartPieListener() {
            @Override
            public void onTakClick(int position) {
                startPieNetwork();
            }
        });

        //点击进入
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // With no header on this tab, position indexes mMixMixingList directly. The index
            // check guards against the listener firing after another tab reused the list.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //技术员进入
                if (mIsTech && mRadioPageIndex == 1) {
                    Intent intent = new Intent(MixingDetailsActivity.this, MixingTechConfirmListActivity.class);
                    intent.putExtra("mixingId", mMixMixingList.get(position).getId());
                    intent.putExtra("userId", mMixMixingList.get(position).getUserId());
                    intent.putExtra("processId", mProcessId);
                    // A null technician end status is passed as 0.
                    intent.putExtra("techIsComplete", mMixMixingList.get(position).getTechEndStatus() != null ? mMixMixingList.get(position).getTechEndStatus() : 0);
                    startActivityForResult(intent, 4);
                }
                //操作工人开始拌料后填写实拌数量
                else if (mIsOperator && mRadioPageIndex == 1 && mMixMixingModel.getStartTime() != null && !mMixMixingModel.getStartTime().isEmpty()) {
                    // Reached only for an operator whose mixing has a non-empty start time, so
                    // actual quantities can be entered only after mixing has begun.
                    Intent intent = new Intent(MixingDetailsActivity.this, AddTransportNumActivity.class);
                    intent.putExtra("model", mMixMixingModel);
                    startActivityForResult(intent, 3);
                }

            }
        });
    }

    /**
     * 显示运输列表
     */
    private void showTransportList() {
        //运输新增按钮
        if (mIsOperator) {
            // On the transport tab only an operator sees the create button, and only while the
            // task can be completed.
            if (mTaskModel.isCanComplete()) {
                mCreateBtn.setVisibility(View.VISIBLE);
            } else {
                mCreateBtn.setVisibility(View.GONE);
            }
        } else {
            mCreateBtn.setVisibility(View.GONE);
        }

        mListView.removeHeaderView(mHeadView);
        // The adapter gets the operator flag and completability, so it can decide which rows offer
        // editing.
        MixingTransportAdapter adapter = new MixingTransportAdapter(MixingDetailsActivity.this, mMixCarryList, mIsOperator, mTaskModel.isCanComplete());
        mListView.setAdapter(adapter);

        adapter.setOnTaskCompileListener(new MixingTransportAdapter.onTransportCompileListener() {
            @Override
            public void onTransportClick(int position) {
                // Editing a transport sends the carry entry together with the current mixing id
                // and entry. Request code 3 reloads this screen afterwards.
                Intent intent = new Intent(MixingDetailsActivity.this, AddTransportActivity.class);
                intent.putExtra("action", "update");
                intent.putExtra("mixingId", mMixingId);
                intent.putExtra("carryModel", (Serializable) mMixCarryList.get(position));
                intent.putExtra("mixingModel", mMixMixingModel);
                startActivityForResult(intent, 3);
            }
        });
    }


    /**
     * The shared create button adds to whichever tab is showing: an order (code 1), an assignment
     * (code 2) or a transport (code 3).
     */
    private void goOrderPage() {
        if (mRadioPageIndex == 0){
            Intent intent = new Intent(MixingDetailsActivity.this, MixingOrderActivity.class);
            intent.putExtra("businessId", mBusinessId);
            intent.putExtra("deptId", mDeptId);
            intent.putExtra("taskId", mTaskId);
            startActivityForResult(intent, 1);
        }else if (mRadioPageIndex == 1){
            Intent intent = new Intent(MixingDetailsActivity.this, AddTaskActivity.class);
            intent.putExtra("action", "insert");
            intent.putExtra("deptId", mDeptId);
            // A new assignment receives the remainder last computed on the task tab, so the next
            // screen can use it as the remaining quantity.
            intent.putExtra("remainAssign", mRemainAssignNum);
            intent.putExtra("businessId", mBusinessId);
            startActivityForResult(intent, 2);
        }else if (mRadioPageIndex == 2){
            // A transport can be added only after the operator's mixing has a start time;
            // otherwise the user is told to start mixing first.
            if (mMixMixingModel.getStartTime() == null || mMixMixingModel.getStartTime().isEmpty()) {
                ToastUtils.showToast(MixingDetailsActivity.this, "请先开始拌料");
                return;
            }
            Intent intent = new Intent(MixingDetailsActivity.this, AddTransportActivity.class);
            intent.putExtra("model", mMixMixingModel);
            intent.putExtra("action", "insert");
            startActivityForResult(intent, 3);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any of the request codes 1 to 5 returning RESULT_OK triggers a full reload, so the lists
        // and buttons reflect the child screen's changes. Cancelled or unknown results leave the
        // screen as it is.
        if (resultCode == RESULT_OK) {
            //订单新增
            if (requestCode == 1) {
                getMixingDetailsNetwork();
            }
            //分配新增或修改
            else if (requestCode == 2) {
                getMixingDetailsNetwork();
            }
            //运输新增或修改
            else if (requestCode == 3) {
                getMixingDetailsNetwork();
            }
            //技术员
            else if (requestCode == 4) {
                getMixingDetailsNetwork();
            }
            //申请详情
            else if (requestCode == 5) {
                getMixingDetailsNetwork();
            }
        }
    }


    /**
     * Builds the order tab header from the business model. The slump and volume are concatenated
     * with "" so setText receives text rather than an int it would treat as a resource id.
     */
    private View getHeadView(MixBusinessModel businessModel) {
        View view = getLayoutInflater().inflate(R.layout.item_mixingoederhead, null);
        TextView level = (TextView) view.findViewById(R.id.level);
        TextView slump = (TextView) view.findViewById(R.id.slump);
        TextView num = (TextView) view.findViewById(R.id.num);
        TextView date = (TextView) view.findViewById(R.id.date);

        level.setText(businessModel.getLabStrength());
        slump.setText(businessModel.getLabDisSlump() + "");
        num.setText(businessModel.getLabVolume() + "");
        date.setText(businessModel.getLabUseDate());
        return view;
    }

    /**
     * 解析json对象
     */
    private MixTaskModel parseJson(String json) {
        // If Gson throws, the new empty model created first is returned instead, so the caller
        // still gets an object.
        MixTaskModel model = new MixTaskModel();
        Gson gson = new Gson();
        try {
            model = gson.fromJson(json, MixTaskModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    /**
     * Every child is hidden first, so each reload starts from a clean state. Each flag then
     * re-shows its own child, and several can appear together.
     */
    private void handleSelector() {
        for(int i=0;i<mHandleBtn.getChildCount();i++){
            mHandleBtn.getChildAt(i).setVisibility(View.GONE);
        }
        if (mTaskModel.isCanClaim()){
            mHandleBtn.getChildAt(0).setVisibility(View.VISIBLE);
        }
        if (mTaskModel.isCanUnclaim()){
            mHandleBtn.getChildAt(1).setVisibility(View.VISIBLE);
        }
        if (mTaskModel.isCanUndo()){
            mHandleBtn.getChildAt(2).setVisibility(View.VISIBLE);
        }
        if (mTaskModel.isCanBack()){
            mHandleBtn.getChildAt(3).setVisibility(View.VISIBLE);
        }
        // The next button is kept hidden for operators even when the task can be completed.
        if (mTaskModel.isCanComplete() && !mIsOperator){
            mHandleBtn.getChildAt(4).setVisibility(View.VISIBLE);
        }

        if (mTaskModel.isCanDelete()){
            mHandleBtn.getChildAt(5).setVisibility(View.VISIBLE);
        }

    }


    /**
     * Shows a cancel or confirm dialog. Only confirming sends the request, and the operation code
     * passes through unchanged.
     */
    private void process(int operation){
        CustomDialog.Builder builder = new CustomDialog.Builder(MixingDetailsActivity.this);
        String message = "您确定要进行该操作吗？";
        builder.setTitle(R.string.dialog_title).setMessage(message).setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                processNetwork(operation);
            }
        });
        CustomDialog customDialog = builder.create();
        customDialog.show();
    }

    /**
     * Builds the endpoint and parameters for each operation code. Sign and unsign send taskId and
     * userId, while repeal and go back also send processId. Operations that fail validation return
     * before any dialog or request.
     */
    private void processNetwork(int operation) {
        Map<String, String> params = new HashMap<String, String>();
        String path = "";
        if (operation == 1){
            path = "http://203.0.113.10:8914/imp/mixBusiness/appClaimTask.do";
            params.put("taskId", mTaskId);
            params.put("userId", userId + "");
        }else if (operation == 2){
            path = "http://203.0.113.10:8914/imp/mixBusiness/unClaimTask.do";
            params.put("taskId", mTaskId);
            params.put("userId", userId + "");
        }else if (operation == 3){
            path = "http://203.0.113.10:8914/imp/mixBusiness/undoTask.do";
            params.put("taskId", mTaskId);
            params.put("userId", userId + "");
            params.put("processId", mProcessId + "");
        }else if (operation == 4){
            path = "http://203.0.113.10:8914/imp/mixBusiness/turnbackTask.do";
            params.put("taskId", mTaskId);
            params.put("userId", userId + "");
            params.put("processId", mProcessId + "");
        }
        else if (operation == 5){
            // A team lead can move on only when at least one assignment exists and nothing remains
            // unassigned. compareTo returns 1 only for a positive remainder: apply 10 with 8
            // assigned leaves 2 and is blocked, while 0 or a negative remainder passes.
            if (mIsHead) {
                if (mMixMixingList.size() <= 0) {
                    ToastUtils.showToast(MixingDetailsActivity.this, "请分配任务后，进行下一步");
                    return;
                } else if (mRemainAssignNum.compareTo(new BigDecimal(0)) == 1) {
                    ToastUtils.showToast(MixingDetailsActivity.this, "您的分配数量小于申请数量，请完成分配");
                    return;
                }
                path = "http://203.0.113.10:8914/imp/mixBusiness/appCompleteAndSetAssignee.do";
                // Each assignee's id becomes a string, and the list is sent as one JSON array
                // parameter; users 7 and 9 give ["7","9"]. A user with two entries appears twice.
                List<String> userIdList = new ArrayList<String>();
                for (MixMixingModel m : mMixMixingList) {
                    userIdList.add(m.getUserId() + "");
                }
                params.put("processInstanceId", mProcessId);
                params.put("taskId", mTaskId);
                params.put("userId", String.valueOf(userId));
                params.put("CandidateUserList", new Gson().toJson(userIdList));
            } else {
                // For a lab technician, the next step also requires at least one mix proportion
                // detail.
                if (mIsLab && mLabDetailList.size() <= 0) {
                    ToastUtils.showToast(MixingDetailsActivity.this, "请填写配比单");
                    return;
                }
                path = "http://203.0.113.10:8914/imp/mixBusiness/completeTask.do";
                params.put("taskId", mTaskId);
                params.put("userId", userId + "");
            }
        }else if (operation == 6){
            ToastUtils.showToast(MixingDetailsActivity.this, "删除");
            return;
        }

        // The wait dialog appears only after validation has passed, because the early returns
        // above come before it.
        mWaitDialog = new WaitDialog(MixingDetailsActivity.this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        OkHttpUtils.getInstance().okHttpPost(path, params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                nextSuccess(result);
            }
            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(MixingDetailsActivity.this, getString(R.string.network_fail));
            }
        });
    }


    /**
     * A true flag means the step went through. The server's next task id replaces mTaskId and the
     * screen reloads for that task. A false flag, or any parse or null error caught below, only
     * shows a failure toast.
     */
    private void nextSuccess(String result){
        Gson gson = new Gson();
        try {
            MixProcessResultModel resultModel = gson.fromJson(result, MixProcessResultModel.class);
            boolean flag = resultModel.isFlag();
            if (flag) {
                mTaskId = resultModel.getModel().getTaskId();
                getMixingDetailsNetwork();
            } else {
                ToastUtils.showToast(MixingDetailsActivity.this, "请求失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(MixingDetailsActivity.this, "请求失败。");
        }
    }

    /**
     * Finishing with RESULT_OK tells the launching screen that this one closed normally.
     */
    private void goBackPage() {
        Intent intent = new Intent(MixingDetailsActivity.this, MixingActivity.class);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event counts, so holding the key does not call goBackPage
        // repeatedly. Returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            goBackPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * An operator can start mixing only after signing the task, which here means the task can be
     * completed. The request body is a mixing model with only its id set to mMixingId.
     */
    private void startPieNetwork() {
        if (mIsOperator && !mTaskModel.isCanComplete()) {
            ToastUtils.showToast(MixingDetailsActivity.this, "签收任务后，才可以开始拌料");
        } else {
            MixMixingModel model = new MixMixingModel();
            model.setId(mMixingId);
            final Gson gson = new Gson();
            String jsonData = gson.toJson(model);
            OkHttpUtils.getInstance().okHttpPostJson("http://203.0.113.10:8914/imp/mixMixing/appStartCarry.do", jsonData, new RequestCallBack() {
                @Override
                public void onSuccess(String result) {
                    try {
                        // The reply is read as a generic map. Gson stores JSON booleans there as
                        // Boolean, so the "success" value can be unboxed directly. A missing key
                        // makes the cast throw, and the catch below handles it.
                        Map<String, Object> map = gson.fromJson(result, new TypeToken<Map<String, Object>>() {
                        }.getType());
                        boolean flag = (boolean) map.get("success");
                        if (flag) {
                            // On success the details are reloaded, so the start time and button
                            // states update and the operator's quantity and transport entries
                            // become available.
                            getMixingDetailsNetwork();
                            ToastUtils.showToast(MixingDetailsActivity.this, "开始拌料操作成功");
                        } else {
                            ToastUtils.showToast(MixingDetailsActivity.this, "开始拌料失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFail() {
                }
            });
        }

    }
}
