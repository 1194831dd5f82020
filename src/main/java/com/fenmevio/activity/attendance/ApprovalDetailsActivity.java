/*
 * Shows one leave request, fetched by the businessId intent extra, and lets the current user
 * approve or reject it. When the user made the request and it is still open, they can instead
 * cancel the leave using their current location. getData posts for the detail, and parseJson fills
 * the screen, decides which controls show and fires leaveJudge, which sets canLeave and message
 * for the agree button to read later. Clicks go through onViewClicked to approvalCommit or to
 * confirmation dialogs. The cancel path needs the address fields filled by the listener that
 * getLocation registers, and onDestroy stops that client. getData, salesLeaveNetwork and
 * approvalCommit all show the WaitDialog built in initView, so initView must run before initData.
 */
package com.fenmevio.activity.attendance;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fenmevio.R;
import com.fenmevio.adapter.attendance.TraceListAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.attendance.AskLeaveModel;
import com.fenmevio.utils.AlertUtils;
import com.fenmevio.utils.DatetimeUtil;
import com.fenmevio.utils.GsonUtils;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.utils.Utils;
import com.fenmevio.view.IOSDialog;
import com.fenmevio.view.MyListView;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 审批详情界面
 */
public class ApprovalDetailsActivity extends BaseActivity {

  @Bind(R.id.titleBar)
  TitleBar mTitleBar;

  @Bind(R.id.userNameStr)
  TextView userNameStr;

  @Bind(R.id.status)
  TextView status;

  @Bind(R.id.startTimeTv)
  TextView startTimeTv;

  @Bind(R.id.endTimeTv)
  TextView endTimeTv;

  @Bind(R.id.duration)
  TextView duration;

  @Bind(R.id.post)
  TextView post;

  @Bind(R.id.postPhone)
  TextView postPhone;

  @Bind(R.id.client)
  TextView client;

  @Bind(R.id.clientPost)
  TextView clientPost;

  @Bind(R.id.clientPhone)
  TextView clientPhone;

  @Bind(R.id.leave_reason)
  TextView leaveReason;

  @Bind(R.id.approval_reason)
  EditText approvalReason;

  @Bind(R.id.rejectBtn)
  TextView rejectBtn;

  @Bind(R.id.agreedBtn)
  TextView agreedBtn;

  @Bind(R.id.reasonLin)
  LinearLayout reasonLin;

  @Bind(R.id.commitLin)
  LinearLayout commitLin;

  @Bind(R.id.process)
  MyListView processListView;

  @Bind(R.id.fake)
  Button fake;

  @Bind(R.id.flag)
  ImageView flag;

  @Bind(R.id.unit)
  TextView unit;

  @Bind(R.id.fakePlace)
  TextView fakePlace;

  @Bind(R.id.placeLin)
  LinearLayout placeLin;

  @Bind(R.id.judgeTv)
  TextView judgeTv;

  /**
   * Set only by a successful parseJson. leaveJudge, salesLeaveNetwork and approvalCommit all read
   * its id, so they depend on the detail having loaded.
   */
  private AskLeaveModel model;

  //判断审核人是否能够审核该请假，如能，则为true，false则不能
  private boolean canLeave = false;

  /**
   * Holds either the server's refusal text from leaveJudge or the network-failure text. The agree
   * button shows it in the confirmation dialog when canLeave is false.
   */
  private String message;

  private WaitDialog dialog;

  /**
   * Filled by the location listener. salesLeaveNetwork treats a null province as no location yet
   * and joins province, city, district and street into the place it sends.
   */
  private String province;
  private String city;
  private String district;
  private String street;
  private String adCode;

  /**
   * Comes from the intent extra and is 0 when the extra is absent. It is then sent to the server
   * as the string "0".
   */
  private int businessId;

  private LocationClient mLocationClient;

  /**
   * Kept so that onDestroy unregisters the same listener instance that getLocation registered.
   */
  private BDAbstractLocationListener mLocationListener;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_approval_details);
    // Must come before initTitleBar, which uses the bound mTitleBar field.
    ButterKnife.bind(this);
    initTitleBar();
    initView();
    initData();
  }

  @Override
  protected void initData() {
    businessId = getIntent().getIntExtra("businessId", 0);
    getData();
  }

  @Override
  protected void initTitleBar() {
    // isImmersive comes from BaseActivity.
    mTitleBar.setImmersive(isImmersive);
    mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
    mTitleBar.setTitle("请假详情");
    mTitleBar.setTitleColor(Color.WHITE);
    mTitleBar.setLeftImageResource(R.drawable.ic_back);
    mTitleBar.setLeftClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
  }

  @Override
  protected void initView() {
    dialog = new WaitDialog(this, R.style.waitDialog);
  }

  /**
   * Numbers go into the form as strings through + "", so businessId 42 becomes "42". The wait
   * dialog is dismissed first in both callbacks, so an error response reported by parseJson also
   * closes it.
   */
  private void getData() {
    dialog.setWaitText("正在加载");
    dialog.show();
    Map<String, String> params = new HashMap<>();
    params.put("businessId", businessId + "");
    params.put("userId", PreferencesUtils.getInt(this, "userId") + "");
    OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/askLeave/getBusinessDetail.do", params, new RequestCallBack() {
      @Override
      public void onSuccess(String result) {
        dialog.dismiss();
        parseJson(result);
      }

      @Override
      public void onFail() {
        dialog.dismiss();
        ToastUtils.showToast(ApprovalDetailsActivity.this, getString(R.string.network_fail));
      }
    });
  }

  /**
   * A response that GsonUtils does not mark as successful only shows its message. Nothing else on
   * the screen changes and leaveJudge is not called.
   */
  private void parseJson(String result) {
    if (!GsonUtils.isSuccess(result)) {
      ToastUtils.showToast(ApprovalDetailsActivity.this, GsonUtils.getMsg(result));
    } else {
      model = GsonUtils.getObjFromResult(result, AskLeaveModel.class);
      userNameStr.setText(model.getCreateUserName());
      status.setText(model.getFlowTaskStatusStr());
      startTimeTv.setText(DatetimeUtil.toDateStringYMD(model.getVacationStartTime()));
      endTimeTv.setText(DatetimeUtil.toDateStringYMD(model.getVacationEndTime()));
      // intValue drops any fractional part, so 2.5 days is shown as 2.
      duration.setText(model.getNumDays().intValue() + "");
      unit.setText(model.getOrgName());
      post.setText(model.getCreateJob());
      postPhone.setText(model.getCreateUserPhone());
      client.setText(model.getMandator());
      clientPost.setText(model.getMandatorJob());
      clientPhone.setText(model.getMandatorPhone());
      leaveReason.setText(model.getCause());

      // An empty sales place hides the whole place row instead of showing a blank value.
      if (model.getSalesPlace().isEmpty()) {
        placeLin.setVisibility(View.GONE);
      } else {
        placeLin.setVisibility(View.VISIBLE);
        fakePlace.setText(model.getSalesPlace());
      }

      // The stored userId is compared with the requester's id twice below. Review controls show
      // only when getDeal is true and the viewer is not the requester. The cancel button shows
      // only when salesLeave is 0 and the viewer is the requester. So one user never sees both.
      int userId = PreferencesUtils.getInt(ApprovalDetailsActivity.this, "userId");
      // A null salesLeave leaves the flag image as the layout set it. A value of 0 picks one
      // drawable and any other value picks the other. The value 0 is also required below for the
      // cancel button.
      Integer integer = model.getSalesLeave();
      if (integer != null) {
        if (integer.intValue() == 0) {
          flag.setImageResource(R.drawable.attendance_weixiajia);
        } else {
          flag.setImageResource(R.drawable.attendance_yixiaojia);
        }
      }

      //判断是否能够输入评语
      if (model.getDeal() && userId != model.getCreateUserId()) {
        reasonLin.setVisibility(View.VISIBLE);
        commitLin.setVisibility(View.VISIBLE);
      } else {
        reasonLin.setVisibility(View.GONE);
        commitLin.setVisibility(View.GONE);
      }

      //判断是否能够销假
      if (integer != null && integer.intValue() == 0 && userId == model.getCreateUserId()) {
        //请假的人为当前用户
        fake.setVisibility(View.VISIBLE);
        //获取定位
        getLocation();
      } else {
        fake.setVisibility(View.GONE);
      }

      // The history list is rebuilt from the model's flow list on every successful parse.
      TraceListAdapter adapter =
          new TraceListAdapter(ApprovalDetailsActivity.this, model.getFlowProcessList());
      processListView.setAdapter(adapter);

      // Runs only after the model is on screen, because the check needs its dates, requester id
      // and record id.
      leaveJudge();
    }
  }

  /**
   * Sends the requester's leave dates, in the same format as the display, for a server check. A
   * success response sets canLeave to true. A refusal stores the server text in message and shows
   * it in judgeTv. A network failure only sets message, so canLeave stays false. Until an answer
   * arrives canLeave is false, so agree goes through the confirmation dialog.
   */
  private void leaveJudge() {
    Map<String, String> params = new HashMap<>();
    params.put("startTime", DatetimeUtil.toDateStringYMD(model.getVacationStartTime()));
    params.put("endTime", DatetimeUtil.toDateStringYMD(model.getVacationEndTime()));
    params.put("userId", model.getCreateUserId() + "");
    params.put("askId", model.getId() + "");
    OkHttpUtils.getInstance()
        .okHttpPost("http://203.0.113.10:8914/imp/askLeave/isAskLeaveApp.do", params, new RequestCallBack() {
          @Override
          public void onSuccess(String result) {
            if (GsonUtils.isSuccess(result)) {
              canLeave = true;
            } else {
              message = GsonUtils.getMsg(result);
              judgeTv.setText(message);
              canLeave = false;
            }
          }

          @Override
          public void onFail() {
            message = getString(R.string.network_fail);
            ToastUtils.showToast(ApprovalDetailsActivity.this, getString(R.string.network_fail));
          }
        });
  }

  /**
   * Called only from parseJson, for a requester whose leave has salesLeave 0.
   * setIsNeedAddress(true) asks the location SDK for address parts. Each received location
   * overwrites the five address fields that salesLeaveNetwork reads later.
   */
  private void getLocation() {
    mLocationClient = new LocationClient(getApplicationContext());

    BDAbstractLocationListener listener = new BDAbstractLocationListener() {
      @Override
      @SuppressLint("SetTextI18n")
      public void onReceiveLocation(BDLocation bdLocation) {
        province = bdLocation.getProvince();
        city = bdLocation.getCity();
        district = bdLocation.getDistrict();
        street = bdLocation.getStreet();
        adCode = bdLocation.getAdCode();
      }
    };
    mLocationClient.registerLocationListener(listener);
    mLocationListener = listener;
    LocationClientOption option = new LocationClientOption();
    option.setIsNeedAddress(true);
    mLocationClient.setLocOption(option);
    mLocationClient.start();
  }

  @Override
  protected void onDestroy() {
    // The client is null when getLocation never ran, for example for a reviewer or after a failed
    // load. Otherwise the listener is unregistered before the client stops, and the field is
    // cleared.
    if (mLocationClient != null) {
      mLocationClient.unRegisterLocationListener(mLocationListener);
      mLocationClient.stop();
      mLocationClient = null;
    }
    super.onDestroy();
  }

  /**
   * Reject and agree each pass their own id to Utils.isFastDoubleClick and do nothing when it
   * reports a repeat. The fake case has no such check here, only the binder's debouncing.
   */
  @OnClick({ R.id.rejectBtn, R.id.agreedBtn, R.id.fake }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rejectBtn:
        if (!Utils.isFastDoubleClick(R.id.rejectBtn)) {
          approvalCommit(false);
        }
        break;
      case R.id.agreedBtn:
        if (!Utils.isFastDoubleClick(R.id.agreedBtn)) {
          // A passed date check sends the approval at once, without the confirmation step.
          if (canLeave) {
            approvalCommit(true);
          } else {
            //不满足请假条件时先请审核人确认
            showJudgeDialog(message);
          }
        }
        break;
      case R.id.fake:
        showSalesLeaveDialog();
        break;
    }
  }

  /**
   * Only the yes listener is supplied. Confirming calls the same approvalCommit(true) used when
   * the check passed, so the reviewer can approve despite the refusal.
   */
  private void showJudgeDialog(String meaasge) {
    AlertUtils.showIosDialog(ApprovalDetailsActivity.this, "请确认", meaasge,
        new IOSDialog.onYesOnclickListener() {
          @Override
          public void onYesClick() {
            approvalCommit(true);
          }
        });
  }

  /**
   * The cancel request goes out only after the user confirms this notice.
   */
  private void showSalesLeaveDialog() {
    AlertUtils.showIosDialog(ApprovalDetailsActivity.this, "提示信息", "假期结束后由本人到管理处签字销假，确认后请打印销假报表。",
        new IOSDialog.onYesOnclickListener() {
          @Override public void onYesClick() {
            salesLeaveNetwork();
          }
        });
  }

  private void salesLeaveNetwork() {
    // A null province means no location result has arrived, so the user is asked to retry and
    // nothing is sent.
    if (province == null) {
      ToastUtils.showToast(ApprovalDetailsActivity.this, "应用没有获取到定位信息，请稍后重试");
    } else {
      dialog.setWaitText("正在加载");
      dialog.show();
      Map<String, String> params = new HashMap<>();
      params.put("businessId", model.getId() + "");
      params.put("orgId", PreferencesUtils.getInt(ApprovalDetailsActivity.this, "orgId") + "");
      params.put("adCode", adCode);
      // For province "A", city "B", district "C" and a null street, the place is "ABC". A non-null
      // street is appended at the end.
      params.put("salesPlace", province + city + district + (street != null ? street : ""));
      OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/askLeave/appSalesLeave.do", params, new RequestCallBack() {
        @Override
        public void onSuccess(String result) {
          dialog.dismiss();
          // Only a successful cancel closes the screen. A refusal keeps it open with the server
          // message.
          if (GsonUtils.isSuccess(result)) {
            ToastUtils.showToast(ApprovalDetailsActivity.this, "销假成功");
            finish();
          } else {
            ToastUtils.showToast(ApprovalDetailsActivity.this, GsonUtils.getMsg(result));
          }
        }

        @Override
        public void onFail() {
          dialog.dismiss();
          ToastUtils.showToast(ApprovalDetailsActivity.this, getString(R.string.network_fail));
        }
      });
    }
  }

  /**
   * 审批提交
   *
   * @param agreed 同意或者否决
   */
  private void approvalCommit(final boolean agreed) {
    // The reviewer's text is sent as is and is empty when nothing was typed. agreed picks the
    // approve or reject endpoint, with otherwise identical parameters. Only a successful response
    // closes the screen. A server error message leaves it open for another try.
    String reason = approvalReason.getText().toString();
    dialog.setWaitText("正在加载");
    dialog.show();
    Map<String, String> params = new HashMap<>();
    params.put("businessId", model.getId() + "");
    params.put("content", reason);
    params.put("userId", PreferencesUtils.getInt(ApprovalDetailsActivity.this, "userId") + "");
    String url = agreed ? "http://203.0.113.10:8914/imp/askLeave/agreed.do"
        : "http://203.0.113.10:8914/imp/askLeave/reject.do";
    OkHttpUtils.getInstance().okHttpPost(url, params, new RequestCallBack() {
      @Override
      public void onSuccess(String result) {
        dialog.dismiss();
        if (GsonUtils.isSuccess(result)) {
          if (agreed) {
            ToastUtils.showToast(ApprovalDetailsActivity.this, "审核通过");
          } else {
            ToastUtils.showToast(ApprovalDetailsActivity.this, "审核驳回");
          }
          finish();
        } else {
          ToastUtils.showToast(ApprovalDetailsActivity.this, GsonUtils.getMsg(result));
        }
      }

      @Override
      public void onFail() {
        dialog.dismiss();
        ToastUtils.showToast(ApprovalDetailsActivity.this, getString(R.string.network_fail));
      }
    });
  }
}
