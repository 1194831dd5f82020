/*
 * Records the inspection results for one beam (strength, maskant and structure size), or shows an
 * earlier record read-only. onCreate binds the views, builds the title bar and then reads the
 * intent. The title bar's confirm action runs checkForm, which validates the fields, serializes a
 * BeamCheckModel with Gson and asks for confirmation through showConfirmDialog. Only the dialog's
 * positive button calls commit, which posts the JSON and, when the server answers true, returns
 * RESULT_OK to the caller and closes.
 */
package com.fenmevio.activity.bridgetask;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.BeamCheckModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.CustomDialog;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

public class BridgeCheckActivity extends BaseActivity {

	@Bind(R.id.titleBar)
	TitleBar mTitleBar;
	@Bind(R.id.bridge_task_level)
	EditText mEtLevel;
	@Bind(R.id.bridge_task_ratio)
	EditText mEtRatio;
	@Bind(R.id.bridge_task_size)
	EditText mEtSize;

	/**
	 * Created anew on each commit and dismissed in both network callbacks.
	 */
	private WaitDialog mWaitDialog;

	/**
	 * Beam id as passed in the intent's string extra; it is parsed to an int only when the form is
	 * submitted.
	 */
	private String mBeamId;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bridge_task_check);
		ButterKnife.bind(this);
		// initTitleBar must run before initData, because initData may remove the confirm action at
		// index 0, which initTitleBar adds.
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
		mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.title_btn_ok_normal) {
			@Override
			public void performAction(View view) {
				checkForm();
			}

		});
		mTitleBar.setTitle("检查情况");
		mTitleBar.setTitleColor(Color.WHITE);
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		BeamCheckModel checkModel = (BeamCheckModel) intent.getSerializableExtra("checkModel");
		mBeamId = intent.getStringExtra("beamId");
		// A passed model counts as an existing record if any of its three values is non-empty. The
		// form then becomes read-only and shows those values, and the confirm action is dropped so
		// the record cannot be submitted again.
		if (checkModel != null && (!checkModel.getStrength().isEmpty() || !checkModel.getStructureSize().isEmpty() ||  !checkModel.getMaskant().isEmpty())) {
			mEtLevel.setEnabled(false);
			mEtRatio.setEnabled(false);
			mEtSize.setEnabled(false);
			// Level holds strength, ratio holds maskant and size holds structure size, the same
			// mapping checkForm uses to fill the model.
			mEtLevel.setText(checkModel.getStrength());
			mEtRatio.setText(checkModel.getMaskant());
			mEtSize.setText(checkModel.getStructureSize());
			mTitleBar.removeActionAt(0);
		}
	}

	/**
	 * @Description : 验证表单数据
	 */
	private void checkForm() {
		// Fields are checked in screen order, and the first empty one stops with a toast. With
		// level and size both empty, only the level prompt appears.
		String level = mEtLevel.getText().toString();
		if (level.isEmpty()) {
			ToastUtils.showToast(this, "请填写28天强度");
			return;
		}
		String ratio = mEtRatio.getText().toString();
		if (ratio.isEmpty()) {
			ToastUtils.showToast(this, "请填写保护层合格率");
			return;
		}
		String size = mEtSize.getText().toString();
		if (size.isEmpty()) {
			ToastUtils.showToast(this, "请填写结构尺寸");
			return;
		}
		BeamCheckModel model = new BeamCheckModel();
		model.setBeamId(Integer.parseInt(mBeamId));
		// The checking user's id is read from the preferences key userId.
		model.setCheckUserId(PreferencesUtils.getInt(BridgeCheckActivity.this, "userId"));
		model.setStrength(level);
		model.setMaskant(ratio);
		model.setStructureSize(size);

		Gson gson = new Gson();
		String jsonData = gson.toJson(model);
		showConfirmDialog(jsonData);

	}

	private void showConfirmDialog(String jsonData) {
		CustomDialog.Builder builder = new CustomDialog.Builder(BridgeCheckActivity.this);
		String message = "您确定要提交检查情况吗？";
		builder.setTitle(R.string.dialog_title).setMessage(message).setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// The JSON built in checkForm is captured here, so nothing is sent until the user
				// confirms; cancel only closes the dialog.
				commit(jsonData);
			}
		});
		CustomDialog customDialog = builder.create();
		customDialog.show();
	}

	private void commit(String jsonData) {
		mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
		mWaitDialog.setWaitText(getString(R.string.wait_load));
		mWaitDialog.show();
		OkHttpUtils.getInstance().okHttpPostJson("http://203.0.113.10:8914/imp/beamSituation/insertFromApp.do", jsonData, new RequestCallBack() {
			@Override
			public void onSuccess(String result) {
				mWaitDialog.dismiss();
				// The response body is read as a boolean. Boolean.parseBoolean gives true only for
				// the text true in any letter case, so any other body, such as an error message,
				// counts as failure.
				boolean success = Boolean.parseBoolean(result);
				if (success) {
					ToastUtils.showToast(BridgeCheckActivity.this, "填写检查情况成功");
					Intent intent = new Intent();
					// The caller learns of success only through RESULT_OK; the returned intent
					// carries no extras.
					setResult(RESULT_OK, intent);
					finish();
				} else {
					ToastUtils.showToast(BridgeCheckActivity.this, "填写检查情况失败");
				}
			}

			@Override
			public void onFail() {
				mWaitDialog.dismiss();
				ToastUtils.showToast(BridgeCheckActivity.this, getString(R.string.network_fail));
			}

		});
	}

}
