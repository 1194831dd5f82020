/*
 * Lists alarm records for one mixing machine within a time window, chosen through three chained
 * spinners and two date pickers. On start it fetches a flat organization list; entries without a
 * parent fill the first spinner, and each selection filters the next spinner by parent id.
 * Selecting a machine, changing a date, pulling to refresh or receiving the activity's broadcast
 * all start a fresh page-one query. Paging and load-more share mixModuleList with the adapter.
 * pager and mRequestSeq let a fresh query discard replies to earlier requests.
 */
package com.fenmevio.yjpt.activity.mix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;
import com.fenmevio.yjpt.adapter.MixAdapter;
import com.fenmevio.yjpt.adapter.SpinnerMixAdapter;
import com.fenmevio.yjpt.module.ConstructionModule;
import com.fenmevio.yjpt.module.MixModule;
import com.fenmevio.utils.GsonUtils;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MixActivity extends BaseActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener {
	@Bind(R.id.titleBar)
	TitleBar mTitleBar;
	@Bind(R.id.sp_item)
	Spinner mSpinnerItem;
	@Bind(R.id.sp_org)
	Spinner mSpinnerOrg;
	@Bind(R.id.sp_mix)
	Spinner mSpinnerMix;
	@Bind(R.id.star_date)
	TextView mStarDate;
	@Bind(R.id.over_date)
	TextView mOverDate;
	@Bind(R.id.mix_recycler)
	PullLoadMoreRecyclerView mRecyclerView;
	/**
	 * Flat node list from the server; hierarchy comes only from each node's parentId.
	 */
	private List<ConstructionModule> constructionModuleList = new ArrayList<>();
	private Integer mItemId;
	private List<MixModule> mixModuleList = new ArrayList<>();
	private MixAdapter mAdapter;
	private String starTime;
	private String overTime;
	/**
	 * Machine id sent as mixingMachineId; it stays null until the third spinner selects a machine.
	 */
	private Integer mMixId;
	private WaitDialog mWaitDialog;
	private MixReceiver mixReceiver;
	private int loadMore;
	/**
	 * Last page appended; load-more requests pager + 1 and advances only when that page is
	 * non-empty.
	 */
	private int pager = 1;
	/**
	 * Incremented by each fresh query; a callback whose captured value differs is dropped.
	 */
	private int mRequestSeq;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mix);
        // Must run before initTitleBar and initView, which dereference the bound fields.
        ButterKnife.bind(this);
		initTitleBar();
		initView();
		// Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
		// the activity.
		regReceiver();
    }

	@Override
	protected void initTitleBar() {
		mTitleBar.setImmersive(isImmersive);
		mTitleBar.setBackgroundResource(R.drawable.title);
		mTitleBar.setTitle("拌合站告警");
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
	protected void initView() {
		mRecyclerView.setLinearLayout();
		mRecyclerView.setOnPullLoadMoreListener(this);
		mAdapter = new MixAdapter(this,mixModuleList);
		mRecyclerView.setAdapter(mAdapter);
		mWaitDialog = new WaitDialog(this, R.style.waitDialog);
		// The org request is asynchronous; setCurrentDate then sets the default window, now back
		// to seven days earlier.
		getData();
		setCurrentDate();
		mAdapter.setOnItemClickListener(new MixAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				Intent intent = new Intent(MixActivity.this,MixDetailsActivity.class);
				// The cast selects putExtra's Serializable overload; it throws ClassCastException
				// at runtime if MixModule does not implement Serializable.
				intent.putExtra("mixModule", (Serializable) mixModuleList.get(position));
				startActivity(intent);
			}
		});
	}
	/**
	 * Any broadcast with this action restarts the list from page one for the current machine and
	 * window.
	 */
	private void regReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.fenmevio.yjpt.activity.mix");
		mixReceiver = new MixReceiver();
		registerReceiver(mixReceiver,intentFilter);
	}

	@OnClick({R.id.star_date, R.id.over_date})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.star_date:
			starDate();
			break;
		case R.id.over_date:
			overDate();
			break;
		}
	}

	/**
	 * Posts the stored username; success parses the node list and builds the first spinner,
	 * failure only shows a toast.
	 */
	private void getData() {
		String loginName = PreferencesUtils.getString(this, "username");
		Map<String, String> params = new HashMap<>();
		params.put("userLoginName", loginName);
		OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8864/imp/org/selectOrgByUserLoginNameForAPP.do", params, new RequestCallBack() {
			@Override
			public void onSuccess(String result) {
				constructionModuleList = analysisSectionListJson(result);
				setItemSpinner();
			}

			@Override
			public void onFail() {
				ToastUtils.showToast(MixActivity.this, "加载失败");
			}
		});

	}
	/**
	 * Top-level items are nodes with no parentId and a non-null id. Android fires onItemSelected
	 * for the initial position after an adapter is laid out, so setting adapters cascades down to
	 * the first machine and its first list load.
	 */
	private void setItemSpinner() {
		List<ConstructionModule> constructionItems = new ArrayList<>();
		for (ConstructionModule item : constructionModuleList) {
			if (item.getParentId() == null && item.getId() != null) {
				constructionItems.add(item);
			}
		}
		SpinnerMixAdapter adapter = new SpinnerMixAdapter(this, constructionItems);
		mSpinnerItem.setAdapter(adapter);
		mSpinnerItem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				ConstructionModule selectedItem = (ConstructionModule) parent.getItemAtPosition(position);
				mItemId = selectedItem.getId();
				setOrgSpinner(mItemId);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
	private void setOrgSpinner(Integer mItemId) {
		List<ConstructionModule> constructionOrgs = new ArrayList<>();
		for (ConstructionModule org : constructionModuleList) {
			// Objects.equals compares Integer values; == on two Integer objects compares
			// references and can fail outside the small cached range. Example: with item 1, org 5
			// (parent 1) and mix 9 (parent 5), selecting item 1 lists org 5.
			if (org.getParentId() != null && Objects.equals(org.getParentId(), mItemId)) {
				constructionOrgs.add(org);
			}
		}
		SpinnerMixAdapter adapter = new SpinnerMixAdapter(this, constructionOrgs);
		mSpinnerOrg.setAdapter(adapter);
		mSpinnerOrg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				ConstructionModule selectedItem = (ConstructionModule) parent.getItemAtPosition(position);
				int orgId = selectedItem.getId();
				setMixSpinner(orgId);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
	private void setMixSpinner(int orgId) {
		List<ConstructionModule> constructionMix = new ArrayList<>();
		for (ConstructionModule mix : constructionModuleList) {
			// Comparing an Integer with an int unboxes it, so the null check first avoids a
			// NullPointerException on unboxing.
			if (mix.getParentId() != null && mix.getParentId() == orgId) {
				constructionMix.add(mix);
			}
		}
		SpinnerMixAdapter adapter = new SpinnerMixAdapter(this, constructionMix);
		mSpinnerMix.setAdapter(adapter);
		mSpinnerMix.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				ConstructionModule selectedItem = (ConstructionModule) parent.getItemAtPosition(position);
				mMixId = selectedItem.getId();
				// The dialog stays up until the list callback dismisses it.
				mWaitDialog = new WaitDialog(MixActivity.this, R.style.waitDialog);
				mWaitDialog.setWaitText("加载中");
				mWaitDialog.show();
				getMixListData(false);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
	private List<ConstructionModule> analysisSectionListJson(String jsonString) {
		Gson gson = new Gson();
		List<ConstructionModule> list = new ArrayList<>();
		try {
			// On a syntax error the empty list created above is returned instead.
			list = gson.fromJson(jsonString, new TypeToken<List<ConstructionModule>>() {}.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * Sets the end of the default window to now and derives the start from it.
	 */
	private void setCurrentDate() {
		Date curDate =  new Date(System.currentTimeMillis());//获取当前时间
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String curDateString = formatter.format(curDate);
		mOverDate.setText(curDateString);
		overTime = curDateString;
		try {
			// Reparsing the formatted text drops the seconds, so 14:37:52 becomes 14:37 before the
			// start is computed.
			curDate = sdf.parse(curDateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		reckonStarDate(curDate);

	}
	/**
	 * Opens a picker preset to the shown start time; if that text does not parse, the picker
	 * starts at the current time.
	 */
	private void starDate() {
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String curTime = mStarDate.getText().toString();
		try {
			date = sdf.parse(curTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				mStarDate.setText(sdf.format(date));
				// Both bounds are reread from the text views before the fresh query is sent.
				starTime = mStarDate.getText().toString();
				overTime = mOverDate.getText().toString();
				mWaitDialog = new WaitDialog(MixActivity.this, R.style.waitDialog);
				mWaitDialog.setWaitText("加载中");
				mWaitDialog.show();
				getMixListData(false);
			}
		}).setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN).setDate(calendar).setSubmitText("确定").setCancelText("取消").build();
		pvTime.show();
	}
	private void reckonStarDate(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		// Calendar is lenient by default, so a negative day rolls back: day-of-year 3 minus 7
		// gives -4, which becomes late December of the previous year.
		calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 7);
		date = calendar.getTime();
		mStarDate.setText(sdf.format(date));
		// starTime is read back from the text view so the field and the displayed text match.
		starTime = mStarDate.getText().toString();

	}
	/**
	 * Lets the user pick an end time and rejects one earlier than the current start.
	 */
	private void overDate() {
		TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				Date date2 ;
				Date date1 ;
				try {
					date1 = sdf.parse(starTime);
					// The format/parse round trip truncates the picked time to minutes so it
					// compares at the same precision as starTime. Example: start 10:00, picked
					// 09:59 → toast and return with no request.
					date2 = sdf.parse(sdf.format(date));
					if (date2.getTime() < date1.getTime()) {
						ToastUtils.showToast(MixActivity.this, "结束时间不能小于开始时间");
						return;
					}
					mOverDate.setText(sdf.format(date));
					overTime = mOverDate.getText().toString();
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// Reached also after a ParseException, in which case the query runs with the
				// previous overTime.
				mWaitDialog = new WaitDialog(MixActivity.this, R.style.waitDialog);
				mWaitDialog.setWaitText("加载中");
				mWaitDialog.show();
				getMixListData(false);
			}
		}).setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN).setSubmitText("确定").setCancelText("取消").build();
		pvTime.show();
	}
	/**
	 * A fresh query (loadMore false) resets to page one, empties the shared list and notifies the
	 * adapter so no stale rows remain. It also bumps the sequence, so replies to older requests
	 * are ignored. A load-more request keeps the sequence, so its reply is accepted unless a fresh
	 * query starts meanwhile.
	 */
	private void getMixListData(final boolean loadMore) {
		if (!loadMore) {
			pager = 1;
			mixModuleList.clear();
			mAdapter.notifyDataSetChanged();
			mRequestSeq++;
		}
		final int requestSeq = mRequestSeq;
		Map<String, String> params = new HashMap<>();
		params.put("loginName", PreferencesUtils.getString(this, "username"));
		params.put("mixingMachineId", String.valueOf(mMixId));
		params.put("startTime", starTime);
		params.put("endTime", overTime);
		// Example: after pages 1 and 2, pager is 2, so load-more asks for "3".
		params.put("page", loadMore ? ("" + (pager + 1)) : "1");
		params.put("size", String.valueOf(30));
		OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8864/imp/dataRecord/selectDetailsForApp.do", params, new RequestCallBack() {
			@Override
			public void onSuccess(String result) {
				if (requestSeq != mRequestSeq) {
					return;
				}
				mWaitDialog.dismiss();
				List<MixModule> list = null;
				try {
					list = GsonUtils.fromJson(result,
							new TypeToken<List<MixModule>>() {
							}.getType());
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A failed parse becomes an empty list, so addAll and the paging check still run.
				if (list == null) {
					list = new ArrayList<>();
				}
				// An empty load-more page leaves pager unchanged, so the next pull asks for the
				// same page again.
				if (loadMore && list.size() > 0) {
					pager++;
				}
				mixModuleList.addAll(list);
				mAdapter.notifyDataSetChanged();//数据更新
				// Ends the pull or load-more indicator on the recycler view.
				mRecyclerView.setPullLoadMoreCompleted();
			}

			@Override
			public void onFail() {
				if (requestSeq != mRequestSeq) {
					return;
				}
				// A failed request still ends the indicator and dismisses the dialog, but keeps
				// the rows already loaded.
				mRecyclerView.setPullLoadMoreCompleted();
				mWaitDialog.dismiss();
			}
		});
	}
	@Override
	public void onRefresh() {
		// A pull-down restarts from page one; progress shows through the pull indicator rather
		// than a newly created dialog.
		mixModuleList.clear();
		pager = 1;
		getMixListData(false);
	}

	@Override
	public void onLoadMore() {
		// Appends the next page under the current request sequence.
		getMixListData(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with regReceiver in onCreate.
		unregisterReceiver(mixReceiver);
	}

	/**
	 * Declared as an inner class so it can reach the activity's list, pager and dialog. Each
	 * received broadcast shows a dialog and reloads page one for the current machine and window.
	 */
	public class MixReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			mixModuleList.clear();
			pager = 1;
			mWaitDialog = new WaitDialog(MixActivity.this, R.style.waitDialog);
			mWaitDialog.setWaitText("加载中");
			mWaitDialog.show();
			getMixListData(false);
		}
	}

}
