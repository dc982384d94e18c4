package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * 车源信息下线
 */
public class GoodsInfoDisableEvent extends BaseEvent {

}
