/*
 * Holds one V3_ListenSingleResponseParater payload on top of BaseResponse. get and set pass it
 * through untouched, and getResult() returns null until a value is set.
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.model.V3_ListenSingleResponseParater;
import com.weldelio.common.net.response.base.BaseResponse;

/**
 * @ClassName: V3_ListenSingleResponse  
 */
public class V3_ListenSingleResponse extends BaseResponse{

	
	private V3_ListenSingleResponseParater result;

	public V3_ListenSingleResponseParater getResult() {
		return result;
	}

	public void setResult(V3_ListenSingleResponseParater result) {
		this.result = result;
	}
	
	
}
