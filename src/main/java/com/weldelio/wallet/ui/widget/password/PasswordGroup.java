package com.weldelio.wallet.ui.widget.password;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of boxes of a six-digit pay password; the keypad (WalletPwdPanelItemAdapter) fills
 * them and tells its OnPasswordChangedListener once all six are entered.
 */
public class PasswordGroup extends LinearLayout {
    /** Told when a whole password has been entered. */
    public interface OnPasswordChangedListener {
        void onAvailablePasswordEntered();
    }

    public PasswordGroup(Context context) {
        super(context);
    }

    public PasswordGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
