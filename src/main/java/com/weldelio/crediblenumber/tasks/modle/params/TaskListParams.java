/*
 * Request parameters for fetching a task list: a status filter and a page, both strings kept as
 * the caller supplies them.
 */
package com.weldelio.crediblenumber.tasks.modle.params;

public class TaskListParams {

    private String task_status;
    private String page;

    public TaskListParams(String task_status, String page) {
        this.task_status = task_status;
        this.page = page;
    }

    public String getTask_status() {
        return task_status;
    }

    public void setTask_status(String task_status) {
        this.task_status = task_status;
    }

    public String getPage() {
        return page;
    }

    /**
     * Lets one instance be reused to ask for the next page.
     */
    public void setPage(String page) {
        this.page = page;
    }
}
