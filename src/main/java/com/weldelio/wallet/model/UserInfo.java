/*
 * Serializable snapshot of one wallet account: sixteen String fields with getters, setters and a
 * toString, and no other logic. Balances and switches are text like the rest, so a balance such as
 * "100.00" must be parsed before arithmetic, and a switch is read by comparing strings, with null
 * meaning it was never set. Nothing here keeps the balances consistent with one another.
 */
package com.weldelio.wallet.model;

import java.io.Serializable;

/**
 * The wallet account of the logged-in user (the wallet's getAccount reply): wallet id, mobile,
 * real name and certificate, nickname, status, the balances, and the account's switches.
 */
public class UserInfo implements Serializable {
    /**
     * Fixed UID keeps stored or passed accounts readable after compatible class changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Wallet id as text; no format is enforced.
     */
    private String walletId;
    private String mobile;
    private String realName;
    private String cerType;
    /**
     * Calling toString writes this number, the real name and the mobile into the resulting text.
     */
    private String cerNo;
    private String userNick;
    private String status;
    /**
     * Four balances held as separate strings; the class never derives one from another or checks
     * that they agree.
     */
    private String activeAmount;
    private String freezeAmount;
    private String cashAmount;
    private String noCashAmount;
    private String isFlashed;
    /**
     * No values are defined here for these two switches; they are kept as received.
     */
    private String qipswitch;
    private String haoygswitch;
    /**
     * Compare with "1" using equals, not ==, since the value is a String; null or any other text
     * is not "1".
     */
    private String isOpenPwdFree; // "1": pays small amounts without the pay password
    /**
     * Kept as text like the other switches; no meaning is defined for it in this class.
     */
    private String isOpenScan;

    public String getWalletId() {
        return walletId;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCerType() {
        return cerType;
    }

    public void setCerType(String cerType) {
        this.cerType = cerType;
    }

    public String getCerNo() {
        return cerNo;
    }

    public void setCerNo(String cerNo) {
        this.cerNo = cerNo;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getActiveAmount() {
        return activeAmount;
    }

    public void setActiveAmount(String activeAmount) {
        this.activeAmount = activeAmount;
    }

    public String getFreezeAmount() {
        return freezeAmount;
    }

    public void setFreezeAmount(String freezeAmount) {
        this.freezeAmount = freezeAmount;
    }

    public String getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(String cashAmount) {
        this.cashAmount = cashAmount;
    }

    public String getNoCashAmount() {
        return noCashAmount;
    }

    public void setNoCashAmount(String noCashAmount) {
        this.noCashAmount = noCashAmount;
    }

    public String getIsFlashed() {
        return isFlashed;
    }

    public void setIsFlashed(String isFlashed) {
        this.isFlashed = isFlashed;
    }

    public String getQipswitch() {
        return qipswitch;
    }

    public void setQipswitch(String qipswitch) {
        this.qipswitch = qipswitch;
    }

    public String getHaoygswitch() {
        return haoygswitch;
    }

    public void setHaoygswitch(String haoygswitch) {
        this.haoygswitch = haoygswitch;
    }

    public String getIsOpenPwdFree() {
        return isOpenPwdFree;
    }

    public void setIsOpenPwdFree(String isOpenPwdFree) {
        this.isOpenPwdFree = isOpenPwdFree;
    }

    public String getIsOpenScan() {
        return isOpenScan;
    }

    public void setIsOpenScan(String isOpenScan) {
        this.isOpenScan = isOpenScan;
    }

    /**
     * Prints all sixteen fields, cerNo and realName included, in declaration order, each
     * single-quoted, with null shown as 'null'.
     */
    @Override
    public String toString() {
        return "UserInfo{"
                + "walletId='" + walletId + '\''
                + ", mobile='" + mobile + '\''
                + ", realName='" + realName + '\''
                + ", cerType='" + cerType + '\''
                + ", cerNo='" + cerNo + '\''
                + ", userNick='" + userNick + '\''
                + ", status='" + status + '\''
                + ", activeAmount='" + activeAmount + '\''
                + ", freezeAmount='" + freezeAmount + '\''
                + ", cashAmount='" + cashAmount + '\''
                + ", noCashAmount='" + noCashAmount + '\''
                + ", isFlashed='" + isFlashed + '\''
                + ", qipswitch='" + qipswitch + '\''
                + ", haoygswitch='" + haoygswitch + '\''
                + ", isOpenPwdFree='" + isOpenPwdFree + '\''
                + ", isOpenScan='" + isOpenScan + '\''
                + "}";
    }
}
