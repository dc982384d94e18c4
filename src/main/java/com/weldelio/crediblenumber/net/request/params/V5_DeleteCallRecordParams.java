/*
 * Request for deleting call records, with the destination
 * "userCenterV230Command.deleteCallRecordsByUid"; its nested ParamsContent declares no fields and
 * holds no values.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * @Name V5_DeleteCallRecordParams
 * @Description 删除通话记录
 */
public class V5_DeleteCallRecordParams extends CommonParams {

    private ParamsContent parameter = new ParamsContent();

    public V5_DeleteCallRecordParams() {
        setDestination("userCenterV230Command.deleteCallRecordsByUid");
    }

    public class ParamsContent {

    }

}
