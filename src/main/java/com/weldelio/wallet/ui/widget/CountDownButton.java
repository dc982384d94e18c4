package com.weldelio.wallet.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The wallet's SMS-code button: startCountDown shows the seconds left (from setCurrentCount,
 * else a minute) with the button off; at the end it is on again and reads "重新获取" once a code
 * has been sent (setIsclick(true)), "获取验证码" before.
 */
public class CountDownButton extends Button {
    private static final int DEFAULT_SECONDS = 60;
    private CountDownTimer timer;
    private int currentCount;
    private boolean isclick;

    public CountDownButton(Context context) {
        this(context, null);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("获取验证码");
    }

    /** Whether a code was already sent, which changes the text at the end of the countdown. */
    public void setIsclick(boolean isclick) {
        this.isclick = isclick;
    }

    /** Seconds the next countdown starts from (a countdown already running elsewhere). */
    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public void startCountDown() {
        stopTimer();
        int seconds = currentCount > 0 ? currentCount : DEFAULT_SECONDS;
        currentCount = 0;
        setEnabled(false);
        timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                timer = null;
                setText(isclick ? "重新获取" : "获取验证码");
                setEnabled(true);
            }
        }.start();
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
