/*
 * View contract for a single task screen, which receives the loaded task response.
 */
package com.weldelio.crediblenumber.tasks.view.activity;

import com.weldelio.common.base.view.activity.IView;
import com.weldelio.crediblenumber.tasks.modle.response.TaskResponse;

public interface TaskView extends IView {

    void showData(TaskResponse data);

}
