/*
 * Read-only pair of a team name and its assigned volume; there are no setters or constructor.
 */
package com.fenmevio.module;

import java.math.BigDecimal;

/**
 * 拌合机供料的班组及分给它的方量
 */
public class MixMachineTeamInforModel {
    private String teamName;
    private BigDecimal assignNum;

    public String getTeamName() {
        return teamName;
    }

    public BigDecimal getAssignNum() {
        return assignNum;
    }
}
