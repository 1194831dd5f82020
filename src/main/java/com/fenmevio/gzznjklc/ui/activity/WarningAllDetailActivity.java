/*
 * Shows the full details of one warning record passed in through the launching Intent. onCreate
 * inflates the layout, binds the views, styles the title bar and then fills every field from the
 * WarningBean stored under the "list" extra. Plain text fields fall back to "---" when a value is
 * null. Numeric codes for level, processing status, point type and closing flag are turned into
 * labels or drawables.
 */
package com.fenmevio.gzznjklc.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.gzznjklc.bean.WarningBean;
import com.fenmevio.view.TitleBar;

public class WarningAllDetailActivity extends BaseActivity {
    /**
     * Each field is filled by ButterKnife.bind in onCreate from the layout id in its annotation,
     * and all of them are null before that call.
     */
    @Bind(R.id.warning_tunnelName)
    TextView warningTunnelName;
    @Bind(R.id.warning_workfaceName)
    TextView warningWorkfaceName;
    @Bind(R.id.warning_surfaceName)
    TextView warningSurfaceName;
    @Bind(R.id.warning_cddianName)
    TextView warningCddianName;
    @Bind(R.id.warning_datetime)
    TextView warningDatetime;
    @Bind(R.id.warning_dengji)
    TextView warningDengji;
    @Bind(R.id.imgs)
    ImageView imgs;
    @Bind(R.id.warning_state)
    TextView warningState;
    @Bind(R.id.warning_jctype)
    TextView warningJctype;
    @Bind(R.id.warning_licheng)
    TextView warningLicheng;
    @Bind(R.id.warning_person)
    TextView warningPerson;
    @Bind(R.id.warning_chuliresult)
    TextView warningChuliresult;
    @Bind(R.id.warning_chulidatetime)
    TextView warningChulidatetime;
    @Bind(R.id.warning_flag)
    ImageView warningFlag;
    @Bind(R.id.warning_description)
    TextView warningDescription;
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warningalldetail);
        // bind must run after setContentView, because it looks views up in the inflated layout,
        // and before initTitleBar and initView, which use the fields.
        ButterKnife.bind(this);
        initTitleBar();
        initView();
    }

    @Override
    protected void initTitleBar() {
        // isImmersive comes from BaseActivity. The title text reads "warning details".
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("预警详情");
        mTitleBar.setTitleColor(Color.WHITE);
    }

    @Override
    public void initView() {
        // The caller must store a Serializable WarningBean under the key "list". Another stored
        // type makes this cast throw ClassCastException.
        WarningBean bean = (WarningBean) getIntent().getSerializableExtra("list");
        //隧道名称
        if (bean.getTunnelName() != null) {
            warningTunnelName.setText(bean.getTunnelName());
        } else {
            warningTunnelName.setText("---");
        }
        //工作面名称
        if (bean.getWorkfaceName() != null) {
            warningWorkfaceName.setText(bean.getWorkfaceName());
        } else {
            warningWorkfaceName.setText("---");
        }
        //断面名称
        if (bean.getSectionName() != null) {
            warningSurfaceName.setText(bean.getSectionName());
        } else {
            warningSurfaceName.setText("---");
        }
        //测点名称
        if (bean.getPointName() != null) {
            warningCddianName.setText(bean.getPointName());
        } else {
            warningCddianName.setText("---");
        }
        //预警提醒时间
        if (bean.getWarntime() != null) {
            warningDatetime.setText(bean.getWarntime());
        } else {
            warningDatetime.setText("---");
        }
        //预警等级
        if (bean.getWarningLevel() != null) {
            if (bean.getWarningLevel().equals(1)) {
                warningDengji.setText("Ⅰ");

            } else if (bean.getWarningLevel().equals(2)) {
                warningDengji.setText("Ⅱ");

            } else if (bean.getWarningLevel().equals(3)) {
                warningDengji.setText("Ⅲ");
            }
        } else {
            warningDengji.setText("---");
        }

        //预警状态图片
        if (bean.getWarningLevel() != null) {
            if (bean.getWarningLevel().equals(1)) {
                imgs.setImageResource(R.drawable.woring1);
            } else if (bean.getWarningLevel().equals(2)) {
                imgs.setImageResource(R.drawable.woring2);
            } else if (bean.getWarningLevel().equals(3)) {
                imgs.setImageResource(R.drawable.woring3);
            }
        }

        //预警处理状态
        if (bean.getWarnStatus() != null) {
            if (bean.getWarnStatus().equals(0)) {
                warningState.setText("未处理");
            } else if (bean.getWarnStatus().equals(1)) {
                warningState.setText("已处理");
            }
        } else {
            warningState.setText("---");
        }

        //警测点类型
        if (bean.getPointType() != null) {
            if (bean.getPointType().equals(1)) {
                warningJctype.setText("地表沉降");
            } else if (bean.getPointType().equals(2)) {
                warningJctype.setText("拱顶下沉");
            } else if (bean.getPointType().equals(3)) {
                warningJctype.setText("周边收敛");
            }
        } else {
            warningJctype.setText("---");
        }
        //里程
        if (bean.getPosition() != null) {
            warningLicheng.setText(bean.getPosition());
        } else {
            warningLicheng.setText("---");
        }
        //处理用户
        if (bean.getDealUserName() != null) {
            warningPerson.setText(bean.getDealUserName());
        } else {
            warningPerson.setText("---");
        }
        //处理结果
        if (bean.getDealResult() != null) {
            // Line breaks in this text are written as <br/> and become CRLF so the TextView shows
            // separate lines. For example, "a<br/>b" is shown on two lines.
            String s = bean.getDealResult().replace("<br/>", "\r\n");
            warningChuliresult.setText(s);
        } else {
            warningChuliresult.setText("---");
        }
        //处理时间
        if (bean.getDealTime() != null) {
            warningChulidatetime.setText(bean.getDealTime());
        } else {
            warningChulidatetime.setText("---");
        }
        //关闭预警
        if (bean.getDealFlag() != null) {
            if (bean.getDealFlag().equals(1)) {
                warningFlag.setImageResource(R.drawable.woring1);
            } else if (bean.getDealFlag().equals(2)) {
                warningFlag.setImageResource(R.drawable.woring2);
            } else if (bean.getDealFlag().equals(3)) {
                warningFlag.setImageResource(R.drawable.woring3);
            }
        }
        //备注
        if (bean.getDescription() != null) {
            warningDescription.setText(bean.getDescription());
        } else {
            warningDescription.setText("---");
        }

    }
}
