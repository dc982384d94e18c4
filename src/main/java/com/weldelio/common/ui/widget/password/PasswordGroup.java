package com.weldelio.common.ui.widget.password;

/**
 * Entry of a short numeric code (pickup or sign-off code): its listener hears when every digit of
 * the code has been typed.
 */
public final class PasswordGroup {

    private PasswordGroup() {
    }

    /** Told once the code is complete. */
    public interface OnPasswordChangedListener {
        void onAvailablePasswordEntered();
    }
}
