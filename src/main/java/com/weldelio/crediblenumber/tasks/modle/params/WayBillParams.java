/*
 * Request parameters for a page of a task's waybills, pairing the task id with a page value, both
 * kept as strings.
 */
package com.weldelio.crediblenumber.tasks.modle.params;

public class WayBillParams {

    private String tms_task_id;
    /**
     * Page is passed as text; no bounds or numeric check happens here.
     */
    private String page;

    public WayBillParams(String tms_task_id, String page) {
        this.tms_task_id = tms_task_id;
        this.page = page;
    }

    public String getTms_task_id() {
        return tms_task_id;
    }

    public void setTms_task_id(String tms_task_id) {
        this.tms_task_id = tms_task_id;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
