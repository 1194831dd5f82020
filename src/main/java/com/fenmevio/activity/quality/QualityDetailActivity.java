/*
 * Shows the details of a quality or safety check, or of a rectification order raised from one,
 * chosen by the integer TYPE extra (1 to 4, as the mStatues comment lists). onCreate binds the
 * views and then runs getData, which reads TYPE and the serialized "Data" extra into mData or
 * mChangeData and calls initTitleBar. initTitleBar sets the title and decides, from the saved
 * userId and orgId and saved permission flags, whether the create-rectification and add-reply
 * views appear. setData then fills the text, the status badge, the image grid and, for orders, the
 * reply list. The add-reply view opens QualityReviewActivity for a result, and the reply it
 * returns is appended to the list.
 */
package com.fenmevio.activity.quality;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmevio.R;
import com.fenmevio.adapter.SafetyImgsAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.ChangeOrderModel;
import com.fenmevio.module.CheckOrderModel;
import com.fenmevio.module.ReviewModel;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.view.MyGridView;
import com.fenmevio.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class QualityDetailActivity extends BaseActivity {
    /**
     * Static reference to the most recently created screen. onDestroy clears it only while it
     * still points at that instance, so a newer screen's reference survives the teardown of an
     * older one.
     */
    public static QualityDetailActivity instance = null;

    /**
     * type 1 质量检查详情 2 安全检查详情 3 质量整改详情 4 安全整改详情
     */
    private int mStatues;

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.quality_detail_bottom)
    LinearLayout mBottomView;


    @Bind(R.id.quality_detail_project)
    TextView mProjectTv;
    @Bind(R.id.quality_detail_date)
    TextView mDateTv;
    @Bind(R.id.quality_detail_person)
    TextView mCheckPersonTv;
    @Bind(R.id.quality_detail_type)
    TextView mCheckTypeTv;
    @Bind(R.id.quality_detail_item)
    TextView mCheckItemTv;
    @Bind(R.id.quality_detail_result)
    TextView mCheckResultTv;
    @Bind(R.id.quality_detail_pass)
    TextView mCheckPassTv;
    @Bind(R.id.quality_detail_warming)
    TextView mCheckWarmingTv;
    @Bind(R.id.quality_detail_change)
    TextView mCheckChangeTv;
    @Bind(R.id.quality_detail_gridView)
    MyGridView mImgsGradView;
    @Bind(R.id.add_review_tv)
    TextView mAddReviewTv;

    @Bind(R.id.quality_detail_createTv)
    TextView mCretaeTv;

    @Bind(R.id.quality_detail_lv)
    LinearLayout mReviewLv;

    //    底部view   常规隐藏
    private TextView mDemandTv;
    /**
     * These three, with mDemandTv, are looked up inside mBottomView only in initTitleBar's cases 3
     * and 4. They stay null for check types, and setData reads them only in its order branch.
     */
    private TextView mChangePersonTv;
    private TextView mSendPersonTv;
    private TextView mCompleteTimeTv;

    private Integer orderStatus;//记录状态(1-结束，2-继续)
    private Integer replyStatus;//最新回复类型(1-整改人回复，2-复检人回复)

    /**
     * getData fills mData for types 1 and 2 and mChangeData for types 3 and 4; the other one stays
     * null.
     */
    private CheckOrderModel mData;
    private ChangeOrderModel mChangeData;
    /**
     * setData replaces this with the order's own record list when that list is non-null.
     * onActivityResult then appends to that same list object.
     */
    private List<ReviewModel> mReviews = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality_detail);
        instance = this;
        ButterKnife.bind(this);

        // The order matters: getData sets mStatues and the model, then runs initTitleBar, which
        // looks up the bottom-panel views that setData later fills for orders.
        initView();
        getData();
        setData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Runs from getData after the model is loaded, so the model that each case reads is already
     * set. The add-reply view and the create view are made visible only in this method. Every
     * other place only hides or relabels them.
     */
    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setLeftImageResource(R.drawable.ic_back);

        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBar.setTitleColor(Color.WHITE);

        // A type outside 1 to 4 falls to default, which leaves the title and the two action views
        // as the layout has them.
        switch (mStatues) {
            case 1:
                mTitleBar.setTitle(getResources().getString(R.string.quality_check_detail));
                // Only a check result of 3 enters here. A rectification flag of 1, or a user who
                // is not the checker, hides the create view. Otherwise it shows only when the
                // qualityCheck_produceRectifi preference is true, which defaults to false.
                if (mData.getCheckResult() == 3) {

                    if ((mData.getRectificationFlag() != null && mData.getRectificationFlag() == 1)
                            || !getIsCheckPerson()) {
                        mCretaeTv.setVisibility(View.GONE);
                    } else {
                        if (PreferencesUtils.getBoolean(this, "qualityCheck_produceRectifi", false)) {
                            mCretaeTv.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case 2:
                mTitleBar.setTitle(getResources().getString(R.string.safe_check_detail));
                // Same rule as case 1, but gated on the safetyCheck_produceRectifi preference.
                if (mData.getCheckResult() == 3) {

                    if ((mData.getRectificationFlag() != null && mData.getRectificationFlag() == 1)
                            || !getIsCheckPerson()) {
                        mCretaeTv.setVisibility(View.GONE);
                    } else {
                        if (PreferencesUtils.getBoolean(this, "safetyCheck_produceRectifi", false)) {
                            mCretaeTv.setVisibility(View.VISIBLE);
                        }    }
                }
                break;
            case 3:
                mTitleBar.setTitle(getResources().getString(R.string.quality_change_detail));
                mBottomView.setVisibility(View.VISIBLE);
                mDemandTv = (TextView) mBottomView.findViewById(R.id.quality_detail_demand);
                mChangePersonTv = (TextView) mBottomView.findViewById(R.id.quality_detail_change_person);
                mSendPersonTv = (TextView) mBottomView.findViewById(R.id.quality_detail_send_person);
                mCompleteTimeTv = (TextView) mBottomView.findViewById(R.id.quality_detail_finish_time);

                replyStatus = mChangeData.getReplyStatus();
                orderStatus = mChangeData.getOrderStatus();
                // An orderStatus of 1 hides the reply view outright. Otherwise the checker is
                // tested first, so a user who is both checker and rectifier gets the recheck
                // label. The checker's view becomes visible when replyStatus is null or 2 and
                // qualityRectify_reCheckReply is set. The rectifier's view becomes visible when
                // replyStatus is 1 and qualityRectify_rectifyReply is set. Anyone else has it
                // hidden.
                if (orderStatus != null && orderStatus == 1) {
                    mAddReviewTv.setVisibility(View.GONE);
                } else {
                    Log.i("QualityDetailAct","getIsCheckPerson() =  " + getIsCheckPerson());
                    Log.i("QualityDetailAct","getIsChangePerson() =  " + getIsChangePerson());
                    if (getIsCheckPerson()) {
                        mAddReviewTv.setText(getResources().getString(R.string.recheck_review_title));
                            if ((replyStatus == null || replyStatus == 2)&&  PreferencesUtils.getBoolean(this,"qualityRectify_reCheckReply")) {
                                mAddReviewTv.setVisibility(View.VISIBLE);
                            }
                    } else if (getIsChangePerson()) {
                        mAddReviewTv.setText(getResources().getString(R.string.change_review_title));
                        if (replyStatus != null && replyStatus == 1 && PreferencesUtils.getBoolean(this,"qualityRectify_rectifyReply")) {
                            mAddReviewTv.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mAddReviewTv.setVisibility(View.GONE);
                        Log.i("QualityDetailAct"," copyPerson   or  remainPerson ");
                    }
                }

                // For order types the create view is always hidden.
                mCretaeTv.setVisibility(View.GONE);
                break;
            case 4:
                mTitleBar.setTitle(getResources().getString(R.string.safe_change_detail));
                mBottomView.setVisibility(View.VISIBLE);
                mDemandTv = (TextView) mBottomView.findViewById(R.id.quality_detail_demand);
                mChangePersonTv = (TextView) mBottomView.findViewById(R.id.quality_detail_change_person);
                mSendPersonTv = (TextView) mBottomView.findViewById(R.id.quality_detail_send_person);
                mCompleteTimeTv = (TextView) mBottomView.findViewById(R.id.quality_detail_finish_time);

                replyStatus = mChangeData.getReplyStatus() != null ? mChangeData.getReplyStatus() : null;
                orderStatus = mChangeData.getOrderStatus() != null ? mChangeData.getOrderStatus() : null;

                // Same rules as case 3, gated on the safetyRectify_recheck and
                // safetyRectify_rectifyReply keys instead.
                if (orderStatus != null && orderStatus == 1) {
                    mAddReviewTv.setVisibility(View.GONE);
                } else {
                    Log.i("QualityDetailAct","getIsCheckPerson() =  " + getIsCheckPerson());
                    Log.i("QualityDetailAct","getIsChangePerson() =  " + getIsChangePerson());

                    if (getIsCheckPerson()) {
                        mAddReviewTv.setText(getResources().getString(R.string.recheck_review_title));
                            if ((replyStatus == null || replyStatus == 2)&&  PreferencesUtils.getBoolean(this,"safetyRectify_recheck")) {
                                mAddReviewTv.setVisibility(View.VISIBLE);
                            }
                    } else if (getIsChangePerson()) {
                        mAddReviewTv.setText(getResources().getString(R.string.change_review_title));
                        if (replyStatus != null && replyStatus == 1&&  PreferencesUtils.getBoolean(this,"safetyRectify_rectifyReply")) {
                            mAddReviewTv.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mAddReviewTv.setVisibility(View.GONE);
                        Log.i("QualityDetailAct"," copyPerson   or  remainPerson ");
                    }
                }

                mCretaeTv.setVisibility(View.GONE);

                break;
            default:
                break;
        }
    }

    /**
     * Compares the saved userId, which is -1 when absent, with the checker id. For orders the id
     * comes from the nested safety (type 4) or quality (type 3) check model, and it counts only
     * when the rectification person string is non-null. A missing nested model leaves the id at 0,
     * so only a saved userId of 0 would then match. For checks the checker name must also be
     * non-null. Any other type returns false.
     */
    private boolean getIsCheckPerson() {
        boolean flag = false;
        int userId = PreferencesUtils.getInt(this, "userId", -1);
        Log.i("QualityDetailAct"," getIsCheckPerson   userId () =  " + userId);

        if (mStatues == 4) {

            if (mChangeData.getRectificationPersonStr() != null) {
                int checkPersonId = 0;
                Log.i("QualityDetailAct"," getIsCheckPerson   checkPersonId () =  " + (mChangeData.getSafetyCheckModel() != null ? mChangeData.getSafetyCheckModel().getCheckPerson() : null));
                if (mChangeData.getSafetyCheckModel() != null) {
                    checkPersonId = mChangeData.getSafetyCheckModel().getCheckPerson();
                }
                if (userId == checkPersonId) {
                    flag = true;
                }
            }
        }  else if (mStatues == 3) {
            Log.i("QualityDetailAct"," getIsCheckPerson   checkPersonId () =  " + (mChangeData.getQualityCheckModel() != null ? mChangeData.getQualityCheckModel().getCheckPerson() : null));

            int checkPersonId = 0;
            if (mChangeData.getQualityCheckModel() != null) {
                checkPersonId = mChangeData.getQualityCheckModel().getCheckPerson();
            }
            if ((mChangeData.getRectificationPersonStr() != null) &&userId == checkPersonId) {
                flag = true;
            }
        } else if (mStatues == 1) {
            if (mData.getCheckPersonName() != null &&userId == mData.getCheckPerson()) {
                flag = true;
            }
        } else if (mStatues == 2) {
            if (mData.getCheckPersonName() != null &&userId == mData.getCheckPerson()) {
                flag = true;
            }
        }

        return flag;
    }

    /**
     * Same shape as getIsCheckPerson, but it compares the saved orgId (-1 when absent), not
     * userId. For orders it is compared with the rectification person, and for checks with the
     * record person id. Example: orgId 12 on a type 3 order whose rectification person is 12 and
     * whose person string is non-null gives true.
     */
    private boolean getIsChangePerson() {
        boolean flag = false;
        int userId = PreferencesUtils.getInt(this, "orgId", -1);
        Log.i("QualityDetailAct"," getIsChangePerson  userId () =  " + userId);
        if (mStatues == 4) {

            if (mChangeData.getRectificationPersonStr() != null) {
                int changePersonId = 0;
                Log.i("QualityDetailAct"," getIsChangePerson  changePersonId =  " + (mChangeData.getRectificationPerson()));

                if (mChangeData != null) {
                    changePersonId =  mChangeData.getRectificationPerson();
                }
                if (userId == changePersonId) {
                    flag = true;
                }
            }

        }  else if (mStatues == 3) {
            Log.i("QualityDetailAct"," getIsChangePerson  changePersonId =  " + (mChangeData.getRectificationPerson()));

            int changePersonId = 0;
            if (mChangeData != null) {
                changePersonId =  mChangeData.getRectificationPerson();
            }
            if ((mChangeData.getRectificationPersonStr() != null) &&userId == changePersonId)  {
                flag = true;
            }
        } else if (mStatues == 1) {
            if (mData.getRecordPersonId() != null && userId == mData.getRecordPersonId()) {
                flag = true;
            }
        } else if (mStatues == 2) {
            if (mData.getRecordPersonId() != null &&userId == mData.getRecordPersonId()) {
                flag = true;
            }
        }
        return flag;
    }



    /**
     * With no extras, mStatues stays 0 and neither model is set. initTitleBar is still called at
     * the end, after the models, so it always sees whatever was loaded.
     */
    private void getData() {
        mImgsGradView.setFocusable(false);
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            mStatues = bundle.getInt("TYPE");
            if (mStatues == 3 || mStatues == 4) {
                mChangeData = (ChangeOrderModel) bundle.getSerializable("Data");

            } else if (mStatues == 1 || mStatues == 2) {
                mData = (CheckOrderModel) bundle.getSerializable("Data");
            }

        }
        initTitleBar();
    }

    /**
     * Rebuilds the reply list from scratch: it clears mReviewLv, then inflates one row per reply
     * with its role label, status icon, image grid, name, time and text. It is called from setData
     * on load and from onActivityResult after each new reply.
     */
    private void setReviews(List<ReviewModel> mReviews) {
        mReviewLv.removeAllViews();
        for (int i = 0; i < mReviews.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_quality_change_review, null);
            TextView personModeTv = (TextView) view.findViewById(R.id.item_review_person_mode);
            TextView personTv = (TextView) view.findViewById(R.id.item_review_person_tv);
            TextView dateTv = (TextView) view.findViewById(R.id.item_review_date);
            TextView contentTv = (TextView) view.findViewById(R.id.item_review_content);
            ImageView statuesIv = (ImageView) view.findViewById(R.id.item_review_statues);
            MyGridView imagesGrideView = (MyGridView) view.findViewById(R.id.item_review_gridView);
            ReviewModel data = mReviews.get(i);

            // Reply type 1 labels the row as the rectifier's. Type 2 labels it as the rechecker's
            // and shows the status image, where check status 1 or 2 picks the passed or not-passed
            // icon. Any other type keeps the layout's label.
            if (data.getReplyType() != null) {
                if (data.getReplyType() == 1) {
                    personModeTv.setText("整改人：");
                } else if (data.getReplyType() == 2) {
                    personModeTv.setText("复检人：");
                    statuesIv.setVisibility(View.VISIBLE);
                    if (data.getCheckStatus() != null && data.getCheckStatus() == 1) {
                        statuesIv.setImageResource(R.drawable.safety_passed_icon);
                    } else if (data.getCheckStatus() != null && data.getCheckStatus() == 2) {
                        statuesIv.setImageResource(R.drawable.safety_nopassed_icon);
                    }
                }
            }

            // The image count starts from the safety list. Type 3 resets it and uses the quality
            // list instead, so a type 3 reply with 2 safety images and no quality images gets
            // imgSize 0 and a hidden grid.
            ArrayList<String> pathList = new ArrayList<>();
            int imgSize = 0;
            if (data.getSafetyImgModels() != null) {
                imgSize = data.getSafetyImgModels().size();
            }

            if (mStatues == 3) {
                imgSize = 0;
                if (data.getQualityImgModels() != null) {
                    imgSize = data.getQualityImgModels().size();
                }
            }
            if (imgSize > 0) {

                for (int j = 0; j < imgSize; j++) {
                    if (mStatues == 3) {
                        pathList.add(data.getQualityImgModels().get(j).getImgPath());
                    } else {
                        pathList.add(data.getSafetyImgModels().get(j).getImgPath());
                    }
                }
            }

            if (pathList.size() == 0) {
                imagesGrideView.setVisibility(View.GONE);
            } else {
                SafetyImgsAdapter adapter = new SafetyImgsAdapter(QualityDetailActivity.this, pathList, true);
                imagesGrideView.setAdapter(adapter);
            }

            personTv.setText(data.getRectificationPersonName() != null ? data.getRectificationPersonName() : "");
            dateTv.setText(data.getRecordTimeStr() != null ? data.getRecordTimeStr() : "");
            contentTv.setText(data.getRectificationReply() != null ? data.getRectificationReply() : "");
            // This sets the background separately from the icon above: status 1 gives the pass
            // background and any other non-null status the no-pass one.
            if (data.getCheckStatus() != null) {

                if (data.getCheckStatus() == 1) {
                    statuesIv.setBackgroundResource(R.drawable.review_pass_icon);
                } else {
                    statuesIv.setBackgroundResource(R.drawable.review_no_pass_icon);
                }
            }
            mReviewLv.addView(view);
        }

        // After the rows are built, an orderStatus of 1 hides the add-reply view. A replyStatus
        // that is neither null nor 2 switches to the change label and hides the view for the
        // checker. A replyStatus of null or 2 switches to the recheck label and hides the view for
        // anyone who is not the checker.
        if (orderStatus != null && orderStatus == 1) {
            mAddReviewTv.setVisibility(View.GONE);
        } else {
            if (replyStatus != null && replyStatus != 2) {
                mAddReviewTv.setText(getResources().getString(R.string.change_review_title));
                if (getIsCheckPerson()) {
                    mAddReviewTv.setVisibility(View.GONE);
                }
            } else {
                mAddReviewTv.setText(getResources().getString(R.string.recheck_review_title));
                if (!getIsCheckPerson()) {
                    mAddReviewTv.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Check types read mData directly. Order types read the nested check model of mChangeData
     * (safety for 4, quality for 3), then put the order's own fields into the bottom panel and its
     * replies into the list.
     */
    private void setData() {
        if (mStatues == 1 || mStatues == 2) {
            mProjectTv.setText(mData.getProjectName() != null ? mData.getProjectName() : "");
            int checkStatus = 0;
            if (mData.getCheckType() != null) {
                checkStatus = mData.getCheckType();
            }
            // The badge is chosen from getCheckType(). A missing type gives 0, which highlights no
            // badge.
            setStatusBg(checkStatus);
            mCheckTypeTv.setText(mData.getTypeModels() != null ? mData.getTypeModels().getCheckTypeName() : "");
            mCheckItemTv.setText(mData.getCheckItemsStr() != null ? mData.getCheckItemsStr() : "");

            // A missing check time becomes the empty string, which skips the date and leaves
            // mDateTv with its layout text.
            String dateStr = "";
            if (mData.getCheckTime() != null) {
                dateStr = mData.getCheckTime();
            }
            // Shows at most the first 10 characters of the check time.
            if (!dateStr.isEmpty()) {
                mDateTv.setText(dateStr.substring(0, Math.min(10, dateStr.length())));
            }
            mCheckPersonTv.setText(mData.getCheckPersonName() != null ? mData.getCheckPersonName() : "");
            mCheckResultTv.setText(mData.getCheckResultContent() != null ? mData.getCheckResultContent() : "");
            // The count starts from the safety list, and type 1 resets it to the quality list. The
            // loop then picks its list by the same type, so the count and the list it indexes
            // agree.
            int imgSize = 0;

            if (mData.getSafetyImgModels() != null) {
                imgSize = mData.getSafetyImgModels().size();
            }

            if (mStatues == 1) {
                imgSize = 0;
                if (mData.getQualityImgModels() != null) {
                    imgSize = mData.getQualityImgModels().size();
                }
            }
            Log.i("setData", "imgSize  == " + imgSize);
            if (imgSize > 0) {
                List<String> imgPath = new ArrayList<String>();
                for (int i = 0; i < imgSize; i++) {
                    if (mStatues == 1 || mStatues == 3) {
                        imgPath.add(mData.getQualityImgModels().get(i).getImgPath());
                    } else {
                        imgPath.add(mData.getSafetyImgModels().get(i).getImgPath());
                    }
                }
                SafetyImgsAdapter adapter = new SafetyImgsAdapter(this, imgPath, true);
                mImgsGradView.setAdapter(adapter);

            }
        } else {
            // This local shadows the mData field, so the rest of this branch reads the nested
            // check model and not the field, which stays null for orders.
            CheckOrderModel mData = null;
            if (mStatues == 4) {
                mData = mChangeData.getSafetyCheckModel();
            } else if (mStatues == 3) {
                mData = mChangeData.getQualityCheckModel();
            }
            // A missing nested model shows empty project text and passes badge 0.
            mProjectTv.setText(mData != null ? mData.getProjectName() : "");
            int checkStatus = 0;
            if (mData != null && mData.getCheckType() != null) {
                checkStatus = mData.getCheckType();
            }
            setStatusBg(checkStatus);
            mCheckTypeTv.setText(mData != null ? mData.getTypeModels().getCheckTypeName() : "");
            mCheckItemTv.setText(mData != null ? mData.getItemModels().getCheckItemName() : "");

            String dateStr = "";
            if (mData != null && mData.getCheckTime() != null) {
                dateStr = mData.getCheckTime();
            }
            if (!dateStr.isEmpty()) {
                mDateTv.setText(dateStr.substring(0, Math.min(10, dateStr.length())));
            }
            mCheckPersonTv.setText(mData != null ? mData.getCheckPersonName() : "");
            mCheckResultTv.setText(mData != null ? mData.getCheckResultContent() : "");
            int imgSize = 0;

            if (mStatues == 4) {
                if (mData != null && mData.getSafetyImgModels() != null) {
                    imgSize = mData.getSafetyImgModels().size();
                }
            }
            if (mStatues == 3) {
                if (mData != null && mData.getQualityImgModels() != null) {
                    imgSize = mData.getQualityImgModels().size();
                }
            }
            Log.i("setData", "imgSize  == " + imgSize);

            // The list chosen here matches the one counted above for types 3 and 4.
            if (imgSize > 0) {
                List<String> imgPath = new ArrayList<String>();
                for (int i = 0; i < imgSize; i++) {
                    if (mStatues == 4) {
                        imgPath.add(mData.getSafetyImgModels().get(i).getImgPath());
                    } else if (mStatues == 3) {
                        imgPath.add(mData.getQualityImgModels().get(i).getImgPath());
                    }
                }
                SafetyImgsAdapter adapter = new SafetyImgsAdapter(this, imgPath, true);
                mImgsGradView.setAdapter(adapter);
            }

            // These views are non-null only because initTitleBar's case 3 or 4 looked them up
            // earlier, during getData.
            mDemandTv.setText(mChangeData.getRectificationRequire() != null ? mChangeData.getRectificationRequire() : "");
            mChangePersonTv.setText(mChangeData.getRectificationPersonStr() != null ? mChangeData.getRectificationPersonStr() : "");
            mSendPersonTv.setText(mChangeData.getCopyPersonStr() != null ? mChangeData.getCopyPersonStr() : "");
            mCompleteTimeTv.setText(mChangeData.getCompleDateStr() != null ? mChangeData.getCompleDateStr() : "");

            // This keeps the order's record list itself when present. With no list, the empty
            // starting list is kept and no rows are built.
            mReviews = mChangeData.getRecordList() != null ? mChangeData.getRecordList() : mReviews;

            if (mReviews.size() > 0) {
                setReviews(mReviews);
            }
        }
    }

    /**
     * Highlights one of three badges with a colored background and white text: 1 the pass badge, 2
     * the warning badge, 3 the change badge. Any other value leaves all three as laid out. It
     * never clears an earlier highlight.
     */
    private void setStatusBg(int status) {
        switch (status) {
            case 1:
                mCheckPassTv.setBackgroundResource(R.color.check_pass);
                mCheckPassTv.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                mCheckWarmingTv.setBackgroundResource(R.color.check_warming);
                mCheckWarmingTv.setTextColor(getResources().getColor(R.color.white));
                break;
            case 3:
                mCheckChangeTv.setTextColor(getResources().getColor(R.color.white));
                mCheckChangeTv.setBackgroundResource(R.color.check_change);
                break;

            default:
                break;
        }
    }

    /**
     * The create view opens QualityChangeDetailActivity with isFromNet true, the check model, and
     * TYPE mapped to an order type: 1 or 3 becomes 3, and 2 or 4 becomes 4. The mapped value is
     * written back into mStatues, so code that runs later on this screen, such as addReview, sees
     * the order type.
     */
    @OnClick({R.id.quality_detail_createTv, R.id.add_review_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.quality_detail_createTv:
                Intent intent = new Intent(this, QualityChangeDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFromNet", true);
                if (mStatues == 1 || mStatues == 3) {
                    mStatues = 3;
                } else if (mStatues == 4 || mStatues == 2) {
                    mStatues = 4;
                }
                bundle.putInt("TYPE", mStatues);
                bundle.putSerializable("Data", mData);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.add_review_tv:
                addReview();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the current type and the order model to QualityReviewActivity and waits for a result
     * under request code 4. onActivityResult does not look at the request code, only at the result
     * code.
     */
    private void addReview() {
        Intent intent = new Intent(QualityDetailActivity.this, QualityReviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", mStatues);
        bundle.putSerializable("Data", mChangeData);
        intent.putExtras(bundle);
        startActivityForResult(intent, 4);
    }

    /**
     * Any RESULT_OK with data is read as a new reply under the lower-case key "data", unlike the
     * "Data" key used when launching. The reply is appended, the whole list is rebuilt, and the
     * add-reply view is hidden. It stays hidden for the life of this screen, since only
     * initTitleBar, run once from onCreate, ever shows it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:
                if (data != null) {
                    ReviewModel reviewData = (ReviewModel) data.getExtras().getSerializable("data");
                    Log.i("QualityDetailAct", "mReviews.size()  === " + mReviews.size());
                    mReviews.add(reviewData);
                    setReviews(mReviews);
                    mAddReviewTv.setVisibility(View.GONE);
                }

                break;
            default:
                break;
        }
    }
}
