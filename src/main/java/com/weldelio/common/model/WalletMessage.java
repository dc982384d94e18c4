package com.weldelio.common.model;

/**
 * Wallet push message (Gson bean of the push body): a change on the driver's wallet account
 * (walletMsgType), the amount concerned and the text shown.
 */
public class WalletMessage {
    private String walletMsgType;
    private String amount;
    private String content;

    public String getWalletMsgType() {
        return walletMsgType;
    }

    public void setWalletMsgType(String walletMsgType) {
        this.walletMsgType = walletMsgType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
