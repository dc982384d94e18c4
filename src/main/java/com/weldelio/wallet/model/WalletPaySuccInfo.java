package com.weldelio.wallet.model;

import java.io.Serializable;

/** One pay-success text of the resource list (CheckResourceIsUpdate type "2"): the text shown after a payment of a type. */
public class WalletPaySuccInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String paysucctype;
    private String paysuccdesc;

    public String getPaysucctype() {
        return paysucctype;
    }

    public void setPaysucctype(String paysucctype) {
        this.paysucctype = paysucctype;
    }

    public String getPaysuccdesc() {
        return paysuccdesc;
    }

    public void setPaysuccdesc(String paysuccdesc) {
        this.paysuccdesc = paysuccdesc;
    }

    @Override
    public String toString() {
        return paysucctype + ":" + paysuccdesc;
    }
}
