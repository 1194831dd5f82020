package com.fenmevio.module;

import java.io.Serializable;

/**
 * 质量整改回复的图片 (ReviewModel.qualityImgModels): 服务器上的路径
 */
public class QualityImgModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String imgPath;

    public String getImgPath() {
        return imgPath;
    }
}
