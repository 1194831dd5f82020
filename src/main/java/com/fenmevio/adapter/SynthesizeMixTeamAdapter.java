/*
 * Lists the teams supplied by one mixing machine. Each row shows the team name and its assigned
 * quantity.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.module.MixMachineTeamInforModel;

import java.util.List;

/**
 * Lists the teams a mixing machine supplied: team name and the quantity assigned to it.
 */
public class SynthesizeMixTeamAdapter extends ItemAdapter<MixMachineTeamInforModel> {

    public SynthesizeMixTeamAdapter(Context context, List<MixMachineTeamInforModel> datas) {
        super(context, datas, R.layout.item_syn_mix_team);
    }

    /**
     * A null team name or a null quantity appears as empty text. The quantity is turned into text
     * by concatenation before it is passed to setText.
     */
    @Override
    protected void bind(View view, MixMachineTeamInforModel data) {
        ((TextView) view.findViewById(R.id.teamNameTv)).setText(data.getTeamName() != null ? data.getTeamName() : "");
        ((TextView) view.findViewById(R.id.assignNumTv)).setText(data.getAssignNum() != null ? "" + data.getAssignNum() : "");
    }
}
