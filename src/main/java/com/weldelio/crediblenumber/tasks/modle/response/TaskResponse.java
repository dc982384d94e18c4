/*
 * Holds the full details of a single task: identifiers, a prompt text, departure and destination
 * parties with their addresses and coordinates, creation time, a note and a nested TaskInfoFee
 * with the fee amounts. Every value except the fee object is a string with a plain getter and
 * setter and no validation, so unset fields stay null. It shares most fields with TaskListItem and
 * adds addresses, coordinates, the transport order number, prompt, note and fees. toString is the
 * only method with logic, flattening all fields into one line.
 */
package com.weldelio.crediblenumber.tasks.modle.response;

import com.weldelio.crediblenumber.tasks.modle.bean.TaskInfoFee;

public class TaskResponse {

    /**
     * Same task id that TaskListItem rows carry and TaskParams sends.
     */
    private String tms_task_id;
    /**
     * Free-form text returned with the task and passed through untouched.
     */
    private String prompt_content;
    /**
     * A transport order number distinct from way_bill_number; both are kept, and neither is
     * checked against the other.
     */
    private String transport_order_no;
    private String way_bill_number;
    private String depart_company_name;
    private String depart_net_point;
    private String depart_region;
    private String depart_detail_address;
    /**
     * Coordinates arrive as strings. Turning them into numbers, for instance with
     * Double.parseDouble, throws NumberFormatException for text such as an empty string and
     * NullPointerException for null, so callers must guard both cases.
     */
    private String depart_longitude;
    /**
     * Latitude is stored apart from longitude, so a pair can be half filled; check both before
     * using the point.
     */
    private String depart_latitude;
    private String depart_linkman;
    private String depart_phone;
    private String destination_company_name;
    private String destination_net_point;
    private String destination_region;
    private String destination_detail_address;
    /**
     * Destination coordinates follow the same string form and parsing caveats as the departure
     * pair.
     */
    private String destination_longitude;
    private String destination_latitude;
    private String destination_linkman;
    private String destination_phone;
    /**
     * Creation time is a raw string with no enforced format; TaskListItem carries an update time
     * instead.
     */
    private String task_creation_time;
    /**
     * Note text; like the other fields it stays null until set.
     */
    private String task_note;
    /**
     * Fee details are a nested object rather than flat fields, so reaching an amount means two
     * null checks: this field, then the fee string inside it.
     */
    private TaskInfoFee user_center_task_info_fee;

    public String getTms_task_id() {
        return tms_task_id;
    }

    public void setTms_task_id(String tms_task_id) {
        this.tms_task_id = tms_task_id;
    }

    public String getPrompt_content() {
        return prompt_content;
    }

    public void setPrompt_content(String prompt_content) {
        this.prompt_content = prompt_content;
    }

    public String getTransport_order_no() {
        return transport_order_no;
    }

    public void setTransport_order_no(String transport_order_no) {
        this.transport_order_no = transport_order_no;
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

    public String getDepart_region() {
        return depart_region;
    }

    public void setDepart_region(String depart_region) {
        this.depart_region = depart_region;
    }

    public String getDepart_detail_address() {
        return depart_detail_address;
    }

    public void setDepart_detail_address(String depart_detail_address) {
        this.depart_detail_address = depart_detail_address;
    }

    public String getDepart_longitude() {
        return depart_longitude;
    }

    public void setDepart_longitude(String depart_longitude) {
        this.depart_longitude = depart_longitude;
    }

    public String getDepart_latitude() {
        return depart_latitude;
    }

    public void setDepart_latitude(String depart_latitude) {
        this.depart_latitude = depart_latitude;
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

    public String getDestination_region() {
        return destination_region;
    }

    public void setDestination_region(String destination_region) {
        this.destination_region = destination_region;
    }

    public String getDestination_detail_address() {
        return destination_detail_address;
    }

    public void setDestination_detail_address(String destination_detail_address) {
        this.destination_detail_address = destination_detail_address;
    }

    public String getDestination_longitude() {
        return destination_longitude;
    }

    public void setDestination_longitude(String destination_longitude) {
        this.destination_longitude = destination_longitude;
    }

    public String getDestination_latitude() {
        return destination_latitude;
    }

    public void setDestination_latitude(String destination_latitude) {
        this.destination_latitude = destination_latitude;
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

    public String getTask_creation_time() {
        return task_creation_time;
    }

    public void setTask_creation_time(String task_creation_time) {
        this.task_creation_time = task_creation_time;
    }

    public String getTask_note() {
        return task_note;
    }

    public void setTask_note(String task_note) {
        this.task_note = task_note;
    }

    /**
     * Returns the nested fee object itself, so changes made through it show up in this response
     * too.
     */
    public TaskInfoFee getUser_center_task_info_fee() {
        return user_center_task_info_fee;
    }

    public void setUser_center_task_info_fee(TaskInfoFee user_center_task_info_fee) {
        this.user_center_task_info_fee = user_center_task_info_fee;
    }

    /**
     * Builds a one-line view of all fields in declaration order, each string wrapped in single
     * quotes; a null field prints as null because string concatenation renders it that way. The
     * fee object is appended without quotes and, as TaskInfoFee has no toString override, appears
     * as its class name and hash code. For example, a task with only tms_task_id set to 7 starts
     * TaskResponse{tms_task_id='7', prompt_content='null', and so on.
     */
    @Override
    public String toString() {
        return "TaskResponse{" +
                "tms_task_id='" + tms_task_id + '\'' +
                ", prompt_content='" + prompt_content + '\'' +
                ", transport_order_no='" + transport_order_no + '\'' +
                ", way_bill_number='" + way_bill_number + '\'' +
                ", depart_company_name='" + depart_company_name + '\'' +
                ", depart_net_point='" + depart_net_point + '\'' +
                ", depart_region='" + depart_region + '\'' +
                ", depart_detail_address='" + depart_detail_address + '\'' +
                ", depart_longitude='" + depart_longitude + '\'' +
                ", depart_latitude='" + depart_latitude + '\'' +
                ", depart_linkman='" + depart_linkman + '\'' +
                ", depart_phone='" + depart_phone + '\'' +
                ", destination_company_name='" + destination_company_name + '\'' +
                ", destination_net_point='" + destination_net_point + '\'' +
                ", destination_region='" + destination_region + '\'' +
                ", destination_detail_address='" + destination_detail_address + '\'' +
                ", destination_longitude='" + destination_longitude + '\'' +
                ", destination_latitude='" + destination_latitude + '\'' +
                ", destination_linkman='" + destination_linkman + '\'' +
                ", destination_phone='" + destination_phone + '\'' +
                ", task_creation_time='" + task_creation_time + '\'' +
                ", task_note='" + task_note + '\'' +
                ", user_center_task_info_fee=" + user_center_task_info_fee +
                '}';
    }
}
