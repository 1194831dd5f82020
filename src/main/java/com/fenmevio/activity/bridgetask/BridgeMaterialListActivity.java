/*
 * Shows a read-only list of beam-yard raw materials handed over by the launching screen. onCreate
 * binds the views, sets up a title bar with only a back button, and then initData gives the
 * intent's list to a BridgeMaterialAdapter for the ListView. No network call is made, so the
 * screen shows exactly what the caller put in the intent.
 */
package com.fenmevio.activity.bridgetask;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.adapter.BridgeMaterialAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.BeamMaterialModel;
import com.fenmevio.view.TitleBar;

import java.util.List;

public class BridgeMaterialListActivity extends BaseActivity {

	@Bind(R.id.titleBar)
	TitleBar mTitleBar;
	@Bind(R.id.bridge_task_material)
	ListView mListView;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bridge_task_material);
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

		mTitleBar.setTitle("梁场原材料");
		mTitleBar.setTitleColor(Color.WHITE);
		mTitleBar.setActionTextColor(Color.WHITE);
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		@SuppressWarnings("unchecked")
		List<BeamMaterialModel> list = (List<BeamMaterialModel>) intent.getSerializableExtra("materialList");
		BridgeMaterialAdapter adapter = new BridgeMaterialAdapter(BridgeMaterialListActivity.this, list);
		mListView.setAdapter(adapter);
	}

}
