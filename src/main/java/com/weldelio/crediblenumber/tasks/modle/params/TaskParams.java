/*
 * Request parameter that wraps a single task id, set in the constructor and replaceable through
 * the setter.
 */
package com.weldelio.crediblenumber.tasks.modle.params;

public class TaskParams {
    private String tms_task_id;

    public TaskParams(String tms_task_id) {
        this.tms_task_id = tms_task_id;
    }

    public String getTms_task_id() {
        return tms_task_id;
    }

    public void setTms_task_id(String tms_task_id) {
        this.tms_task_id = tms_task_id;
    }
}
