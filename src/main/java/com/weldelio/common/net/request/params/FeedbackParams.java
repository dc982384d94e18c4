/*
 * Builds the feedback request. The constructor puts the text into a nested object, which Gson
 * writes under the key parameter, and sets the command name.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/** 意见反馈: the user's feedback text. */
public class FeedbackParams extends CommonParams {
    private ParamsContent parameter = new ParamsContent();

    public FeedbackParams(String content) {
        parameter.setContent(content);
        setDestination("userCenterCommand.feedback");
    }

    public ParamsContent getParameter() {
        return parameter;
    }

    /**
     * An inner, non-static class. Gson reaches it through the field, but building one directly
     * needs an enclosing FeedbackParams.
     */
    public class ParamsContent {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
