package com.weldelio.wallet.model.event;

import com.weldelio.wallet.model.event.base.BaseEvent;

/** Result of a wallet request on EventBus: a phone-credit top-up confirmed. */
public class ConfirmPhoneEvent extends BaseEvent {
}
