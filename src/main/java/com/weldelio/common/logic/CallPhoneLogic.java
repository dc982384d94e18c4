package com.weldelio.common.logic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldelio.common.R;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.logic.base.BaseLogic;
import com.weldelio.common.model.AreaDataDict;
import com.weldelio.common.model.CallPhoneSubInfo;
import com.weldelio.common.model.event.AddCallAssessEvent;
import com.weldelio.common.model.event.CallPhoneSubInfoEvent;
import com.weldelio.common.model.event.IsRedBagEvent;
import com.weldelio.common.model.event.RepeatReqEvent;
import com.weldelio.common.model.event.SetDialDetailEvent;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.request.params.AddCallAssessParams;
import com.weldelio.common.net.request.params.IsRedBagParams;
import com.weldelio.common.net.request.params.SetDialDetailParams;
import com.weldelio.common.net.response.AddCallAssessResponse;
import com.weldelio.common.net.response.IsRedBagResponse;
import com.weldelio.common.net.response.SetDialDetailResponse;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * The call-a-shipper flow of the goods lists: recording a dial (ownerOrderCommandV220.setDialDetail,
 * whose callId the assessment later names; SetDialDetailEvent), the popup in which the driver
 * assesses the call (its submit posts CallPhoneSubInfoEvent), and sending the assessment
 * (userCenterCommandV220.addCallAssess; AddCallAssessEvent, with the red bag it may earn). Every
 * event carries the caller's tag.
 */
public class CallPhoneLogic extends BaseLogic {
    private Dialog popup;
    private Button btnSubmit;

    public CallPhoneLogic(Context context) {
        super(context);
    }

    /**
     * The request text recording a dial now: the params of setDialDetail as JSON, with the fix's
     * place (or the "no fix" remark) and a check sum over order, number and time.
     */
    public static String buildDialDetail(String orderId, String calledMobile, String callType) {
        SetDialDetailParams params = new SetDialDetailParams();
        SetDialDetailParams.ParamsContent p = params.getParameter();
        String callTime = String.valueOf(System.currentTimeMillis());
        p.setOrderId(orderId);
        p.setCalledMobile(calledMobile);
        p.setCallTime(callTime);
        p.setCallType(callType);
        if (CMemoryData.getLocDetail().getLatLng() == null) {
            p.setGpsAddressCityId("");
            p.setGpsLongitude("");
            p.setGpsLatitude("");
            p.setGpsDetail("");
            p.setGpsRemark("定位失败(拨打电话)");
        } else {
            p.setGpsAddressCityId(AreaDataDict.getThirdCityIdOrSecondCityId());
            p.setGpsLongitude(CMemoryData.getLocDetail().getLng() + "");
            p.setGpsLatitude(CMemoryData.getLocDetail().getLat() + "");
            p.setGpsDetail(AreaDataDict.getaddress());
            p.setGpsRemark("拨打电话");
        }
        p.setCheckMD5(md5(StringUtils.nullToEmpty(orderId) + StringUtils.nullToEmpty(calledMobile) + callTime));
        return new Gson().toJson(params);
    }

    /**
     * Sends a dial record (the text of buildDialDetail, or one kept to be sent again); the callId
     * the server gives is kept for the assessment, and SetDialDetailEvent tells the screen.
     */
    public void requestSetDialDetail(final String reqStr, final String tag) {
        SetDialDetailParams params;
        try {
            params = new Gson().fromJson(reqStr, SetDialDetailParams.class);
        } catch (RuntimeException e) {
            params = null;
        }
        if (params == null || params.getParameter() == null) {
            postEvent(new SetDialDetailEvent(false, "拨打记录无效", tag));
            return;
        }
        new CommonRequest(mContext, params).request(new JsonHttpResponseHandler<SetDialDetailResponse>() {
            @Override
            public Class<SetDialDetailResponse> getResponseClazz() {
                return SetDialDetailResponse.class;
            }

            @Override
            public void onSuccessParsed(SetDialDetailResponse response, String responseString, String destination) {
                CMemoryData.setCallId(response.getCallId());
                postEvent(new SetDialDetailEvent(true, response.getErrorMsg(), tag));
            }

            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                SetDialDetailEvent e = new SetDialDetailEvent(false, "", tag);
                fail(e, type, destination, response, statusCode);
                // A record a screen could not send goes to DriverService to send again; the
                // service's own resend (its Context is no Activity) is not handed on again.
                if (type == FailureType.REQUEST_FAILURE && mContext instanceof Activity) {
                    postEvent(new RepeatReqEvent(true, reqStr, tag));
                }
            }
        });
    }

    /**
     * The popup in which the driver assesses a finished call of talkTime seconds; its submit
     * posts CallPhoneSubInfoEvent with the tag (the screen then calls requestAddCallAssess).
     */
    public void showCallPhonePresentation(final String talkTime, final String tag) {
        if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return;
        }
        closePop();
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_call_assess);
        TextView tvTime = (TextView) dialog.findViewById(R.id.tv_call_assess_time);
        final RadioGroup rgAssess = (RadioGroup) dialog.findViewById(R.id.rg_call_assess);
        final EditText etAssess = (EditText) dialog.findViewById(R.id.et_call_assess);
        btnSubmit = (Button) dialog.findViewById(R.id.btn_call_assess_submit);
        tvTime.setText("通话时长 " + StringUtils.nullToEmpty(talkTime) + " 秒");
        dialog.findViewById(R.id.iv_call_assess_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePop();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int checked = rgAssess.getCheckedRadioButtonId();
                if (checked == -1) {
                    Toaster.showShortToast("请选择通话评价");
                    return;
                }
                String selectAssess = String.valueOf(((RadioButton) dialog.findViewById(checked)).getTag());
                String textAssess = etAssess.getText().toString().trim();
                postEvent(new CallPhoneSubInfoEvent(true, new CallPhoneSubInfo(talkTime, selectAssess, textAssess), tag));
            }
        });
        popup = dialog;
        dialog.show();
    }

    /** Enables or disables the popup's submit button (disabled while the assessment is sent). */
    public void setBtnEnabled(boolean enabled) {
        if (btnSubmit != null) {
            btnSubmit.setEnabled(enabled);
        }
    }

    /** Closes the assessment popup. */
    public void closePop() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        popup = null;
    }

    /** Sends the assessment of the last recorded call (its callId) about the order. */
    public void requestAddCallAssess(String callPhone, String talkTime, String selectAssess, String textAssess,
                                     String orderId, final String tag) {
        AddCallAssessParams params = new AddCallAssessParams(callPhone, talkTime, selectAssess, textAssess, orderId);
        new CommonRequest(mContext, params).request(new JsonHttpResponseHandler<AddCallAssessResponse>() {
            @Override
            public Class<AddCallAssessResponse> getResponseClazz() {
                return AddCallAssessResponse.class;
            }

            @Override
            public void onSuccessParsed(AddCallAssessResponse response, String responseString, String destination) {
                postEvent(new AddCallAssessEvent(true, response.getErrorMsg(), response, tag));
            }

            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                AddCallAssessEvent e = new AddCallAssessEvent(false, "", null, tag);
                fail(e, type, destination, response, statusCode);
            }
        });
    }

    /** Asks whether the call about orderId earns a red bag once it is assessed (IsRedBagEvent). */
    public void requestIsRedBag(String orderId, final String talkTime, final String tag) {
        new CommonRequest(mContext, new IsRedBagParams(orderId)).request(new JsonHttpResponseHandler<IsRedBagResponse>() {
            @Override
            public Class<IsRedBagResponse> getResponseClazz() {
                return IsRedBagResponse.class;
            }

            @Override
            public void onSuccessParsed(IsRedBagResponse response, String responseString, String destination) {
                postEvent(new IsRedBagEvent(true, response.getErrorMsg(), "1".equals(response.getIsRedBag()), talkTime, tag));
            }

            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                fail(new IsRedBagEvent(false, "", false, talkTime, tag), type, destination, response, statusCode);
            }
        });
    }

    private void fail(com.weldelio.common.model.event.base.BaseEvent e, JsonHttpResponseHandler.FailureType type,
                      String destination, BaseResponse response, int statusCode) {
        switch (type) {
            case PARSE_SUCCESS_BUT_WRONG_RESULT:
                e.setMsgId(response.getErrorCode());
                e.setMsg(response.getErrorMsg());
                break;
            case REQUEST_FAILURE:
                e.setMsg(getMsg(destination, statusCode));
                postEvent(true, "", destination);
                break;
            case EMPTY_RESPONSE:
                e.setMsg("返回失败[" + statusCode + "]");
                break;
            case PARSE_EXCEPTION:
                e.setMsg("返回结果转换发生异常[" + statusCode + "]");
                break;
            default:
                break;
        }
        postEvent(e);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }
}
