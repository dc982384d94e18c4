package com.weldelio.wallet.model.event;

import com.weldelio.wallet.model.WalletLoginInfo;
import com.weldelio.wallet.model.event.base.BaseEvent;

/** Result of a wallet request on EventBus: the first pay password set. */
public class SetPayPwdEvent extends BaseEvent {
    private WalletLoginInfo wlinfo;

    public WalletLoginInfo getWlinfo() {
        return wlinfo;
    }

    public void setWlinfo(WalletLoginInfo wlinfo) {
        this.wlinfo = wlinfo;
    }
}
