/*
 * Polls a server for new listen orders while the shared order flag is on and the app is in the
 * foreground, and reads each new order aloud with a speech synthesizer. A start intent carrying
 * the matching action triggers the first poll. After that, Handler message 1 drives retries after
 * 3 or 10 seconds, and the end of each spoken announcement triggers the next poll directly. Each
 * poll builds destination city ids from the shared listen configuration and chooses a start time:
 * the last order's create time, a cached server time, or a freshly fetched server time. It then
 * sends the listen request. A new order is moved to the front of a shared list capped at 20
 * entries, announced over EventBus, and then spoken.
 */
package com.weldelio.crediblenumber.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.google.gson.Gson;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.weldelio.common.App;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.model.V3_ListenSingleResponseParater;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.request.params.base.CommonParams;
import com.weldelio.common.net.response.V3_SystemTimeResponse;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.ComponentUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.model.event.V3_ListensinglelEvent;
import com.weldelio.crediblenumber.net.request.params.V3_ListenSingleParams;
import com.weldelio.crediblenumber.net.response.V3_ListenSingleResponse;
import com.weldelio.crediblenumber.utils.ApkInstaller;
import com.weldelio.crediblenumber.utils.XunFeiSpeechSynthesizer;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.apache.http.Header;

public class V3_listenOrderService extends Service {
    /**
     * Compared with the incoming intent's action, so only intents carrying exactly this string
     * start a poll.
     */
    public static final String action = "com.weldelio.crediblenumber.service.V3_listenOrderService";
    /**
     * One synthesizer instance is reused for every order: init receives each order's text before
     * tts_play, and onDestroy stops it.
     */
    private XunFeiSpeechSynthesizer xf = new XunFeiSpeechSynthesizer();
    /**
     * Repoll delay in milliseconds (10 seconds), used whenever nothing new arrived or a request
     * failed.
     */
    public static final long time = 10000L;
    /**
     * Used only when tts_play returns code 21001.
     */
    ApkInstaller mInstaller = new ApkInstaller(App.getInstance());

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent starts no poll and just falls through to the base class.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        //判断传过来的action，这里只处理默认启动
        if (action.equals(intent.getAction())) {
            getListenOrder();
        }


        // The base class return value keeps the platform's default restart behaviour, which can
        // redeliver a null intent; that is why the null case is handled above.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Each message runs one poll. Every sender calls removeMessages(1) before
     * sendEmptyMessageDelayed, so at most one poll is pending. onDestroy sets this field to null,
     * which is why every use checks for null.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            getListenOrder();
        }

        ;
    };

    /**
     * When the order flag is off this method does nothing and schedules nothing, so polling stops
     * until another start intent arrives. When the app is not in the foreground, it only
     * reschedules itself 10 seconds later without sending a request.
     */
    private void getListenOrder() {
        if (CMemoryData.isIsorderon()) {
            Logger.i("TTT", "前台与否：" + ComponentUtils.isMyAppRunning(App.getInstance()));
            if (ComponentUtils.isMyAppRunning(App.getInstance())) {//程序在前台要启动 服务
                // The listen configuration has not been loaded yet, so the method retries sooner
                // (3 seconds) instead of building a request from missing data.
                if (CMemoryData.getListenReponse() == null) {
                    if (handler != null) {
                        handler.removeMessages(1);
                        handler.sendEmptyMessageDelayed(1, 3000);
                    }
                    return;
                }
                ArrayList<String> list = new ArrayList<>();
                if (StringUtils.isBlank(CMemoryData.getListenReponse().getResult().getBusinessLine1CityId()) == false) {
                    if ( CMemoryData.getListenReponse().getResult().getBusinessLine1Selected() != null && CMemoryData.getListenReponse().getResult().getBusinessLine1Selected().equals("1")) {
                        list.add(CMemoryData.getListenReponse().getResult().getBusinessLine1CityId());
                    }
                }

                if (StringUtils.isBlank(CMemoryData.getListenReponse().getResult().getBusinessLine2CityId()) == false) {
                    if ( CMemoryData.getListenReponse().getResult().getBusinessLine2Selected() != null && CMemoryData.getListenReponse().getResult().getBusinessLine2Selected().equals("1")) {
                        list.add(CMemoryData.getListenReponse().getResult().getBusinessLine2CityId());
                    }
                }

                if (StringUtils.isBlank(CMemoryData.getListenReponse().getResult().getBusinessLine3CityId()) == false) {
                    if ( CMemoryData.getListenReponse().getResult().getBusinessLine3Selected() != null && CMemoryData.getListenReponse().getResult().getBusinessLine3Selected().equals("1")) {
                        list.add(CMemoryData.getListenReponse().getResult().getBusinessLine3CityId());
                    }
                }
                if (StringUtils.isBlank(CMemoryData.getListenReponse().getResult().getBusinessLine4CityId()) == false) {
                    if ( CMemoryData.getListenReponse().getResult().getBusinessLine4Selected() != null && CMemoryData.getListenReponse().getResult().getBusinessLine4Selected().equals("1")) {
                        list.add(CMemoryData.getListenReponse().getResult().getBusinessLine4CityId());
                    }
                }
                if (StringUtils.isBlank(CMemoryData.getListenReponse().getResult().getBusinessLine5CityId()) == false) {
                    if ( CMemoryData.getListenReponse().getResult().getBusinessLine5Selected() != null && CMemoryData.getListenReponse().getResult().getBusinessLine5Selected().equals("1")) {
                        list.add(CMemoryData.getListenReponse().getResult().getBusinessLine5CityId());
                    }
                }
                if (StringUtils.isBlank(CMemoryData.getListenReponse().getResult().getBusinessLine6CityId()) == false) {
                    if ( CMemoryData.getListenReponse().getResult().getBusinessLine6Selected() != null && CMemoryData.getListenReponse().getResult().getBusinessLine6Selected().equals("1")) {
                        list.add(CMemoryData.getListenReponse().getResult().getBusinessLine6CityId());
                    }
                }
                if (StringUtils.isBlank(CMemoryData.getListenReponse().getResult().getBusinessLine7CityId()) == false) {
                    if ( CMemoryData.getListenReponse().getResult().getBusinessLine7Selected() != null && CMemoryData.getListenReponse().getResult().getBusinessLine7Selected().equals("1")) {
                        list.add(CMemoryData.getListenReponse().getResult().getBusinessLine7CityId());
                    }
                }
                if (StringUtils.isBlank(CMemoryData.getListenReponse().getResult().getBusinessLine8CityId()) == false) {
                    if ( CMemoryData.getListenReponse().getResult().getBusinessLine8Selected() != null && CMemoryData.getListenReponse().getResult().getBusinessLine8Selected().equals("1")) {
                        list.add(CMemoryData.getListenReponse().getResult().getBusinessLine8CityId());
                    }
                }
//自定义城市
                if (StringUtils.isBlank(CMemoryData.getListenReponse().getResult().getSelfDefinitionCityId()) == false) {
                    // The custom city has no selected flag, so any non-blank id is always added
                    // last.
                    list.add(CMemoryData.getListenReponse().getResult().getSelfDefinitionCityId());
                }
                // The create time of the last received order takes priority; if there is none, the
                // cached server start time is used; if that is also empty, the server date is
                // fetched first. Both values are compared with equals, so they are expected to be
                // non-null strings.
                if(CMemoryData.getCreateTime().equals("")){
                    if(CMemoryData.getStarttime().equals("")){
                        // Asks the server for its current date so the first listen request uses
                        // server time rather than the device clock.
                        CommonParams params = new CommonParams();
                        params.setDestination("systemCommand.getServiceDate");
                        CommonRequest req = new CommonRequest(App.getInstance(), params);
                        req.request(new JsonHttpResponseHandler<V3_SystemTimeResponse>() {
                            @Override
                            public Class<V3_SystemTimeResponse> getResponseClazz() {
                                return V3_SystemTimeResponse.class;
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                                super.onSuccess(statusCode, headers, responseBytes);
                            }

                            @Override
                            public void onSuccessParsed(V3_SystemTimeResponse response, String responseString, String uri) {
                                Logger.i("TTT", "SYSTEM_TIME:" +response.getResult().getServiceDate());
                                // Caching the server date as a string means later polls skip this
                                // fetch and go straight to the listen request.
                                CMemoryData.setStarttime(response.getResult().getServiceDate()+"");
                                // The anonymous handler captures the destination list built above,
                                // so the request sent after the server time arrives uses the same
                                // cities.
                                sendgetListenSingle(CMemoryData.getStarttime(), CMemoryData.getListenReponse().getResult().getDepartAddressCityId(),list,CMemoryData.getLocDetail().getLng()+"",CMemoryData.getLocDetail().getLat()+"");
                            }

                            @Override
                            public void onGlobalFailure(FailureType failureType, String uri, BaseResponse response, int statusCode) {
                                // A toast is shown here, and the next poll is scheduled in 10 seconds.
                                Logger.i("TTT", "SYSTEM_TIME:" +failureType+"["+statusCode+"]");
                                // Failure types not handled by the switch leave this empty, so an
                                // empty toast is shown in that case.
                                String string = "";
                                switch (failureType) {
                                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                                        string = response.getErrorMsg();
                                        break;
                                    case REQUEST_FAILURE:
                                        string = App.getInstance().getString(R.string.REQUEST_FAILURE) + "[" + statusCode + "]";
                                        break;
                                    case EMPTY_RESPONSE:
                                        string = "返回失败[" + statusCode + "]";
                                        break;
                                    case PARSE_EXCEPTION:
                                        string = "返回结果转换发生异常[" + statusCode + "]";
                                        break;
                                }
                                Toaster.showShortToast(string);
                                // A failed time fetch sends no listen request; polling resumes 10
                                // seconds later and retries the fetch because the start time is
                                // still empty.
                                if (handler != null) {
                                    handler.removeMessages(1);
                                    handler.sendEmptyMessageDelayed(1, time);
                                }
                            }
                        });
                      }else{
                        sendgetListenSingle(CMemoryData.getStarttime(), CMemoryData.getListenReponse().getResult().getDepartAddressCityId(),list,CMemoryData.getLocDetail().getLng() +"",CMemoryData.getLocDetail().getLat()+"");
                    }
                }else {
                    // This local string shadows the delay constant within this branch only and
                    // holds the last order's create time.
                    String time = CMemoryData.getCreateTime();
                    sendgetListenSingle(time, CMemoryData.getListenReponse().getResult().getDepartAddressCityId(),list,CMemoryData.getLocDetail().getLng() +"",CMemoryData.getLocDetail().getLat()+"");

                }
            } else {
                if (handler != null) {
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, time);
                }
            }
        }
    }


    /*
       听单接口
    */
    public void sendgetListenSingle(String startTime, String startCityId, ArrayList<String> destinationCityIds,String longitud,String  latitud) {
        // Builds the request from the given start time, start city, destination list and
        // coordinates, logs it as JSON, and sends it. The callbacks decide between rescheduling a
        // poll and updating the shared order list plus speaking.
        V3_ListenSingleParams params = new V3_ListenSingleParams();
        params.setStartTime(startTime);
        params.setStartCityId(startCityId);
        params.setDestinationCityIds(destinationCityIds);
        params.setLongitud(longitud);
        params.setLatitud(latitud);
        Logger.i("TTT", "听单获取列表      请求参数:   " + new Gson().toJson(params));
        CommonRequest commonRequest = new CommonRequest(App.getInstance(), params);
        commonRequest.request(new JsonHttpResponseHandler<V3_ListenSingleResponse>() {
            @Override
            public Class<V3_ListenSingleResponse> getResponseClazz() {
                return V3_ListenSingleResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);

            }

            @Override
            public void onSuccessParsed(V3_ListenSingleResponse response, String responseString, String uri) {
                Logger.i("TTT", "sendgetListenSingle onSuccessParsed...");
                Logger.i("TTT", responseString.toString());
                //判断 响应体 是否是订单信息

                if (response.getResult() == null || StringUtils.isBlank(response.getResult().getOrderId())) {
                    Logger.i("TTT", "没有数据");
                    if (handler != null) {
                        handler.removeMessages(1);
                        handler.sendEmptyMessageDelayed(1, time);
                    }
                    return;
                }

                Logger.i("TTT", "有数据");
                //判断新接口订单ID 是否是已经有在原数组里
                String orderid = response.getResult().getOrderId();
                // Removes the first stored entry whose order id matches, so a re-delivered order
                // moves to the front instead of appearing twice. The break is required because
                // removing an entry shifts the later indices.
                for (int i = 0; i < CMemoryData.getListenList().size(); i++) {
                    V3_ListenSingleResponseParater orderidin = CMemoryData.getListenList().get(i);
                    String mOrderId = orderidin.getOrderId();
                    if (mOrderId.equals(orderid)) {
                        CMemoryData.getListenList().remove(i);
                        break;
                    }
                }
                //集合最大是20条，
                if (CMemoryData.getListenList().size() == 20) {
                    //移除最后一个元素
                    CMemoryData.getListenList().remove(CMemoryData.getListenList().size() - 1);
                    //把新元素放到第一个
                    CMemoryData.getListenList().add(0, response.getResult());//放在列表第一页
                } else {
                    CMemoryData.getListenList().add(0, response.getResult());//放在列表第一页
                }
                //发送事件更新列表数据
                postEvent(new V3_ListensinglelEvent(true, "", response));
                // 这个设置全局变量是为了下次更新时使用
                CMemoryData.setCreateTime(response.getResult().getCreateTime());
                //启动语音播报
                if (handler != null) {
                    // Cancels any pending poll so it cannot start while the order is being spoken.
                    // The next poll then comes from the speech listener's onCompleted or from the
                    // branches below.
                    handler.removeMessages(1);
                }
                // With nothing to speak there is no completion callback to continue the cycle, so
                // the poll is rescheduled here.
                if (StringUtils.isBlank(response.getResult().getListenSingleContent())) {
                    Toaster.showShortToast("无可播放内容");
                    if (handler != null) {
                        handler.removeMessages(1);
                        handler.sendEmptyMessageDelayed(1, time);
                    }
                } else {
                    if (xf != null) {
                        xf.init(App.getInstance(), response.getResult().getListenSingleContent());
                        // A nonzero code polls again at once, because this path schedules nothing
                        // through the handler. Code 21001 launches the installer; any other code
                        // shows the code in a toast.
                        int code = xf.tts_play(mTtsListener);
                        if (code != 0) {
                            getListenOrder();
                            if (code == 21001){
                                mInstaller.install();
                            }else{
                                Toaster.showShortToast("在线语音合成 初始化失败,错误码22："+code);
                            }
                        }
                    }
                }
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String uri, BaseResponse response, int statusCode) {
                Logger.i("TTT", "sendgetListenSingle onGlobalFailure..." + failureType);
                // Carries a false flag and no response. Only PARSE_SUCCESS_BUT_WRONG_RESULT posts
                // it, with the server's message and code; the other cases fill in the message but
                // only show it as a toast.
                V3_ListensinglelEvent e = new V3_ListensinglelEvent(false, "", null);
                switch (failureType) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        e.setMsg(response.getErrorMsg());
                        e.setMsgId(response.getErrorCode());
                        // 发送事件更新列表数据
                        postEvent(e);
                        break;
                    case REQUEST_FAILURE:
                        e.setMsg(App.getInstance().getString(R.string.REQUEST_FAILURE) + "[" + statusCode + "]");
                        Toaster.showShortToast(App.getInstance().getString(R.string.REQUEST_FAILURE) + "[" + statusCode + "]");
                        break;
                    case EMPTY_RESPONSE:
                        e.setMsg("返回失败[" + statusCode + "]");
                        Toaster.showShortToast("返回失败[" + statusCode + "]");
                        break;
                    case PARSE_EXCEPTION:
                        e.setMsg("返回结果转换发生异常[" + statusCode + "]");
                        Toaster.showShortToast("返回结果转换发生异常[" + statusCode + "]");
                        break;
                }
                // Every failure type ends by scheduling the next poll after the regular delay.
                if (handler != null) {
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, time);
                }
            }
        });

    }

    /**
     * Posts to the default EventBus, where subscribers to V3_ListensinglelEvent receive list
     * updates and errors.
     */
    public void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }
    @Override
    public void onDestroy() {

        // Stops any speech in progress. All pending messages are then removed and the handler is
        // cleared, so callbacks arriving later skip every scheduling step.
        xf.stopSpeaking();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

    }

    /**
     * Latest buffering and playback percentages reported by the synthesizer listener.
     */
    private int mPercentForBuffering = 0;
    private int mPercentForPlaying = 0;

    /**
     * Of these callbacks, only onCompleted affects control flow; the others log or record
     * progress.
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            Logger.i("TTT", "在线合成语音  开始播放");
        }

        @Override
        public void onSpeakPaused() {
            Logger.i("TTT", "在线合成语音  暂停播放");
        }

        @Override
        public void onSpeakResumed() {
            Logger.i("TTT", "在线合成语音  继续播放");
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            mPercentForBuffering = percent;

        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            mPercentForPlaying = percent;


        }

        @Override
        public void onCompleted(SpeechError error) {
            // Polls again as soon as speech ends, whether or not an error occurred, so after an
            // announcement the next request goes out immediately instead of waiting 10 seconds.
            getListenOrder();
            if (error == null) {
                Logger.i("TTT", "在线合成语音  播放完成");
            } else if (error != null) {
                Logger.i("TTT", "在线合成语音  播放完成," + error.getPlainDescription(true));
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    };
}
