package com.weldelio.wallet.model.extra;

import com.weldelio.wallet.model.CardInfo;

import java.io.Serializable;

/** A bank card handed to the next wallet screen; read back with getIntentExtra(getExtraName()). */
public class CardInfoExtra implements Serializable {
    private static final long serialVersionUID = 1L;

    private final CardInfo cardInfo;

    public CardInfoExtra(CardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    public static String getExtraName() {
        return CardInfoExtra.class.getName();
    }
}
