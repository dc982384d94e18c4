/*
 * A serializable holder for one bill row, with only getters and setters and no logic. Every field,
 * amounts and codes included, is kept as text exactly as given, so any parsing or formatting
 * happens where the values are read.
 */
package com.weldelio.wallet.model;

import java.io.Serializable;

/**
 * One bill of the all-bills list, as the wallet platform gives it (orderid: the order the bill's
 * detail is asked by); plusAndreduce is the sign the list shows.
 */
public class AllBillInfo implements Serializable {
    /**
     * Fixed, so serialized instances stay readable after compatible field changes. Change it only
     * when older serialized forms must stop loading.
     */
    private static final long serialVersionUID = 1L;

    /**
     * time is kept as given text. No date parsing happens here, so ordering by it depends on the
     * text's format.
     */
    private String time;
    private String ordertype;
    private String bankcode;
    private String bankname;
    /**
     * status is raw text, and its values are not interpreted here.
     */
    private String status;
    private String chargemobile;
    private String billmsg;
    /**
     * This merchant id belongs to the bill and is set apart from WalletConfig.MerchantId.
     */
    private String merchantid;
    private String realname;
    private String thirdcoinsellid;
    private String picurl;
    private String userpic;
    /**
     * The amount is kept as a String. Nothing here checks that it is numeric, and its sign is held
     * apart in plusAndreduce.
     */
    private String amt;
    private String plusAndreduce;
    /**
     * No check for null or empty is made on set or get.
     */
    private String orderid;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    public String getBankcode() {
        return bankcode;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getChargemobile() {
        return chargemobile;
    }

    public void setChargemobile(String chargemobile) {
        this.chargemobile = chargemobile;
    }

    public String getBillmsg() {
        return billmsg;
    }

    public void setBillmsg(String billmsg) {
        this.billmsg = billmsg;
    }

    public String getMerchantid() {
        return merchantid;
    }

    public void setMerchantid(String merchantid) {
        this.merchantid = merchantid;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getThirdcoinsellid() {
        return thirdcoinsellid;
    }

    public void setThirdcoinsellid(String thirdcoinsellid) {
        this.thirdcoinsellid = thirdcoinsellid;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getPlusAndreduce() {
        return plusAndreduce;
    }

    public void setPlusAndreduce(String plusAndreduce) {
        this.plusAndreduce = plusAndreduce;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }
}
