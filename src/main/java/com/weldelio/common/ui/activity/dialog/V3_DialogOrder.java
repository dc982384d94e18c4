package com.weldelio.common.ui.activity.dialog;

import com.weldelio.common.utils.PathHelper;

/**
 * Where the orders' audio remarks are kept (the folder the order screens make before playing one).
 */
public final class V3_DialogOrder {
    public static final String IDCARD_AUDIO_ROOT_PATH = PathHelper.externalMD5Audios();

    private V3_DialogOrder() {
    }
}
