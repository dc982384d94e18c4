/*
 * Holds the display texts for a driver's deal agreement, built once by the constructor from goods,
 * shipper and order details. The constructor turns place codes, category, weight, volume and fees
 * into display strings through DisplayUtils, keeps the goods and order ids as raw values, and
 * records the single- or multi-vehicle flag. The driver name comes from the logged-in user at the
 * moment the object is created. Each setter overwrites its field directly, with no formatting.
 */
package com.weldelio.crediblenumber.model.extra;

import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.model.GoodsDetailInfo;
import com.weldelio.common.model.OrderDetailInfo;
import com.weldelio.common.model.ShipperInfo;
import com.weldelio.common.model.extra.base.BaseExtra;
import com.weldelio.common.utils.DisplayUtils;
import com.weldelio.common.utils.StringUtils;

public class DriverDealProtocolExtra extends BaseExtra {
    private static final long serialVersionUID = 5577179153107613580L;
    /**
     * Read from the current login result when the object is created, before the constructor body
     * runs, so it reflects whoever is logged in at that moment and does not follow later changes.
     */
    private String driverName = CMemoryData.getLoginResult().getName();
    private String shipperName;
    private String departure;       // 起点-终点
    private String destination;
    private String category;
    private String weight;
    private String volume;
    private String informationFee;
    private String transportFee;

    private String goodsId;
    private String orderId;

    private boolean isMultiple;//单车和多车

    /**
     * The goods, shipper and order objects are read without null checks, so each must be non-null.
     */
    public DriverDealProtocolExtra(GoodsDetailInfo goodsIno, ShipperInfo shipperInfo, OrderDetailInfo orderDetailInfo, boolean isMultiple) {
        shipperName = shipperInfo.getName();

        // Departure and destination each merge three place levels into one display string through
        // the same helper.
        departure = DisplayUtils.getThreeLevelPlaceDisplay(goodsIno.getDepart1(), goodsIno.getDepart2(), goodsIno.getDepart3());
        destination = DisplayUtils.getThreeLevelPlaceDisplay(goodsIno.getDestination1(), goodsIno.getDestination2(), goodsIno.getDestination3());
        category = DisplayUtils.getCategoryDisplay(goodsIno.getCategory());
        weight = DisplayUtils.getWeightDisplay(goodsIno.getWeight());
        volume = DisplayUtils.getVolumeDisplay(goodsIno.getVolume());
        // This local variable shadows the field of the same name, which is why the assignments
        // below write to this.informationFee.
        String informationFee = orderDetailInfo.getAgencyFee();
        // A missing agency fee, or one whose integer amount is zero, is shown as the fixed text 面议
        // instead of an amount; for example, a fee of "0" gives 面议, while a fee whose integer
        // amount is 300 gives "300元".
        if (StringUtils.isEmpty(informationFee) || DisplayUtils.getIntAmount(informationFee) == 0) {
            this.informationFee ="面议";
        }else {
            // Reads the fee from orderDetailInfo again rather than using the local copy; both hold
            // the same value here.
            this.informationFee = DisplayUtils.getIntAmount(orderDetailInfo.getAgencyFee()) + "元";
        }
        // The transport fee has no empty-or-zero branch: its integer amount is always followed by
        // 元, so an amount of 0 shows as "0元" rather than 面议.
        transportFee = DisplayUtils.getIntAmount(orderDetailInfo.getTransportFee()) + "元";

        goodsId = goodsIno.getGoodsId();
        orderId = orderDetailInfo.getOrderId();
        this.isMultiple = isMultiple;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getShipperName() {
        return shipperName;
    }

    public void setShipperName(String shipperName) {
        this.shipperName = shipperName;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getInformationFee() {
        return informationFee;
    }

    public void setInformationFee(String informationFee) {
        this.informationFee = informationFee;
    }

    public String getTransportFee() {
        return transportFee;
    }

    public void setTransportFee(String transportFee) {
        this.transportFee = transportFee;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isMultiple() {
        return isMultiple;
    }

    public void setIsMultiple(boolean isMultiple) {
        this.isMultiple = isMultiple;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, then appends BaseExtra's own toString output.
        return "DriverDealProtocolExtra{" +
                "driverName='" + driverName + '\'' +
                ", shipperName='" + shipperName + '\'' +
                ", departure='" + departure + '\'' +
                ", destination='" + destination + '\'' +
                ", category='" + category + '\'' +
                ", weight='" + weight + '\'' +
                ", volume='" + volume + '\'' +
                ", informationFee='" + informationFee + '\'' +
                ", transportFee='" + transportFee + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", orderId='" + orderId + '\'' +
                ", isMultiple=" + isMultiple +
                "} " + super.toString();
    }
}
