package com.weldelio.common.model.extra;

import com.weldelio.common.model.extra.base.BaseExtra;

/** Why the login screen was opened. */
public class LoginExtra extends BaseExtra {
    public enum Type {
        /** Open on the check-code tab. */
        LOG_BY_CODE,
        /** The user logged out: only pre-fill. */
        LOG_OUT,
        /** The launcher's auto-login failed: stop auto-login. */
        SPLASH_LOGINFAIL,
        /** The app was restarted by the system: log in only if remembered. */
        SYSTEM_RECOVERY
    }

    private final Type type;

    public LoginExtra(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
