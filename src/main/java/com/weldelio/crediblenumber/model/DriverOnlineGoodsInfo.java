/*
 * Serializable record of one feed item with an id, name, content, head image url and key, address,
 * creation time, support count, type and credit. Nothing in the class assigns its fields, so it
 * offers only getters and a toString that prints every field.
 */
package com.weldelio.crediblenumber.model;

import java.io.Serializable;

public class DriverOnlineGoodsInfo implements Serializable {

	/**
	 * A fixed id keeps serialized copies readable as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = -5293871804126219451L;

	private String id;
	private String name;
	private String content;
	private String headURL;// 头像Url地址
	private String headKey;
	private String detailAddress;
	private String createTime;
	/**
	 * Counts and scores are kept as strings, so any arithmetic needs parsing by the caller.
	 */
	private String supportCount;
	private String type;
	private String credit;// 司机信誉分

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getContent() {
		return content;
	}

	public String getHeadURL() {
		return headURL;
	}

	public String getDetailAddress() {
		return detailAddress;
	}

	public String getSupportCount() {
		return supportCount;
	}

	public String getCredit() {
		return credit;
	}

	/**
	 * Returns the same createTime field as getCreateTime; the two names are interchangeable.
	 */
	public String getPublishTime() {
		return createTime;
	}

	public String getHeadKey() {
		return headKey;
	}

	public String getType() {
		return type;
	}

	public String getCreateTime() {
		return createTime;
	}

	@Override
	public String toString() {
		return "DriverOnlineGoodsInfo{" +
				"id='" + id + '\'' +
				", name='" + name + '\'' +
				", content='" + content + '\'' +
				", headURL='" + headURL + '\'' +
				", headKey='" + headKey + '\'' +
				", detailAddress='" + detailAddress + '\'' +
				", createTime='" + createTime + '\'' +
				", supportCount='" + supportCount + '\'' +
				", type='" + type + '\'' +
				", credit='" + credit + '\'' +
				'}';
	}
}
