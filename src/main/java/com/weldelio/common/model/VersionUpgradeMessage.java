package com.weldelio.common.model;

import java.io.Serializable;

/**
 * Version-upgrade push message, read from the same body as its SystemMessage (systemMsgType "1"):
 * version is the new version code as a string (compared as text with the running one), versionName
 * the name shown, content the release notes, url the APK download and forceUpdate "1" when the
 * prompt may not be put off. Travels to VersionUpgradeDialogActivity inside a VersionUpgradeExtra.
 */
public class VersionUpgradeMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private String systemMsgType;
    private String version;
    private String versionName;
    private String content;
    private String url;
    private String forceUpdate;

    public String getSystemMsgType() {
        return systemMsgType;
    }

    public void setSystemMsgType(String systemMsgType) {
        this.systemMsgType = systemMsgType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    /** True when forceUpdate is "1": the dialog then offers no way to put the upgrade off. */
    public boolean isForceUpdate() {
        return "1".equals(forceUpdate);
    }

    @Override
    public String toString() {
        return "VersionUpgradeMessage{version='" + version + "', versionName='" + versionName
                + "', url='" + url + "', forceUpdate='" + forceUpdate + "'}";
    }
}
