/*
 * Shows the details of one sampled worker, fetched by the id passed in the launching intent.
 * onCreate inflates and binds the layout, sets up the title bar, then initData reads the "scanId"
 * extra and getSamplingInfoNetWork posts it behind a wait dialog. On success, parseScanSuccessJson
 * maps the JSON body to RegisterModule, fills the text views, loads the photo with Glide, makes
 * the photo open in ImageViewActivity and feeds the training history to SamplingSignAdapter. The
 * dialog field is shared between the request and its two callbacks, and both callbacks dismiss it.
 */
package com.fenmevio.activity.sampling;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.fenmevio.R;
import com.fenmevio.activity.quality.ImageViewActivity;
import com.fenmevio.adapter.SamplingSignAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.RegisterModule;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.MyListView;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SamplingScanDetailsActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.select_img)
    ImageView mImage;
    @Bind(R.id.name)
    TextView mTvName;
    @Bind(R.id.age)
    TextView mTvAge;
    @Bind(R.id.sex)
    TextView mTvSex;
    @Bind(R.id.place)
    TextView mTvPlace;
    @Bind(R.id.date)
    TextView mTvDate;
    @Bind(R.id.idCard)
    TextView mTvIdCard;
    @Bind(R.id.workType)
    TextView mTvWorkType;
    @Bind(R.id.team)
    TextView mTvTeam;
    @Bind(R.id.state)
    TextView mTvState;
    @Bind(R.id.jobType)
    TextView mTvJobType;
    @Bind(R.id.listView)
    MyListView mListView;
    /**
     * A new dialog is created for each request and dismissed from the callbacks; a second request
     * would replace the reference held here.
     */
    private WaitDialog mWaitDialog;

    /**
     * ButterKnife.bind must run before initTitleBar and initData, since both use the annotated
     * view fields it fills.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_samplingscandetails);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("抽检人员信息");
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
    protected void initData() {
        // getStringExtra returns null when the extra is absent, and that null is then put into the
        // request map as is.
        String scanId = getIntent().getStringExtra("scanId");
        getSamplingInfoNetWork(scanId);
    }


    /**
     * 根据ID获取人员信息
     */
    private void getSamplingInfoNetWork(String id) {
        // The dialog is shown before the request starts and stays up for the whole round trip.
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        Map<String, String> scanParam = new HashMap<String, String>();
        scanParam.put("id", id);
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/entryRegister/selectById.do", scanParam, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // Parsing runs before dismissal, so the dialog stays visible until the views are
                // filled.
                parseScanSuccessJson(result);
                mWaitDialog.dismiss();
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(SamplingScanDetailsActivity.this, "获取人员信息失败");
            }
        });
    }

    /**
     * 解析人员信息返回数据
     */
    private void parseScanSuccessJson(String result) {
        // An empty body only shows the parse-failure toast and leaves every view as laid out.
        if (result.isEmpty()) {
            ToastUtils.showToast(SamplingScanDetailsActivity.this, getString(R.string.scan_info_parse_fail));
        } else {
            Gson gson = new Gson();
            RegisterModule module = null;
            // If Gson cannot map the body, the error is logged and toasted, module stays null, and
            // the whole block below is skipped.
            try {
                module = gson.fromJson(result, RegisterModule.class);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(SamplingScanDetailsActivity.this, getString(R.string.scan_info_parse_fail));
            }
            if (module != null) {
                mTvName.setText(module.getName());
                mTvAge.setText(module.getAge() + "");
                // A sex code of 1 shows the male label; any other value, including 0, shows the
                // female label.
                mTvSex.setText(module.getSex() == 1 ? "男" : "女");
                mTvPlace.setText(module.getNativePlace());
                // The same pattern both parses and formats, so an enter time written as yyyy-MM-dd
                // followed by a clock time is cut to its date part. Any exception leaves the date
                // view unchanged.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date = sdf.parse(module.getEnterTime());
                    mTvDate.setText(sdf.format(date));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The concatenation applies only to the non-zero branch, so the exit time is
                    // parsed only when type is not 0. A ParseException from it leaves the state
                    // view blank.
                    mTvState.setText(module.getType() == 0 ? "在场" : "离场" + sdf.format(sdf.parse(module.getExitTime())));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mTvIdCard.setText(module.getIdCardNo());
                // Job type 0 shows the member label; any other value shows the leader label.
                mTvJobType.setText(module.getJobType() == 0 ? "组员" : "组长");
                mTvWorkType.setText(module.getWorkTypeStr());
                mTvTeam.setText(module.getTeamStr());
                // The photo path is appended to the upload base URL; the placeholder shows until
                // loading finishes, and centerCrop fills the view.
                Glide.with(SamplingScanDetailsActivity.this)
                        .load("http://203.0.113.10:8914/imp/upload/" + module.getPhotoPath())
                        .placeholder(R.drawable.placeholder).dontAnimate().centerCrop().into(mImage);

                // The full-screen viewer is wired only when a photo path exists. The module is
                // copied into a final local so the anonymous listener can capture it.
                if (module.getPhotoPath()!=null){
                    final RegisterModule finalModule = module;
                    mImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> imgUrl=new ArrayList<>();
                            imgUrl.add("http://203.0.113.10:8914/imp/upload/" + finalModule.getPhotoPath());
                            Intent intent=new Intent(SamplingScanDetailsActivity.this,ImageViewActivity.class);
                            // ImageViewActivity receives a one-element list of URLs under the key
                            // "IMG_URL".
                            intent.putExtra("IMG_URL",imgUrl);
                            startActivity(intent);
                        }
                    });
                }

                // The training history from the same response backs the list, replacing any
                // adapter set earlier.
                SamplingSignAdapter signAdapter = new SamplingSignAdapter(SamplingScanDetailsActivity.this, module.getTrainHistoryList());
                mListView.setAdapter(signAdapter);
            }
        }
    }


}
