/*
 * A serializable holder of one withdrawal row: five text fields with getters and setters and no
 * logic.
 */
package com.weldelio.wallet.model;

import java.io.Serializable;

/** One withdrawal of the withdrawal records. */
public class CashOrderListItemInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps the serialized form stable across compatible changes.
     */
    private static final long serialVersionUID = 1L;

    private String createtime;
    private String bankname;
    private String bankcode;
    /**
     * The amount stays as the given text and must be parsed before any arithmetic.
     */
    private String cashamount;
    /**
     * status is raw text, and its codes are not interpreted here.
     */
    private String status;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBankcode() {
        return bankcode;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public String getCashamount() {
        return cashamount;
    }

    public void setCashamount(String cashamount) {
        this.cashamount = cashamount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
