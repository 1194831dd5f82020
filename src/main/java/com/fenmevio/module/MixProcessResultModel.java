package com.fenmevio.module;

/**
 * 流程操作 (签收, 放弃, 撤销, 退回, 提交) 的结果: flag 为成功与否, model 为操作后要看的任务
 */
public class MixProcessResultModel {
    private boolean flag;
    private MixTaskModel model;

    public boolean isFlag() {
        return flag;
    }

    public MixTaskModel getModel() {
        return model;
    }
}
