/*
 * Spinner of leave organisations labelled with the organisation name. getItem returns the
 * LeaveListModel itself, so callers get the whole model.
 */
package com.fenmevio.adapter.attendance;

import android.content.Context;

import com.fenmevio.adapter.SpinnerNameAdapter;
import com.fenmevio.module.attendance.LeaveListModel;

import java.util.List;

/**
 * 请假机构下拉框, getItem 返回 LeaveListModel
 */
public class SpinnerLeaveAdapter extends SpinnerNameAdapter<LeaveListModel> {

    public SpinnerLeaveAdapter(Context context, List<LeaveListModel> list) {
        super(context, list);
    }

    @Override
    protected String getName(LeaveListModel item) {
        return item.getOrgName();
    }
}
