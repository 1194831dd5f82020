/*
 * Shows the announcements for the stored user and org in a pull-to-refresh list. initData sets the
 * empty view, loads the list once and wires up refresh and item taps. Each load shows a wait
 * dialog and, on success, replaces mList and the adapter. Tapping a row opens the detail screen
 * with that announcement. The title-bar add action opens AddAfficheActivity, and its RESULT_OK
 * answer triggers a reload.
 */
package com.fenmevio.activity.affiche;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenmevio.R;
import com.fenmevio.adapter.AfficheAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.AfficheModule;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 公告首页列表显示
 */

public class AfficheActivity extends BaseActivity {


    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.affiche_listView)
    PullToRefreshListView mListView;
    @Bind(R.id.pageEmpty_tv)
    TextView mTvPageEmpty;


    /**
     * Current rows, replaced on each successful load; the item click reads from this list, so it
     * must match the adapter.
     */
    private List<AfficheModule> mList;
    private AfficheAdapter mAdapter;
    private WaitDialog mWaitDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_affiche);

        ButterKnife.bind(this);

        initTitleBar();

        initData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("公告通知");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.add) {
            @Override
            public void performAction(View view) {
                //跳转到 添加页面
                goAddPage();
            }
        });
    }

    private void goAddPage() {

        //到 addActivity 添加公告
        Intent mIntent = new Intent(this, AddAfficheActivity.class);

        // Request code 1 is the code that onActivityResult reacts to.
        startActivityForResult(mIntent, 1);

    }


    @Override
    protected void initData() {

        // With the empty view set, the empty-page text shows whenever the adapter has no rows.
        mListView.setEmptyView(mTvPageEmpty);

        AfficheListNetWork();

        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {

                // A pull reloads the whole list; onRefreshComplete in either callback ends the
                // refresh indicator.
                AfficheListNetWork();

            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //startActivity 跳转 detailsActivity
                Intent intent = new Intent(AfficheActivity.this, AfficheDetailsActivity.class);
                // The position is reduced by one before indexing mList, so row position 1 maps to
                // the first announcement.
                AfficheModule mes = mList.get(position - 1);
                // The model goes as a Serializable extra under detailsAffiche, the key that
                // AfficheDetailsActivity reads.
                intent.putExtra("detailsAffiche",mes);
                startActivity(intent);

            }
        });

    }

    /**
     * Reads the user and org ids from preferences and posts them. On success it parses the JSON
     * array into a new adapter; on failure the old rows stay and only a toast is shown.
     */
    private void AfficheListNetWork() {

        //waitDialog
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        //请求数据

        int userId = PreferencesUtils.getInt(this, "userId");
        int orgId = PreferencesUtils.getInt(this, "orgId");

        Map<String, String> params = new HashMap<>();
        params.put("userId",String.valueOf(userId));
        params.put("orgId",String.valueOf(orgId));

        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/announcement/getAnnouncementList.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                //解析数据 用于 初始化 adapter
                mWaitDialog.dismiss();
                mList = parseAfficheListJson(result);
                mAdapter = new AfficheAdapter(AfficheActivity.this, mList);
                mListView.setAdapter(mAdapter);
                mListView.onRefreshComplete();

            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                mListView.onRefreshComplete();
                ToastUtils.showToast(AfficheActivity.this, getString(R.string.network_fail));
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK reloads. Backing out of the add screen returns without it and leaves the
        // list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    //add完成返回
                    //更新listView
                    AfficheListNetWork();
                    break;
                default:
                    break;
            }
        }

    }


    /**
     * Json 转 List<AfficheModule>
     *
     * @param string
     * @return
     */
    private List<AfficheModule> parseAfficheListJson(String string) {
        List<AfficheModule> data = new ArrayList<>();

        Gson gson = new Gson();

        // The TypeToken keeps the element type, so each array item becomes an AfficheModule.
        List<AfficheModule> list = gson.fromJson(string, new TypeToken<List<AfficheModule>>() {
        }.getType());

        return list;

    }

}
