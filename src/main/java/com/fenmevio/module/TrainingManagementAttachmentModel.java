/*
 * Serializable attachment record whose name and path can both be set, but only the name can be
 * read back here, since filePath has no getter.
 */
package com.fenmevio.module;

import java.io.Serializable;

/**
 * 培训附件: fileName 为服务器上的文件名 (trainingManagement/fileShow/ 下), filePath 为其地址
 */
public class TrainingManagementAttachmentModel implements Serializable {
    private String fileName;
    private String filePath;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
