/*
 * Event object carrying a JSONObject payload; setData stores the reference, getData returns the
 * same reference, and toString embeds it in its text.
 */
package com.weldelio.wallet.model;

import com.weldelio.wallet.model.event.base.BaseEvent;

import org.json.JSONObject;

public class GetOilOrderEvent extends BaseEvent{

	private JSONObject mData;

	public void setData(JSONObject data) {
		this.mData = data;
	}

	public JSONObject getData() {
		return mData;
	}

	@Override
	public String toString() {
		return "GetOilOrderEvent [mData=" + mData + "]";
	}
	 
 
}
