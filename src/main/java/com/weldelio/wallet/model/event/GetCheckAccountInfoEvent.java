package com.weldelio.wallet.model.event;

import com.weldelio.wallet.model.event.base.BaseEvent;

/** Result of a wallet request on EventBus: the account's identity checked. */
public class GetCheckAccountInfoEvent extends BaseEvent {
}
