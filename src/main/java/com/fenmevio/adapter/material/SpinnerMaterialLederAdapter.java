/*
 * Shows material ledger records in a spinner: the shared name-spinner base class draws each row,
 * and this subclass supplies each row's label, the record's project name.
 */
package com.fenmevio.adapter.material;

import android.content.Context;

import com.fenmevio.adapter.SpinnerNameAdapter;
import com.fenmevio.module.material.MaterialLedgerModel;

import java.util.List;

/**
 * 材料台账下拉框, getItem 返回 MaterialLedgerModel
 */
public class SpinnerMaterialLederAdapter extends SpinnerNameAdapter<MaterialLedgerModel> {

    public SpinnerMaterialLederAdapter(Context context, List<MaterialLedgerModel> list) {
        super(context, list);
    }

    @Override
    protected String getName(MaterialLedgerModel item) {
        // Records that share a project name get the same label, so they look alike in the spinner.
        return item.getProjectName();
    }
}
