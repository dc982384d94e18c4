/*
 * Describes one row of a task list as carried in TaskListResponse. Every field is a string with a
 * plain getter and setter, no validation and only the default constructor, so unset fields read as
 * null. Most of these fields also appear in TaskResponse, which adds addresses, coordinates, a
 * note and nested fees for a single task.
 */
package com.weldelio.crediblenumber.tasks.modle.bean;

public class TaskListItem {

    /**
     * Task identifier with the same name as the one TaskParams and WayBillParams take, so a row's
     * id can be passed on to request that task's details or waybills.
     */
    private String tms_task_id;
    private String way_bill_number;
    private String depart_company_name;
    private String depart_net_point;
    private String depart_linkman;
    /**
     * Phone numbers stay as strings, so leading zeros, plus signs and separators are kept as
     * given.
     */
    private String depart_phone;
    private String depart_region;
    private String destination_company_name;
    private String destination_net_point;
    private String destination_linkman;
    private String destination_phone;
    private String destination_region;
    /**
     * Time is an unparsed string with no enforced format, so any sorting or date display must
     * parse it first. TaskResponse has a creation time instead of this update time.
     */
    private String task_update_time;
    /**
     * Freight fee sits flat on the row here, while TaskResponse nests it inside a TaskInfoFee with
     * the other fees.
     */
    private String freight_fee;

    public String getTms_task_id() {
        return tms_task_id;
    }

    public void setTms_task_id(String tms_task_id) {
        this.tms_task_id = tms_task_id;
    }

    public String getWay_bill_number() {
        return way_bill_number;
    }

    public void setWay_bill_number(String way_bill_number) {
        this.way_bill_number = way_bill_number;
    }

    public String getDepart_company_name() {
        return depart_company_name;
    }

    public void setDepart_company_name(String depart_company_name) {
        this.depart_company_name = depart_company_name;
    }

    public String getDepart_net_point() {
        return depart_net_point;
    }

    public void setDepart_net_point(String depart_net_point) {
        this.depart_net_point = depart_net_point;
    }

    public String getDepart_linkman() {
        return depart_linkman;
    }

    public void setDepart_linkman(String depart_linkman) {
        this.depart_linkman = depart_linkman;
    }

    public String getDepart_phone() {
        return depart_phone;
    }

    public void setDepart_phone(String depart_phone) {
        this.depart_phone = depart_phone;
    }

    public String getDepart_region() {
        return depart_region;
    }

    public void setDepart_region(String depart_region) {
        this.depart_region = depart_region;
    }

    public String getDestination_company_name() {
        return destination_company_name;
    }

    public void setDestination_company_name(String destination_company_name) {
        this.destination_company_name = destination_company_name;
    }

    public String getDestination_net_point() {
        return destination_net_point;
    }

    public void setDestination_net_point(String destination_net_point) {
        this.destination_net_point = destination_net_point;
    }

    public String getDestination_linkman() {
        return destination_linkman;
    }

    public void setDestination_linkman(String destination_linkman) {
        this.destination_linkman = destination_linkman;
    }

    public String getDestination_phone() {
        return destination_phone;
    }

    public void setDestination_phone(String destination_phone) {
        this.destination_phone = destination_phone;
    }

    public String getDestination_region() {
        return destination_region;
    }

    public void setDestination_region(String destination_region) {
        this.destination_region = destination_region;
    }

    public String getTask_update_time() {
        return task_update_time;
    }

    public void setTask_update_time(String task_update_time) {
        this.task_update_time = task_update_time;
    }

    public String getFreight_fee() {
        return freight_fee;
    }

    public void setFreight_fee(String freight_fee) {
        this.freight_fee = freight_fee;
    }
}
