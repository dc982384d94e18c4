package com.weldelio.crediblenumber.tasks.modle.response;

import com.weldelio.crediblenumber.tasks.modle.bean.WayBillItem;

import java.util.List;

public class WayBillResponse {

    /**
     * This is null if never set. The getter returns the stored list, not a copy.
     */
    private List<WayBillItem> waybill_list;

    public List<WayBillItem> getWaybill_list() {
        return waybill_list;
    }

    public void setWaybill_list(List<WayBillItem> waybill_list) {
        this.waybill_list = waybill_list;
    }
}
