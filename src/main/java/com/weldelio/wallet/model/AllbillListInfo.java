package com.weldelio.wallet.model;

/** A named choice of a pick list (a bank of the add-card list, a bill type): name, type (code) and image. */
public class AllbillListInfo {
    private String name;
    private String type;
    private int image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
