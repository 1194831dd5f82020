/*
 * Shows the registration entries stored through RegisterDao for the current user. initView creates
 * the DAO and adapter, and each onResume reloads the list. To do so, getDate reads all cached rows
 * for the stored userId, parses each row's JSON into a RegisterModule and tags it with its cache
 * id. Tapping an entry opens AddRegisterActivity with that module passed as the cache extra.
 */
package com.fenmevio.activity.register;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.adapter.RegisterListAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.dao.RegisterDao;
import com.fenmevio.module.RegisterCacheModel;
import com.fenmevio.module.RegisterModule;
import com.fenmevio.utils.GsonUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 未上传人员信息缓存列表
 */
public class RegisterCacheListActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.photoList)
    ListView listView;

    private RegisterListAdapter mAdapter;
    private List<RegisterModule> mList = new ArrayList<>();
    private RegisterDao registerDao;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the photo list layout, which is why the list view id is photoList.
        setContentView(R.layout.activity_register_photo_list);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("未上传人员");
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
        registerDao = new RegisterDao(this);
        mAdapter = new RegisterListAdapter(this, mList, true);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(RegisterCacheListActivity.this, AddRegisterActivity.class);
                Bundle bundle = new Bundle();
                // The module passed here carries the cache id set in getDate.
                bundle.putSerializable("cache", mList.get(i));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing before getDate stops each return to this screen from adding every entry twice,
        // and reloading here picks up any change made to the stored rows while the screen was
        // hidden.
        mList.clear();
        getDate();
    }

    private void getDate() {
        int userId = PreferencesUtils.getInt(this, "userId");
        List<RegisterCacheModel> apList = registerDao.selectAll(userId);
        // On a null result nothing is added and the adapter is not notified.
        if (apList != null) {
            for (RegisterCacheModel cacheModel : apList) {
                RegisterModule registerModule = GsonUtils.fromJson(cacheModel.getDataJson(), RegisterModule.class);
                // Copies the row id onto the parsed module so it travels with the item into the
                // opened screen.
                registerModule.setCacheId(cacheModel.getId());
                mList.add(registerModule);
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
