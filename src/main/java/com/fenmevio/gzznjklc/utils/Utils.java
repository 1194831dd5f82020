/*
 * Static helpers shared by the measuring screens: launching activities, reading the action bar
 * height, turning a total-station Bluetooth reply into a MeasureBean, and reducing measured points
 * to averages. The parser picks its format from MeasureActivity.DEVICE_NAME. The reckon methods
 * consume lists of the MeasureBean values it produces, and each returns null unless the given
 * title matches its own. getCalculationSpeedvalue divides a difference by the fractional day count
 * from daysBetween.
 */
package com.fenmevio.gzznjklc.utils;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.widget.Toast;

import com.fenmevio.MyApplication;
import com.fenmevio.gzznjklc.bean.GroundDown;
import com.fenmevio.gzznjklc.bean.HeardDown;
import com.fenmevio.gzznjklc.bean.MeasureBean;
import com.fenmevio.gzznjklc.bean.Surrounding;
import com.fenmevio.gzznjklc.service.BluetoothService;
import com.fenmevio.gzznjklc.ui.activity.MeasureActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Utils {


    /**
     * A null context or class only shows a toast and returns; otherwise an explicit Intent without
     * extras or flags is started.
     */
    public static void startActivity(Context context, Class<?> cls) {
        if (context == null) {
            LogUtils.showToast("context is null");
            return;
        }
        if (cls == null) {
            LogUtils.showToast("cls is null");
            return;
        }
        context.startActivity(new Intent(context, cls));
    }

    /**
     * Resolves the actionBarSize attribute of the application context's theme to its dimension
     * resource and converts that to pixels.
     */
    public static int getActionBarHeight() {
        Context context = MyApplication.getContext();
        // Calculate ActionBar height
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        int actionBarHeight =
                context.getResources().getDimensionPixelSize(tv.resourceId);
        return actionBarHeight;
    }

    /**
     * Returns null for an unknown device name and for a reply missing any of the three markers in
     * the marker formats. It also returns null on any exception, such as a short reply or
     * non-numeric text, because the catch swallows them.
     */
    public static MeasureBean parseBluetoothData(String data) {
        try {
            String deviceName = MeasureActivity.DEVICE_NAME;
            MeasureBean model = new MeasureBean();
            if (deviceName.contains("徕卡")) {
                if (data.contains("81..") && data.contains("82..") && data.contains("83..")) {
                    String x, y, z;
                    int index_81 = data.indexOf("81..");
                    int index_82 = data.indexOf("82..");
                    int index_83 = data.indexOf("83..");

                    // The field ends at index+23, so the reply must extend that far past each
                    // marker or substring throws.
                    y = data.substring(index_81 + 6, index_81 + 6 + 17); //current y
                    x = data.substring(index_82 + 6, index_82 + 6 + 17); //current x
                    z = data.substring(index_83 + 6, index_83 + 6 + 17); //current h
                    // Values are stored in x, y, height order, so value1 comes from marker 82 and
                    // value2 from marker 81; a field "+0000000012345678" parses to 12345678 and
                    // scales to 1234.5678.
                    model.setSurveyValue1(Double.parseDouble(x) / 10000);
                    model.setSurveyValue2(Double.parseDouble(y) / 10000);
                    model.setSurveyValue3(Double.parseDouble(z) / 10000);
                    return model;
                }
            } else if (deviceName.contains("中瑞")) {
                if (data.contains("81..") && data.contains("82..") && data.contains("83..")) {
                    String x, y, z;
                    int index_81 = data.indexOf("81..");
                    int index_82 = data.indexOf("82..");
                    int index_83 = data.indexOf("83..");

                    y = data.substring(index_81 + 6, index_81 + 6 + 17); //current y
                    x = data.substring(index_82 + 6, index_82 + 6 + 17); //current x
                    z = data.substring(index_83 + 6, index_83 + 6 + 17); //current h

                    model.setSurveyValue1(Double.parseDouble(x) / 10000);
                    model.setSurveyValue2(Double.parseDouble(y) / 10000);
                    model.setSurveyValue3(Double.parseDouble(z) / 10000);
                    return model;
                }
            } else if (deviceName.contains("索佳")) {
                String x, y, z;
                // Comma-separated reply whose last three fields are x, y and z, taken unscaled:
                // "P1,100.123,200.456,3.789" gives 100.123, 200.456 and 3.789. Fewer than three
                // fields throw and yield null.
                String[] strings = data.split(",");
                x = strings[strings.length - 3];// x value
                y = strings[strings.length - 2];// y value
                z = strings[strings.length - 1];// z value
                model.setSurveyValue1(Double.parseDouble(x));
                model.setSurveyValue2(Double.parseDouble(y));
                model.setSurveyValue3(Double.parseDouble(z));
                return model;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same 17-character window as the parser, from index+6 to index+23; an index of -1
     * from a failed search skips the substring.
     */
    private static String subString(int index, String data) {
        String value1 = "";
        if (index != -1)
            value1 = data.substring(index + 6, index + 23);
        return value1;
    }

    /**
     * Drops the first character and divides the rest by 1000, adding a leading minus when the
     * input contains one anywhere: "-12345" becomes "-12.345" and "+12345" becomes "12.345".
     */
    private static String getRealValue(String value) {
        String realValue;
        if (value.contains("-")) {
            String tmpValue = value.substring(1, value.length());
            double tmpDouble = Double.parseDouble(tmpValue) / 1000;
            realValue = "-" + tmpDouble;
        } else {
            String tmpValue = value.substring(1, value.length());
            double tmpDouble = Double.parseDouble(tmpValue) / 1000;
            realValue = String.valueOf(tmpDouble);
        }
        return realValue;
    }

    @Nullable public static Surrounding reckonSurround(Context context, String itemTitle,
        List<MeasureBean> list) {
        Surrounding surr = null;
        // Only the title "周边收敛" produces a result; any other title returns null without a toast.
        if (itemTitle.equals("周边收敛")) {
            if (list.size() % 2 != 0) { // 判断数据是否正确
                Toast.makeText(context, "缺少数据无法计算", Toast.LENGTH_SHORT).show();
            } else {
                double totalReckon = 0;
                surr = new Surrounding();
                List<Double> testValueList = new ArrayList<>();
                // Points are paired in order (0,1), (2,3) and so on, and each pair adds its planar
                // distance from value1 and value2; pairs (0,0)-(3,4) and (1,1)-(1,2) give 5 and 1.
                for (int i = 0; i < list.size(); i += 2) {
                    // Because the size is already even, this guard never fires.
                    if (i + 1 == list.size()) break;
                    MeasureBean model1 = list.get(i);
                    MeasureBean model2 = list.get(i + 1);
                    double one_value_x = model1.getSurveyValue1();
                    double two_value_x = model2.getSurveyValue1();
                    double one_value_y = model1.getSurveyValue2();
                    double two_value_y = model2.getSurveyValue2();
                    double firstReckon = Math.sqrt((two_value_x - one_value_x) * (two_value_x - one_value_x)
                        + (two_value_y - one_value_y) * (two_value_y - one_value_y));
                    testValueList.add(firstReckon);
                    totalReckon = totalReckon + firstReckon;
                }
                DecimalFormat decimalFormat = new DecimalFormat("######0.0000");//格式化小数
                // Dividing by the pair count gives the mean distance, 3.0 for the example above.
                double average = totalReckon / (list.size() / 2);
                // The pattern rounds to four decimals and the text is parsed back, so 3.14159 is
                // stored as 3.1416.
                String realAverage = decimalFormat.format(average);
                surr.setAvgValue(Double.parseDouble(realAverage));
                surr.setTestValue(testValueList);
            }
        }
        return surr;
    }

    @Nullable public static GroundDown reckonGroundDown(Context context, String itemTitle,
        List<MeasureBean> list) {
        GroundDown down = null;
        if (itemTitle.equals("地表沉降")) {
            double totalReckon = 0;
            List<Double> testValueList = new ArrayList<>();
            down = new GroundDown();
            // Every point counts, using the absolute height value3: heights -0.012 and 0.008 give
            // 0.012 and 0.008, with a mean of 0.01.
            for (int i = 0; i < list.size(); i++) {
                MeasureBean model = list.get(i);
                double three_value_z = model.getSurveyValue3();
                double firstReckon = Math.abs(three_value_z); //H
                totalReckon = totalReckon + firstReckon;
                testValueList.add(firstReckon);
            }
            DecimalFormat decimalFormat = new DecimalFormat("######0.0000");//格式化小数
            // Unlike reckonSurround there is no size check, and the divisor is the point count
            // itself.
            double average = totalReckon / (list.size());
            down.setTestValue(testValueList);
            String realAvrage = decimalFormat.format(average);
            down.setAvgValue(Double.parseDouble(realAvrage));
        }
        return down;
    }

    /**
     * Same |z| mean as reckonGroundDown.
     */
    @Nullable public static HeardDown reckonHaerdDown(Context context, String itemTitle,
        List<MeasureBean> list) {
        HeardDown down = null;
        // Only "拱顶下沉" yields a result; other titles return null.
        if (itemTitle.equals("拱顶下沉")) {
            double totalReckon = 0;
            List<Double> testValueList = new ArrayList<>();
            down = new HeardDown();
            for (int i = 0; i < list.size(); i++) {
                MeasureBean model = list.get(i);
                double three_value_z = model.getSurveyValue3();
                double firstReckon = Math.abs(three_value_z); //H
                totalReckon = totalReckon + firstReckon;
                testValueList.add(firstReckon);
            }
            DecimalFormat decimalFormat = new DecimalFormat("######0.0000");//格式化小数
            double average = totalReckon / (list.size());
            down.setTestValue(testValueList);
            String realAverage = decimalFormat.format(average);
            down.setAvgValue(Double.parseDouble(realAverage));
        }
        return down;
    }

    public static void sendDeviceCommand(String command, BluetoothService chatService) {
        // Writes the command's bytes in the platform default charset; chatService must not be
        // null.
        chatService.write(command.getBytes());
    }

    /**
     * 获取速率值
     * 速率的计算：diffValue/间隔天数
     */
    public static double getCalculationSpeedvalue(double diffValue, long currentTime, long previousTime) {
        double speedValue;
        Date currDate = new Date(currentTime);
        Date preDate = new Date(previousTime);
        // daysBetween returns current minus previous in fractional days, so a current time earlier
        // than the previous one gives a negative rate.
        Double intervalDays = daysBetween(currDate, preDate);
        // Equal timestamps give zero days and a rate of 0 rather than a division; a difference of
        // 6.0 over 36 hours (1.5 days) gives 4.0.
        if (intervalDays != 0) {
            speedValue = diffValue / intervalDays;
        } else
            speedValue = 0;
        return speedValue;
    }

    /**
     * 判断两个日期之间间隔多少天
     *
     * @param date1 日期1
     * @param date2 日期2
     */
    public static double daysBetween(Date date1, Date date2) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date1);
        long time1 = cal.getTimeInMillis();
        cal.setTime(date2);
        long time2 = cal.getTimeInMillis();
        // Milliseconds are divided by 86,400,000 as a double, so 36 hours gives 1.5, and date1
        // before date2 gives a negative count.
        double between_days = (time1 - time2) / (1000.0 * 3600 * 24);

        return between_days;
    }
}
