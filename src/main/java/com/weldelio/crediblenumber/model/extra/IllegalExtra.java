/*
 * Carries a single picture path, set only in the constructor and read back through getPicPath,
 * since the class has no setter.
 */
package com.weldelio.crediblenumber.model.extra;

import com.weldelio.common.model.extra.base.BaseExtra;

/**
 * 车辆违章查询页------>图片放大页
 */
public class IllegalExtra extends BaseExtra {

	private static final long serialVersionUID = 1L;
	private String picPath;

	public IllegalExtra(String picPath) {
		this.picPath = picPath;
	}

	public String getPicPath() {
		return picPath;
	}
	

}
