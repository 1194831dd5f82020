/*
 * Shows one fund plan fetched by id and lets the user browse its attachments, open the status or
 * handling screen, or submit the plan. onCreate binds the views, then initData reads the id and
 * posts a detail request. On success the JSON is parsed, and initView fills the texts, sets the
 * status label and splits attachments into pictures and other files. getBankrollStatus then
 * compares the user's role with the plan's rollback status, and it runs again on every onResume.
 * For status 0 a title bar action leads through a confirm dialog to submitPlan, which posts an
 * audit record and finishes on success.
 */
package com.fenmevio.activity.bankroll;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenmevio.R;
import com.fenmevio.activity.filebrowse.FileBrowsePdfActivity;
import com.fenmevio.activity.quality.ImageViewActivity;
import com.fenmevio.activity.sampling.SamplingWebViewActivity;
import com.fenmevio.adapter.BankrollPicAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.MoneyPlanAttachmentModel;
import com.fenmevio.module.MoneyPlanContentModel;
import com.fenmevio.module.MoneyPlanModel;
import com.fenmevio.utils.NumberFormatUtil;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.utils.Utils;
import com.fenmevio.view.CustomDialog;
import com.fenmevio.view.MyGridView;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Describe:资金计划详情页面
 */
public class BankrollDetailsActivity extends BaseActivity{

    /**
     * Bound by the view binder in onCreate; these fields are null again after unbind.
     */
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.picGridView)
    MyGridView mPicGridView;
    @Bind(R.id.periods)
    TextView periods;
    @Bind(R.id.receivingUnit)
    TextView mReceivingUnit;
    @Bind(R.id.contractName)
    TextView mContractName;
    @Bind(R.id.useMoney)
    TextView mUseMoney;
    @Bind(R.id.payWay)
    TextView mPayWay;
    @Bind(R.id.bank)
    TextView mBank;
    @Bind(R.id.financeAccounting)
    TextView mFinanceAccounting;
    @Bind(R.id.contractMoney)
    TextView mContractMoney;
    @Bind(R.id.payMoney)
    TextView mPayMoney;
    @Bind(R.id.cumulateMoney)
    TextView mCumulateMoney;
    @Bind(R.id.contractSalary)
    TextView mContractSalary;
    @Bind(R.id.content)
    TextView mTvContent;
    @Bind(R.id.signBtn)
    LinearLayout mSignBtn;
    @Bind(R.id.trainLinear)
    LinearLayout mTrainLinear;
    @Bind(R.id.fileLinear)
    LinearLayout mOtherFileLayout;
    @Bind(R.id.status)
    TextView mStatus;
    @Bind(R.id.handleBtn)
    LinearLayout mHandleBtn;

    /**
     * Created only when the plan has at least one picture attachment.
     */
    private BankrollPicAdapter mAdapter;

    /**
     * Plan id from the "id" intent extra, default 0; it is sent with the detail request and passed
     * on to the status and handling screens.
     */
    private int mBankrollId;
    /**
     * Replaced by a new dialog for each request; each callback dismisses whichever one is current.
     */
    private WaitDialog mWaitDialog;
    /**
     * Static handle to the latest instance; it is set in initView and cleared in onDestroy only if
     * it still points to this instance.
     */
    public static BankrollDetailsActivity bankrollDetailsActivity = null;
    private MoneyPlanModel moneyPlanModel;

    /**
     * mFileList is replaced by the server's list, while the picture and other-file lists are
     * cleared and refilled on each initView.
     */
    private List<MoneyPlanAttachmentModel> mFileList = new ArrayList<>();
    private List<MoneyPlanAttachmentModel> mPicList = new ArrayList<>();
    private List<MoneyPlanAttachmentModel> mOtherList = new ArrayList<>();
    /**
     * Rollback status copied in initView and passed to the picture adapter; it stays 0 if the
     * server sends none.
     */
    private int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankroll_details);
        // Binding must come first, because the title bar setup and the request callbacks write to
        // the bound views.
        ButterKnife.bind(this);
        initData();
        initTitleBar();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        // 设置左侧图层效果
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BankrollDetailsActivity.this.finish();
            }
        });
        mTitleBar.setTitle("资金计划详情");
        mTitleBar.setTitleColor(Color.WHITE);
    }


    @Override
    protected void initData() {
        // A missing extra yields 0, and the request is still sent with id "0".
        mBankrollId = getIntent().getIntExtra("id", 0);
        getBankrollDetailNetwork();
    }

    /**
     * Shows a wait dialog and posts the plan id. A parsed model drives initView and then the role
     * check. A parse failure or network failure dismisses the dialog and shows a toast, leaving
     * the views empty.
     */
    private void getBankrollDetailNetwork() {
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        Map<String,String> params = new HashMap<>();
        params.put("id", String.valueOf(mBankrollId));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/moneyPlan/appSelectById.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                moneyPlanModel = parseJson(result);
                if(moneyPlanModel == null){
                    mWaitDialog.dismiss();
                    ToastUtils.showToast(BankrollDetailsActivity.this, getString(R.string.network_fail));
                    return;
                }
                initView();
                // Runs after initView, so the role check may still hide the handle button that
                // initView left visible.
                getBankrollStatus();
                mWaitDialog.dismiss();
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(BankrollDetailsActivity.this, getString(R.string.network_fail));
            }
        });
    }

    /**
     * 得到当前用户的审核流程
     */
    private void getBankrollStatus(){
        // Posts the stored user id; the reply is expected to be a bare integer role.
        Map<String,String> params = new HashMap<>();
        params.put("userId", String.valueOf(PreferencesUtils.getInt(this, "userId")));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/moneyPlan/appProcessStatus.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // onResume calls this right after onCreate, usually before the detail reply has
                // set the model, so such a reply is ignored and the check is redone on the second
                // call. Example: rollback status 2 with reply "3" hides the handle button, while
                // reply "2" leaves it as it is. This method never makes the button visible again.
                if(moneyPlanModel != null && moneyPlanModel.getRollbackStatus() != null){
                    int status = moneyPlanModel.getRollbackStatus();
                    int role;
                    try {
                        // A non-numeric reply is treated like a network failure: a toast is shown
                        // and the button state is left unchanged.
                        role = Integer.parseInt(result);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        ToastUtils.showToast(BankrollDetailsActivity.this, getString(R.string.network_fail));
                        return;
                    }
                    if(role != status){
                        mHandleBtn.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(BankrollDetailsActivity.this, getString(R.string.network_fail));
            }
        });
    }


    /**
     * 将json文件转化成实体数据
     * @param jsonString
     * @return
     */
    private MoneyPlanModel parseJson(String jsonString){
        // The default model is overwritten by Gson's result, and a syntax error returns null so
        // the caller shows the failure toast.
        MoneyPlanModel moneyPlanModel = new MoneyPlanModel();
        Gson gson = new Gson();
        try {
            moneyPlanModel = gson.fromJson(jsonString, MoneyPlanModel.class);
        } catch (JsonSyntaxException e){
            e.printStackTrace();
            moneyPlanModel = null;
        }
        return moneyPlanModel;
    }


    /**
     * Requires a non-null moneyPlanModel. Nullable numbers are checked before toString, so missing
     * values show as empty text instead of throwing.
     */
    @Override
    protected void initView() {
        bankrollDetailsActivity = this;
        if(moneyPlanModel.getPeriods() != null){
            int period = moneyPlanModel.getPeriods();
            // The formatted period number is wrapped in the "第…期" pattern, meaning period N.
            String periodText = NumberFormatUtil.formatInteger(period);
            periods.setText("第" + periodText + "期");
        }
        mReceivingUnit.setText(moneyPlanModel.getReceivingUnit());
        mContractName.setText(moneyPlanModel.getContractRecordsModel() != null && moneyPlanModel.getContractRecordsModel().getContractName() != null ? moneyPlanModel.getContractRecordsModel().getContractName() : "");
        mUseMoney.setText(moneyPlanModel.getMoneyUse());
        mPayWay.setText(moneyPlanModel.getPayWay());
        mBank.setText(moneyPlanModel.getReceivingUnitAccount());
        mFinanceAccounting.setText(moneyPlanModel.getFinanceAccounting());
        mContractMoney.setText(moneyPlanModel.getContractRecordsModel() != null && moneyPlanModel.getContractRecordsModel().getContractSalary() != null ? moneyPlanModel.getContractRecordsModel().getContractSalary().toString():"");
        mPayMoney.setText(moneyPlanModel.getThePaySalary() != null ? moneyPlanModel.getThePaySalary().toString():"");
        mCumulateMoney.setText(moneyPlanModel.getSumPaySalary() != null ? moneyPlanModel.getSumPaySalary().toString():"");
        mContractSalary.setText(moneyPlanModel.getContractSalary() != null ? moneyPlanModel.getContractSalary().toString():"");
        mTvContent.setText(moneyPlanModel.getRemark());
        // If the rollback status is null, the status field keeps its previous value and the label
        // and buttons are left untouched. For 0, the handle button is hidden and a confirm action
        // is added to the title bar. Values 1 to 5 name the department now reviewing, with 4 and 5
        // showing the same text. Any other value shows "ended" and hides the handle button.
        if(moneyPlanModel.getRollbackStatus() != null){
            status = moneyPlanModel.getRollbackStatus();
            switch (status){
                case 0:
                    mStatus.setText("太凤分部");
                    mHandleBtn.setVisibility(View.GONE);
                    // The action is added each time this case runs; initView runs once per
                    // successful load.
                    mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.title_btn_ok_normal) {
                        @Override
                        public void performAction(View view) {
                            showConfirmDialog();
                        }
                    });
                    break;
                case 1:
                    mStatus.setText("工程部正在进行审核");
                    break;
                case 2:
                    mStatus.setText("合同部正在进行审核");
                    break;
                case 3:
                    mStatus.setText("财务部正在进行审核");
                    break;
                case 4:
                    mStatus.setText("领导正在进行审核");
                    break;
                case 5:
                    mStatus.setText("领导正在进行审核");
                    break;
                default:
                    mStatus.setText("结束");
                    mHandleBtn.setVisibility(View.GONE);
                    break;
            }
        }
        //把所有的文件归类，分为附件图片，附件文件
        mFileList = moneyPlanModel.getMoneyPlanAttachmentModels();
        mPicList.clear();
        mOtherList.clear();
        for(MoneyPlanAttachmentModel fileModel :mFileList){
            String lowerName = fileModel.getName().toLowerCase(Locale.ROOT);
            if(lowerName.endsWith("jpg") || lowerName.endsWith("jpeg") || lowerName.endsWith("png")){
                mPicList.add(fileModel);
            } else{
                mOtherList.add(fileModel);
            }
        }
        // 显示图片
        if(mPicList.size() != 0){
            mAdapter = new BankrollPicAdapter(mPicList, BankrollDetailsActivity.this, status);
            mPicGridView.setAdapter(mAdapter);
            mPicGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A tap at a position equal to the picture count lies past the last picture,
                    // so it opens nothing.
                    if(position == mPicList.size()){
                        return;
                    }
                    // Builds the full URL of every picture, not just the tapped one, and passes
                    // the position so the viewer can start at the tapped image.
                    ArrayList<String> list=new ArrayList<>();
                    for(MoneyPlanAttachmentModel mode:mPicList){
                        list.add("http://203.0.113.10:8914/imp/" + mode.getPath());
                    }
                    Intent intent = new Intent(BankrollDetailsActivity.this,ImageViewActivity.class);
                    intent.putStringArrayListExtra("IMG_URL",list);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            });
        } else {
            mPicGridView.setVisibility(View.GONE);
        }
        //显示其他文件(包括pdf,word等)
        mOtherFileLayout.removeAllViews();
        for(int i=0;i<mOtherList.size();i++){
            TextView tv = new TextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(0, Utils.dip2px(BankrollDetailsActivity.this,0),0,0);
            tv.setLayoutParams(params);
            tv.setText(mOtherList.get(i).getName());
            tv.setTextColor(Color.BLUE);
            mOtherFileLayout.addView(tv);
            // The loop index is copied to a final local so the anonymous listener can capture it.
            final int finalI = i;
            tv.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // This check matches lowercase "pdf" only, so "a.pdf" opens in the PDF viewer
                    // and "a.PDF" opens in the web view.
                    if (mOtherList.get(finalI).getName().endsWith("pdf")){
                        intent = new Intent(BankrollDetailsActivity.this, FileBrowsePdfActivity.class);
                        intent.putExtra("filePath", "http://203.0.113.10:8914/imp/" + mOtherList.get(finalI).getPath());
                    } else{
                        intent = new Intent(BankrollDetailsActivity.this, SamplingWebViewActivity.class);
                        intent.putExtra("url", "http://203.0.113.10:8914/imp/" + mOtherList.get(finalI).getPath());
                    }
                    startActivity(intent);
                }
            });
        }
    }


    /**
     * Both buttons pass the same plan id to their screens.
     */
    @OnClick({R.id.signBtn, R.id.handleBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.signBtn:
                Intent intent = new Intent(this, BankrollStatusActivity.class);
                intent.putExtra("id", mBankrollId);
                startActivity(intent);
                break;
            case R.id.handleBtn:
                Intent intent1 = new Intent(this, BankrollHandleActivity.class);
                intent1.putExtra("id", mBankrollId);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Repeats the role check when the user comes back from another screen, which may hide the
     * handle button.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getBankrollStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check stops an older instance being destroyed from clearing a reference
        // that already points to a newer one.
        if(isFinishing() && bankrollDetailsActivity == this){
            bankrollDetailsActivity = null;
        }
    }

    /**
     * 弹出对话框确认是否要提交该计划
     */
    private void showConfirmDialog() {
        // Cancel only closes the dialog; confirm closes it and then submits.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        String message = "您确定要提交该计划吗？";
        builder.setTitle(R.string.dialog_title).setMessage(message)
                .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                submitPlan();
            }
        });
        CustomDialog customDialog = builder.create();
        customDialog.show();
    }

    /**
     * Builds an audit record from the stored user id, the plan id and the text currently shown in
     * the remark view, then posts it as JSON.
     */
    private void submitPlan() {
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        MoneyPlanContentModel moneyPlanContentModel = new MoneyPlanContentModel();
        int userId = PreferencesUtils.getInt(this, "userId");
        moneyPlanContentModel.setAuditPeopleId(userId);
        moneyPlanContentModel.setMoneyPlanId(mBankrollId);
        moneyPlanContentModel.setAuditContent(mTvContent.getText().toString());
        moneyPlanContentModel.setAuditType(2);  // 2表示提交计划

        Gson gson = new Gson();
        String submitJson = gson.toJson(moneyPlanContentModel);

        OkHttpUtils.getInstance().okHttpPostJson("http://203.0.113.10:8914/imp/moneyPlanContent/appInsert.do", submitJson, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // Only the exact reply "true" counts as success. That case sends a broadcast with
                // action "com.activity.bankroll", shows a success toast and finishes the screen.
                // Any other reply shows a failure toast and keeps the screen open.
                if(result.equals(String.valueOf(true))){
                    Intent intent = new Intent();
                    intent.setAction("com.activity.bankroll");
                    sendBroadcast(intent);
                    mWaitDialog.dismiss();
                    ToastUtils.showToast(BankrollDetailsActivity.this, "提交成功");
                    finish();
                } else{
                    mWaitDialog.dismiss();
                    ToastUtils.showToast(BankrollDetailsActivity.this, "提交失败");
                }
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(BankrollDetailsActivity.this, "请求未执行");
            }
        });
    }
}
