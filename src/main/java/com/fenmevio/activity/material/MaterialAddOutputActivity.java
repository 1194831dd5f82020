/*
 * Lets the user build a list of material entries, pick a receiving unit from orgs fetched for the
 * current orgId, enter the receiving and issuing persons and an outbound time, then post
 * everything as one JSON record. Entries arrive one at a time from AddMaterialActivity through
 * onActivityResult and build up in list, which the adapter displays. commit reads list, the form
 * fields and UnitOrgId, and only the unit picker sets UnitOrgId. The org list must load before the
 * picker has choices, and a successful post returns RESULT_OK to the caller and closes the screen.
 */
package com.fenmevio.activity.material;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.adapter.material.MaterialAddAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.ConstructionModule;
import com.fenmevio.module.material.MaterialModel;
import com.fenmevio.utils.DatetimeUtil;
import com.fenmevio.utils.GsonUtils;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.MyListView;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaterialAddOutputActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.listView)
    MyListView listView;
    @Bind(R.id.titleMsg)
    TextView titleMsg;
    @Bind(R.id.useUnitEt)
    TextView useUnitEt;
    @Bind(R.id.usePersonEt)
    EditText usePersonEt;
    @Bind(R.id.outputPersonEt)
    EditText outputPersonEt;
    @Bind(R.id.outTime)
    TextView outTime;


    private MaterialAddAdapter inputAdapter;

    /**
     * The adapter shares this list, so adding to it and calling notifyDataSetChanged is how
     * displayed rows change. commit sends it as detailList.
     */
    private List<MaterialModel> list = new ArrayList<>();
    private List<String> fileList = new ArrayList<>();
    private WaitDialog dialog;
    private List<ConstructionModule> orgList = new ArrayList<>();
    /**
     * Comes from the launching intent and defaults to 0 when absent. UnitOrgId stays 0 until a
     * unit is picked, and commit treats 0 as not chosen.
     */
    private int orgId;
    private int UnitOrgId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_output_add);
        // Binding must come before the init calls, because they dereference the bound views.
        // initData runs before initView because getOrgNetwork sends orgId.
        ButterKnife.bind(this);
        initData();
        initTitleBar();
        initView();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("产品出库");
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitleColor(Color.WHITE);
    }

    @Override
    protected void initData() {
        orgId = getIntent().getIntExtra("orgId", 0);
    }

    @Override
    protected void initView() {
        dialog = new WaitDialog(this, R.style.waitDialog);
        inputAdapter = new MaterialAddAdapter(this, list, 2, true);
        listView.setAdapter(inputAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MaterialAddOutputActivity.this, AddMaterialActivity.class);
                // Passes the tapped model with type 4. The activity is started without a request
                // code, so nothing from it is read back here.
                intent.putExtra("data", (Serializable) list.get(position));
                intent.putExtra("type",4);
                startActivity(intent);
            }
        });
        titleMsg.setText("产品列表");
        getOrgNetwork();
    }

    private void getOrgNetwork() {
        Map<String, String> params = new HashMap<>();
        params.put("orgId",orgId+"");
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/org/selectSectionAndLaboratoryForApp.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // The parsed list replaces orgList wholesale. The prompt text is set only after
                // loading, which makes useUnitEt non-empty, so commit's UnitOrgId check is what
                // actually forces a selection.
                orgList = GsonUtils.getListFromResult(result, new TypeToken<List<ConstructionModule>>() {
                }.getType());
                useUnitEt.setText("请选择");
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(MaterialAddOutputActivity.this, getString(R.string.network_fail));
            }
        });
    }


    @OnClick({R.id.addBtn, R.id.commitBtn,R.id.outTimeBtn,R.id.unitBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addBtn:
                Intent intent = new Intent(this,AddMaterialActivity.class);
                intent.putExtra("type",2);
                // Sends the current entries along with type 2. onActivityResult matches request
                // code 98 to append the entry that comes back.
                intent.putExtra("list", (Serializable) list);
                startActivityForResult(intent,98);
                break;
            case R.id.commitBtn:
                commit();
                break;
            case R.id.outTimeBtn:
                dateSelector();
                break;
            case R.id.unitBtn:
                showPickerView();
                break;
        }
    }

    private void commit() {
        if (list.size() == 0){
            ToastUtils.showToast(this,"请添加入库产品信息");
            return;
        }
        String useUnitStr = useUnitEt.getText().toString();
        String usePersonStr = usePersonEt.getText().toString();
        String outputPersonStr = outputPersonEt.getText().toString();
        String outTimeStr = outTime.getText().toString();
        // Example: after the org list loads, the unit text reads the prompt, so useUnitStr is
        // non-empty. UnitOrgId is still 0 until a picker choice, so the check fails and the toast
        // asks for required fields.
        if (useUnitStr.isEmpty() || UnitOrgId == 0 || usePersonStr.isEmpty() || outputPersonStr.isEmpty() || outTimeStr.isEmpty()) {
            ToastUtils.showToast(this, "请输入必填项");
            return;
        }
        dialog.setWaitText("正在加载");
        dialog.show();
        // A raw map lets ints (useOrg, orgId), strings and the entry list share one body. The body
        // is serialized to JSON, not sent as form fields.
        Map params = new HashMap();
        params.put("useOrg",UnitOrgId);
        params.put("userName",usePersonStr);
        params.put("creatUser",outputPersonStr);
        params.put("orgId",orgId);
        params.put("outStroreTime",outTimeStr);
        params.put("detailList",list);

        OkHttpUtils.getInstance().okHttpPostJson("http://203.0.113.10:8914/imp/materialOutStore/create.do", GsonUtils.toJson(params), new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                // A response arriving is not enough; the server's result must also pass isSuccess.
                // Otherwise the screen stays open with the entered data, so the user can try
                // again.
                if (GsonUtils.isSuccess(result)) {
                    ToastUtils.showToast(MaterialAddOutputActivity.this, "添加成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showToast(MaterialAddOutputActivity.this, "添加失败");
                }
            }

            @Override
            public void onFail() {
                dialog.dismiss();
                ToastUtils.showToast(MaterialAddOutputActivity.this, getString(R.string.network_fail));
            }
        });
    }

    private void dateSelector() {
        hideKeyBoard();
        TimePickerView pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen Date is formatted by DatetimeUtil into the text that commit later
                // sends as outStroreTime.
                outTime.setText(DatetimeUtil.toDefaultDateString(date));
            }
        })
                .setType(TimePickerView.Type.ALL)
                .setSubmitText("确定")
                .setCancelText("取消")
                .build();
        pickerView.show();
    }

    /**
     * 显示下拉选择框
     */
    private void showPickerView() {// 弹出条件选择器
        hideKeyBoard();
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes orgList directly because the same list is given to setPicker
                // below. The size check ignores a selection while orgList is empty, for example
                // before the fetch returns or after it failed.
                if (orgList.size() > 0) {
                    UnitOrgId = orgList.get(options1).getOrgid();
                    useUnitEt.setText(orgList.get(options1).getName());
                }
            }
        })
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // The fetch reassigns orgList instead of changing the old list in place. Each picker is
        // therefore built from whichever list the field holds when it opens.
        pvOptions.setPicker(orgList);
        pvOptions.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A row is added only for request 98 with RESULT_OK and a non-null intent; a cancelled add
        // leaves list unchanged.
        if (requestCode == 98 && resultCode == RESULT_OK){
            if (data != null){
                MaterialModel model = (MaterialModel) data.getSerializableExtra("data");
                list.add(model);
                inputAdapter.notifyDataSetChanged();
            }
        }
    }
}
