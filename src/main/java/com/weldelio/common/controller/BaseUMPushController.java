package com.weldelio.common.controller;

/**
 * Base of the apps' second push channel (UMPushController). No push SDK is referenced: messages
 * come to the app's own push receiver (BaseJpushController), and the driver service's periodic
 * check that this receiver can take them is ComponentUtils.checkUMPushService. The subclasses add
 * nothing; this class holds no members.
 */
public class BaseUMPushController {
}
