package com.solranex.model;

import com.solranex.model.module.Deal;

/**
 * A deal the user redeemed: the deal, its code and whether it can still be used.
 */
public class MyDeal {
    private String code;
    private Deal deal;
    private boolean available;

    public String getCode() {
        return code;
    }

    public Deal getDeal() {
        return deal;
    }

    public boolean isAvailable() {
        return available;
    }
}
