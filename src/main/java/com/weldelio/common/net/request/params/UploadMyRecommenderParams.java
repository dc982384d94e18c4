/*
 * Sends a single mobile number under "userCenterCommand.addRecommendRelationship". The constructor
 * stores the number in the inner Parameter before setting the destination.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class UploadMyRecommenderParams extends CommonParams {

	public UploadMyRecommenderParams(String mobile) {
		parameter.setMobile(mobile);
		setDestination("userCenterCommand.addRecommendRelationship");
	}

	private Parameter parameter = new Parameter();

	public class Parameter {

		String mobile;

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

	}
}
