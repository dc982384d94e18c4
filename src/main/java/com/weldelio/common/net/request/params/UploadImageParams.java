/*
 * Carries two image strings, an icon and a photo, in ParamsContent and passes
 * "userCommand.uploadImageV170" to setDestination.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 上传头像和驾驶证
 * 
 */
public class UploadImageParams extends CommonParams {

	/**
	 * The arguments come as photo then icon, the reverse of the setter calls below. Both are
	 * Strings, so swapping them at a call site compiles silently.
	 */
	public UploadImageParams(String photo, String icon) {

		setDestination("userCommand.uploadImageV170");

		parameter.setIcon(icon);
		parameter.setPhoto(photo);

	}

	private ParamsContent parameter = new ParamsContent();

	public class ParamsContent {
		/**
		 * 头像
		 */
		private String icon;

		/**
		 * 驾驶证
		 */
		private String photo;

		public void setIcon(String strIcon) {
			this.icon = strIcon;
		}

		public void setPhoto(String strPhoto) {
			this.photo = strPhoto;
		}

	}

}
