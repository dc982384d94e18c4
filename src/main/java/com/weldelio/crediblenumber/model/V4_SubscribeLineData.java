/*
 * Holds one subscribed line entry as a serializable bean of seven String fields with getters,
 * setters and a debugging toString; nothing is parsed, validated or derived.
 */
package com.weldelio.crediblenumber.model;

import java.io.Serializable;

/**
 * Serializable with a fixed serialVersionUID, so previously serialized instances stay readable
 * only while field changes remain compatible under Java serialization rules.
 */
public class V4_SubscribeLineData implements Serializable{
    /**
     * lineId	线路Id
     destinationCityName	目的城市名称
     truckTypeName	车型名称
     truckLengthName	车长名称
     lineCount	线路车源穿过的数量
     departCityName	发货地城市名称
     */
    private static final long serialVersionUID = 22L;

    /**
     * The note gives meaning only to "1"; the bean stores any text, null included, so checks must
     * compare strings.
     */
    private String isShow;//"1" 订阅已满的情况1是显示
    private String lineId;
    private String destinationCityName;
    private String truckTypeName;
    private String truckLengthName;
    /**
     * A count kept as a String, so parsing it must handle null and non-numeric text.
     */
    private String lineCount;
    private String departCityName;

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getDestinationCityName() {
        return destinationCityName;
    }

    public void setDestinationCityName(String destinationCityName) {
        this.destinationCityName = destinationCityName;
    }

    public String getTruckTypeName() {
        return truckTypeName;
    }

    public void setTruckTypeName(String truckTypeName) {
        this.truckTypeName = truckTypeName;
    }

    public String getTruckLengthName() {
        return truckLengthName;
    }

    public void setTruckLengthName(String truckLengthName) {
        this.truckLengthName = truckLengthName;
    }

    public String getLineCount() {
        return lineCount;
    }

    public void setLineCount(String lineCount) {
        this.lineCount = lineCount;
    }

    public String getDepartCityName() {
        return departCityName;
    }

    public void setDepartCityName(String departCityName) {
        this.departCityName = departCityName;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    /**
     * Lists all seven fields, with isShow last although it is declared first; null fields print as
     * null.
     */
    @Override
    public String toString() {
        return "V4_SubscribeLineData{" +
                "lineId='" + lineId + '\'' +
                ", destinationCityName='" + destinationCityName + '\'' +
                ", truckTypeName='" + truckTypeName + '\'' +
                ", truckLengthName='" + truckLengthName + '\'' +
                ", lineCount='" + lineCount + '\'' +
                ", departCityName='" + departCityName + '\'' +
                ", isShow='" + isShow + '\'' +
                '}';
    }
}
