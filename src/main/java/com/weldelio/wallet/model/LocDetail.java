package com.weldelio.wallet.model;

import com.baidu.location.BDLocation;

/** The last location fix as the wallet keeps it: the app's own LocDetail. */
public class LocDetail extends com.weldelio.common.model.LocDetail {
    private static final long serialVersionUID = 1L;

    public LocDetail() {
    }

    public LocDetail(BDLocation location) {
        super(location);
    }
}
