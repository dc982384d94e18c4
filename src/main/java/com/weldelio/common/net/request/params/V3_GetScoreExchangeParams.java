/*
 * Builds a points-exchange check request. The constructor only passes
 * "scoreMallCommand.scoreExchanges" to setDestination, so the item id, count and version must be
 * set on the object returned by getParameter(). Any field left unset stays null.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 效验积分兑换物品
 * 
 */
public class V3_GetScoreExchangeParams extends CommonParams {

	public V3_GetScoreExchangeParams() {
		setDestination("scoreMallCommand.scoreExchanges");
	}

	private ParamsContent parameter = new ParamsContent();

	public ParamsContent getParameter() {
		return parameter;
	}

	/**
	 * The count is held as a String, so nothing here checks that it is a positive number.
	 */
	public class ParamsContent {
		/**
		 * 物品编号
		 */
		private String scoreMallId;

		/**
		 * 兑换物品数量
		 */
		private String count;
		/**
		 * 版本号
		 */
		private String scoreMallVersion;

		public String getScoreMallId() {
			return scoreMallId;
		}

		public void setScoreMallId(String scoreMallId) {
			this.scoreMallId = scoreMallId;
		}

		public String getCount() {
			return count;
		}

		public void setCount(String count) {
			this.count = count;
		}

		public String getScoreMallVersion() {
			return scoreMallVersion;
		}

		public void setScoreMallVersion(String scoreMallVersion) {
			this.scoreMallVersion = scoreMallVersion;
		}

		@Override
		public String toString() {
			return "ParamsContent [scoreMallId=" + scoreMallId + ", count="
					+ count + ", scoreMallVersion=" + scoreMallVersion + "]";
		}

	}

	@Override
	public String toString() {
		// Prints only the parameter, without the superclass's toString.
		return "V3_GetScoreExchangeParams [parameter=" + parameter + "]";
	}

}
