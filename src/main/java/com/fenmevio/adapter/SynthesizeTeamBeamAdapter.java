/*
 * Lists the beams a worker took part in. Each row shows the project, the partition and sub-project
 * together, the project number and the box beam name.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.module.AppBeamProducer;

import java.util.List;

/**
 * Lists the beams a worker took part in: project, branch and sub-item, beam number and beam name.
 */
public class SynthesizeTeamBeamAdapter extends ItemAdapter<AppBeamProducer> {

    public SynthesizeTeamBeamAdapter(Context context, List<AppBeamProducer> datas) {
        super(context, datas, R.layout.item_syn_team_beam);
    }

    /**
     * Each null field becomes empty text. Partition and sub-project share one view, joined by a
     * space, so when both are null that cell holds a single space, and "A" with a null sub-project
     * shows as "A ".
     */
    @Override
    protected void bind(View view, AppBeamProducer data) {
        ((TextView) view.findViewById(R.id.projectNameTv)).setText(data.getProjectName() != null ? data.getProjectName() : "");
        ((TextView) view.findViewById(R.id.partTv)).setText((data.getPartitionProject() != null ? data.getPartitionProject() : "")
                + " " + (data.getSubProject() != null ? data.getSubProject() : ""));
        ((TextView) view.findViewById(R.id.projectNumberTv)).setText(data.getProjectNumber() != null ? data.getProjectNumber() : "");
        ((TextView) view.findViewById(R.id.boxBeamNameTv)).setText(data.getBoxBeamName() != null ? data.getBoxBeamName() : "");
    }
}
