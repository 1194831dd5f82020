/*
 * Lists the leave requests handed over in the starting Intent, with no network call, and opens one
 * of two screens when a row is tapped. onCreate sets up the title bar first. initData then builds
 * the RecyclerView, its adapter and the click handler from the serializable data extra.
 */
package com.fenmevio.activity.attendance;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.adapter.attendance.ApplyAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.attendance.AskLeaveModel;
import com.fenmevio.utils.OnItemClickListener;
import com.fenmevio.view.TitleBar;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.List;

public class CountLeaveActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.countDayPersonList)
    RecyclerView mListView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen reuses the attendance-count layout, which supplies the titleBar and
        // countDayPersonList ids bound below.
        setContentView(R.layout.activity_count_day_person);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("请假列表");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CountLeaveActivity.this.finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The extra must hold a serializable List. The cast to List is checked at once, but the
        // element type is only checked when items are read as AskLeaveModel.
        final List<AskLeaveModel> leaveModels = (List<AskLeaveModel>) getIntent().getSerializableExtra("data");
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.decoration)));
        ApplyAdapter adapter = new ApplyAdapter(this, leaveModels);
        mListView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent=new Intent();
                // position is used as an index into the same list that was given to ApplyAdapter.
                AskLeaveModel model=leaveModels.get(position);
                // When either getSend() or getRestart() is 0, the record opens in
                // AddLeaveActivity, and only when both are non-zero does ApprovalDetailsActivity
                // open. For example, send 1 with restart 0 opens AddLeaveActivity. Both targets
                // receive the same businessId extra.
                if(model.getSend()==0 || model.getRestart()==0){
                    intent.putExtra("businessId",model.getBusinessId());
                    intent.setClass(CountLeaveActivity.this,AddLeaveActivity.class);
                }else{
                    intent.putExtra("businessId",model.getBusinessId());
                    intent.setClass(CountLeaveActivity.this,ApprovalDetailsActivity.class);
                }
                startActivity(intent);

            }
        });
    }
}
