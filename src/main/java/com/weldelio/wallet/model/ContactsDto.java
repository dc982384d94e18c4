/*
 * Serializable contact holder: a name plus a list of phone entries that starts empty, so numbers
 * can be added without a null check.
 */
package com.weldelio.wallet.model;

import java.io.Serializable;
import java.util.ArrayList;

/** A picked contact: name and phone numbers. */
public class ContactsDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private ArrayList<IphoneInfo> iphone = new ArrayList<IphoneInfo>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<IphoneInfo> getIphone() {
        return iphone;
    }

    /**
     * Replaces the list itself; passing null makes getIphone return null afterwards.
     */
    public void setIphone(ArrayList<IphoneInfo> iphone) {
        this.iphone = iphone;
    }
}
