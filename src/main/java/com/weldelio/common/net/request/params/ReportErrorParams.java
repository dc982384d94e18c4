/*
 * Reports a mistake about a user to "creditCommand.userMessageMistake". It sends the user id and a
 * remark together with the selected type codes, joined into one comma-separated string.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

import java.util.ArrayList;

public class ReportErrorParams extends CommonParams {
    private Parameter parameter;

    public ReportErrorParams(String errorUserId, ArrayList<String> types, String remark) {
        parameter = new Parameter();
        parameter.setMistakeUserId(errorUserId);
        parameter.setRemark(remark);

        // Each type is followed by a comma, then the last character is cut: ["a","b"] builds
        // "a,b," and substring(0, 3) yields "a,b". An empty list makes the end index -1 and throws
        // StringIndexOutOfBoundsException, and a null list throws NullPointerException, so at
        // least one type is required.
        StringBuilder sb = new StringBuilder();
        for (String t : types) {
            sb.append(t).append(",");
        }
        parameter.setType(sb.substring(0, sb.length() - 1));


        setDestination("creditCommand.userMessageMistake");
    }

    public class Parameter {
        private String mistakeUserId;
        private String remark;
        private String type;

        public void setMistakeUserId(String mistakeUserId) {
            this.mistakeUserId = mistakeUserId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
