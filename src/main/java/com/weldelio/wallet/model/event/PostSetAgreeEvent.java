package com.weldelio.wallet.model.event;

import com.weldelio.wallet.model.event.base.BaseEvent;

/** Result of a wallet request on EventBus: the service agreement agreed. */
public class PostSetAgreeEvent extends BaseEvent {
}
