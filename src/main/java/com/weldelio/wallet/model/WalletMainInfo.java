package com.weldelio.wallet.model;

/** One tile of the wallet home grid: name, drawable and the tile's type (what a tap opens). */
public class WalletMainInfo {
    private String name;
    private int imge;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImge() {
        return imge;
    }

    public void setImge(int imge) {
        this.imge = imge;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
