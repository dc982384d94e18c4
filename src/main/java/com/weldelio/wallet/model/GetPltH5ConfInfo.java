/*
 * Holds H5 page settings: a code, a name and a URL, plus eight page URLs. Setters store values as
 * given, and each getter checks its field with CheckUtils.isEmpty and, when that reports empty,
 * returns a fallback instead. The three h5 fields fall back to an empty string, while the eight
 * page URLs fall back to fixed built-in addresses. So the stored field and what its getter reports
 * can differ, and toString shows the stored fields.
 */
package com.weldelio.wallet.model;

import com.weldelio.wallet.utils.CheckUtils;

public class GetPltH5ConfInfo {
    /**
     * When empty, these three read back as "" from their getters rather than as a built-in
     * address.
     */
    private String h5code;
    private String h5name;
    private String h5url;

    /**
     * These field names start with a capital, and the setter parameters differ in case, so the
     * setters assign them directly without this.
     */
    private String InvAgreemUrl;//服务协议
    private String InvUserAgreemUrl;//注册协议
    private String InvHelpUrl;//新手帮助
    private String InvIntroduceUrl;//产品介绍
    private String InvIntroductoryUrl;//投资优势
    private String ShareUrl;//分享路径
    private String OilHelpUrl;//加油帮助
    private String OilAgreemUrl;//加油协议

    public String getH5code() {
        // If CheckUtils.isEmpty reports the stored code empty, the caller gets "" instead of the
        // stored value; any other value is returned unchanged.
        return CheckUtils.isEmpty(h5code) ? "" : h5code;
    }

    public void setH5code(String h5code) {
        this.h5code = h5code;
    }

    public String getH5name() {
        return CheckUtils.isEmpty(h5name) ? "" : h5name;
    }

    public void setH5name(String h5name) {
        this.h5name = h5name;
    }

    public String getH5url() {
        return CheckUtils.isEmpty(h5url) ? "" : h5url;
    }

    public void setH5url(String h5url) {
        this.h5url = h5url;
    }

    public String getInvAgreemUrl() {
        // An empty stored value yields the fixed invest agreement address; a non-empty value set
        // through the setter replaces it.
        return CheckUtils.isEmpty(InvAgreemUrl) ? "http://h5.wallet-site.example/pay/Invest/agreement.html" : InvAgreemUrl;
    }

    public void setInvAgreemUrl(String invAgreemUrl) {
        InvAgreemUrl = invAgreemUrl;
    }

    public String getInvUserAgreemUrl() {
        return CheckUtils.isEmpty(InvUserAgreemUrl) ? "http://h5.wallet-site.example/pay/Invest/useragreement.html" : InvUserAgreemUrl;
    }

    public void setInvUserAgreemUrl(String invUserAgreemUrl) {
        InvUserAgreemUrl = invUserAgreemUrl;
    }

    public String getInvHelpUrl() {
        return CheckUtils.isEmpty(InvHelpUrl) ? "http://h5.wallet-site.example/pay/Invest/help.html" : InvHelpUrl;
    }

    public void setInvHelpUrl(String invHelpUrl) {
        InvHelpUrl = invHelpUrl;
    }

    public String getInvIntroduceUrl() {
        return CheckUtils.isEmpty(InvIntroduceUrl) ? "http://h5.wallet-site.example/pay/Invest/introduce.html" : InvIntroduceUrl;
    }

    public void setInvIntroduceUrl(String invIntroduceUrl) {
        InvIntroduceUrl = invIntroduceUrl;
    }

    public String getInvIntroductoryUrl() {
        return CheckUtils.isEmpty(InvIntroductoryUrl) ? "http://h5.wallet-site.example/pay/Invest/introductory.html" : InvIntroductoryUrl;
    }

    public void setInvIntroductoryUrl(String invIntroductoryUrl) {
        InvIntroductoryUrl = invIntroductoryUrl;
    }

    public String getShareUrl() {
        // This fallback ends in '?', unlike the other fallback addresses.
        return CheckUtils.isEmpty(ShareUrl) ? "http://h5.wallet-site.example/pay/share.html?" : ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }

    public String getOilHelpUrl() {
        // Both oil fallbacks point to pages under the oil path rather than the invest path used by
        // the Inv getters.
        return CheckUtils.isEmpty(OilHelpUrl) ? "http://h5.wallet-site.example/oil/help.html" : OilHelpUrl;
    }

    public void setOilHelpUrl(String oilHelpUrl) {
        OilHelpUrl = oilHelpUrl;
    }

    public String getOilAgreemUrl() {
        return CheckUtils.isEmpty(OilAgreemUrl) ? "http://h5.wallet-site.example/oil/agreement.html" : OilAgreemUrl;
    }

    public void setOilAgreemUrl(String oilAgreemUrl) {
        OilAgreemUrl = oilAgreemUrl;
    }

    @Override
    public String toString() {
        // Concatenates the raw fields, so a field never set prints as null here even though its
        // getter would return a fallback.
        return "GetPltH5ConfInfo{" +
                "h5code='" + h5code + '\'' +
                ", h5name='" + h5name + '\'' +
                ", h5url='" + h5url + '\'' +
                ", InvAgreemUrl='" + InvAgreemUrl + '\'' +
                ", InvUserAgreemUrl='" + InvUserAgreemUrl + '\'' +
                ", InvHelpUrl='" + InvHelpUrl + '\'' +
                ", InvIntroduceUrl='" + InvIntroduceUrl + '\'' +
                ", InvIntroductoryUrl='" + InvIntroductoryUrl + '\'' +
                ", ShareUrl='" + ShareUrl + '\'' +
                ", OilHelpUrl='" + OilHelpUrl + '\'' +
                ", OilAgreemUrl='" + OilAgreemUrl + '\'' +
                '}';
    }
}
