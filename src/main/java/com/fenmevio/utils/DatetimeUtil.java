/*
 * Converts between Date and strings in several fixed patterns and parses text, returning null on
 * failure. It also answers day-difference, warning-window, month-range and same-day or same-month
 * questions. Each method builds its own SimpleDateFormat or Calendar, so no formatter state is
 * shared between calls. All of them use the default time zone and locale.
 */
package com.fenmevio.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DatetimeUtil {
	/**
	 * Compact timestamp pattern with no separators, used by toDateString.
	 */
	public static final String FORMAT_STRING = "yyyyMMddHHmmss";
	public static final String DEFAULT_FORMAT_STRING = "yyyy-MM-dd HH:mm:ss";
    public static final String DEFAULT_FORMAT_DAY_STRING = "yyyy-MM-dd";
    public static final String DEFAULT_FORMAT_MONTH_STRING = "yyyy-MM";
    public static final String DEFAULT_FORMAT_YMDHM_STRING = "yyyy-MM-dd HH:mm";

	/**
	 * Like the other to*String methods, a null date gives null here, while formatDate gives ""
	 * instead.
	 */
	public static String toDefaultDateString(Date date) {
		String returnStr = null;
		if (date == null) {
			returnStr = null;
		} else {
			SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_FORMAT_STRING);
			returnStr = sdf.format(date);
		}
		return returnStr;
	}

	public static String toDateString(Date date) {
		String returnStr = null;
		if (date == null) {
			returnStr = null;
		} else {
			SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_STRING);
			returnStr = sdf.format(date);
		}
		return returnStr;
	}

    public static String toDateStringYMD(Date date) {
        String returnStr = null;
        if (date == null) {
            returnStr = null;
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_FORMAT_DAY_STRING);
            returnStr = sdf.format(date);
        }
        return returnStr;
    }

    public static String toDateStringYMDHM(Date date) {
        String returnStr = null;
        if (date == null) {
            returnStr = null;
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_FORMAT_YMDHM_STRING);
            returnStr = sdf.format(date);
        }
        return returnStr;
    }

    public static String toDateStringYM(Date date) {
        String returnStr = null;
        if (date == null) {
            returnStr = null;
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_FORMAT_MONTH_STRING);
            returnStr = sdf.format(date);
        }
        return returnStr;
    }
	
	
	
	public static String getCurDateString(){
		return toDefaultDateString(new Date());
	}

	/**
	 * Rewrites text of the form two-digit day and month, four-digit year, two spaces, a one-digit
	 * hour and two-digit minutes into "yyyy-MM-dd HH:mm:ss". Any other input, or one that fails to
	 * parse, is returned unchanged.
	 */
	public static String dateFormate(String strDate) {
		// ^\d{2}/\d{2}/\d{4}  \d:\d{2}$
		String reg = "^\\d{2}/\\d{2}/\\d{4}  \\d:\\d{2}$";
		Pattern p = Pattern.compile(reg);
		Matcher m = p.matcher(strDate);
		Date date;
		if (m.find()) {
			SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy hh:mm");
			try {
				date = format.parse(strDate);
				SimpleDateFormat format2 = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				strDate = format2.format(date);
			} catch (ParseException e) {
			}
		}
		return strDate;
	}

	/**
	 * On a mismatch this prints the stack trace and returns null. DateFormat.parse only needs the
	 * start of the text to match, so trailing characters are ignored.
	 */
	public static Date string2Date(String time) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			date = format.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * Same as the one-argument form but with the caller's pattern; parseString2Date behaves
	 * identically.
	 */
	public static Date string2Date(String time, String reg) {
		SimpleDateFormat format = new SimpleDateFormat(reg);
		Date date = null;
		try {
			date = format.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * A null date gives "" here, unlike the to*String methods, which return null.
	 */
	public static String formatDate(Date date,String reg){
		if (date == null) {
			return "";
		}
		DateFormat format = new SimpleDateFormat(reg);
		return format.format(date);
	}

    /**
     * Formats with reg and parses the result back, which drops every field the pattern omits: with
     * "yyyy-MM-dd", an afternoon time comes back as midnight of the same day.
     */
    public static Date getRealDate(Date dateStr,String reg){
        DateFormat format = new SimpleDateFormat(reg);
        String str = format.format(dateStr);
        Date date = null;
        try {
            date = format.parse(str);
        }catch (ParseException e){
        }
        return date;
    }

    public static Date parseString2Date(String time, String reg) {
        SimpleDateFormat format = new SimpleDateFormat(reg);
        Date date = null;
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;

    }
    /**
     * 计算两个日期之间差几天
     * 精确到毫秒
     * @param date1
     * @param date2
     * @return
     */
    public static int differentDaysByMillisecond(Date date1,Date date2)
    {
        // Divides the millisecond gap by 86,400,000 and truncates toward zero, so 47 hours gives
        // 1, and a date2 earlier than date1 gives a negative count.
        int days = (int) ((date2.getTime() - date1.getTime()) / (1000*60*60*24));
        return days;
    }
    /**
     * Counts calendar days, not elapsed time. warningTime is unboxed, so it must not be null.
     */
    public static boolean ifAfterWarningDate(Date putInTime, Integer warningTime ){
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(putInTime);
        cal2.setTime(new Date());
        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);
        // For each year putInTime trails today, that year's length is added to today's day number.
        // Example: put in on day 360 of a 365-day year and today is day 3 of the next year, so
        // day2 becomes 368 and the difference is 8.
        for (; cal1.get(Calendar.YEAR) < cal2.get(Calendar.YEAR); cal1.add(Calendar.YEAR, 1)) {
            day2 += cal1.getActualMaximum(Calendar.DAY_OF_YEAR);
        }
        return day2 - day1 >= warningTime ? true : false;
    }

    /**
     * Takes "yyyy-MM" text and returns the month's first day at "00:00:00" as "startTime" and its
     * last day at "23:59:59" as "endTime". For February of a non-leap year the end is "-02-28
     * 23:59:59". Unparseable text gives a null Date, which setTime cannot accept.
     */
    public static Map<String, Object> getFirstAndLastDayByMothStr(String monthStr) {
        Map<String, Object> resultMap = new HashMap<String, Object>();
        Calendar firstDay = Calendar.getInstance();
        Date date = string2Date(monthStr, DEFAULT_FORMAT_MONTH_STRING);
        firstDay.setTime(date);
        firstDay.add(Calendar.MONTH, 0);
        firstDay.set(Calendar.DAY_OF_MONTH, 1);// 设置为1号，当前日期既为本月第一天
        // Digits are not pattern letters in SimpleDateFormat, so "00:00:00" is copied literally
        // whatever the time of day.
        String firstDayTime = formatDate(firstDay.getTime(), "yyyy-MM-dd 00:00:00");

        Calendar lastDay = Calendar.getInstance();
        lastDay.setTime(string2Date(monthStr, DEFAULT_FORMAT_MONTH_STRING));
        lastDay.add(Calendar.MONTH, 1);// 加一个月，变为下月的1 号，下月1减一天就是本月最后一天
        // Calendar is lenient by default, which is why day 0 is accepted and resolved to the
        // previous month's last day.
        lastDay.set(Calendar.DAY_OF_MONTH, 0);// 接上一步，此处置为0，减去一天，月变为本月最后一天
        String lastDayTime = formatDate(lastDay.getTime(), "yyyy-MM-dd 23:59:59");

        resultMap.put("startTime", firstDayTime);
        resultMap.put("endTime", lastDayTime);
        return resultMap;
    }

    public static boolean isToday(long time) {
        return isThisTime(time,"yyyy-MM-dd");
    }
    public static boolean isThisMonth(long time) {
        return isThisTime(time,"yyyy-MM");
    }

    /**
     * Formats both instants with the same pattern and compares the strings. isToday therefore
     * matches the same calendar day in the default zone, and isThisMonth matches the same year and
     * month.
     */
    private static boolean isThisTime(long time, String pattern) {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String param = sdf.format(date);// 参数时间
        String now = sdf.format(new Date());// 当前时间
        if (param.equals(now)) {
            return true;
        }
        return false;
    }
}
