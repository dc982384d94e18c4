/*
 * Bundles an area, a type string and a title text for a phone book list. It can be filled all at
 * once by the three-argument constructor, or field by field through the setters after the
 * no-argument constructor.
 */
package com.weldelio.crediblenumber.model.extra;

import com.weldelio.common.model.AreaInfo;
import com.weldelio.common.model.extra.base.BaseExtra;

public class OtherPhoneBookListExtra extends BaseExtra {

    private AreaInfo areaInfo;
    private String type;
    private String titleText;
    public OtherPhoneBookListExtra(AreaInfo areaInfo, String type,String titleText) {
        this.areaInfo = areaInfo;
        this.type = type;
        this.titleText = titleText;
    }
    /**
     * Leaves all three fields null until their setters are called.
     */
    public OtherPhoneBookListExtra() {
    }
    public void setAreaInfo(AreaInfo areaInfo) {
        this.areaInfo = areaInfo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public AreaInfo getAreaInfo() {
        return areaInfo;
    }

    public String getType() {
        return type;
    }

    public String getTitleText() {
        return titleText;
    }
}
