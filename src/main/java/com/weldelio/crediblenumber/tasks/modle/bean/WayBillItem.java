/*
 * Describes one waybill entry as listed in WayBillResponse, with all fields held as strings behind
 * plain getters and setters.
 */
package com.weldelio.crediblenumber.tasks.modle.bean;

public class WayBillItem {

    /**
     * The id and serial_number are separate fields, and nothing here keeps them in step or unique.
     */
    private String id;
    private String serial_number;
    private String way_bill_no;
    private String goods_name;
    private String pack_type;
    /**
     * Quantity is a string, so a caller doing arithmetic must parse it and handle null or
     * non-numeric text.
     */
    private String number;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getWay_bill_no() {
        return way_bill_no;
    }

    public void setWay_bill_no(String way_bill_no) {
        this.way_bill_no = way_bill_no;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getPack_type() {
        return pack_type;
    }

    public void setPack_type(String pack_type) {
        this.pack_type = pack_type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
