/*
 * Holds the fee figures for one task, kept as strings exactly as received with no parsing or
 * arithmetic; TaskResponse carries one in its user_center_task_info_fee field.
 */
package com.weldelio.crediblenumber.tasks.modle.bean;

public class TaskInfoFee {

    /**
     * Freight is the only fee here without a matching status field.
     */
    private String freight_fee;
    private String ahead_fee;
    /**
     * Each status is an uncoded string with no set of allowed values defined here. Nothing ties a
     * status to its amount, so either can be set without the other.
     */
    private String ahead_fee_status;
    private String delivery_fee;
    private String delivery_fee_status;
    private String back_fee;
    private String back_fee_status;

    public String getFreight_fee() {
        return freight_fee;
    }

    public void setFreight_fee(String freight_fee) {
        this.freight_fee = freight_fee;
    }

    public String getAhead_fee() {
        return ahead_fee;
    }

    public void setAhead_fee(String ahead_fee) {
        this.ahead_fee = ahead_fee;
    }

    public String getAhead_fee_status() {
        return ahead_fee_status;
    }

    public void setAhead_fee_status(String ahead_fee_status) {
        this.ahead_fee_status = ahead_fee_status;
    }

    public String getDelivery_fee() {
        return delivery_fee;
    }

    public void setDelivery_fee(String delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public String getDelivery_fee_status() {
        return delivery_fee_status;
    }

    public void setDelivery_fee_status(String delivery_fee_status) {
        this.delivery_fee_status = delivery_fee_status;
    }

    public String getBack_fee() {
        return back_fee;
    }

    public void setBack_fee(String back_fee) {
        this.back_fee = back_fee;
    }

    public String getBack_fee_status() {
        return back_fee_status;
    }

    public void setBack_fee_status(String back_fee_status) {
        this.back_fee_status = back_fee_status;
    }
}
