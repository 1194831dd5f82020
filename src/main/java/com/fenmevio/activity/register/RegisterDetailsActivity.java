/*
 * Shows the details of one registered person, passed in as a serialized RegisterModule under the
 * intent extra "detailsRegister". onCreate sets the layout, binds the views, then calls
 * initTitleBar, which reads the extras and sets up the title bar, and then initView, which fills
 * the fields, loads the photo and fills the attachment grid. That order matters because initView
 * reads the module that initTitleBar stores. When "UpdatePermission" is true, a title action opens
 * AddRegisterActivity in edit mode with the same module and closes this screen.
 */
package com.fenmevio.activity.register;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenmevio.R;
import com.fenmevio.activity.quality.ImageViewActivity;
import com.fenmevio.adapter.RegisterDetailGridViewAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.RegisterModule;
import com.fenmevio.view.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class RegisterDetailsActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.name)
    TextView mTvName;
    @Bind(R.id.sex)
    TextView mTvSex;
    @Bind(R.id.age)
    TextView mTvAge;
    @Bind(R.id.jobType)
    TextView mTvJobType;
    @Bind(R.id.place)
    TextView mTvPlace;
    @Bind(R.id.date)
    TextView mTvDate;
    @Bind(R.id.idCard)
    TextView mTvIdCard;
    @Bind(R.id.workType)
    TextView mTvWorkType;
    @Bind(R.id.team)
    TextView mTeam;
    @Bind(R.id.jobNum)
    TextView mTvJobNum;
    @Bind(R.id.state)
    TextView mTvState;
    @Bind(R.id.remark)
    TextView mTvRemark;
    @Bind(R.id.select_img)
    ImageView mImage;
    @Bind(R.id.add_file_gridView)
    GridView mGridView;
    /**
     * Built in initView from the file paths of the module, and set as the grid's adapter.
     */
    private RegisterDetailGridViewAdapter mGridViewAdapter;

    /**
     * Replaced in initTitleBar by the module from the intent, so the instance created here is not
     * what the screen shows.
     */
    private RegisterModule module = new RegisterModule();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registerdetails);
        // Must follow setContentView, because the binder looks the views up in the layout that is
        // now set.
        ButterKnife.bind(this);
        initTitleBar();
        initView();
    }

    @Override
    protected void initTitleBar() {
        // A grid view that is not focusable cannot take focus when the screen opens.
        mGridView.setFocusable(false);
        Intent intent = getIntent();
        module = (RegisterModule) intent.getSerializableExtra("detailsRegister");
        // Defaults to false, so when the extra is missing no edit action is added.
        boolean canEdit = intent.getBooleanExtra("UpdatePermission",false);
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle(R.string.register_details);
        mTitleBar.setActionTextColor(Color.WHITE);
        if (canEdit){
            // The editor receives the module under "Data" with isEdit set to true. finish()
            // removes this screen, so going back from the editor does not return to it.
            mTitleBar.addAction(new TitleBar.TextAction("编辑") {
                @Override
                public void performAction(View view) {
                    Intent intent = new Intent(RegisterDetailsActivity.this, AddRegisterActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Data", module);
                    bundle.putBoolean("isEdit", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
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
        // Concatenating with an empty string turns the age into text, so setText always receives a
        // string.
        mTvAge.setText(module.getAge() + "");
        // A job type of 0 selects the first label, and any other value selects the second.
        mTvJobType.setText(module.getJobType() == 0 ? "组员" : "组长");
        mTvPlace.setText(module.getNativePlace());
        // Parsing and then formatting with the same pattern keeps only the year-month-day part of
        // the enter time. If the value cannot be parsed, the date text is left unset and the stack
        // trace is printed.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(module.getEnterTime());
            mTvDate.setText(sdf.format(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The exit time is parsed only when type is not 0. If that parse fails, the state
            // text stays unset.
            mTvState.setText(module.getType() == 0 ? "在场" : "离场"+ sdf.format(sdf.parse(module.getExitTime())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTvIdCard.setText(module.getIdCardNo());
        mTvWorkType.setText(module.getWorkTypeStr());
        mTeam.setText(module.getTeamStr());
        // A null job number or remark is replaced by an empty string or a fixed message, so
        // neither text view is given null.
        mTvJobNum.setText(module.getJobNo() != null ? module.getJobNo() : "");
        mTvRemark.setText(module.getRemark() != null ? module.getRemark() : "该人员没有备注");
        // Glide shows the placeholder drawable while the photo loads from the upload path on the
        // server, then center-crops the photo into the image view.
        Glide.with(this).load("http://203.0.113.10:8914/imp/upload/" + module.getPhotoPath()).placeholder(R.drawable.placeholder).centerCrop().into(mImage);

        // The click action that opens the image viewer is attached only when there is a non-empty
        // photo path. The viewer receives a list with one URL under "IMG_URL".
        if (module.getPhotoPath() != null && !module.getPhotoPath().isEmpty()) {
            mImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add("http://203.0.113.10:8914/imp/upload/" + module.getPhotoPath());
                    Intent intent = new Intent(RegisterDetailsActivity.this, ImageViewActivity.class);
                    intent.putStringArrayListExtra("IMG_URL", list);
                    startActivity(intent);
                }
            });
        }
        // Collects the path of each attached file in list order. When there are no files the list
        // stays empty, so the adapter always gets a non-null list.
        ArrayList<String> filePath = new ArrayList<>();
        if (module.getFileList() != null && module.getFileList().size()>0){
            for (int i = 0; i < module.getFileList().size(); i++) {
                String path = module.getFileList().get(i).getFilePath();
                filePath.add(path);
            }
        }
        mGridViewAdapter = new RegisterDetailGridViewAdapter(this,filePath);
        mGridView.setAdapter(mGridViewAdapter);
    }
}
