package com.weldelio.wallet.model.event;

import com.weldelio.wallet.model.event.base.BaseEvent;

/** Result of a wallet request on EventBus: an SMS code sent to the account's mobile. */
public class SendSmsEvent extends BaseEvent {
}
