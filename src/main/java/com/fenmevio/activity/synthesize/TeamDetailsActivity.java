/*
 * Shows one registered person's details from a RegisterModule passed in the "detailsRegister"
 * extra. initTitleBar reads the extras and stores the model. When "UpdatePermission" is true, it
 * also adds an edit action that hands the model to AddRegisterActivity under "Data" and then
 * closes this screen. initView fills the text fields, loads the photo with Glide, lets a tap on
 * the photo open ImageViewActivity when a path exists, and sends the person's id to
 * TeamCheckBeamActivity from the beam button. Because initView reads the model that initTitleBar
 * assigns, onCreate must call them in that order.
 */
package com.fenmevio.activity.synthesize;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenmevio.R;
import com.fenmevio.activity.quality.ImageViewActivity;
import com.fenmevio.activity.register.AddRegisterActivity;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.RegisterModule;
import com.fenmevio.view.TitleBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TeamDetailsActivity extends BaseActivity {
    @Bind(R.id.titleBar) TitleBar mTitleBar;
    @Bind(R.id.name) TextView mTvName;
    @Bind(R.id.sex) TextView mTvSex;
    @Bind(R.id.age) TextView mTvAge;
    @Bind(R.id.jobType)TextView mTvJobType;
    @Bind(R.id.place) TextView mTvPlace;
    @Bind(R.id.date) TextView mTvDate;
    @Bind(R.id.idCard) TextView mTvIdCard;
    @Bind(R.id.workType) TextView mTvWorkType;
    @Bind(R.id.team) TextView mTeam;
    @Bind(R.id.jobNum) TextView mTvJobNum;
    @Bind(R.id.state) TextView mTvState;
    @Bind(R.id.remark) TextView mTvRemark;
    @Bind(R.id.select_img) ImageView mImage;
    @Bind(R.id.checkBeam) Button mBeamBtn;
    /**
     * The initial empty instance is replaced in initTitleBar by the model from the intent; every
     * view in initView is filled from that replacement.
     */
    private RegisterModule module = new RegisterModule();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_synthesize_team_detail);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
    }

    @Override
    protected void initTitleBar() {
        Intent intent = getIntent();
        // Loading the model here, rather than in initView, is what makes the call order in
        // onCreate matter.
        module = (RegisterModule) intent.getSerializableExtra("detailsRegister");
        // Defaults to false, so the edit action appears only when the caller explicitly grants it.
        boolean canEdit = intent.getBooleanExtra("UpdatePermission",false);
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle(R.string.register_details);
        mTitleBar.setActionTextColor(Color.WHITE);
        if (canEdit){
            mTitleBar.addAction(new TitleBar.TextAction("编辑") {
                @Override
                public void performAction(View view) {
                    Intent intent = new Intent(TeamDetailsActivity.this,AddRegisterActivity.class);
                    Bundle bundle = new Bundle();
                    // The editor receives the same model under the key "Data", so it opens
                    // prefilled with this person's values.
                    bundle.putSerializable("Data",module);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Closing this screen after starting the editor keeps the back stack from
                    // returning to the details as they were before the edit.
                    finish();
                }
            });
        }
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
        mTvName.setText(module.getName());
        mTvSex.setText(module.getSexStr());
        // Concatenating with "" turns the number into text; passing a bare int to setText would be
        // taken as a string resource id.
        mTvAge.setText(""+module.getAge());
        // A jobType of 0 shows the member label, and any other value shows the leader label.
        mTvJobType.setText(module.getJobType()==0?"组员":"组长");
        mTvPlace.setText(module.getNativePlace());
        // The same pattern is used for both parsing and formatting. A timestamp with a trailing
        // time part parses from its leading year-month-day, and formatting then drops the time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // If the enter time cannot be parsed, the date field keeps its layout default and the
            // rest of the screen still fills.
            Date date = sdf.parse(module.getEnterTime());
            mTvDate.setText(sdf.format(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Type 0 shows "on site"; any other type shows "left site" followed by the formatted
            // exit time. If the exit time fails to parse, the state is not set.
            mTvState.setText(module.getType()==0?"在场":"离场"+ sdf.format(sdf.parse(module.getExitTime())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mTvIdCard.setText(module.getIdCardNo());
        mTvWorkType.setText(module.getWorkTypeStr());
        mTeam.setText(module.getTeamStr());
        // A missing job number shows as blank text.
        mTvJobNum.setText(module.getJobNo()!=null?module.getJobNo():"");
        // A missing remark is replaced by a fixed note saying this person has no remarks.
        mTvRemark.setText(module.getRemark()!=null?module.getRemark():"该人员没有备注");
        String url = "http://203.0.113.10:8914/imp/upload/" +  module.getPhotoPath();
        // The placeholder drawable shows until the image loads. centerCrop fills the view and
        // trims the image's overflow.
        Glide.with(this)
                .load(url)
                .placeholder(R.drawable.placeholder)
                .centerCrop()
                .into(mImage);
        // The tap-to-enlarge listener is attached only when the photo path is non-null and
        // non-empty; otherwise tapping the image does nothing.
        if (module.getPhotoPath()!=null&&!module.getPhotoPath().isEmpty()){
            mImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ImageViewActivity takes a list of URLs under "IMG_URL", so the single photo
                    // URL is wrapped in a one-element list.
                    ArrayList<String> list = new ArrayList<>();
                    list.add("http://203.0.113.10:8914/imp/upload/" +  module.getPhotoPath());
                    Intent intent = new Intent(TeamDetailsActivity.this,ImageViewActivity.class);
                    intent.putStringArrayListExtra("IMG_URL",list);
                    startActivity(intent);
                }
            });
        }
        mBeamBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TeamDetailsActivity.this,TeamCheckBeamActivity.class);
                // TeamCheckBeamActivity reads this value with getIntExtra("id", 0) and posts it as
                // checkPersonId.
                intent.putExtra("id",module.getId());
                startActivity(intent);
            }
        });
    }
}
