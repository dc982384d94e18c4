/*
 * Wraps a cloud speech synthesizer to read one fixed string aloud. init must run first: it
 * registers the app id, creates the synthesizer and stores the text. tts_play then applies voice,
 * speed, pitch, volume and stream settings from shared preferences and starts speaking with the
 * caller's listener. The pause, resume and cancel methods act on that same synthesizer, while
 * stopSpeaking stops and destroys it.
 */
package com.weldelio.crediblenumber.utils;

import android.content.Context;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.sunflower.FlowerCollector;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.PathHelper;
import com.weldelio.common.utils.ResourceUtils;
import com.weldelio.common.utils.SPUtils;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;

import java.io.File;

/**
 * 语音合成辅助类
 */
public class XunFeiSpeechSynthesizer{

    //语音合成对象
    private SpeechSynthesizer mTts;
    private Context context;
    //引擎类型
    private String mEngineType = SpeechConstant.TYPE_CLOUD;
    //默认发音人
    private String voicer = "xiaoyan";
    /**
     * Text to speak, set once in init and reused by every tts_play call.
     */
    private String cString;

    /**初始化监听*/
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Logger.i("TTT", "InitListener init() code = " + code);
            // A failed initialization is only logged and shown as a toast with the error code;
            // nothing here stops later calls.
            if (code != ErrorCode.SUCCESS) {
                Toaster.showShortToast("在线语音合成 初始化失败,错误码：" + code);
            }
        }
    };

    /**初始化设置*/
    public void init(Context context,String cString) {
        // Both fields are read by tts_play, so init has to run before it.
        this.context = context;
        this.cString = cString;
        //1.初始化配置应用 创建语音配置对象
        SpeechUtility.createUtility(context, SpeechConstant.APPID +"="+ ResourceUtils.getString(R.string.XunFei_Driver_AppId));

        //2.初始化SpeechSynthesizer,传入Context和InitListener
        mTts = SpeechSynthesizer.createSynthesizer(context, mTtsInitListener);

    }

    /**
     * 合成方法
     */
    public int tts_play(SynthesizerListener mTtsListener) {
        int code;
        // Blank or null text skips synthesis and returns 123456789; otherwise the code from
        // startSpeaking is returned unchanged.
        if (StringUtils.isBlank(cString)) {
            code = 123456789;
        } else {
            // 移动数据分析，收集开始合成事件
            FlowerCollector.onEvent(context, "tts_play");

            //3.设置参数
            setParam();

            //4.开始合成
            code = mTts.startSpeaking(cString,mTtsListener);
        }
        return code;
    }

    /**
     * 参数设置
     */
    private void setParam() {
        // 清空参数
        mTts.setParameter(SpeechConstant.PARAMS, null);
        // 根据合成引擎设置相应参数
        if (mEngineType.equals(SpeechConstant.TYPE_CLOUD)) {
            // mEngineType is never reassigned, so this cloud branch always runs. Preferences store
            // the values as strings, and speed, pitch and volume each default to 50 when nothing
            // is saved.
            mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
            // 设置在线合成发音人
            mTts.setParameter(SpeechConstant.VOICE_NAME, voicer);
            //设置合成语速
            mTts.setParameter(SpeechConstant.SPEED, SPUtils.getString("speed_preference", "50"));
            //设置合成音调
            mTts.setParameter(SpeechConstant.PITCH, SPUtils.getString("pitch_preference", "50"));
            //设置合成音量
            mTts.setParameter(SpeechConstant.VOLUME, SPUtils.getString("volume_preference", "50"));
        }
        //设置播放器音频流类型
        mTts.setParameter(SpeechConstant.STREAM_TYPE, SPUtils.getString("stream_preference", "3"));
        // 设置播放合成音频打断音乐播放
        mTts.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");
        // 设置音频保存格式和路径
        mTts.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // The directory is created on demand so that the wav path set below has an existing
        // parent.
        File paths = new File(PathHelper.externalMD5Msc() + "/");
        if (!paths.exists()) {
            paths.mkdirs();
        }
        mTts.setParameter(SpeechConstant.TTS_AUDIO_PATH, PathHelper.externalMD5Msc() + "/tts.wav");
    }


    //对语音合成资源及时释放
    public void stopSpeaking() {
        // The null check covers a call made before init.
        if (mTts!=null){
            mTts.stopSpeaking();
            mTts.destroy();
        }
    }

    //取消合成
    public void tts_cancel() {
        // Stops the current speech but keeps the synthesizer, unlike stopSpeaking, so tts_play can
        // run again.
        mTts.stopSpeaking();
    }

    //暂停播放
    public void tts_pause() {
        mTts.pauseSpeaking();
    }

    //继续播放
    public void tts_resume() {
        mTts.resumeSpeaking();
    }
}
