/*
 * Carries a finished bid's bill number together with a tag string that identifies the event
 * source. getTag and setTag override BaseEvent's versions and use this class's own tag field. They
 * read and write only the tag given here, whatever BaseEvent keeps for itself.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * 完成竞价和服务接口返回了订单编号
 */

public class V3_FinishBiddingAndGetBillNoEvent extends BaseEvent {
    private String billNo;
    /**区分事件来源的标签*/
    private String tag ;

    public V3_FinishBiddingAndGetBillNoEvent(boolean success ,String billNo,String tag) {
        super(success);
        this.billNo = billNo;
        this.tag = tag;
    }
    public V3_FinishBiddingAndGetBillNoEvent(boolean success ,String billNo,String msg,String tag) {
        super(success,msg);
        this.billNo = billNo;
        this.tag = tag;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }
}
