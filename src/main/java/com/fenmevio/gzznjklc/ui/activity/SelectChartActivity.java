/*
 * Shows the monitoring records passed in through the launching Intent as a line chart, with one
 * point per record. onCreate binds the views, then initData reads the record list and the "type"
 * code, and only then makeLineChart configures the chart and calls setData to build the points;
 * both steps read mList and type, so initData must run first. Each point's x is the record's index
 * in the list. DayAxisValueFormatter turns that index back into the record's monitor time, for the
 * x-axis labels, the marker and the selection toast alike.
 */
package com.fenmevio.gzznjklc.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.gzznjklc.bean.QuerySelectBean;
import com.fenmevio.gzznjklc.utils.LogUtils;
import com.fenmevio.gzznjklc.utils.MyMarkerView;
import com.fenmevio.view.TitleBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//图表查看
public class SelectChartActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.mChart)
    LineChart mChart;

    private List<QuerySelectBean> mList;
    /**
     * Legend label of the single data set; stays empty when type is not one of "1" to "4".
     */
    private String typeName = "";
    private String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectchart);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
        makeLineChart();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("图表查看");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        Intent i = getIntent();
        // The "data" extra is cast unchecked to a list of QuerySelectBean, which the chart and the
        // formatter index by position.
        mList = (List<QuerySelectBean>) i.getSerializableExtra("data");
        type = i.getStringExtra("type");
        // The same code also chooses, in setData, which getter supplies each y value: getAvgvalue
        // for "1", getDiffvalue for "2", getCountvalue for "3", getSpeedvalue for "4".
        if (type.equals("1")) {
            typeName = "检测值";
        } else if (type.equals("2")) {
            typeName = "差值";
        } else if (type.equals("3")) {
            typeName = "累计值";
        } else if (type.equals("4")) {
            typeName = "速率值";
        }
    }

    /**
     * One instance is shared by the x axis, the marker view and the selection toast, so all three
     * show the same label for a point.
     */
    IAxisValueFormatter xAxisFormatter;

    private void makeLineChart() {
        mChart.setTouchEnabled(true);
        mChart.setDragDecelerationFrictionCoef(0.2f);
        mChart.setPinchZoom(true);

        mChart.setDoubleTapToZoomEnabled(false);

        mChart.getDescription().setEnabled(false);

        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The toast shows the tapped point's x turned back into its record's time text,
                // followed by the raw y value.
                LogUtils.showToast("x: " + xAxisFormatter.getFormattedValue(e.getX(), null) + "\ny: " + e.getY());
            }

            @Override
            public void onNothingSelected() {
            }
        });

        Legend l = mChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setTextColor(Color.CYAN);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setEnabled(true);  //图例是否显示

        // Must be created before the axis and the marker take it; it keeps a reference to mList,
        // not a copy made here.
        xAxisFormatter = new DayAxisValueFormatter(mList);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setDrawGridLines(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(xAxisFormatter);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTextColor(ColorTemplate.getHoloBlue());
        leftAxis.setDrawGridLines(true);
        // Granularity stops the left axis from placing labels closer together than its granularity
        // step, so zooming in does not produce repeated labels.
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = mChart.getAxisRight();
        // Only the left axis shows values.
        rightAxis.setEnabled(false);

        MyMarkerView mv = new MyMarkerView(this, xAxisFormatter);
        mChart.setMarker(mv);

        // Data is set last, so it lands on a chart whose axes, legend and marker are already
        // configured.
        setData();
    }

    private void setData() {
        ArrayList<Entry> values1 = new ArrayList<>();

        // x is the list index, so the third record gets x = 2, and the formatter maps 2 back to
        // list.get(2).
        for (int i = 0; i < mList.size(); i++) {
            if (type.equals("1")) {
                values1.add(new Entry(i, (float) mList.get(i).getAvgvalue()));
            } else if (type.equals("2")) {
                values1.add(new Entry(i, (float) mList.get(i).getDiffvalue()));
            } else if (type.equals("3")) {
                values1.add(new Entry(i, (float) mList.get(i).getCountvalue()));
            } else if (type.equals("4")) {
                values1.add(new Entry(i, (float) mList.get(i).getSpeedvalue()));
            }
        }
        // With an unknown type code the loop adds no entries, and the chart gets an empty data set
        // labelled "".
        LineDataSet set1;
        set1 = new LineDataSet(values1, typeName);
        set1.setColor(ColorTemplate.getHoloBlue());
        set1.setCircleColor(Color.BLACK);
        set1.setLineWidth(2f);
        set1.setCircleRadius(3f);
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setDrawCircleHole(true);
        LineData data = new LineData(set1);
        data.setValueTextColor(Color.BLACK);
        data.setValueTextSize(9f);

        // Per-point numbers are hidden; values are read through the marker or the toast, and the
        // text colour and size above only take effect if drawing is turned back on.
        data.setDrawValues(false);

        mChart.setData(data);
    }


    /**
     * Maps an x value to its record by truncating it with (int): both 2.0 and 2.7 read
     * list.get(2). The value must lie within the list's index range.
     */
    private static class DayAxisValueFormatter implements IAxisValueFormatter {
        private List<QuerySelectBean> list;

        public DayAxisValueFormatter(List<QuerySelectBean> list) {
            this.list = list;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // parse reads the leading part of monitortime that fits "yy-MM-dd", and format writes
            // it back in the same pattern, so any text after the date part is dropped from the
            // label.
            SimpleDateFormat sd = new SimpleDateFormat("yy-MM-dd");
            Date date = new Date();
            try {
                date = sd.parse(list.get((int) value).getMonitortime());
            } catch (ParseException e) {
                // If parsing fails, the stored text is shown as it is.
                e.printStackTrace();
                return list.get((int) value).getMonitortime();
            }
            return sd.format(date);
        }
    }
}
