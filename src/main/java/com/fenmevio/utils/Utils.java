/*
 * Collects stateless helpers used across screens: unit conversion, input checks, age and date
 * arithmetic, a click throttle, sorting leave requests and launching the image picker. The only
 * shared state is the per-view map of last click times used by isFastDoubleClick.
 */
package com.fenmevio.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Environment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.widget.EditText;

import com.fenmevio.module.attendance.AskLeaveModel;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class Utils {
    private static final long FAST_CLICK_TIME = 1000;
    /**
     * Keyed by view id; entries are never removed, so there is one entry per id ever checked.
     */
    private static final SparseArray<Long> lastClickTimes = new SparseArray<>();
    /**
     * Matches the whole string as either 17 digits followed by a digit, X or x, or as exactly 15
     * digits.
     */
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$|^\\d{15}$");

    /**
     * 本地版本号 (manifest 的 versionCode)
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to 0 when the package cannot be found.
            return 0;
        }
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 +
        // 0.5 = 5.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isContainChinese(String str) {
        return Pattern.compile("[\u4e00-\u9fa5]").matcher(str).find();
    }

    /**
     * 同一个按钮一秒内的再次点击算作连击
     */
    public static boolean isFastDoubleClick(int viewId) {
        long now = System.currentTimeMillis();
        Long last = lastClickTimes.get(viewId);
        // The time is stored even when the click counts as fast. Clicks at 0, 800 and 1900 ms give
        // false, true, false, because the third comes 1100 ms after the second.
        lastClickTimes.put(viewId, now);
        return last != null && now - last < FAST_CLICK_TIME;
    }

    /**
     * 由出生日期 (yyyyMMdd) 算年龄
     */
    public static String getAgeByCardId(String birthday) {
        Calendar now = Calendar.getInstance();
        // Expects at least eight digits: the first four are the year and the next four are month
        // and day. A shorter or non-numeric string throws.
        int year = Integer.parseInt(birthday.substring(0, 4));
        int monthDay = Integer.parseInt(birthday.substring(4, 8));
        int age = now.get(Calendar.YEAR) - year;
        // Encodes today as month*100+day to compare with the birthday's MMdd. Today 310 against a
        // birthday of 615 means the birthday has not come yet this year, so one year is taken off.
        if ((now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH) < monthDay) {
            age--;
        }
        return String.valueOf(age);
    }

    public static boolean isIdCardNum(String idCard) {
        return ID_CARD.matcher(idCard).matches();
    }

    /**
     * 本地文件所在的存储根目录, 用来区分本地图片和服务器图片
     */
    public static String getStorageDirectory() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 输入框只能输入数字, 最多两位小数
     */
    public static void setPoint(final EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int point = text.indexOf(".");
                // A leading point gets a zero in front, so ".5" becomes "0.5". Editing s runs this
                // watcher again, and the second pass finds nothing to change.
                if (point == 0) {
                    s.insert(0, "0");
                } else if (point > 0 && text.length() - point - 1 > 2) {
                    // Keeps two digits after the point. "3.14159" has the point at index 1 and
                    // five decimals, so characters 4 to 7 are deleted, leaving "3.14".
                    s.delete(point + 3, text.length());
                }
            }
        });
    }

    /**
     * 七天前的日期
     */
    public static Date getPastDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar carries the subtraction across month and year boundaries.
        calendar.add(Calendar.DAY_OF_YEAR, -7);
        return calendar.getTime();
    }

    /**
     * 请假单按申请时间排序, 新的在前
     */
    public static void listSort(List<AskLeaveModel> list) {
        Collections.sort(list, new Comparator<AskLeaveModel>() {
            @Override
            public int compare(AskLeaveModel a, AskLeaveModel b) {
                // Comparing b to a sorts newest first; the list is sorted in place.
                return b.getCreateTime().compareTo(a.getCreateTime());
            }
        });
    }

    /**
     * 打开图片选择, 结果在 onActivityResult 的 requestCode 4, "result"
     */
    public static void selectPhoto(Activity activity) {
        ImgSelConfig config = new ImgSelConfig.Builder(activity, new ImageLoader())
                .multiSelect(true)
                .rememberSelected(false)
                .btnBgColor(Color.GRAY)
                .btnTextColor(Color.BLUE)
                .statusBarColor(Color.parseColor("#0c84d2"))
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#0c84d2"))
                .needCamera(true)
                .build();
        ImgSelActivity.startActivity(activity, config, Constant.SELECT_PHOTO_LIST_CODE);
    }
}
