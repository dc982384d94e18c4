package com.weldelio.wallet.model;

/** One row of the wallet settings: name, state text and the row's position (what a tap opens). */
public class WalletSetUpInfo {
    private String name;
    private String typeName;
    private int position;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
