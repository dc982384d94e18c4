package com.weldelio.wallet.model;

import java.io.Serializable;

/**
 * The wallet session from the wallet's login (token, expiry, wallet id) and what the login reply
 * says about the account: mobile, nickname, identity (0 driver, 1 shipper, 2 both), and the flags
 * that send the user to set a pay password, accept the agreement or add a bank card first.
 */
public class WalletLoginInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String token;
    private String expiredTime;
    private String walletId;
    private String mobile;
    private String userNick;
    private String userIdenty;
    private String needSetPayPwd; // "1": no pay password yet
    private String isFirstLogin;
    private String isAgreeTreaty; // "0": agreement not accepted yet
    private String bankCardsNumber; // "0": no bank card yet

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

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

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getUserIdenty() {
        return userIdenty;
    }

    public void setUserIdenty(String userIdenty) {
        this.userIdenty = userIdenty;
    }

    public String getNeedSetPayPwd() {
        return needSetPayPwd;
    }

    public void setNeedSetPayPwd(String needSetPayPwd) {
        this.needSetPayPwd = needSetPayPwd;
    }

    public String getIsFirstLogin() {
        return isFirstLogin;
    }

    public void setIsFirstLogin(String isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    public String getIsAgreeTreaty() {
        return isAgreeTreaty;
    }

    public void setIsAgreeTreaty(String isAgreeTreaty) {
        this.isAgreeTreaty = isAgreeTreaty;
    }

    public String getBankCardsNumber() {
        return bankCardsNumber;
    }

    public void setBankCardsNumber(String bankCardsNumber) {
        this.bankCardsNumber = bankCardsNumber;
    }

    @Override
    public String toString() {
        return "WalletLoginInfo{"
                + "token='" + token + '\''
                + ", expiredTime='" + expiredTime + '\''
                + ", walletId='" + walletId + '\''
                + ", mobile='" + mobile + '\''
                + ", userNick='" + userNick + '\''
                + ", userIdenty='" + userIdenty + '\''
                + ", needSetPayPwd='" + needSetPayPwd + '\''
                + ", isFirstLogin='" + isFirstLogin + '\''
                + ", isAgreeTreaty='" + isAgreeTreaty + '\''
                + ", bankCardsNumber='" + bankCardsNumber + '\''
                + "}";
    }
}
