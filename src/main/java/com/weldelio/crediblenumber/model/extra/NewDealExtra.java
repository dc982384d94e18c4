/*
 * Pairs a goods id with a content string; both are set once in the constructor and only read
 * afterwards, since the class has no setters.
 */
package com.weldelio.crediblenumber.model.extra;

import com.weldelio.common.model.extra.base.BaseExtra;

public class NewDealExtra extends BaseExtra {
    private static final long serialVersionUID = 5634522611103039813L;
    private String goodsId;
    private String content;

    public NewDealExtra(String goodsId, String content) {
        this.goodsId = goodsId;
        this.content = content;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getContent() {
        return content;
    }

    /**
     * Prints both fields, then appends BaseExtra's toString output.
     */
    @Override
    public String toString() {
        return "NewDealExtra{" +
                "goodsId='" + goodsId + '\'' +
                ", content='" + content + '\'' +
                "} " + super.toString();
    }
}
