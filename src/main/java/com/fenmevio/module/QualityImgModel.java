package com.fenmevio.module;

/**
 * 质量整改回复的图片 (ReviewModel.qualityImgModels): 服务器上的路径, 同 SafetyImgModel
 */
public class QualityImgModel extends SafetyImgModel {
}
