/*
 * Builds an announcement from a form: a project spinner filled from the server, title and content
 * fields, and recipients chosen on a tree picker screen. onCreate binds the views, then
 * initTitleBar both sets up the bar and starts the project request, whose reply fills the spinner;
 * choosing an item stores projectId. Tapping the send area opens the picker, and its result sets
 * mPersonList, the names shown and mReceive. The title-bar action validates the form, asks for
 * confirmation and posts the announcement as JSON. When the server answers true it returns
 * RESULT_OK to the caller and closes.
 */
package com.fenmevio.activity.affiche;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.adapter.SpinnerAfficheAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.AfficheModule;
import com.fenmevio.module.AfficheOrgModel;
import com.fenmevio.tree.Node;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.CustomDialog;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: add -> Affiche
 */

public class AddAfficheActivity extends BaseActivity {

    @Bind(R.id.sp_org)
    Spinner mSpOrg;
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.affiche_title)
    EditText mEtTitle;
    @Bind(R.id.affiche_content)
    EditText mEtContent;
    @Bind(R.id.affiche_sendBtn)
    LinearLayout mSendBtn;
    @Bind(R.id.affiche_tv)
    TextView mTvPerson;

    /**
     * Org id of the selected spinner item. 0 means nothing is selected yet and blocks submission
     * in checkForm.
     */
    private int projectId;
    /**
     * Comma-separated org ids of the chosen recipients, built by ListId2String; null until the
     * picker first returns a result.
     */
    private String mReceive;
    /**
     * Current recipient selection; it is sent to the picker as choiceList and replaced by the
     * picker's checkedList result.
     */
    private List<Node> mPersonList = new ArrayList<>();
    /**
     * Loading dialog shown during commit and dismissed in both request callbacks.
     */
    private WaitDialog mWaitDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_addaffiche);

        // Binding must come before initTitleBar, which uses mTitleBar and, through
        // getProjectIdNetwork, later mSpOrg.
        ButterKnife.bind(this);

        initTitleBar();

        initData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("添加公告");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回
                finish();
            }
        });
        mTitleBar.setActionTextColor(Color.WHITE);
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.title_btn_ok_normal) {
            @Override
            public void performAction(View view) {
                //提交
                checkForm();
            }
        });

        // The project list is requested here rather than in onCreate, so every call to
        // initTitleBar issues a new request.
        getProjectIdNetwork();

    }


    private void getProjectIdNetwork() {

        // The stored user id selects which projects the server returns.
        int userId = PreferencesUtils.getInt(this, "userId");

        Map<String, String> params = new HashMap<>();
        params.put("userId",String.valueOf(userId));

        //get the project
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/org/getProjectByUserId.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                //数据 转 model，传到 setOrgSpinner
                List<AfficheOrgModel> list = parseAfficheOrgJson(result);
                setOrgSpinner(list);
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(AddAfficheActivity.this, getString(R.string.network_fail));
            }
        });


    }


    /**
     * Shows the projects in the spinner and keeps projectId in step with the selection by reading
     * the org id from the model at the chosen position.
     */
    private void setOrgSpinner(List<AfficheOrgModel> list) {

        SpinnerAfficheAdapter adapter = new SpinnerAfficheAdapter(AddAfficheActivity.this, list);
        mSpOrg.setAdapter(adapter);
        //选择项目后 记录 projectId
        mSpOrg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                AfficheOrgModel model = (AfficheOrgModel) parent.getItemAtPosition(position);
                projectId = model.getOrgid();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    private void checkForm() {

        String title = mEtTitle.getText().toString();
        String content = mEtContent.getText().toString();
        String person = mTvPerson.getText().toString();

        // The checks run in this order and only the first failure is shown: project, title,
        // content, then recipients. Whitespace-only text passes, since only emptiness is tested.
        // The recipient check reads the displayed names, not mPersonList.
        if (projectId == 0) {
            ToastUtils.showToast(this, "项目是必选项");
        } else if (title.isEmpty()) {

            ToastUtils.showToast(this, "标题是必填项");

        } else if (content.isEmpty()) {

            ToastUtils.showToast(this, "内容是必填项");

        } else if (person.isEmpty()) {
            ToastUtils.showToast(this, "请选择通知人");
        } else {

            //正式上传数据,需要先补全 mes
            AfficheModule mes = new AfficheModule();
            // The creator id is read from preferences again, and receiveUnits carries the id
            // string built from the picker result.
            mes.setTitle(title);
            mes.setContent(content);
            mes.setReceiveUnits(mReceive);
            mes.setCreateUserId(PreferencesUtils.getInt(this, "userId"));
            mes.setOrgId(projectId);

            Gson gson = new Gson();
            // The serialized model is the body that commit later posts.
            final String jsonData = gson.toJson(mes);

            showConfirmDialog(jsonData);

        }


    }


    /**
     * Asks for confirmation. Cancel only closes the dialog, while confirm closes it and calls
     * commit with the prepared JSON.
     */
    private void showConfirmDialog(final String jsonData) {
        //Affiche 自定义的dialog
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        String message = "您确定要提交该公告吗？";
        builder.setTitle(R.string.dialog_title).setMessage(message)
                .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //commit
                commit(jsonData);
            }
        });

        CustomDialog customDialog = builder.create();
        customDialog.show();
    }

    private void commit(String jsonData) {

        // A new dialog is created for each submission and stored in mWaitDialog so that both
        // callbacks can dismiss it.
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();

        OkHttpUtils.getInstance().okHttpPostJson("http://203.0.113.10:8914/imp/announcement/insertFromApp.do", jsonData, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {

                mWaitDialog.dismiss();
                // The success toast appears for any reply that arrives; goAfficheListPage then
                // decides from the body whether the insert actually succeeded.
                ToastUtils.showToast(AddAfficheActivity.this, "公告新建成功");
                //提交成功，刷新列表
                goAfficheListPage(result);

            }

            @Override
            public void onFail() {

                mWaitDialog.dismiss();
                ToastUtils.showToast(AddAfficheActivity.this, getString(R.string.network_fail));

            }
        });
    }


    /**
     * Boolean.parseBoolean gives true only for the text true in any letter case. A reply of "true"
     * sets RESULT_OK and closes, so AfficheActivity reloads its list. Replies such as "false", "1"
     * or an error body show a failure toast and keep the form open.
     */
    private void goAfficheListPage(String s) {
        //刷新 AfficheActivity 的列表数据

        Boolean b = Boolean.parseBoolean(s);

        if (b) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtils.showToast(this, "提交失败");
        }

    }

    /**
     * Opens the tree picker with request code 1, the code onActivityResult matches. single=false
     * goes with the request, and the current selection travels as a Serializable extra.
     */
    @OnClick(R.id.affiche_sendBtn)
    public void onClick(View view) {
        //跳转 选人
        Intent intent = new Intent(this, AfficheSelectTreeActivity.class);
        intent.putExtra("path", "http://203.0.113.10:8914/imp/org/selectOrgByUserIdForAPP.do");
        intent.putExtra("single", false);
        intent.putExtra("choiceList", (Serializable) mPersonList);
        startActivityForResult(intent, 1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results without RESULT_OK or without an Intent are ignored, which leaves the previous
        // recipients in place.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    //获取点击单选框的人员
                    mPersonList = (List<Node>) data.getSerializableExtra("checkedList");

                    //更新通知人
                    String s = "";
                    // Each name is followed by a space, so picks A and B show as "A B ". An empty
                    // result clears the text and so fails the recipient check in checkForm.
                    for (Node n : mPersonList) {
                        s += n.getName() + " ";
                    }
                    mTvPerson.setText(s);

                    //获取点击单选框的人员id 转成String
                    mReceive = ListId2String(mPersonList);

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Joins each node's org id with commas and strips the final comma. For example, ids 3 and 7
     * give "3,7," and then "3,7"; an empty list gives an empty string.
     */
    private String ListId2String(List<Node> list) {

        String s = "";

        //遍历，用逗号分隔 orgid
        for (Node n : list) {
            s += n.getOrgid()+",";
        }

        if (s.endsWith(",")) {
            s = s.substring(0, s.length() - 1);
        }

        return s;

    }


    /**
     * Json 转 List<AfficheOrgModel>
     *
     * @param string
     * @return
     */
    private List<AfficheOrgModel> parseAfficheOrgJson(String string) {
        List<AfficheOrgModel> data = new ArrayList<>();

        Gson gson = new Gson();

        // The TypeToken keeps the element type, so each array item is parsed into an
        // AfficheOrgModel; malformed JSON makes Gson throw.
        List<AfficheOrgModel> list = gson.fromJson(string, new TypeToken<List<AfficheOrgModel>>() {
        }.getType());

        return list;

    }

}
