/*
 * Holds one contract record: its name and its amount.
 */
package com.fenmevio.module;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 合同记录: 合同名称和合同额
 */
public class ContractRecordsModel implements Serializable {
    private String contractName;
    /**
     * BigDecimal keeps the amount exact, with no floating-point rounding.
     */
    private BigDecimal contractSalary;

    public String getContractName() {
        return contractName;
    }

    public BigDecimal getContractSalary() {
        return contractSalary;
    }
}
