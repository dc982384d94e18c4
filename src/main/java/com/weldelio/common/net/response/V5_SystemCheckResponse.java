/*
 * Carries an isAssert flag string, a title and a text in an inner Result.
 */
package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.StringUtils;

public class V5_SystemCheckResponse extends BaseResponse {

	private Result result;

	public Result getResult() {
		return result;
	}


	public class Result {

		private String isAssert;

		private String title;
		
		private String text;

		public String getIsAssert() {
			return isAssert;
		}

		public void setIsAssert(String isAssert) {
			this.isAssert = isAssert;
		}

        /**
         * A blank title or text reads back as an empty string, so callers can show them without a
         * null check. isAssert is returned raw and may be null.
         */
        public String getTitle() {
            return StringUtils.isNotBlank(title) ? title : "";
        }

        public void setTitle(String title) {
			this.title = title;
		}

		public String getText() {
            return StringUtils.isNotBlank(text) ? text : "";
		}

		public void setText(String text) {
			this.text = text;
		}
	}

}
