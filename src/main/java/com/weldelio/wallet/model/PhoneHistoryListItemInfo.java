package com.weldelio.wallet.model;

import java.io.Serializable;
import java.util.ArrayList;

/** The recently topped-up phones as saved (Gson) in the wallet's preferences. */
public class PhoneHistoryListItemInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private ArrayList<PhoneHistoryItemInfo> list = new ArrayList<PhoneHistoryItemInfo>();

    public ArrayList<PhoneHistoryItemInfo> getList() {
        return list;
    }

    public void setList(ArrayList<PhoneHistoryItemInfo> list) {
        this.list = list;
    }
}
