/*
 * A serializable data holder for one assessment, with no behaviour of its own. Each field is
 * written by its setter and read back by its getter exactly as given. None of them is checked,
 * defaulted or derived from another.
 */
package com.weldelio.common.model;

import java.io.Serializable;

/**
 * One assessment: who wrote it (name, company, head photo, credit), when, its scores (on time,
 * truthful, reasonable, attitude, overall; 1 to 5) and its text.
 */
public class CommentListItemData implements Serializable {
    /**
     * Java serialization compares this value when reading, so changing it makes instances written
     * under the old value fail to read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every field starts as null and stays null until its setter runs, so readers must allow for
     * null on any getter.
     */
    private String userId;
    private String userName;
    private String companyName;
    private String icon;
    private String iconKey;
    private String credit;
    private String createTime;
    private String inTime;
    /**
     * The scores are kept as text, so numeric use needs parsing that copes with null or
     * non-numeric values.
     */
    private String facticity;
    private String rationality;
    private String attitude;
    private String total;
    private String content;
    private String orderId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIconKey() {
        return iconKey;
    }

    public void setIconKey(String iconKey) {
        this.iconKey = iconKey;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getFacticity() {
        return facticity;
    }

    public void setFacticity(String facticity) {
        this.facticity = facticity;
    }

    public String getRationality() {
        return rationality;
    }

    public void setRationality(String rationality) {
        this.rationality = rationality;
    }

    public String getAttitude() {
        return attitude;
    }

    public void setAttitude(String attitude) {
        this.attitude = attitude;
    }

    /**
     * Returns the overall score as stored; it is not computed from the other scores.
     */
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * No check is made here: null, empty or duplicate ids are stored as given.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
