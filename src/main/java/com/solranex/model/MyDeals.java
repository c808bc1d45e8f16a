package com.solranex.model;

import java.util.ArrayList;

/**
 * The deals the user redeemed.
 */
public class MyDeals {
    private ArrayList<MyDeal> data;

    public ArrayList<MyDeal> getData() {
        return data;
    }
}
