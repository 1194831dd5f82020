/*
 * Lets the user pick a person in charge by drilling down a three-level organisation tree of team,
 * class and person. initData reads the request path and orgId from the intent, and
 * getTreeListNetwork posts them and stores the flat node list in mList. Each spinner is filled by
 * filtering mList on parentId, and each selection refills the next level, so picks cascade from
 * team to class to person. The chosen names and person id are kept in fields, and onViewClicked
 * returns them to the caller with RESULT_OK.
 */
package com.fenmevio.activity.bridgetask;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.adapter.SpinnerTaskSiteAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.TreeModule;
import com.fenmevio.utils.GsonUtils;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgePersonSelectActivity extends BaseActivity {

	@Bind(R.id.titleBar)
	TitleBar mTitleBar;
	@Bind(R.id.teamSp)
	Spinner teamSp;
	@Bind(R.id.classSp)
	Spinner classSp;
	@Bind(R.id.personSp)
	Spinner personSp;
	@Bind(R.id.team_btn)
	Button teamBtn;
	private WaitDialog mWaitDialog;

	/**
	 * Flat list of every node in the tree. parentId links a node to its parent, and 0 marks a
	 * top-level team.
	 */
	private List<TreeModule> mList = new ArrayList<>();

	/**
	 * Names of the current pick at each level, joined into the returned name; personId 0 means no
	 * person has been chosen.
	 */
	private String teamName;
	private String className;
	private String personName;
	private int personId;

	private String path;

	private int mOrgId;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bridge_task_person);
		ButterKnife.bind(this);
		initTitleBar();
		initData();
	}

	@Override
	protected void initTitleBar() {
		mTitleBar.setImmersive(isImmersive);
		mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
		mTitleBar.setTitle("负责人选择");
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
		path = intent.getStringExtra("path");
		// orgId defaults to 0 when the extra is absent and is sent as a string form field.
		mOrgId = intent.getIntExtra("orgId", 0);
		getTreeListNetwork();
	}

	private void getTreeListNetwork() {
		mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
		mWaitDialog.setWaitText(getString(R.string.wait_load));
		mWaitDialog.show();
		Map<String, String> params = new HashMap<>();
		params.put("orgId", mOrgId + "");
		OkHttpUtils.getInstance().okHttpPost(path, params, new RequestCallBack() {
			@Override
			public void onSuccess(String result) {
				mWaitDialog.dismiss();
				// The reply is parsed as a JSON array of TreeModule and replaces mList before the
				// team spinner is built.
				mList= (List<TreeModule>) GsonUtils.fromJson(result, new TypeToken<List<TreeModule>>() {
				}.getType());

				setTeamSpinner();
			}

			@Override
			public void onFail() {
				mWaitDialog.dismiss();
				ToastUtils.showToast(BridgePersonSelectActivity.this, getString(R.string.network_fail));
			}

		});
	}

	private void setTeamSpinner() {

		List<TreeModule> tempUnitList = new ArrayList<>();
		// Only nodes with parentId 0 are teams.
		for (TreeModule treeModule : mList) {
			if (treeModule.getParentId() == 0) {
				tempUnitList.add(treeModule);
			}
		}
		final SpinnerTaskSiteAdapter adapter = new SpinnerTaskSiteAdapter(BridgePersonSelectActivity.this, tempUnitList);
		teamSp.setAdapter(adapter);
		// A spinner reports its first item as selected once it lays out a non-empty adapter, so
		// loading the teams also fills classes and persons for the first team without a tap.
		teamSp.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				int teamId = ((TreeModule) parent.getItemAtPosition(position)).getId();
				teamName = ((TreeModule) parent.getItemAtPosition(position)).getName();
				setClassSpinner(teamId);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	private void setClassSpinner(int orgId) {
		List<TreeModule> tempDivisionList = new ArrayList<>();

		// Collects the children of the chosen team: for team id 5, every node whose parentId is 5.
		// The parentId != 0 test keeps teams out of this list.
		for (TreeModule treeModule : mList) {
			if (treeModule.getParentId() != 0) {
				if (treeModule.getParentId() == orgId) {
					tempDivisionList.add(treeModule);
				}
			}
		}
		final SpinnerTaskSiteAdapter adapter = new SpinnerTaskSiteAdapter(BridgePersonSelectActivity.this, tempDivisionList);
		classSp.setAdapter(adapter);
		// With no classes, this spinner never fires onItemSelected, so the class name is cleared
		// and setPersonSpinner(0) is called directly. Persons are filtered on parentId != 0 and
		// parentId == 0 together, so that list is always empty; this resets personId and blocks
		// confirmation.
		if(tempDivisionList.size()<=0){
			className = "";
			setPersonSpinner(0);
		}

		classSp.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				int classId = ((TreeModule) parent.getItemAtPosition(position)).getId();
				className = ((TreeModule) parent.getItemAtPosition(position)).getName();
				setPersonSpinner(classId);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	private void setPersonSpinner(int orgId) {

		List<TreeModule> tempSiteList = new ArrayList<>();

		for (TreeModule treeModule : mList) {
			if (treeModule.getParentId() != 0) {
				if (treeModule.getParentId() == orgId) {
					tempSiteList.add(treeModule);
				}
			}
		}
		final SpinnerTaskSiteAdapter adapter = new SpinnerTaskSiteAdapter(BridgePersonSelectActivity.this, tempSiteList);
		personSp.setAdapter(adapter);
		// An empty person list clears the pick, so onViewClicked refuses to finish instead of
		// returning a person chosen for an earlier team or class.
		if(tempSiteList.size()<=0){
			personName = "";
			personId = 0;
		}

		personSp.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				personId = ((TreeModule) parent.getItemAtPosition(position)).getId();
				personName = ((TreeModule) parent.getItemAtPosition(position)).getName();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

	}

	@OnClick(R.id.team_btn)
	public void onViewClicked() {
		// personId 0 is the no-selection marker, so a node whose id is 0 can never be returned.
		if(personId==0){
			ToastUtils.showToast(BridgePersonSelectActivity.this,"请选择负责人");
			return;
		}
		Intent intent = new Intent();
		// The name is team/class/person, for example TeamA/ClassB/PersonC, and id is the chosen
		// person node's id.
		intent.putExtra("name",teamName+"/"+className+"/"+personName);
		intent.putExtra("id",personId);
		setResult(RESULT_OK,intent);
		finish();
	}
}
