/*
 * Response wrapper holding the task list rows returned for one request.
 */
package com.weldelio.crediblenumber.tasks.modle.response;

import com.weldelio.crediblenumber.tasks.modle.bean.TaskListItem;

import java.util.List;

public class TaskListResponse {

    private List<TaskListItem> user_center_task_list;

    /**
     * Returns the list as set, or null if it never was, so callers should check before iterating.
     */
    public List<TaskListItem> getUser_center_task_list() {
        return user_center_task_list;
    }

    public void setUser_center_task_list(List<TaskListItem> user_center_task_list) {
        this.user_center_task_list = user_center_task_list;
    }
}
