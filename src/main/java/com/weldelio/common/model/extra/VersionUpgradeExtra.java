/*
 * Wraps a VersionUpgradeMessage so that it can travel as a Serializable intent extra and be read
 * back with its getter.
 */
package com.weldelio.common.model.extra;

import com.weldelio.common.model.VersionUpgradeMessage;
import com.weldelio.common.model.extra.base.BaseExtra;

/** The upgrade push handed to VersionUpgradeDialogActivity. */
public class VersionUpgradeExtra extends BaseExtra {
    private static final long serialVersionUID = 1L;
    /**
     * Held by reference. Serializing this extra works only if VersionUpgradeMessage is itself
     * serializable; otherwise Java throws NotSerializableException.
     */
    private final VersionUpgradeMessage versionUpgradeMessage;

    public VersionUpgradeExtra(VersionUpgradeMessage versionUpgradeMessage) {
        this.versionUpgradeMessage = versionUpgradeMessage;
    }

    public VersionUpgradeMessage getVersionUpgradeMessage() {
        return versionUpgradeMessage;
    }

    @Override
    public String toString() {
        // Appends super.toString(), which is the simple class name, so the output looks like
        // VersionUpgradeExtra{...} VersionUpgradeExtra.
        return "VersionUpgradeExtra{" + versionUpgradeMessage + "} " + super.toString();
    }
}
