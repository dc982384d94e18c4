/*
 * Defines five feed tab types as string codes paired with tab positions 0 to 4. It builds the
 * ordered tab list and maps a code back to its position.
 */
package com.weldelio.crediblenumber.model;

import java.util.ArrayList;

public class DriverOnlineGoodsType {

	/**
	 * 一共有5种Tab类型
	 */
	public static final String TYPE_ALL = "";
	/**
	 * The all-tab code is the empty string; the others are the digits "1" to "4".
	 */
	public static final String TYPE_OFFICIAL_PUBLISH = "1";
	public static final String TYPE_MEMBER_PUBLISH = "2";
	public static final String TYPE_FUN_TIME = "3";
	public static final String TYPE_HOT_NEWS = "4";

	/**
	 * Each position must equal the index of its type in getTypeList; for example, the fun-time
	 * type is added fourth, at index 3, matching POSITION_FUN_TIME.
	 */
	public static final int POSITION_ALL = 0;
	public static final int POSITION_OFFICIAL_PUBLISH = 1;
	public static final int POSITION_MEMBER_PUBLISH = 2;
	public static final int POSITION_FUN_TIME = 3;
	public static final int POSITION_HOT_NEWS = 4;

	private String type;

	private String name;

	public DriverOnlineGoodsType(String type, String name) {
		this.type = type;
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns a new list on each call, always in the same five-entry order, so callers may modify
	 * it freely.
	 */
	public static ArrayList<DriverOnlineGoodsType> getTypeList() {

		ArrayList<DriverOnlineGoodsType> typeList = new ArrayList<>();
		typeList.add(new DriverOnlineGoodsType(DriverOnlineGoodsType.TYPE_ALL,
				"全部"));
		typeList.add(new DriverOnlineGoodsType(
				DriverOnlineGoodsType.TYPE_OFFICIAL_PUBLISH, "560发布"));
		typeList.add(new DriverOnlineGoodsType(
				DriverOnlineGoodsType.TYPE_MEMBER_PUBLISH, "会员发布"));
		typeList.add(new DriverOnlineGoodsType(
				DriverOnlineGoodsType.TYPE_FUN_TIME, "轻松一刻"));
		typeList.add(new DriverOnlineGoodsType(
				DriverOnlineGoodsType.TYPE_HOT_NEWS, "热点新闻"));

		return typeList;
	}

	/**
	 * Compares the constants against the argument, so a null type matches nothing; for example,
	 * "3" gives 3 and "" gives 0.
	 */
	public static int getPositionByType(String type) {

		if (TYPE_ALL.equals(type))
			return POSITION_ALL;
		else if (TYPE_OFFICIAL_PUBLISH.equals(type))
			return POSITION_OFFICIAL_PUBLISH;
		else if (TYPE_MEMBER_PUBLISH.equals(type))
			return POSITION_MEMBER_PUBLISH;
		else if (TYPE_FUN_TIME.equals(type))
			return POSITION_FUN_TIME;
		else if (TYPE_HOT_NEWS.equals(type))
			return POSITION_HOT_NEWS;

		// Any code outside the five, including null, gives -1, which is not a valid tab index.
		return -1;

	}

	@Override
	public String toString() {
		return "DriverOnlineGoodsType{" +
				"type='" + type + '\'' +
				", name='" + name + '\'' +
				'}';
	}
}
