/*
 * A serializable holder of one bank card, with plain getters and setters. All values, the card
 * count included, are Strings taken as given.
 */
package com.weldelio.wallet.model;

import java.io.Serializable;

/** A bank card of the wallet: number (and its last digits), bank code and name, the card's mobile, its id and the number of cards bound. */
public class CardInfo implements Serializable {
    /**
     * Pins the serialized form, so instances keep loading after compatible changes.
     */
    private static final long serialVersionUID = 1L;

    private String cardNo;
    /**
     * Stored apart from cardNo, and nothing here derives one from the other, so both must be set
     * to stay in step.
     */
    private String lastCardNo;
    private String bankCode;
    private String bankName;
    private String bankMobile;
    private String bankCardId;
    /**
     * A count kept as text, such as "2". It must be parsed before any arithmetic.
     */
    private String bankCardNum;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getLastCardNo() {
        return lastCardNo;
    }

    public void setLastCardNo(String lastCardNo) {
        this.lastCardNo = lastCardNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankMobile() {
        return bankMobile;
    }

    public void setBankMobile(String bankMobile) {
        this.bankMobile = bankMobile;
    }

    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }
}
