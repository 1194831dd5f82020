package com.fenmevio.module;

import java.io.Serializable;

/**
 * 人员参加过的一次培训 (entryRegister/selectById.do 的 trainHistoryList 的一项): 主题, 时间, 考核成绩 (未录入为 null)
 */
public class TrainHistoryModel implements Serializable {
    private String topic;
    private String trainTime;
    private String score;

    public String getTopic() {
        return topic;
    }

    public String getTrainTime() {
        return trainTime;
    }

    public String getScore() {
        return score;
    }
}
