/*
 * Inherits all behaviour from BaseUMPushController and adds nothing.
 */
package com.weldelio.crediblenumber.controller;

import com.weldelio.common.controller.BaseUMPushController;

public class UMPushController extends BaseUMPushController {
}
