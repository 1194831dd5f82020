/*
 * Read-only sign-in row with an id, a worker name and a boxed score. A missing score stays null,
 * which differs from a score of 0.
 */
package com.fenmevio.module;

import java.io.Serializable;

/**
 * 培训签到记录 (trainTestResult): 签到的人员及其成绩, 未录入成绩时 score 为 null
 */
public class TrainSignModule implements Serializable {
    private int id;
    private String workUserName;
    private Integer score;

    public int getId() {
        return id;
    }

    public String getWorkUserName() {
        return workUserName;
    }

    public Integer getScore() {
        return score;
    }
}
