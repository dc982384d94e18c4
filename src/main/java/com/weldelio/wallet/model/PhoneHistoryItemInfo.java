/*
 * Serializable pair of phone number and name with plain accessors; both start null and are stored
 * as given, with no format check on the number.
 */
package com.weldelio.wallet.model;

import java.io.Serializable;

/** A recently topped-up phone: number and name. */
public class PhoneHistoryItemInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String phone;
    private String name;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
