package com.fenmevio.module;

/**
 * 拌合机供料的施工部位
 */
public class MixMachineConstructInforModel extends TeamConstructModel {
}
