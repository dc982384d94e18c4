package com.weldelio.common.model;

import java.io.Serializable;

/** One phone-book contact in the list that UploadContactsParams uploads. */
public class Contact implements Serializable {
    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        return "Contact{}";
    }
}
