/*
 * Screen where a user replies to a rectification order, attaching up to nine pictures. As the
 * rectification person the user writes a rectification reply; anyone else also picks pass or fail
 * as a recheck result. onCreate binds the views and calls initView, which reads the order from the
 * launching intent and sets up the title bar and the picture grid. The title bar's confirm action
 * validates the input and posts the reply with the pictures. Picture paths come back from the
 * image selector through onActivityResult into mPathList, which the grid adapter and the upload
 * share. A successful post returns the server's parsed reply to the caller and closes the screen.
 */
package com.fenmevio.activity.quality;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.adapter.PicGridViewAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.ChangeOrderModel;
import com.fenmevio.module.ReviewModel;
import com.fenmevio.utils.ImageLoader;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.MyGridView;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QualityReviewActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.review_gridView)
    MyGridView mGridView;
    @Bind(R.id.review_pass_tv)
    TextView mPassTv;
    @Bind(R.id.review_change_tv)
    TextView mChangeTv;
    @Bind(R.id.review_layout_bottom)
    LinearLayout mBottomView;
    @Bind(R.id.review_content_tv)
    TextView mContentTv;
    @Bind(R.id.review_person_type_tv)
    TextView mPersonTypeTv;
    @Bind(R.id.review_person_tv)
    TextView mPersonTv;
    /**
     * 不同意数据
     */
    private RelativeLayout mReviewNopassRl;
    /**
     * 同意数据
     */
    private RelativeLayout mReviewpassRl;
    /**
     * Local paths of the chosen pictures. The grid adapter shows them, getRequestReview uploads
     * them as files, and onActivityResult caps the list at nine.
     */
    private List<String> mPathList = new ArrayList<>();
    private PicGridViewAdapter mGridViewAdapter;
    /**
     * Order passed in under the "Data" extra; the title, the person label, the reply type and the
     * submitted order id all derive from it.
     */
    private ChangeOrderModel mData;
    /**
     * 状态，默认0，1-同意，2不同意
     */
    private Integer mStatues = 0;
    /**
     * 等待框
     */
    private WaitDialog mWaitDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality_review);
        // Views must be bound before initView, because getData and initTitleBar write to the bound
        // views.
        ButterKnife.bind(this);
        initView();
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

        // The confirm action submits only once isCreat passes; a failed check shows its own toast
        // and nothing is sent.
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.title_btn_ok_normal) {
            @Override
            public void performAction(View view) {
                if (isCreat()) {
                    getRequestReview();
                }
            }
        });
        // A rectification person only replies, so the pass/fail bottom bar is hidden; anyone else
        // sees it to give the recheck result. This overrides the visibility getData set earlier.
        if (getIsChangePerson()) {
            mTitleBar.setTitle(getResources().getString(R.string.change_review_title));
            mBottomView.setVisibility(View.GONE);
        } else {
            mTitleBar.setTitle(getResources().getString(R.string.recheck_review_title));
            mBottomView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // getData runs first, because initTitleBar calls getIsChangePerson, which reads mData.
        getData();
        initTitleBar();
        // The adapter holds the same list object, so adding to mPathList and then calling
        // notifyDataSetChanged updates the grid.
        mGridViewAdapter = new PicGridViewAdapter(this, mPathList, 1);
        mGridView.setAdapter(mGridViewAdapter);
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText("正在加载...");
    }

    /**
     * 判断内容是否都存在
     *
     * @return
     */
    private boolean isCreat() {
        // Checks run in order: a reply that is blank after trimming is rejected first, then, for a
        // non-rectification person, a result still at 0. Only the first failing check is reported.
        boolean isCreator = false;
        if (mContentTv.getText().toString().trim().equals("")) {
            ToastUtils.showToast(QualityReviewActivity.this, "请输入回复内容");
        } else if (!getIsChangePerson() && mStatues == 0) {
            ToastUtils.showToast(QualityReviewActivity.this, "请选择复检结果");
        } else {
            isCreator = true;
        }
        return isCreator;
    }

    /**
     * 判断是否是整改人
     *
     * @return
     */
    private boolean getIsChangePerson() {
        boolean flag = false;
        // The logged-in orgId, read with default 1, is compared to the order's rectification
        // person id; e.g. orgId 7 and rectificationPerson 7 give true. A null
        // getRectificationPersonStr returns false before the comparison is made.
        int orgId = PreferencesUtils.getInt(QualityReviewActivity.this, "orgId", 1);
        //整改人 == 当前登录的orgId？
        if (mData.getRectificationPersonStr() == null) {
            return flag;
        } else if (orgId == mData.getRectificationPerson()) {
            flag = true;
        }
        return flag;
    }

    @OnItemClick(R.id.review_gridView)
    public void onItemClick(int position) {
        // Only a tap at the index equal to mPathList.size(), one past the last picture, opens the
        // selector; taps on existing pictures do nothing here.
        if (position == mPathList.size()) {
            goPictureSelector();
        }
    }

    private void getRequestReview() {
        mWaitDialog.show();
        ReviewModel module = new ReviewModel();
        // A missing order id is sent as -1.
        Integer rectifiOrderId = (mData.getId() != null) ? mData.getId() : -1;//问题单ID
        Integer userID = PreferencesUtils.getInt(QualityReviewActivity.this, "userId", -1);//当前登录的用户ID
        module.setRectificationPersonId(userID);
        String rectificationReply = mContentTv.getText().toString().trim();
        Integer checkStatus = 0;
        Integer replyType;//回复类型，1-整改，2-复检
        // The reply type follows the same rule as the title: 1 when the user is the rectification
        // person, 2 for a recheck.
        if (getIsChangePerson()) {
            replyType = 1;
        } else {
            replyType = 2;
        }
        module.setRectifiOrderId(rectifiOrderId);
        module.setRectificationPersonId(userID);
        module.setRectificationReply(rectificationReply);
        module.setReplyType(replyType);
        module.setCheckStatus(mStatues);
        Gson gson = new Gson();
        // The whole model is serialized to JSON and sent as the single form field "data",
        // alongside the picture files from mPathList.
        String dataStr = gson.toJson(module);
        Map<String, String> params = new HashMap<String, String>();
        params.put("data", dataStr);
        String url = "";
        // mType 3 chooses the quality rectification record endpoint. Every other value, including
        // the 0 left when no TYPE extra is given, uses the general rectification record endpoint.
        if (mType == 3) {
            url = "http://203.0.113.10:8914/imp/qualityRectifiRecord/addRecordFromAndroid.do";
        } else {
            url = "http://203.0.113.10:8914/imp/rectificationRecord/addRecordFromAndroid.do";
        }
        Log.i("QualityReviewAct", "url    == " + url);
        OkHttpUtils.getInstance().okHttpPostAndFile(url, params, mPathList, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                Log.i("QualityReviewAct", "params    == " + String.valueOf(params));
                // Only a non-empty body is parsed into a ReviewModel, returned with RESULT_OK, and
                // followed by closing the screen. An empty body dismisses the dialog and shows a failure toast.
                if (!"".equals(result)) {
                    mWaitDialog.dismiss();
                    Gson gson = new Gson();
                    Log.i("onSuccess ", "result  === " + result);
                    ReviewModel data = gson.fromJson(result, new TypeToken<ReviewModel>() {
                    }.getType());
                    Intent intent = new Intent(QualityReviewActivity.this, QualityDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", data);
                    intent.putExtras(bundle);
                    // The parsed reply goes back under the key "data" to the activity that started
                    // this one for a result.
                    setResult(RESULT_OK, intent);
                    ToastUtils.showToast(QualityReviewActivity.this, "回复成功!");
                    finish();
                } else {
                    mWaitDialog.dismiss();
                    ToastUtils.showToast(QualityReviewActivity.this, "数据请求失败");
                }
            }

            @Override
            public void onFail() {
                // A failure also dismisses the dialog and leaves the screen open, so the confirm
                // action can be used again.
                mWaitDialog.dismiss();
                ToastUtils.showToast(QualityReviewActivity.this, "数据请求失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked, not requestCode, so any OK result that carries a "result"
        // list is treated as picked pictures.
        switch (resultCode) {
            case RESULT_OK:
                if (data != null) {
                    List<String> tempList = data.getStringArrayListExtra("result");
                    // Paths are appended until nine are held; e.g. with 7 already held and 4
                    // returned, only the first 2 are added.
                    for (String path : tempList) {
                        if (mPathList.size() >= 9) {
                            break;
                        }
                        mPathList.add(path);
                    }
                    mGridViewAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    public void goPictureSelector() {
        //自定义图片加载器
        ImageLoader loader = new ImageLoader();
        // A single pick is limited to 9, but the running total is capped again on return, because
        // earlier picks stay in the list.
        ImgSelConfig config = new ImgSelConfig.Builder(this, loader)
                .multiSelect(true)
                .rememberSelected(false)
                .btnBgColor(Color.GRAY)
                .btnTextColor(Color.BLACK)
                .statusBarColor(Color.parseColor("#64b4ff"))
                .backResId(R.drawable.ic_back)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#64b4ff"))
                .cropSize(1, 1, 200, 200)
                .needCrop(false)
                .needCamera(true)
                .maxNum(9)
                .build();
        // Request code 1; the picked paths arrive in onActivityResult.
        ImgSelActivity.startActivity(this, config, 1);

    }

    /**
     * 单据类型，为3时提交到质量整改记录接口
     */
    private int mType;

    private void getData() {
        Intent intent = getIntent();
        // When extras exist, a missing TYPE reads as 0. With no extras at all, mType keeps its
        // default of 0 and mData stays unset.
        if (intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            mType = bundle.getInt("TYPE");
            mData = (ChangeOrderModel) bundle.getSerializable("Data");
        }
        //如果回复状态不等于1(已回复)，显示复检View
        if (mData.getReplyStatus() != null && mData.getReplyStatus() == 1) {
            mPersonTypeTv.setText("整改人：");
        } else {
            mPersonTypeTv.setText("复检人：");
            mBottomView.setVisibility(View.VISIBLE);
        }
        // These two rows are looked up here because changeBg recolors them; the binder only
        // attaches their click handlers.
        mReviewNopassRl = (RelativeLayout) findViewById(R.id.review_no_pass_rl);
        mReviewpassRl = (RelativeLayout) findViewById(R.id.review_pass_rl);
        // The person shown is the logged-in user's stored name, or empty if none is saved.
        String personStr = PreferencesUtils.getString(QualityReviewActivity.this, "usernameStr", "");
        mPersonTv.setText(personStr);
    }

    @OnClick({R.id.review_pass_rl, R.id.review_no_pass_rl})
    public void onClick(View view) {
        // Pass sets status 1 and fail sets status 2; changeBg takes its own codes, with 3 for
        // fail, to pick the colors.
        switch (view.getId()) {
            case R.id.review_pass_rl://复检同意
                changeBg(1);
                mStatues = 1;
                break;
            case R.id.review_no_pass_rl://复检不同意
                changeBg(3);
                mStatues = 2;
                break;
        }
    }

    /**
     * The parameter shadows the field. Code 1 highlights pass in blue and greys fail, code 3 greys
     * pass and marks fail red, and any other value changes nothing.
     */
    private void changeBg(int mStatues) {
        switch (mStatues) {
            case 1 :
                Log.i("QualityReviewAct", "changeBg    ---- Constant.CHECKPASS is clicked ");
                mReviewpassRl.setBackgroundResource(R.color.blue);
                mReviewNopassRl.setBackgroundResource(R.color.gray);
                break;
            case 3 :
                mReviewpassRl.setBackgroundResource(R.color.gray);
                mReviewNopassRl.setBackgroundResource(R.color.red);
                break;
        }

    }


}
