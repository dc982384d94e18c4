/*
 * Loads a paged list of driver online goods entries, likes a single entry, and publishes a new
 * entry, each through a CommonRequest with an anonymous JsonHttpResponseHandler. List and publish
 * outcomes are sent out as events through postEvent, while the like outcome goes straight to a
 * DoLikeCallBack. Page one counts as a refresh: it turns on the refresh indicator and stores the
 * server date from the response in mPageInitQueryTime. Every later page sends that stored date as
 * its query time, so paging stays tied to the first load. Until a page-one load has succeeded,
 * that field is still null.
 */
package com.weldelio.crediblenumber.logic;

import android.content.Context;

import com.weldelio.common.controller.RefreshAndLoadMoreHandler;
import com.weldelio.common.logic.base.RefreshLayoutLogic;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.crediblenumber.model.event.DriverOnlineGoodsEvent;
import com.weldelio.crediblenumber.model.event.PublishDriverOnlineGoodsEvent;
import com.weldelio.crediblenumber.net.request.params.DriverOnlineGoodsDoLikeParams;
import com.weldelio.crediblenumber.net.request.params.DriverOnlineGoodsParams;
import com.weldelio.crediblenumber.net.request.params.PublishDriverOnlineGoodsParams;
import com.weldelio.crediblenumber.net.response.DriverOnlineGoodsDoLikeResponse;
import com.weldelio.crediblenumber.net.response.DriverOnlineGoodsResponse;

import org.apache.http.Header;

public class DriverOnlineGoodsLogic extends RefreshLayoutLogic {

    /**
     * Server date from the latest successful page-one load; written only on refresh and read by
     * every load-more request.
     */
    private String mPageInitQueryTime;

    public DriverOnlineGoodsLogic(Context context) {
        super(context);
    }

    /**
     * 货源列表
     *
     * @param type          页面类型
     * @param pageNum       页数
     * @param mRlmHandler   上拉下滑加载更多handler
     */
    public void getDriverOnlineGoods(final String type, int pageNum, RefreshAndLoadMoreHandler
            mRlmHandler) {
        final DriverOnlineGoodsParams params = new DriverOnlineGoodsParams(type, String.valueOf
                (pageNum));

        // Only pageNum 1 is a refresh; for example, pageNum 3 skips the refresh indicator and
        // instead sends the stored query time.
        final boolean refresh;
        if (pageNum == 1) {
            refresh = true;
        } else {
            refresh = false;
        }

        if (refresh) {
            mRlmHandler.setRefreshing(true);
        } else {
            // Later pages send the date captured at refresh time rather than a fresh one, keeping
            // all pages of one list tied to the same starting point.
            params.setQueryTime(mPageInitQueryTime);
        }

        new CommonRequest(mContext, params).request(new JsonHttpResponseHandler<DriverOnlineGoodsResponse>() {

            @Override
            public Class getResponseClazz() {
                return DriverOnlineGoodsResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onSuccessParsed(DriverOnlineGoodsResponse response, String
                    responseString, String uri) {
                // refresh is captured as a final local, so a load-more response never overwrites
                // the anchor set by the last refresh.
                if (refresh) {
                    mPageInitQueryTime = response.getDate();
                }
                // The event carries the success flag, whether this load was a refresh, the page
                // type, and the parsed response.
                postEvent(new DriverOnlineGoodsEvent(true, refresh, type, response));
            }


            @Override
            public void onGlobalFailure(FailureType failureType, String uri,
                                        BaseResponse response, int statusCode) {

                // The failure event starts with an empty message and id, which the switch fills
                // according to the failure kind; only a parsed-but-rejected result carries the
                // server's error code, and any unlisted kind leaves both empty.
                DriverOnlineGoodsEvent event = new DriverOnlineGoodsEvent(false, refresh, type,
                         "","");
                switch (failureType) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        event.setMsg(response.getErrorMsg());
                        event.setMsgId(response.getErrorCode());
                        break;

                    case REQUEST_FAILURE:
                        event.setMsg(getMsg(uri, statusCode));
                        break;

                    case EMPTY_RESPONSE:
                        event.setMsg("返回失败[" + statusCode + "]");
                        break;

                    case PARSE_EXCEPTION:
                        event.setMsg("返回结果转换发生异常[" + statusCode + "]");
                        break;
                }
                postEvent(event);
            }
        });
    }






    /**
     * 回调
     */
    public interface DoLikeCallBack {

        /**
         * From doLike, count is the server's like count and is always greater than zero when this
         * is called.
         */
        void onSuccess(int count);

        void onFailure();

    }

    /**
     * Shows a progress indicator, which both the success and failure paths dismiss before
     * reporting to the callback.
     */
    public void doLike(String id,final DoLikeCallBack doLikeCallBack){
        showOriginalProgress();
        DriverOnlineGoodsDoLikeParams params = new DriverOnlineGoodsDoLikeParams(id);
        new CommonRequest(mContext, params).request(new JsonHttpResponseHandler<DriverOnlineGoodsDoLikeResponse>() {
            @Override
            public Class getResponseClazz() {
                return DriverOnlineGoodsDoLikeResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onSuccessParsed(DriverOnlineGoodsDoLikeResponse response, String responseString, String uri) {
                dismissOriginalProgress();
                int count = response.getCount();
                // A response that parses but has a count of zero or less is reported as failure;
                // for example, count 4 calls onSuccess(4), while count 0 calls onFailure().
                if (response.getCount()>0){
                    doLikeCallBack.onSuccess(count);
                }else{
                    doLikeCallBack.onFailure();
                }
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String uri, BaseResponse response, int statusCode) {
                // Transport and parse failures reach the caller as a bare onFailure, with no
                // message or status code.
                dismissOriginalProgress();
                doLikeCallBack.onFailure();
            }
        });
    }

    /**
     * 发表车货实感
     * @param message 内容
     */
    public void publishDriverOnlineGoods(String message){
        showOriginalProgress();
        // The message text is the only thing sent; the result is reported through
        // PublishDriverOnlineGoodsEvent rather than a callback.
        PublishDriverOnlineGoodsParams params = new PublishDriverOnlineGoodsParams(message);
        new CommonRequest(mContext,params).request(new JsonHttpResponseHandler<BaseResponse>() {

            @Override
            public Class<BaseResponse> getResponseClazz() {
                return BaseResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onSuccessParsed(BaseResponse response, String responseString, String uri) {
                // Success carries only the true flag; nothing from the response body is passed on.
                postEvent(new PublishDriverOnlineGoodsEvent(true));
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String uri, BaseResponse response, int statusCode) {
                // Failures use the same mapping from failure kind to message as the list request,
                // so subscribers get the same message formats.
                PublishDriverOnlineGoodsEvent event = new PublishDriverOnlineGoodsEvent(false, "", "");
                switch (failureType) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        event.setMsg(response.getErrorMsg());
                        event.setMsgId(response.getErrorCode());
                        break;

                    case REQUEST_FAILURE:
                        event.setMsg(getMsg(uri, statusCode));
                        break;

                    case EMPTY_RESPONSE:
                        event.setMsg("返回失败[" + statusCode + "]");
                        break;

                    case PARSE_EXCEPTION:
                        event.setMsg("返回结果转换发生异常[" + statusCode + "]");
                        break;
                }
                postEvent(event);
            }
        });
    }


}
