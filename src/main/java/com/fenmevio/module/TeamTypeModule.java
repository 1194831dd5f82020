/*
 * Read-only team entry: a numeric id, which defaults to 0, and a team name.
 */
package com.fenmevio.module;

/**
 * 班组 (constructionTeam/getTeam.do 的一项)
 */
public class TeamTypeModule {
    private int id;
    private String teamName;

    public int getId() {
        return id;
    }

    public String getTeamName() {
        return teamName;
    }
}
