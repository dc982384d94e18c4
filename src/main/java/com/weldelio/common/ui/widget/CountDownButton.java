package com.weldelio.common.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The "get check code" button: startCountDown shows the seconds left and turns the button off
 * for a minute; at the end (or on stopCountDown) it reads "获取验证码" again and is on.
 */
public class CountDownButton extends Button {
    public static final String IDLE_TEXT = "获取验证码";
    private static final long COUNT_DOWN_MS = 60000;
    private CountDownTimer timer;

    public CountDownButton(Context context) {
        this(context, null);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(IDLE_TEXT);
    }

    public void startCountDown() {
        stopTimer();
        setEnabled(false);
        timer = new CountDownTimer(COUNT_DOWN_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                stopCountDown();
            }
        }.start();
    }

    public void stopCountDown() {
        stopTimer();
        setText(IDLE_TEXT);
        setEnabled(true);
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTimer();
        super.onDetachedFromWindow();
    }
}
