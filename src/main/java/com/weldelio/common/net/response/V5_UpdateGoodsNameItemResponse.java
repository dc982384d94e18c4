package com.weldelio.common.net.response;

import java.io.Serializable;

/**
 * One entry of a dictionary update list (packing ways, call report reasons), in
 * V5_UpdateBZFSResponse and V5_UpdateCallReportResponse.
 */
public class V5_UpdateGoodsNameItemResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        return "V5_UpdateGoodsNameItemResponse{}";
    }
}
