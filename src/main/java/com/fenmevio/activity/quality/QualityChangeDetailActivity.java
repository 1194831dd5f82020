/*
 * Shows a finished check order and lets the user turn it into one or more rectification orders.
 * The order passed in the launching intent fills the read-only fields and photo grid. Two picker
 * screens return rectification units and copy recipients, and a date picker sets the completion
 * date. The confirm action validates these inputs and then posts one order per selected unit. Type
 * 3 works on quality checks and type 4 on safety checks, choosing the title, the check-id field
 * and the endpoint.
 */
package com.fenmevio.activity.quality;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.fenmevio.R;
import com.fenmevio.adapter.SafetyImgsAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.ChangeOrderModel;
import com.fenmevio.module.CheckOrderModel;
import com.fenmevio.tree.Node;
import com.fenmevio.utils.Constant;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.MyGridView;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 质量/安全整改单
 */

public class QualityChangeDetailActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.quality_change_project)
    TextView mProject;
    @Bind(R.id.quality_change_date)
    TextView mCheckDate;
    @Bind(R.id.quality_change_person)
    TextView mCheckPerson;
    @Bind(R.id.quality_change_type)
    TextView mCheckType;
    @Bind(R.id.quality_change_item)
    TextView mCheckItem;
    @Bind(R.id.quality_change_pass)
    TextView mPassTv;
    @Bind(R.id.quality_change_warming)
    TextView mWarmingTv;
    @Bind(R.id.quality_change_change)
    TextView mCheckChangeTv;
    @Bind(R.id.quality_change_result)
    TextView mCheckResult;
    @Bind(R.id.quality_change_demand_Et)
    EditText mChangeDemandEt;
    @Bind(R.id.quality_change_person_tv)
    TextView mChangePersons;
    @Bind(R.id.quality_change_send_person)
    TextView mSendPersons;

    @Bind(R.id.quality_change_gridView)
    MyGridView mGridView;
    @Bind(R.id.quality_change_finish_time)
    TextView mFinishDate;
    /**
     * Order type read from the intent's TYPE extra: 3 for a quality check, 4 for a safety check.
     */
    private int mStatues;
    private CheckOrderModel mData;
    private List<String> mPathList = new ArrayList<String>();
    private SafetyImgsAdapter mGridViewAdapter;
    /**
     * Rectification units chosen in the picker, shared statically; initView resets it to an empty
     * list on each creation and onActivityResult replaces it with the returned list.
     */
    public static List<Node> nodeListChange;
    private List<Node> nodeListCopy;
    /**
     * Comma-joined org ids of the copy recipients; it stays null until the copy picker returns,
     * and the request then sends an empty string.
     */
    private StringBuffer copyPersonStr;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality_change_detail);
        nodeListCopy = new ArrayList<>();
        // Views must be bound before initView, which writes to them straight away.
        ButterKnife.bind(this);
        initView();
        // The title bar is set up after initView because its title switch needs mStatues, which
        // getData sets inside initView.
        initTitleBar();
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
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.title_btn_ok_normal) {
            @Override
            public void performAction(View view) {
                // The confirm button posts only when all three required inputs pass validation.
                if (createChangeOrder()) {
                    requestAddChangeOrder();
                }
            }
        });
        // Types other than 3 or 4 leave the title unset.
        switch (mStatues){
            case 3 :
                mTitleBar.setTitle(getResources().getString(R.string.quality_change_form));
                break;
            case 4 :
                mTitleBar.setTitle(getResources().getString(R.string.safe_change_form));
                break;
        }
    }

    /**
     * @desipriction  创建整改单
     */
    private boolean createChangeOrder() {
        // Checks run in a fixed order, and only the first empty input is reported, so a form
        // missing all three shows just the demand message; it returns true only when none is
        // blank.
        boolean flag = false;
        if (mChangeDemandEt.getText().toString().trim().equals("")) {
            ToastUtils.showToast(this,"请填写整改要求");
        } else if (mChangePersons.getText().toString().trim().equals("")) {
            ToastUtils.showToast(this,"请选择整改单位");
        } else if (mFinishDate.getText().toString().trim().equals("")){
            ToastUtils.showToast(this,"请选择完成时间");
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * @desipriction  整改单网络请求
     */
    private void requestAddChangeOrder() {
        mWaitDialog.show();
        Gson gson = new Gson();
        String dataStr;
        List<ChangeOrderModel> data = new ArrayList<>();
        // Both branches build identical orders that differ only in the unit's org id. Selecting
        // units A and B yields a two-element JSON array, while a single selection yields a
        // one-element array.
        if(nodeListChange.size() > 1) {
            Log.i("QualityChangeDetailAct","  mData.getId()   ====    " + String.valueOf(mData.getId()));
            StringBuffer strResult = new StringBuffer();
            for (int i = 0; i < nodeListChange.size(); i++) {
                ChangeOrderModel module = new ChangeOrderModel();
                String dateStr = mFinishDate.getText().toString().trim();
                // Only type 3 fills the quality check id; any other type fills the safety check
                // id.
                if (mStatues == 3) {
                    module.setQualityCheckId(mData.getId());
                } else {
                    module.setSafetyCheckId(mData.getId());
                }
                module.setCompleDateStr(dateStr);
                // The copy-recipient org ids and the displayed recipient names are sent as two
                // separate fields.
                module.setCopyPerson(copyPersonStr != null ? copyPersonStr.toString() : "");
                module.setCopyPersonStr(mSendPersons.getText().toString().trim());
                module.setRectificationPerson(nodeListChange.get(i).getOrgid());
                module.setRectificationRequire(mChangeDemandEt.getText().toString().trim() != "" ? mChangeDemandEt.getText().toString().trim() : "");
                data.add(module);
            }
            // The whole list goes to the server as one JSON string under the single form parameter
            // data.
            dataStr = gson.toJson(data);
            Log.i("QualityChangeDetailAct","  size > 1  dataStr    ====    " + dataStr);
        } else {
            ChangeOrderModel module = new ChangeOrderModel();
            String dateStr = mFinishDate.getText().toString().trim();
            if (mStatues == 3) {
                module.setQualityCheckId(mData.getId());
            } else {
                module.setSafetyCheckId(mData.getId());
            }
            module.setCompleDateStr(dateStr);
            module.setCopyPerson(copyPersonStr != null ? copyPersonStr.toString() : "");
            module.setCopyPersonStr(mSendPersons.getText().toString().trim());
            module.setRectificationPerson(nodeListChange.get(0).getOrgid());
            module.setRectificationRequire(mChangeDemandEt.getText().toString().trim() != "" ? mChangeDemandEt.getText().toString().trim() : "");
            data.add(module);
            dataStr = gson.toJson(data);
            Log.i("QualityChangeDetailAct"," size = 1 dataStr    ====    " + dataStr);
        }
        String url = "http://203.0.113.10:8914/imp/qualityRectifiOrder/appAddRectifiOrder.do";
        // Only type 4 switches to the safety endpoint; every other type posts to the quality
        // endpoint.
        if (mStatues == 4) {
            url = "http://203.0.113.10:8914/imp/rectifiOrder/appAddRectifiOrder.do";
        }
        Log.i("QualityChangeDetailAct","  url   ====    " + url);
        Map<String, String> params = new HashMap<>();
        params.put("data",dataStr);
        Log.i("QualityChangeDetailAct","dataStr  === "+dataStr);
        OkHttpUtils.getInstance().okHttpPost(url, params, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                // A non-empty response body counts as success, and an empty one is treated like a
                // failed request.
                if(!"".equals(data)) {
                    ToastUtils.showToast(QualityChangeDetailActivity.this,"创建整改单成功！");
                    // Closes the earlier screens of this flow when they are still alive, so
                    // finishing this screen does not fall back into them.
                    if(AddCheckOrderActivity.instance != null) {
                        AddCheckOrderActivity.instance.finish();
                    }
                    if (QualityDetailActivity.instance != null) {
                        QualityDetailActivity.instance.finish();
                    }
                    mWaitDialog.dismiss();
                    finish();
                } else {
                    mWaitDialog.dismiss();
                    ToastUtils.showToast(QualityChangeDetailActivity.this,"数据请求失败");
                }
            }

            @Override
            public void onFail() {
                // The wait dialog is dismissed on every outcome, so the screen is never left
                // blocked.
                mWaitDialog.dismiss();
                ToastUtils.showToast(QualityChangeDetailActivity.this,"数据请求失败");
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // Keeps the grid from taking focus.
        mGridView.setFocusable(false);
        // getData must run first: it fills mData, mStatues and mPathList, which every later line
        // here uses.
        getData();
        nodeListChange = new ArrayList<>();
        // The adapter is only attached when there is at least one image path; otherwise the grid
        // stays empty.
        if (mPathList != null && mPathList.size() > 0) {
            mGridViewAdapter = new SafetyImgsAdapter(this,mPathList,isFromNet);
            mGridView.setAdapter(mGridViewAdapter);
        }

        mProject.setText(mData.getProjectName());
        // Shows at most the first ten characters of checkTime.
        String str = mData.getCheckTime().substring(0, Math.min(10, mData.getCheckTime().length()));
        mCheckDate.setText(str);
        // The type label comes from typeModels' check type name when typeModels is present,
        // otherwise from propertyName, and it falls back to an empty string when propertyName is
        // null.
        String typeName = "";
        if (mData.getTypeModels() != null) {
            if (mData.getTypeModels() != null) {
                typeName = mData.getTypeModels().getCheckTypeName();
            }

        } else {
            if (mData.getPropertyName() != null) {
                typeName = mData.getPropertyName();
            }
        }
        mCheckType.setText(typeName);

        String itemStr = "";
        if (mData.getCheckItemsStr() != null) {
            itemStr = mData.getCheckItemsStr();
        }
        mCheckItem.setText(itemStr);
        mCheckPerson.setText(mData.getCheckPersonName());
        mCheckResult.setText(mData.getCheckResultContent());
        mCheckChangeTv.setBackgroundResource(R.color.check_change);
        mCheckChangeTv.setTextColor(getResources().getColor(R.color.white));
        // The wait dialog is created here, so requestAddChangeOrder relies on initView having run.
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText("正在加载...");
    }

    private boolean isFromNet = false;
    private void getData() {
        Intent intent = getIntent();
        // Without extras, mData stays null and the image list stays empty.
        if (intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            mStatues = bundle.getInt("TYPE");
            isFromNet = bundle.getBoolean("isFromNet");
            mData = (CheckOrderModel) bundle.getSerializable("Data");
            // Orders not from the server (just created, photos still local) use the safety image
            // list's local file paths. Orders from the server
            // use the quality list for type 3 and the safety list otherwise.
            if (!isFromNet) {
                if (mData.getSafetyImgModels() != null && mData.getSafetyImgModels().size() > 0) {
                    Log.i("QualityChangeDetailAct","getSafetyImgModels  === " + mData.getSafetyImgModels().size());
                    for (int i = 0; i < mData.getSafetyImgModels().size(); i++) {
                        mPathList.add(mData.getSafetyImgModels().get(i).getFilePath());
                    }
                }
            } else {
                if (mStatues == 3) {
                    if (mData.getQualityImgModels() != null && mData.getQualityImgModels().size() > 0) {
                        Log.i("QualityChangeDetailAct", "getQualityImgModels  === " + mData.getQualityImgModels().size());
                        for (int i = 0; i < mData.getQualityImgModels().size(); i++) {
                            mPathList.add(mData.getQualityImgModels().get(i).getImgPath());
                        }
                    }
                } else {
                    if (mData.getSafetyImgModels() != null && mData.getSafetyImgModels().size() > 0) {
                        Log.i("QualityChangeDetailAct", "getSafetyImgModels  === " + mData.getSafetyImgModels().size());
                        for (int i = 0; i < mData.getSafetyImgModels().size(); i++) {
                            mPathList.add(mData.getSafetyImgModels().get(i).getImgPath());
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only when the stored username equals the order's check person name; a missing
     * stored name is read as an empty string.
     */
    private boolean getIsCheckPerson() {
        boolean flag = false;
        String userName = PreferencesUtils.getString(this, "username", "");
        if (userName.equals(mData.getCheckPersonName())) {
            flag = true;
        }
        return flag;
    }

    private WaitDialog mWaitDialog;

    /**
     * The unit and recipient pickers are the same activity, started with different type values and
     * request codes, and each receives its current selection so it can preselect it.
     */
    @OnClick({R.id.quality_copy_per_layout,R.id.change_detail_time_layout,R.id.quality_change_per_layout})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.quality_change_per_layout:
                Intent intentOne = new Intent(this,ChoiceProjectActivity.class);
                Bundle bundle = new Bundle();
                // The current selection is handed over under NodeData. Request code and type
                // CHOICECHANGEORG mark the rectification-unit picker.
                bundle.putSerializable("NodeData", (Serializable) nodeListChange);
                Log.i("QualityChangeDetailAct","onClick  nodeListChange.size  === " + nodeListChange.size());
                bundle.putInt("type", Constant.CHOICECHANGEORG);
                intentOne.putExtras(bundle);
                startActivityForResult(intentOne, Constant.CHOICECHANGEORG);
                break;
            case R.id.quality_copy_per_layout:
                Intent intentThree = new Intent(this,ChoiceProjectActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("NodeData", (Serializable) nodeListCopy);
                Log.i("QualityChangeDetailAct","onClick  nodeListCopy.size  === " + nodeListCopy.size());
                // Request code and type CHOICECOPYORG mark the copy-recipient picker.
                bundle1.putInt("type", Constant.CHOICECOPYORG);
                intentThree.putExtras(bundle1);
                startActivityForResult(intentThree, Constant.CHOICECOPYORG);
                break;
            case R.id.change_detail_time_layout:
                dateSelector();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled picker leaves the earlier selection and labels
        // as they were.
        switch (resultCode) {
            case RESULT_OK:
                Bundle b = data.getExtras();
                if(requestCode == Constant.CHOICECHANGEORG) {
                    nodeListChange = (List<Node>) b.getSerializable("data");
                    StringBuffer strResult = new StringBuffer();
                    // Joins the names with commas and no trailing comma: units A, B and C become
                    // "A,B,C", and a single unit becomes just its name.
                    for(int i = 0; i < nodeListChange.size(); i++) {
                        String str = nodeListChange.get(i).getName() + ",";
                        if(i == nodeListChange.size() - 1) {
                            str = nodeListChange.get(i).getName();
                        }
                        strResult.append(str);
                    }
                    Log.i("QualityChangeDetailAct", "resultStr  === " + strResult);
                    mChangePersons.setText(strResult);
                } else if(requestCode == Constant.CHOICECOPYORG) {
                    nodeListCopy = (List<Node>) b.getSerializable("data");
                    StringBuffer strResult = new StringBuffer();
                    // Rebuilt from scratch on each return, so recipients from an earlier pick do
                    // not linger.
                    copyPersonStr = new StringBuffer();
                    for(int i = 0; i < nodeListCopy.size(); i++) {
                        String str = nodeListCopy.get(i).getName() + ",";
                        // The org ids are joined in the same order and format as the names, so the
                        // ids 5 and 9 give "5,9".
                        String copyStr = nodeListCopy.get(i).getOrgid() + ",";
                        if(i == nodeListCopy.size() - 1) {
                            str = nodeListCopy.get(i).getName();
                            copyStr = String.valueOf(nodeListCopy.get(i).getOrgid());
                        }
                        strResult.append(str);
                        copyPersonStr.append(copyStr);
                    }
                    Log.i("QualityChangeDetailAct", "resultStr  === " + strResult);
                    Log.i("QualityChangeDetailAct", "copyPersonStr  === " + copyPersonStr);
                    mSendPersons.setText(strResult);
                }
                break;
        }
    }

    private void dateSelector() {
        TimePickerView pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String str1 = "";
                String str2 = "";
                // The pick is formatted as yyyy-MM-dd so it can be compared as text against
                // checkTime.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                str1 = mData.getCheckTime();
                Log.i("QualityChangeDetaliAct","checkTime   === " + str1);
                str2 = formatter.format(date);
                Log.i("QualityChangeDetaliAct","finishTime   === " + str2);
                // A plain string comparison is used, and it follows date order for this
                // fixed-width format. A pick on the check's own day is a prefix of a longer
                // checkTime and so compares lower, which means the completion date must come
                // strictly after the check day.
                if (str2.compareTo(str1) <= 0) {
                    ToastUtils.showToast(QualityChangeDetailActivity.this, "请选择正确时间");
                } else {
                    mFinishDate.setText(str2);
                }
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .build();
        // Each tap builds a new picker showing only year, month and day.
        pickerView.show();//弹出时间选择器
    }
}
