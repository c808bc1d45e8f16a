package com.solranex.model;

/**
 * Answer to redeeming a deal: the redeem code.
 */
public class CreateRedeemResult {
    private Redeem data;

    public Redeem getData() {
        return data;
    }
}
