/*
 * Serializable carrier for the outcome of confirming one payment order: six String fields with
 * getters, setters and a toString, and no checks, so any value, null included, is stored as given.
 */
package com.weldelio.wallet.model;

import java.io.Serializable;

/**
 * Confirmation of a wallet payment order: the business (bill) and payment order ids, amount, how it
 * was confirmed, and the success flag and message of the result.
 */
public class PaymentOrderInfo implements Serializable {
    /**
     * Fixed UID so serialized instances still read after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    private String businessOrderId;
    private String paymentOrderId;
    private String orderMoney;
    /**
     * Held as text; the class defines no allowed values for it.
     */
    private String confirmType;
    /**
     * Success flag as a string, not a boolean, so it is tested by comparing text; null means it
     * was never set.
     */
    private String succFlag;
    private String resultMsg;

    public String getBusinessOrderId() {
        return businessOrderId;
    }

    public void setBusinessOrderId(String businessOrderId) {
        this.businessOrderId = businessOrderId;
    }

    public String getPaymentOrderId() {
        return paymentOrderId;
    }

    public void setPaymentOrderId(String paymentOrderId) {
        this.paymentOrderId = paymentOrderId;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getConfirmType() {
        return confirmType;
    }

    public void setConfirmType(String confirmType) {
        this.confirmType = confirmType;
    }

    public String getSuccFlag() {
        return succFlag;
    }

    public void setSuccFlag(String succFlag) {
        this.succFlag = succFlag;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    @Override
    public String toString() {
        // Same format as OrderInfo.toString: single-quoted fields in declaration order, with null
        // printed as 'null'.
        return "PaymentOrderInfo{"
                + "businessOrderId='" + businessOrderId + '\''
                + ", paymentOrderId='" + paymentOrderId + '\''
                + ", orderMoney='" + orderMoney + '\''
                + ", confirmType='" + confirmType + '\''
                + ", succFlag='" + succFlag + '\''
                + ", resultMsg='" + resultMsg + '\''
                + "}";
    }
}
