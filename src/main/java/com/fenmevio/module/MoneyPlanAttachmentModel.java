/*
 * Read-only file name and server path of one attachment; both stay null unless filled from outside
 * this class.
 */
package com.fenmevio.module;

import java.io.Serializable;

/**
 * 资金计划的附件: 文件名和服务器上的路径
 */
public class MoneyPlanAttachmentModel implements Serializable {
    private String name;
    private String path;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
