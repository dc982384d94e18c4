package com.weldelio.wallet.model;

import com.weldelio.wallet.model.event.base.BaseEvent;

/** Result of turning small-amount password-free payment on or off, on EventBus. */
public class UpdateAccPwdFreeEvent extends BaseEvent {
}
