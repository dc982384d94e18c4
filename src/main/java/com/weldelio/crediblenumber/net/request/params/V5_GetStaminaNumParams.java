/*
 * Request for the stamina count, with the destination "redBagCommand.getStaminaNum"; the nested
 * ParamsContent declares no fields, and the class exposes no accessors.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * @Name V5_GetStaminaNumParams
 * @Description 获取体力值
 */
public class V5_GetStaminaNumParams extends CommonParams {


    private ParamsContent parameter = new ParamsContent();

    public V5_GetStaminaNumParams() {
        setDestination("redBagCommand.getStaminaNum");
    }

    public class ParamsContent {


    }

}
