/*
 * Shows LabourerSalaryDetailModel entries as item_salary_details rows: name, age, team, work type,
 * attendance date and actual salary. ButterKnife binds the ViewHolder once per inflated row, and
 * the holder is kept in the row's tag. Later calls for a recycled row reuse the holder and only
 * reset the text. The adapter keeps the caller's list by reference, so it reads that list
 * directly.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.module.LabourerSalaryDetailModel;

import java.util.ArrayList;
import java.util.List;

public class SalaryDetailsAdapter extends BaseAdapter {
    private List<LabourerSalaryDetailModel> list = new ArrayList<>(); // 定义数组
    private Context context;

    public SalaryDetailsAdapter(Context context, List<LabourerSalaryDetailModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_salary_details, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LabourerSalaryDetailModel module = list.get(position);
        // A null entry in the list is skipped without filling any field.
        if (module != null) {
            holder.name.setText(module.getName());
            // Age, attendance date and salary are objects turned to text with toString, and each
            // shows "" when null. The team and work type also fall back to "", while the name is
            // set exactly as returned.
            holder.age.setText( module.getAge()!=null?module.getAge().toString():"");
            holder.teams.setText(module.getOrgName() !=null?module.getOrgName():"");
            holder.workTypeName.setText(module.getWorkTypeName() !=null?module.getWorkTypeName():"");
            holder.attendanceDate.setText(module.getAttendanceDate() !=null?module.getAttendanceDate().toString():"");
            holder.actualSalary.setText(module.getActualSalary() !=null?module.getActualSalary().toString():"");
        }
        return convertView;
    }

    /**
     * ButterKnife.bind in the constructor uses the generated
     * SalaryDetailsAdapter$ViewHolder$$ViewBinder, which assigns these fields directly. That
     * binder works only because the fields are not private.
     */
    static class ViewHolder {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.age)
        TextView age;
        @Bind(R.id.teams)
        TextView teams;
        @Bind(R.id.workTypeName)
        TextView workTypeName;
        @Bind(R.id.attendanceDate)
        TextView attendanceDate;
        @Bind(R.id.actualSalary)
        TextView actualSalary;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
