/*
 * Lists circulated files with sequence numbers, receive date, file name and current handler, plus
 * two status labels. getView reuses a ViewHolder from the row tag. It then compares the record's
 * current step with the login step to mark the file processed or not. A circulation label is shown
 * only for spread-type records, and null Integer or Boolean fields count as 0 or false.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.module.FileBrowseModule;

import java.util.List;

public class FileBrowseInstructionAdapter extends BaseAdapter {
    private List<FileBrowseModule> mList;
    private Context context;

    public FileBrowseInstructionAdapter(Context context, List<FileBrowseModule> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the list view asks getView for none.
        return (mList != null) ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_filebrowseinstrutions, null);
            viewHolder = new ViewHolder();
            viewHolder.num = (TextView) convertView.findViewById(R.id.num);
            viewHolder.tolNum = (TextView) convertView.findViewById(R.id.tolNum);
            viewHolder.recieveDate = (TextView) convertView.findViewById(R.id.recieveDate);
            viewHolder.fileName = (TextView) convertView.findViewById(R.id.fileName);
            viewHolder.isComplete = (TextView) convertView.findViewById(R.id.isComplete);
            viewHolder.deal = (TextView) convertView.findViewById(R.id.deal);
            viewHolder.read = (TextView) convertView.findViewById(R.id.isRead);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        FileBrowseModule fileBrowseModule = mList.get(position);

        viewHolder.num.setText(fileBrowseModule.getDocSeq());
        viewHolder.tolNum.setText(fileBrowseModule.getDocTolSeq());
        viewHolder.recieveDate.setText(fileBrowseModule.getRecieveDate());
        viewHolder.fileName.setText(fileBrowseModule.getFileName());

        viewHolder.deal.setText(fileBrowseModule.getCurrHandle());

        // A file counts as processed once its current step has moved past the login step. With
        // currStep 3 and loginStep 2 the row shows a green 已处理 (processed); equal steps show a red
        // 未处理 (not processed). A null login step is read as 0, so any positive current step counts
        // as processed.
        int currStep = fileBrowseModule.getCurrStep();
        int loginStep = 0;
        if (fileBrowseModule.getLoginStep() != null) {
            loginStep = fileBrowseModule.getLoginStep();
        }
        if (currStep > loginStep) {
            viewHolder.isComplete.setTextColor(Color.GREEN);
            viewHolder.isComplete.setText("已处理");
        } else {
            viewHolder.isComplete.setTextColor(Color.RED);
            viewHolder.isComplete.setText("未处理");
        }
        boolean isSpreadType = false;
        if (fileBrowseModule.getSpreadType() != null) {
            isSpreadType = fileBrowseModule.getSpreadType();
        }
        boolean isRead = false;
        if (fileBrowseModule.getHasChecked() != null) {
            isRead = fileBrowseModule.getHasChecked();
        }
        // The read label appears only for spread-type records: a green 已传阅 (circulated) when
        // checked, otherwise a red 待传阅 (awaiting circulation). Both branches set visibility, so a
        // recycled row never keeps a stale label.
        if (isSpreadType) {
            viewHolder.read.setVisibility(View.VISIBLE);
            if (isRead) {
                viewHolder.read.setTextColor(Color.GREEN);
                viewHolder.read.setText("(已传阅)");
            } else {
                viewHolder.read.setTextColor(Color.RED);
                viewHolder.read.setText("(待传阅)");
            }
        } else {
            viewHolder.read.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Holds the widgets of one row, looked up once when the row is inflated.
     */
    class ViewHolder {
        TextView num;
        TextView tolNum;
        TextView recieveDate;
        TextView fileName;
        TextView isComplete;
        TextView deal;
        TextView read;
    }
}
