/*
 * Form screen that creates or edits one training record and can delete an existing one. onCreate
 * binds the views, then initData reads the action and department id from the intent and, for an
 * update, fills the form from a serialized TrainModule. The title bar's save action checks a
 * stored permission flag, then checkForm validates the fields and builds a new TrainModule as
 * JSON, and a confirm dialog hands it to commit. The delete button follows the same permission,
 * confirm and post path with only the record id. Both server replies go through goBackListPage,
 * which closes the screen with RESULT_OK only when the body reads as true.
 */
package com.fenmevio.activity.cultivate;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.TrainModule;
import com.fenmevio.tree.Node;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.CustomDialog;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**创建或更新人员培训对象，什么时候做人员培训，做什么，如何做，针对什么人进行培训*/

public class AddTrainActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.theme)
    EditText mEtTheme;//培训主题
    @Bind(R.id.site)
    EditText mEtSite;//培训地点
    @Bind(R.id.trainer)
    EditText mEtTrainer;//培训人
    @Bind(R.id.trainUnit)
    EditText mEtUnit;//培训对象
    @Bind(R.id.time)
    TextView mTvDate;//培训时间
    @Bind(R.id.content)
    EditText mEtContent;//培训内容
    @Bind(R.id.delete)
    Button mDeleteBtn;//删除按钮

    /**
     * mDeptId comes from the intent extra deptId (0 when absent) and is sent as the record's
     * orgId.
     */
    private int mTrainUnitId,mTrainPersonId,mDeptId;//培训单位id，人id，组织id
    /**
     * Set only when the action is update; it supplies the initial form values and the id used by
     * both the update and the delete requests.
     */
    private TrainModule mModule;
    /**
     * Holds the intent's action string. The title bar treats anything other than insert as an
     * update, while initData only shows the delete button for exactly update.
     */
    private String mAction;//创建和更新两种动作
    private WaitDialog mWaitDialog;//等待对话框
    private List<Node> mTrainPersonList = new ArrayList<>();//培训人员列表
    private List<Node> mTrainUnitList = new ArrayList<>();//培训单元列表

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_addcultivate);
        ButterKnife.bind(this);

        // initData must run before initTitleBar, because the title text and the save branch both
        // read mAction, which initData sets.
        initData();
        initTitleBar();
    }

    /** 标题栏*/
    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();//销毁页面
            }
        });

        //保存按钮点击监听
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.title_btn_ok_normal) {
            @Override
            public void performAction(View view) {
                // Each action is gated by its own boolean preference key, training_add or
                // training_update, which are stored outside this screen.
                if (mAction.equals("insert")) {//插入数据
                    boolean insertable = PreferencesUtils.getBoolean(AddTrainActivity.this, "training_add");
                    if (insertable) {//有新增权限
                        checkForm();//表单检查
                    } else {//没有新增权限
                        ToastUtils.showToast(AddTrainActivity.this, "没有新增权限");
                    }
                } else {//更新数据
                    boolean updatable = PreferencesUtils.getBoolean(AddTrainActivity.this, "training_update");
                    if (updatable) {//有更新权限
                        checkForm();//表单检查
                    } else {//没有更新权限
                        ToastUtils.showToast(AddTrainActivity.this, "没有修改权限");
                    }
                }
            }
        });

        // The title is chosen once here from mAction; it does not change if the action changes
        // later.
        if (mAction.equals("insert")) {//插入数据
            mTitleBar.setTitle("添加培训");
        } else {//更新数据
            mTitleBar.setTitle("修改培训");
        }
        mTitleBar.setTitleColor(Color.WHITE);
    }

    @Override
    protected void initData() {
        //接收传来的值
        Intent intent = getIntent();
        mAction = intent.getStringExtra("action");
        mDeptId = intent.getIntExtra("deptId", 0);
        // For an update, the delete button becomes visible and the passed model fills the form; on
        // insert the button keeps its layout visibility.
        if (mAction.equals("update"))   {//更新数据时显示删除按钮
            mDeleteBtn.setVisibility(View.VISIBLE);
            mModule = (TrainModule) intent.getSerializableExtra("trainModel");
            setData();
        }
    }

    /**接收到安全培训对象，加载数据更新页面的显示*/
    private void setData() {
        mEtTheme.setText(mModule.getTopic());
        mEtSite.setText(mModule.getLocation());
        // Trainer and trainee unit are shown as plain text by string concatenation, so a stored id
        // 12 becomes "12" in the edit field.
        mEtTrainer.setText(mModule.getTrainUserId()+"");
        mEtUnit.setText(mModule.getAcceptUnitId()+"");
        mTvDate.setText(mModule.getTrainTime());
        mEtContent.setText(mModule.getRemark());
    }

    /** 表单检查，主题，地点，培训人，培训对象，时间，是必填项。*/
    private void checkForm() {
        String theme = mEtTheme.getText().toString().trim();//培训主题
        String site = mEtSite.getText().toString().trim();//培训地点
        String trainer = mEtTrainer.getText().toString().trim();//培训人
        String unit = mEtUnit.getText().toString().trim();//培训对象
        String date = mTvDate.getText().toString().trim();//培训时间
        String content = mEtContent.getText().toString().trim();//培训内容
        // The else-if chain reports only the first empty required field; for example, if theme and
        // site are both blank, only the theme toast appears. Content is not checked, so it may be
        // empty.
        if (theme.isEmpty()) {
            ToastUtils.showToast(this, "培训主题是必填项");
        } else if (site.isEmpty()) {
            ToastUtils.showToast(this, "培训地点是必填项");
        } else if (trainer.isEmpty()) {
            ToastUtils.showToast(this, "培训人是必填项");
        } else if (unit.isEmpty()) {
            ToastUtils.showToast(this, "培训对象是必填项");
        } else if (date.isEmpty()) {
            ToastUtils.showToast(this, "培训时间是必填项");
        } else {//提交
            // A fresh model is built from the form rather than editing mModule, so any fields of
            // the loaded record that are not set here are absent from the request.
            TrainModule trainModule = new TrainModule();
            // Only updates copy the existing id; an insert leaves it unset so the record is new.
            if (mAction.equals("update")) {
                trainModule.setId(mModule.getId());
            }
            // The current user id from preferences is recorded as the creator on every submit,
            // including updates.
            int userId = PreferencesUtils.getInt(this, "userId");
            trainModule.setCreateUserId(userId);
            trainModule.setOrgId(mDeptId);
            trainModule.setTopic(theme);
            trainModule.setLocation(site);
            trainModule.setTrainUserId(trainer);
            trainModule.setAcceptUnitId(unit);
            trainModule.setTrainTime(date);
            trainModule.setRemark(content);

            //把Java对象转换成JSON
            Gson gson = new Gson();
            // The whole record travels as one JSON string in the form field data.
            String data = gson.toJson(trainModule);
            showConfirmDialog(data);//弹出是否确认的对话框
        }
    }

    /**建议框，是否确认提交*/
    private void showConfirmDialog(final String data){
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(this);
        String msg = "您确定要提交该培训单吗？";
        // Cancel only dismisses the dialog; confirm dismisses it first and then starts the network
        // request.
        customBuilder.setTitle(R.string.dialog_title).setMessage(msg).setNegativeButton(R.string.dialog_cancel,
                new DialogInterface.OnClickListener() {//取消按钮
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.dialog_confirm,
                new DialogInterface.OnClickListener() {//确定按钮
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        commit(data);
                    }
                });
        final CustomDialog customDialog = customBuilder.create();
        customDialog.show();
    }

    /**网络请求，提交数据*/
    private void commit(String data){
        // A new wait dialog is created for each request and is dismissed in both the success and
        // the failure callback.
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        String url = "http://203.0.113.10:8914/imp/trainingManagement/insertTrainByApp.do";
        Map<String, String> params = new HashMap<>();
        params.put("data",data);
        OkHttpUtils.getInstance().okHttpPost(url, params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                goBackListPage(result);
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(AddTrainActivity.this, getString(R.string.network_fail));
            }
        });
    }

    private void goBackListPage(String result) {
        // Boolean.parseBoolean returns true only for the text true in any letter case, so a body
        // such as "1" or a JSON object counts as failure and shows the toast.
        boolean flag = Boolean.parseBoolean(result);
        if (flag) {
            // The intent carries no extras; the caller only learns the result code RESULT_OK
            // before this screen finishes.
            Intent intent = new Intent(this, TrainListActivity.class);
            setResult(RESULT_OK, intent);
            finish();
        } else{
            ToastUtils.showToast(this, "培训单新增失败");
        }
    }

    @OnClick({R.id.dateBtn,R.id.delete})
    public void onClick(View view) {
        // Both ids are wired to this method by the view binder, which is why the method checks the
        // view id.
        switch (view.getId()) {
            case R.id.dateBtn://选择时间
                dateSelector();
                break;
            case R.id.delete://删除按钮
                // Deletion has its own permission key, training_delete, that is checked before the
                // confirm dialog opens.
                boolean deletable = PreferencesUtils.getBoolean(this, "training_delete");
                if (!deletable) {//没有删除权限
                    ToastUtils.showToast(this, "没有删除权限");
                } else {//有删除权限
                    showConfirmDialog();
                }
                break;
        }
    }

    /**
     * This no-argument overload confirms a deletion; the overload that takes a String confirms a
     * submit.
     */
    private void showConfirmDialog(){
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(this);
        String msg = "您确定要删除该培训单吗？";
        customBuilder.setTitle(R.string.dialog_title).setMessage(msg).setNegativeButton(R.string.dialog_cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.dialog_confirm,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        delete();
                    }
                });
        final CustomDialog customDialog = customBuilder.create();
        customDialog.show();
    }

    /**根据Id删除培训*/
    private void delete(){
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        String url = "http://203.0.113.10:8914/imp/trainingManagement/deleteTrainByApp.do";
        Map<String, String> params = new HashMap<>();
        // The record id is sent as text, for example 7 becomes "7". mModule is only loaded on the
        // update path, which is also the only path that shows the delete button.
        params.put("trainId", mModule.getId() + "");
        OkHttpUtils.getInstance().okHttpPost(url, params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                // A delete reply uses the same true/false handling as a submit, including the same
                // failure toast text.
                goBackListPage(result);
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(AddTrainActivity.this, getString(R.string.network_fail));
            }
        });
    }

    //时间选择器
    private void dateSelector() {
        TimePickerView pv = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // With pattern yyyy-MM-dd HH:mm:ss the chosen date and time become 19
                    // characters with a 24-hour clock, and that text is what checkForm later
                    // submits as the training time.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    mTvDate.setText(formatter.format(date));
                }
            }).setType(TimePickerView.Type.ALL).setSubmitText("确定").setCancelText("取消").build();
        pv.show();
    }
}
