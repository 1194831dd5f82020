package com.fenmevio.module;

import java.io.Serializable;

/**
 * 图片记录 (DiscloseModel.discloseImgs 的元素)
 */
public class SafetyImgModel implements Serializable {
}
