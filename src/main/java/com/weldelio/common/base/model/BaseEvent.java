package com.weldelio.common.base.model;

/** Base of the MVP screens' events (posted on the app's EventBus). */
public class BaseEvent {
}
