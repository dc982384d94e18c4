/*
 * Bridge object that a Cordova web page for a sign-in cash activity calls from JavaScript. The
 * annotated methods let the page close its host activity, have a new V5_RedBagLogic request the
 * stamina value or the sign-in red packet for the order given at construction, open a URL in an
 * external app, or start another activity and then close. Closing casts the context to Activity,
 * so the context passed in must be an Activity.
 */
package com.weldelio.crediblenumber.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.weldelio.crediblenumber.logic.V5_RedBagLogic;

import java.util.Map;

import org.apache.cordova.CordovaWebView;

/**
 * 签到领取的现金活动
 */
public class V5_SignRedBagAppClientUtils {

    /**
     * Target and extras for callPage and callSharePage; while TargetClass is null those calls only
     * close the page.
     */
    private Class<?> TargetClass;
    private Map<String,String> bParams;
    private CordovaWebView mWebView;
    private Context mContext;
    /**
     * Order id sent with every red packet request from getRedPacket.
     */
    private String orderid;

    public V5_SignRedBagAppClientUtils(Context context, CordovaWebView pWebView,String orderid) {
        super();
        this.orderid = orderid;
        this.mContext = context;
        this.mWebView = pWebView;
    }

    // 关闭当前页面。
    @JavascriptInterface
    public void closePage() {
        if (mContext != null) {
            ((Activity) mContext).finish();
        }
    }

    //获取体力值
    @JavascriptInterface
    public void getPowerValue(){
        V5_RedBagLogic mV5RedBagLogic = new V5_RedBagLogic(mContext);
        mV5RedBagLogic.requestGetStaminaNum();
    }

    @JavascriptInterface
    public void getRedPacket(){
        V5_RedBagLogic mV5RedBagLogic = new V5_RedBagLogic(mContext);
        mV5RedBagLogic.requestGetSignRedBag(orderid);
    }

    // 关闭当前打开页面。
    @JavascriptInterface
    public void callPage(){
        // Starts the target before finishing the current activity, and uses the extras overload
        // only when bParams is non-null.
        if (mContext!=null){
            if (TargetClass!=null){
                if (bParams!=null){
                    jumpActivity(mContext,TargetClass,bParams);
                }else {
                    jumpActivity(mContext,TargetClass);
                }
            }
            ((Activity) mContext).finish();
        }
    }

    // 关闭当前打开页面。
    @JavascriptInterface
    public void callSharePage(){
        // Same flow as callPage: optional jump first, then finish.
        if (mContext!=null){
            if (TargetClass!=null){
                if (bParams!=null){
                    jumpActivity(mContext,TargetClass,bParams);
                }else {
                    jumpActivity(mContext,TargetClass);
                }
            }
            ((Activity) mContext).finish();
        }
    }

    //调用系统浏览器打开网页
    @JavascriptInterface
    public void jumpBrowse(String strUrl){
        // Any exception from parsing or launching, such as no app able to view the URI, is caught
        // and dropped, so the page gets no error back.
        try {
            if (mContext!=null) {
                Intent it = new Intent();
                it.setAction(Intent.ACTION_VIEW);
                it.setData(Uri.parse(strUrl));
                mContext.startActivity(it);
            }
        } catch (Exception e) {
        }
    }

    protected void jumpActivity(Context context, Class<?> targetClass){
        Intent intent=new Intent(context,targetClass);
        // NEW_TASK lets a non-Activity context start an activity; EXCLUDE_FROM_RECENTS keeps the
        // started task out of the recents list.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }

    protected void jumpActivity(Context context, Class<?> targetClass,Map<String,String> backParams){
        Intent intent=new Intent(context,targetClass);
        if (backParams!=null){
            // Each map entry becomes a string extra under its own key; a null map adds no extras.
            for(Map.Entry<String, String> entry:backParams.entrySet()){
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }
}
