package com.weldelio.wallet.model.event;

import com.weldelio.wallet.model.event.base.BaseEvent;

/** Result of a wallet request on EventBus: the pay password reset. */
public class GetReSetPayPwdEvent extends BaseEvent {
}
