package com.weldelio.wallet.model;

import java.io.Serializable;

/** The host app's logged-in user as handed to the wallet: the user id the wallet logs in with (AutoLogin's OuterUserId) and the head photo URL. */
public class WalletLoginResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private String userId;
    private String headURL;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeadURL() {
        return headURL;
    }

    public void setHeadURL(String headURL) {
        this.headURL = headURL;
    }

    public WalletLoginResult() {
    }

    public WalletLoginResult(String userId, String headURL) {
        this.userId = userId;
        this.headURL = headURL;
    }
}
