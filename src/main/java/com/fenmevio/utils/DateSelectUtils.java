/*
 * Builds label lists for cascading year, quarter, month and week pickers. A getQuarter label feeds
 * getMonth, and that month (or the whole-quarter entry "全季度") plus a year feeds getWeek. Each call
 * returns a fresh list of strings.
 */
package com.fenmevio.utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateSelectUtils {
	/**
	 * 获取年份
	 * 
	 * @return
	 */
	public static List<String> getYear() {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		List<String> years = new ArrayList<String>();
		// Lists the current year and the 99 years before it, newest first: if the year is Y, the
		// list runs from Y down to Y-99.
		for (int i = 0; i < 100; i++) {
			years.add((year - i) + "");
		}
		return years;
	}

	public static List<String> getQuarter() {
		List<String> quarters = new ArrayList<String>();
		quarters.add("第一季度");
		quarters.add("第二季度");
		quarters.add("第三季度");
		quarters.add("第四季度");
		return quarters;
	}

	/**
	 * 采集年月季度月份
	 * 
	 * @param quarter
	 * @return
	 */
	public static List<String> getMonth(String quarter) {
		List<String> months = new ArrayList<String>();
		for (int i = 1; i < 13; i++) {
			// Matches on the Chinese numeral in the label, so "第二季度" gives 4, 5, 6. A label with
			// none of the four numerals yields only the trailing "全季度" entry.
			if (quarter.contains("一") && i <= 3) {
				months.add(i + "");
			} else if (quarter.contains("二") && i > 3 && i <= 6) {
				months.add(i + "");
			} else if (quarter.contains("三") && i > 6 && i <= 9) {
				months.add(i + "");
			} else if (quarter.contains("四") && i > 9 && i <= 12) {
				months.add(i + "");
			}
		}
		months.add("全季度");
		return months;
	}

	/**
	 * 获取周
	 * @param year,month
	 * @return
	 */
	public static List<String> getWeek(String year, String month) {
		List<String> week = new ArrayList<String>();
		// The whole-quarter choice has no weeks, so a single "-" placeholder is returned.
		if(month.equals("全季度")){
			week.add("-");
		}else{
			Calendar c = Calendar.getInstance();
			// Day 1 is set so that a current day the target month lacks, such as the 31st, doesn't
			// roll the date into the next month. Non-numeric year or month makes parseInt throw.
			c.set(Calendar.DAY_OF_MONTH, 1);
			c.set(Calendar.YEAR, Integer.parseInt(year));
	    	c.set(Calendar.MONTH, Integer.parseInt(month)-1);
	    	// Counting from Monday, getActualMaximum gives how many Monday-started weeks the month
	    	// spans, and "全月" is appended after them.
	    	c.setFirstDayOfWeek(Calendar.MONDAY);
	    	int weekCount = c.getActualMaximum(Calendar.WEEK_OF_MONTH);
	    	for(int i=1;i<=weekCount;i++){
	    		week.add("第" + i + "周");
	    	}
	    	week.add("全月");
		}
		return week;
	}
}
