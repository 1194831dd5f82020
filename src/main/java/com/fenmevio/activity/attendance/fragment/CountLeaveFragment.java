/*
 * Shows a leave summary grouped by organisation for a date range passed in the fragment's
 * arguments. Two requests run in sequence, and the leave request starts only from the organisation
 * request's success callback, because grouping iterates the organisation list. Records are grouped
 * into one single-entry map per organisation, keyed by organisation name. The list field is the
 * same instance the adapter holds, so it is cleared and refilled in place rather than replaced.
 * Tapping a row opens CountLeaveActivity with that organisation's records, and pending requests
 * tagged with this fragment are cancelled when its view is destroyed.
 */
package com.fenmevio.activity.attendance.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.activity.attendance.CountLeaveActivity;
import com.fenmevio.adapter.attendance.CountLeaveAdapter;
import com.fenmevio.base.BaseFragment;
import com.fenmevio.module.ConstructionModule;
import com.fenmevio.module.attendance.AskLeaveModel;
import com.fenmevio.utils.DatetimeUtil;
import com.fenmevio.utils.GsonUtils;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.OnItemClickListener;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CountLeaveFragment extends BaseFragment {

    /**
     * Stored in onAttach and used for the dialog, layout manager, toasts and intents.
     */
    private Context context;
    @Bind(R.id.frameLayout)
    RecyclerView mListView;
    private WaitDialog dialog;
    private List<ConstructionModule> mConstructionList = new ArrayList<>();
    /**
     * Each element holds exactly one entry, mapping an organisation name to its leave records.
     */
    private List<HashMap<String, List<AskLeaveModel>>> list = new ArrayList<>();
    private CountLeaveAdapter adapter;
    /**
     * Stay null when the fragment has no arguments.
     */
    private Date startTime, endTime;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_count_leave, null);
        // Binding must precede initView, which uses mListView.
        ButterKnife.bind(this, view);

        initView();
        return view;
    }

    /**
     * description: 初始化UI
     */
    @Override
    protected void initView() {
        dialog = new WaitDialog(context,R.style.waitDialog);
        dialog.setWaitText("正在加载");

        mListView.setLayoutManager(new LinearLayoutManager(context));
        mListView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(context, R.color.decoration)));
        adapter = new CountLeaveAdapter(list);
        mListView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // position indexes the same list the adapter was built on.
                HashMap<String, List<AskLeaveModel>> hashMap = list.get(position);
                int size = hashMap.size();

                Intent intent = new Intent(context,CountLeaveActivity.class);
                Iterator<Map.Entry<String, List<AskLeaveModel>>> iterator =
                        hashMap.entrySet().iterator();
                // The loop reads only the first entry and breaks. Each map holds one entry, so
                // this is the tapped organisation's records, an ArrayList and therefore
                // Serializable.
                while (iterator.hasNext()) {
                    intent.putExtra("data", (Serializable) iterator.next().getValue());
                    break;
                }

                startActivity(intent);
            }
        });

        // Read before getOrgNetwork, because the leave request formats these dates.
        Bundle bundle = getArguments();
        if (bundle != null) {
            startTime = (Date)bundle.getSerializable("startTime");
            endTime = (Date)bundle.getSerializable("endTime");
        }

        getOrgNetwork();
    }

    /**
     * description: 获取组织机构
     */
    private void getOrgNetwork() {
        // Dismissed by whichever callback ends the chain: either request failing, an error status
        // on the first, or success of the second.
        dialog.show();
        Map<String, String> params = new HashMap<>();
        int userId = PreferencesUtils.getInt(context, "userId");
        params.put("userId", userId + "");
        OkHttpUtils.getInstance().okHttpPost(this, "http://203.0.113.10:8914/imp/org/getChildrenOrgs.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // The dialog is dismissed here because getDataNetwork will not run to dismiss it.
                if (!GsonUtils.isSuccess(result)) {
                    dialog.dismiss();
                    ToastUtils.showToast(context, GsonUtils.getMsg(result));
                    return;
                }

                // Replaces the organisation list that parseJson later groups by.
                mConstructionList = (List<ConstructionModule>) GsonUtils.getListFromResult(result,
                        new TypeToken<List<ConstructionModule>>() {}.getType());
                getDataNetwork();
            }

            @Override
            public void onFail() {
                dialog.dismiss();
                ToastUtils.showToast(context, "获取组织机构失败");
            }
        });
    }

    /**
     * description: 获取请假数据
     */
    private void getDataNetwork() {
        Map<String, String> params = new HashMap<>();
        int userId = PreferencesUtils.getInt(context, "userId");
        params.put("userId", userId + "");
        params.put("startTime", DatetimeUtil.toDateStringYMD(startTime));
        params.put("endTime", DatetimeUtil.toDateStringYMD(endTime));
        OkHttpUtils.getInstance().okHttpPost(this, "http://203.0.113.10:8914/imp/askLeave/relatedToApproval.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // Dismissed before parsing, so an error status in parseJson only shows a toast.
                dialog.dismiss();
                parseJson(result);
            }

            @Override
            public void onFail() {
                dialog.dismiss();
                ToastUtils.showToast(context, "获取信息失败");
            }
        });
    }

    /**
     * description: 解析json
     * @param result
     */
    private void parseJson(String result) {
        // On an error status the displayed list is left as it was.
        if (!GsonUtils.isSuccess(result)) {
            ToastUtils.showToast(context, GsonUtils.getMsg(result));
            return;
        }

        // This local shadows the field; the field is reached as this.list.
        List<AskLeaveModel> list = (List<AskLeaveModel>) GsonUtils.getListFromResult(result,
                new TypeToken<List<AskLeaveModel>>() {}.getType());

        // Cleared so a repeated load does not append duplicate rows.
        this.list.clear();
        // Example: orgs A (id 1) and B (id 2), records with org ids 1, 1, 3 give [{A:[r1,r2]},
        // {B:[]}]. Every organisation gets a row even when empty, records matching no organisation
        // are dropped, and row order follows the organisation list.
        for (ConstructionModule module : mConstructionList) {
            HashMap<String, List<AskLeaveModel>> hashMap = new HashMap<>();
            ArrayList<AskLeaveModel> arrayList = new ArrayList<>();
            for (AskLeaveModel constructionModule : list) {
                // Both ids are unboxed before comparing, so equal values match even when they are
                // distinct Integer objects. Both ids must be non-null.
                if (module.getOrgid().intValue() == constructionModule.getOrgId().intValue()) {
                    arrayList.add(constructionModule);
                }
            }

            hashMap.put(module.getName(), arrayList);
            this.list.add(hashMap);
        }

        // Needed because the list was changed in place rather than handed to a new adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This cancels only the pending calls this fragment started.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
