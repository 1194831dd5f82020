/*
 * Fetches the work types for the team id stored in preferences, shows them in a spinner, and
 * returns the chosen id and name to the caller when the button is pressed. onCreate starts the
 * request behind a wait dialog. On success, the parsed list fills the spinner, whose listener
 * keeps mWorkTypeId and mWorkTypeName current. The button does nothing until a name has been
 * selected; after that it sets a RESULT_OK intent and finishes.
 */
package com.fenmevio.activity.register;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.adapter.SpinnerWorkTypeAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.WorkTypeModule;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工种类型
 */

public class RegisterWorkTypeActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.spinner_workType)
    Spinner mWorkTypeSpinner;
    @Bind(R.id.workType_btn)
    Button mWorkTypeBtn;

    private WaitDialog mWaitDialog;

    /**
     * Written by the spinner listener and read by the button; mWorkTypeName stays null until the
     * first selection, and the button uses that as its guard.
     */
    private int mWorkTypeId;
    private List<WorkTypeModule> mList;
    private String mWorkTypeName;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registerworktype);
        ButterKnife.bind(this);
        initTitleBar();

        // The spinner stays empty until this request returns.
        workTypeNetWork();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle(R.string.workTypeSelector);
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 工种信息
     */
    private void workTypeNetWork() {
        // The dialog is dismissed in both the success and the failure callbacks, so it closes once
        // the request ends either way.
        mWaitDialog = new WaitDialog(RegisterWorkTypeActivity.this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();

        // The request carries the teamId saved in preferences.
        int teamId = PreferencesUtils.getInt(RegisterWorkTypeActivity.this, "teamId");

        String url = "http://203.0.113.1:8914/imp/workType/show.do";

        Map<String, String> map = new HashMap<>();
        map.put("teamId", String.valueOf(teamId));

        OkHttpUtils.getInstance().okHttpPost(url, map, new RequestCallBack() {
            @Override
            public void onSuccess(String s) {
                // Dismissing before parsing keeps the dialog from staying open if parsing throws.
                mWaitDialog.dismiss();
                mList = parseWorkTypeJson(s);
                selectWorkTypeSpinner();
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(RegisterWorkTypeActivity.this,"获取工种信息失败");
            }
        });
    }

    /**
     * 解析工种json
     */
    private List<WorkTypeModule> parseWorkTypeJson(String s) {
        List<WorkTypeModule> list = new ArrayList<>();
        Gson gson = new Gson();
        // Gson's result is returned as is, which is null for an empty body; malformed JSON makes
        // fromJson throw to the caller.
        list = gson.fromJson(s, new TypeToken<List<WorkTypeModule>>() {
        }.getType());

        return list;
    }

    /**
     * 工种下拉
     */
    private void selectWorkTypeSpinner() {
        // The Spinner's initial selection of position 0 fires the listener, so a non-empty list
        // sets the id and name before the user taps anything.
        SpinnerWorkTypeAdapter spinnerAdapter = new SpinnerWorkTypeAdapter(RegisterWorkTypeActivity.this, mList);
        mWorkTypeSpinner.setAdapter(spinnerAdapter);
        mWorkTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mWorkTypeId = ((WorkTypeModule)parent.getItemAtPosition(position)).getId();
                mWorkTypeName = ((WorkTypeModule) parent.getItemAtPosition(position)).getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @OnClick({R.id.workType_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.workType_btn:
                // A null name means no work type has been selected yet, so the press is ignored
                // and the activity stays open.
                if (mWorkTypeName == null) {
                    break;
                }
                Intent intent = new Intent(RegisterWorkTypeActivity.this, AddRegisterActivity.class);
                intent.putExtra("workTypeId", mWorkTypeId);
                intent.putExtra("workTypeName", mWorkTypeName);
                // setResult comes before finish so the caller receives the work type id and name.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
