/*
 * Plain serializable carrier for one payment order, with a private field, getter and setter per
 * value and no logic beyond a toString for logging. Every value is a String, amounts and times
 * included, so the class does no parsing or validation and a malformed value passes through
 * unchanged. A new instance has every field null until its setter is called. The request fields
 * (merchant, keys, ids, amount, expiry, payee) and the result fields (succFlag, resultMsg and the
 * times) sit on the same object, so one instance holds both.
 */
package com.weldelio.wallet.model;

import java.io.Serializable;

/**
 * A payment order handed from the freight app to the wallet (an information fee or a bid deposit),
 * and the wallet's record of paying it: merchant and keys, the business (bill) and transport order
 * ids, payer and payee user ids, amount, remark, notify URL, expiry, the payee's name, mobile and
 * head photo, and the payment's result and times. All values are strings as the wallet sends them.
 */
public class OrderInfo implements Serializable {
    /**
     * Explicit UID keeps Java serialization matching across builds; without it the runtime
     * computes one from the class shape, and a field change would make older serialized orders
     * fail to read with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String merchantId;
    /**
     * Not transient, so Java serialization of an order writes this key together with the other
     * fields.
     */
    private String merPrivateKey;
    private String publicKey;
    private String moblie; // mobile of the paying user (the name is the wallet's)
    private String businessOrderId;
    private String transportOrderId;
    /**
     * PaymentOrderInfo declares fields with the same names for this id, businessOrderId,
     * orderMoney, succFlag and resultMsg.
     */
    private String paymentOrderId;
    /**
     * Kept as given; this class attaches no meaning or allowed set of values to it or to
     * transactionType.
     */
    private String type;
    private String transactionType;
    /**
     * Payer and payee user ids are independent strings; nothing here checks that they differ or
     * that either is set.
     */
    private String outUserId;
    private String inUserId;
    /**
     * Stored as text such as "12.50"; arithmetic on it needs parsing first, and a non-numeric
     * value is accepted here without error.
     */
    private String orderMoney; // yuan
    private String notifyUrl;
    private String reMark;
    private String splitinfo;
    /**
     * Kept as text in the pattern noted beside it; the class never compares it with the clock, so
     * an expired order is not rejected here.
     */
    private String expireTime; // yyyy-MM-dd HH:mm:ss
    private String createTime;
    /**
     * Payee display fields: nothing requires them, so a null name or photo URL is simply kept as
     * null.
     */
    private String useName;
    private String useMobile;
    private String headImgUrl;
    private String headImgKey;
    /**
     * Result fields: nothing in this class fills them, so they read null until a setter is called.
     */
    private String succFlag;
    private String resultMsg;
    private String payTime;
    private String finishTime;
    private String reTime;
    private String tgTime;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerPrivateKey() {
        return merPrivateKey;
    }

    public void setMerPrivateKey(String merPrivateKey) {
        this.merPrivateKey = merPrivateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    /**
     * Accessor names follow the field name exactly, so any mapping by property name uses "moblie".
     */
    public String getMoblie() {
        return moblie;
    }

    public void setMoblie(String moblie) {
        this.moblie = moblie;
    }

    public String getBusinessOrderId() {
        return businessOrderId;
    }

    public void setBusinessOrderId(String businessOrderId) {
        this.businessOrderId = businessOrderId;
    }

    public String getTransportOrderId() {
        return transportOrderId;
    }

    public void setTransportOrderId(String transportOrderId) {
        this.transportOrderId = transportOrderId;
    }

    public String getPaymentOrderId() {
        return paymentOrderId;
    }

    public void setPaymentOrderId(String paymentOrderId) {
        this.paymentOrderId = paymentOrderId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getOutUserId() {
        return outUserId;
    }

    public void setOutUserId(String outUserId) {
        this.outUserId = outUserId;
    }

    public String getInUserId() {
        return inUserId;
    }

    public void setInUserId(String inUserId) {
        this.inUserId = inUserId;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getReMark() {
        return reMark;
    }

    public void setReMark(String reMark) {
        this.reMark = reMark;
    }

    public String getSplitinfo() {
        return splitinfo;
    }

    public void setSplitinfo(String splitinfo) {
        this.splitinfo = splitinfo;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUseName() {
        return useName;
    }

    public void setUseName(String useName) {
        this.useName = useName;
    }

    public String getUseMobile() {
        return useMobile;
    }

    public void setUseMobile(String useMobile) {
        this.useMobile = useMobile;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getHeadImgKey() {
        return headImgKey;
    }

    public void setHeadImgKey(String headImgKey) {
        this.headImgKey = headImgKey;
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

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getReTime() {
        return reTime;
    }

    public void setReTime(String reTime) {
        this.reTime = reTime;
    }

    public String getTgTime() {
        return tgTime;
    }

    public void setTgTime(String tgTime) {
        this.tgTime = tgTime;
    }

    /**
     * Concatenates the fields in declaration order into one line, each in single quotes; a null
     * field prints as 'null' through string concatenation, for example reMark='null', so it cannot
     * be told apart from the text "null".
     */
    @Override
    public String toString() {
        // merPrivateKey is left out, so logging an order does not print the key.
        return "OrderInfo{"
                + "merchantId='" + merchantId + '\''
                + ", publicKey='" + publicKey + '\''
                + ", moblie='" + moblie + '\''
                + ", businessOrderId='" + businessOrderId + '\''
                + ", transportOrderId='" + transportOrderId + '\''
                + ", paymentOrderId='" + paymentOrderId + '\''
                + ", type='" + type + '\''
                + ", transactionType='" + transactionType + '\''
                + ", outUserId='" + outUserId + '\''
                + ", inUserId='" + inUserId + '\''
                + ", orderMoney='" + orderMoney + '\''
                + ", notifyUrl='" + notifyUrl + '\''
                + ", reMark='" + reMark + '\''
                + ", splitinfo='" + splitinfo + '\''
                + ", expireTime='" + expireTime + '\''
                + ", createTime='" + createTime + '\''
                + ", useName='" + useName + '\''
                + ", useMobile='" + useMobile + '\''
                + ", headImgUrl='" + headImgUrl + '\''
                + ", headImgKey='" + headImgKey + '\''
                + ", succFlag='" + succFlag + '\''
                + ", resultMsg='" + resultMsg + '\''
                + ", payTime='" + payTime + '\''
                + ", finishTime='" + finishTime + '\''
                + ", reTime='" + reTime + '\''
                + ", tgTime='" + tgTime + '\''
                + "}";
    }
}
