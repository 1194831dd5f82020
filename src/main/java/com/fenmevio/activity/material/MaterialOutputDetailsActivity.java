/*
 * Shows one stock-out record taken from the launching Intent. onCreate sets the layout, binds the
 * views and styles the title bar. initData then reads the serialized MaterialOutStoreModel from
 * the data extra, and initView fills the product list and the text fields from it. Tapping a
 * product opens AddMaterialActivity with that product and fixed extras. The screen only reads the
 * model and never changes or sends it.
 */
package com.fenmevio.activity.material;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.adapter.material.MaterialAddAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.material.MaterialOutStoreModel;
import com.fenmevio.utils.DatetimeUtil;
import com.fenmevio.view.MyListView;
import com.fenmevio.view.TitleBar;

import java.io.Serializable;

public class MaterialOutputDetailsActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.titleMsg)
    TextView titleMsg;
    @Bind(R.id.listView)
    MyListView listView;
    @Bind(R.id.useUnit)
    TextView useUnit;
    @Bind(R.id.usePerson)
    TextView usePerson;
    @Bind(R.id.outPerson)
    TextView outPerson;
    @Bind(R.id.outTime)
    TextView outTime;
    private MaterialOutStoreModel model;
    private MaterialAddAdapter inputAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_output_details);
        // Binding has to come after setContentView and before initTitleBar, which already uses
        // mTitleBar.
        ButterKnife.bind(this);
        initTitleBar();
        initData();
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
        // The caller must supply a data extra of this type, because initView reads model straight
        // away.
        model = (MaterialOutStoreModel) getIntent().getSerializableExtra("data");
        initView();
    }

    @Override
    protected void initView() {
        titleMsg.setText("产品列表");
        // The adapter and the click handler both use model.getMaterialList(), so a tapped position
        // maps to the same element that is shown at that row.
        inputAdapter = new MaterialAddAdapter(this,model.getMaterialList(),2,false);
        listView.setAdapter(inputAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MaterialOutputDetailsActivity.this, AddMaterialActivity.class);
                // The element is cast to Serializable to go into the Intent, so list elements have
                // to be Serializable for this cast to succeed.
                intent.putExtra("data", (Serializable) model.getMaterialList().get(position));
                intent.putExtra("type",4);
                intent.putExtra("fromNet",true);
                startActivity(intent);
            }
        });

        useUnit.setText(model.getUseOrgName());
        usePerson.setText(model.getUserName());
        outPerson.setText(model.getCreatUser());
        outTime.setText(DatetimeUtil.toDefaultDateString(model.getOutStroreTime()));
    }
}
