package com.weldelio.wallet.model.event;

import com.weldelio.wallet.model.event.base.BaseEvent;

/** Result of a wallet request on EventBus: a card added. */
public class AddBankNoEvent extends BaseEvent {
}
