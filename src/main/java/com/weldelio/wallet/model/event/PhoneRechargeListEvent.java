package com.weldelio.wallet.model.event;

import com.weldelio.wallet.model.PhoneRechargeItemInfo;
import com.weldelio.wallet.model.event.base.BaseEvent;
import java.util.List;

/** Result of a wallet request on EventBus: the top-up choices of a carrier. */
public class PhoneRechargeListEvent extends BaseEvent {
    private List<PhoneRechargeItemInfo> listData;

    public List<PhoneRechargeItemInfo> getListData() {
        return listData;
    }

    public void setListData(List<PhoneRechargeItemInfo> listData) {
        this.listData = listData;
    }
}
