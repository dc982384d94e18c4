/*
 * Requests goods shown on the map for a location, filters and page, and posts the result as a
 * V3_AroundGoodsNearByMapEvent. The method shows the progress indicator and builds
 * V3_GetAroundGoodsNearByMap from its arguments. It then sends the request with a
 * JsonHttpResponseHandler that parses into V3_GetAroundGoodsNearByMapResponse. On success the
 * event carries the parsed list and total, and a flag saying whether this was page one. On failure
 * the event carries a message chosen by failure type.
 */
package com.weldelio.crediblenumber.logic;

import android.content.Context;

import com.google.gson.Gson;
import com.weldelio.common.logic.base.BaseLogic;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.Logger;
import com.weldelio.crediblenumber.model.event.V3_AroundGoodsNearByMapEvent;
import com.weldelio.crediblenumber.net.request.params.V3_GetAroundGoodsNearByMap;
import com.weldelio.crediblenumber.net.response.V3_GetAroundGoodsNearByMapResponse;

import java.util.ArrayList;

import org.apache.http.Header;

public class V3_AroundGoodsNearBymapLogic extends BaseLogic {

	public V3_AroundGoodsNearBymapLogic(Context context) {
		super(context);
	}

	/*
	 * 地图找货
	 */
	public void requestAroundgoodsNearByMap(String longitude, String latitude, String pitchOnCityId, String truckTypeId,
			String truckLengthId, ArrayList<String> aimCityCodes, String baiduMapLevel, String page,
			String queryTime) {
		// This uses the "original" indicator pair, and every handler below closes it with
		// dismissOriginalProgress.
		showOriginalProgress();
		 // Page is compared as a string, so only exactly "1" counts as a refresh; "01" or " 1"
		 // give false, and a null page throws before any request is made.
		 boolean     isRefresh = (page.equals("1")) ? true : false;// 控制获取数据是否是刷新
		// All nine arguments go to the params constructor in this order.
		V3_GetAroundGoodsNearByMap params = new V3_GetAroundGoodsNearByMap(longitude, latitude, pitchOnCityId, truckTypeId,
				truckLengthId, aimCityCodes, baiduMapLevel, page,queryTime);
		CommonRequest req = new CommonRequest(mContext, params);
		Logger.i("TTT", new Gson().toJson(params));
		req.request(new JsonHttpResponseHandler<V3_GetAroundGoodsNearByMapResponse>() {
			@Override
			public Class<V3_GetAroundGoodsNearByMapResponse> getResponseClazz() {
				return V3_GetAroundGoodsNearByMapResponse.class;
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
				super.onSuccess(statusCode, headers, responseBytes);
				// Progress is dismissed here for every successful HTTP response, and again after
				// the event in onSuccessParsed. The failure handler dismisses it as well.
				dismissOriginalProgress();
			}

			@Override
			public void onSuccessParsed(V3_GetAroundGoodsNearByMapResponse response, String responseString,
					String requestDestination) {
				Logger.i("TTT", "requestAroundgoodsNearByMap onSuccessParsed...");
				Logger.i("TTT", responseString.toString());
				// The date, list and total come straight from the response; true marks success,
				// and isRefresh tells the receiver whether to replace or append.
				V3_AroundGoodsNearByMapEvent event = new V3_AroundGoodsNearByMapEvent(response.getDate(), true, isRefresh,
						response.getGetNearbyMapList(),response.getTotal());
				postEvent(event);
				dismissOriginalProgress();
			}

			@Override
			public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
				Logger.i("TTT", "requestAroundgoodsNearByMap onGlobalFailure...");
				// The failure event has no list and a total of 0.
				V3_AroundGoodsNearByMapEvent event = new V3_AroundGoodsNearByMapEvent(false, false, null,0);
				// Failure types not listed keep whatever message the constructor set.
				switch (type) {
				case PARSE_SUCCESS_BUT_WRONG_RESULT:
					event.setMsg(response.getErrorMsg());
					break;
				case REQUEST_FAILURE:
					event.setMsg(getMsg(destination, statusCode));
					break;
				case EMPTY_RESPONSE:
					event.setMsg("返回失败[" + statusCode + "]");
					break;
				case PARSE_EXCEPTION:
					event.setMsg("返回结果转换发生异常[" + statusCode + "]");
					break;

				}
				postEvent(event);
				dismissOriginalProgress();
			}
		});

	}

}
