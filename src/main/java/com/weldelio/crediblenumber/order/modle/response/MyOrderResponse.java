/*
 * Wraps a list of order items for a response. getList returns the stored list itself, so callers
 * share it and may receive null.
 */
package com.weldelio.crediblenumber.order.modle.response;

import com.weldelio.common.order_detail.modle.bean.MyOrderListItem;

import java.util.ArrayList;

public class MyOrderResponse {

    private ArrayList<MyOrderListItem> list ;

    public ArrayList<MyOrderListItem> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "MyOrderResponse{" +
                "list=" + list +
                '}';
    }
}
