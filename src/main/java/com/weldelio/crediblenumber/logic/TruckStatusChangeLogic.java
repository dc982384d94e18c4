/*
 * Reports the device's last known location to the server and posts whether the server marks the
 * truck as empty. The city id, longitude, latitude and address all come from
 * CMemoryData.getLocDetail(), which must be non-null when this runs. The Baidu city id is first
 * mapped through AreaDataDict. A parsed reply becomes a TruckStatusChangeEvent with success true
 * and the empty flag; failures post the same event type with success false and a message chosen by
 * failure type.
 */
package com.weldelio.crediblenumber.logic;

import android.content.Context;

import com.google.gson.Gson;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.logic.base.BaseLogic;
import com.weldelio.common.model.AreaDataDict;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.Logger;
import com.weldelio.crediblenumber.model.event.TruckStatusChangeEvent;
import com.weldelio.crediblenumber.net.request.params.ChangeTruckStatusParams;
import com.weldelio.crediblenumber.net.response.TruckStatusChangeResponse;

import org.apache.http.Header;

/**
 * 更新车辆空车状态
 */
public class TruckStatusChangeLogic extends BaseLogic {

	public TruckStatusChangeLogic(Context context) {
		super(context);
	}

	/**
	 * 更新车辆空车状态
	 */
	public void requestChangeTruckStatus() {
		showOriginalProgress();
		// Longitude and latitude are turned into strings by concatenating them with an empty
		// string, so 116.4 is sent as "116.4".
		ChangeTruckStatusParams params = new ChangeTruckStatusParams(
				AreaDataDict.getCityIdByBaiduCityId(CMemoryData.getLocDetail().getCityId()),
				CMemoryData.getLocDetail().getLng() + "",
				CMemoryData.getLocDetail().getLat() + "",
				CMemoryData.getLocDetail().getAddress());
		Logger.i("TTT", new Gson().toJson(params));
		CommonRequest req = new CommonRequest(mContext, params);
		req.request(new JsonHttpResponseHandler<TruckStatusChangeResponse>() {

			@Override
			public Class<TruckStatusChangeResponse> getResponseClazz() {
				return TruckStatusChangeResponse.class;
			}

			@Override
			public void onSuccess (int statusCode, Header[] headers, byte[] responseString) {
				super.onSuccess(statusCode,headers,responseString);
			}

			@Override
			public void onSuccessParsed (TruckStatusChangeResponse response,String msg, String url) {
				Logger.i("TTT", "requestChangeTruckStatus onSuccessParsed...");
				Logger.i("TTT", msg.toString());
				// The truck is marked empty only when the status is exactly the string "1". "0",
				// or any other value, gives false, and a null result or status would throw.
				TruckStatusChangeEvent event = new TruckStatusChangeEvent(true,"");
				// 0:重车；1:空车；
				event.setTruckIsEmpty(response.getResult().getStatus().equals("1"));
				postEvent(event);
			}

			@Override
			public void onGlobalFailure (FailureType failureType,String url, BaseResponse baseResponse,int httpStatusCode) {
				Logger.i("TTT", "requestChangeTruckStatus onGlobalFailure...");
				TruckStatusChangeEvent event = new TruckStatusChangeEvent(false, "");

				// Same mapping as the other logic classes: only the wrong-result case reads the
				// server's message and code, while empty and unparsable replies embed the HTTP
				// status in the text.
				switch (failureType){
					case PARSE_SUCCESS_BUT_WRONG_RESULT:
						event.setMsg(baseResponse.getErrorMsg());
						event.setMsgId(baseResponse.getErrorCode());
						break;
					case REQUEST_FAILURE:
						event.setMsg(getMsg(url,httpStatusCode));
						break;
					case EMPTY_RESPONSE:
						event.setMsg("返回失败["+httpStatusCode+"]");
						break;
					case PARSE_EXCEPTION:
						event.setMsg("返回结果转换发生异常["+httpStatusCode+"]");
						break;
					default:
						break;
				}

				postEvent(event);
			}
		});
	}

}
