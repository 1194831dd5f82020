/*
 * Serializable bean holding only a user's name, exposed by a single getter.
 */
package com.fenmevio.module;

import java.io.Serializable;

/**
 * 用户 (如借款的当前审批人)
 */
public class UserModel implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
