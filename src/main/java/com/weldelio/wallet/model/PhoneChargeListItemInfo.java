/*
 * Serializable row of the top-up records: seven String fields with plain accessors and no logic.
 * Amounts, times and status codes are all text, so sorting or summing rows needs parsing first.
 */
package com.weldelio.wallet.model;

import java.io.Serializable;

/** One phone-credit or data top-up of the records (orderid: its phone or data order). */
public class PhoneChargeListItemInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String createtime;
    private String chargephone;
    /**
     * Amount as text; a non-numeric value is stored without error.
     */
    private String payamount;
    /**
     * Two separate status codes are kept side by side; the class gives neither a set of values nor
     * any link between them.
     */
    private String pstatus;
    private String fstatus;
    /**
     * Type is text too, with no allowed values defined here.
     */
    private String type;
    private String orderid;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getChargephone() {
        return chargephone;
    }

    public void setChargephone(String chargephone) {
        this.chargephone = chargephone;
    }

    public String getPayamount() {
        return payamount;
    }

    public void setPayamount(String payamount) {
        this.payamount = payamount;
    }

    public String getPstatus() {
        return pstatus;
    }

    public void setPstatus(String pstatus) {
        this.pstatus = pstatus;
    }

    public String getFstatus() {
        return fstatus;
    }

    public void setFstatus(String fstatus) {
        this.fstatus = fstatus;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }
}
