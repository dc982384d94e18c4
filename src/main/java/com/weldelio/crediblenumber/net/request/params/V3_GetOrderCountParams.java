/*
 * Holds only an empty ParamsContent with no fields, created once per instance.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class V3_GetOrderCountParams extends CommonParams {
	
    private ParamsContent parameter = new ParamsContent();

    public class ParamsContent {
        public ParamsContent() {

        }
    }
}
