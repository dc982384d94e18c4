/*
 * Serializable row of the wallet top-up records with ten String fields and plain accessors and no
 * logic. The amount, time and status values are text, so any formatting or comparison has to parse
 * them first.
 */
package com.weldelio.wallet.model;

import java.io.Serializable;

/** One wallet top-up of the records: the top-up order and the card it is paid from. */
public class WalletChargeListItemInfo implements Serializable {
    /**
     * Fixed UID so serialized rows stay readable after compatible changes.
     */
    private static final long serialVersionUID = 1L;

    private String createtime;
    private String channelid;
    /**
     * Amount as text, for example "50.00"; a non-numeric value is stored without error.
     */
    private String amount;
    /**
     * Three status-like fields, success, orderstatus and status, are stored apart; the class
     * neither defines their values nor keeps them consistent.
     */
    private String success;
    private String orderstatus;
    private String status;
    private String chargeorderid;
    /**
     * Card number is stored and returned exactly as set; nothing here masks or shortens it.
     */
    private String cardno;
    private String bankcode;
    private String bankmobile;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getChannelid() {
        return channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(String orderstatus) {
        this.orderstatus = orderstatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getChargeorderid() {
        return chargeorderid;
    }

    public void setChargeorderid(String chargeorderid) {
        this.chargeorderid = chargeorderid;
    }

    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public String getBankcode() {
        return bankcode;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public String getBankmobile() {
        return bankmobile;
    }

    public void setBankmobile(String bankmobile) {
        this.bankmobile = bankmobile;
    }
}
