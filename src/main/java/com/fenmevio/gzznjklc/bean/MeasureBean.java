/*
 * Holds one survey row: three double readings, a name, and an int sort that ReckonAdapter uses
 * both as the displayed row number and to alternate row shading.
 */
package com.fenmevio.gzznjklc.bean;

public class MeasureBean {

    /**
     * surveyValue1 : 0
     * surveyValue2 : 0
     * surveyValue3 : 0.0307
     * surveyCDName : 安装工作面应力传感器
     * sort : 1
     */


    private double SurveyValue1;
    private double SurveyValue2;
    private double SurveyValue3;
    private String SurveyCDName;
    private int sort;

    public double getSurveyValue1() {
        return SurveyValue1;
    }

    public void setSurveyValue1(double surveyValue1) {
        SurveyValue1 = surveyValue1;
    }

    public double getSurveyValue2() {
        return SurveyValue2;
    }

    public void setSurveyValue2(double surveyValue2) {
        SurveyValue2 = surveyValue2;
    }

    public double getSurveyValue3() {
        return SurveyValue3;
    }

    public void setSurveyValue3(double surveyValue3) {
        SurveyValue3 = surveyValue3;
    }

    public String getSurveyCDName() {
        return SurveyCDName;
    }

    public void setSurveyCDName(String surveyCDName) {
        SurveyCDName = surveyCDName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public String toString() {
        // Quotes the doubles like strings but leaves sort unquoted, e.g. SurveyValue3='0.0307',
        // sort=1.
        return "MeasureBean{" +
                "SurveyValue1='" + SurveyValue1 + '\'' +
                ", SurveyValue2='" + SurveyValue2 + '\'' +
                ", SurveyValue3='" + SurveyValue3 + '\'' +
                ", SurveyCDName='" + SurveyCDName + '\'' +
                ", sort=" + sort +
                '}';
    }



}
