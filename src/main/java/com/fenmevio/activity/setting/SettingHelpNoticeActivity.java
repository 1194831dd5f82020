/*
 * Shows a list of notice items fetched for the stored user id. onCreate binds the views before
 * initTitleBar and initData use them. initData shows a wait dialog, posts the user id, parses the
 * JSON reply into NoticeMatterModule, splits its notice text into items with cutNoticeMatter and
 * hands them to NoticeAdapter on the list view. The dialog is dismissed on both success and
 * failure, and a network toast appears only on failure.
 */
package com.fenmevio.activity.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.adapter.NoticeAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.NoticeMatterModule;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.MyListView;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingHelpNoticeActivity extends BaseActivity{
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.setting_help_listview)
    MyListView mListView;
    private WaitDialog mWaitDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_help_notice);
        // Binding has to come first because initTitleBar and initData both dereference the bound
        // views.
        ButterKnife.bind(this);
        initTitleBar();
        initData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("注意事项");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        // The back arrow only finishes this screen and fires no request.
        mTitleBar.setLeftClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                SettingHelpNoticeActivity.this.finish();
            }
        });
    }

    @Override
    protected void initData() {
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();

        // The stored user id is the only parameter, and it is sent as a string form field.
        int userId = PreferencesUtils.getInt(this, "userId");
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", String.valueOf(userId));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/operationManual/appShowNoticeMatters.do", params, new RequestCallBack(){
            @Override
            public void onSuccess(String response) {
                if(response != null){
                    NoticeMatterModule temp = new NoticeMatterModule();
                    Gson json = new Gson();
                    // A malformed reply is only logged here, and temp keeps the module created
                    // above, so the check below decides whether anything is shown.
                    try{
                        temp = json.fromJson(response, new TypeToken<NoticeMatterModule>(){}.getType());
                    }catch(JsonSyntaxException e){
                        e.printStackTrace();
                    }
                    // A null module, a null notice text or an empty text all skip the adapter,
                    // which leaves the list empty while the dialog still closes.
                    if(temp != null && temp.getNoticeMatters() != null && !temp.getNoticeMatters().equals("")){
                        List<String> list = cutNoticeMatter(temp.getNoticeMatters());
                        NoticeAdapter adapter = new NoticeAdapter(SettingHelpNoticeActivity.this, list);
                        mListView.setAdapter(adapter);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(SettingHelpNoticeActivity.this,
                        getString(R.string.network_fail));
            }
        });

    }

    // Splits the notice text at each full-width semicolon and ends every item with a full stop
    private List<String> cutNoticeMatter(String maters){
        List<String> list = new ArrayList<>();
        // For example, "A；B" splits into "A" and "B" and becomes "A。" and "B。". split drops
        // trailing empty pieces, so "A；" yields only "A。", and text without a separator becomes a
        // single item.
        String[] temp = maters.split("；");
        for(String s:temp){
            list.add(s + "。");
        }
        return list;
    }
}
