/*
 * Builds the request object for submitting a user's identity and business details. The constructor
 * copies its eleven string arguments into a ParamsContent held in the parameter field, then passes
 * the command name "userCenterV230Command.authentication" to setDestination, inherited from
 * CommonParams. The outer class offers no accessor for parameter, so every value must be supplied
 * through the constructor.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 修改用户信息
 * 
 */
public class UpdateUserInfoParams extends CommonParams {

	/**
	 * All eleven arguments are Strings, so passing two of them in swapped positions compiles
	 * without error, and each caller must follow this exact order. The businessAddressId argument
	 * is stored through setBusinessAddressCtiyId, so the argument name differs from the field
	 * name.
	 */
	public UpdateUserInfoParams(String name, String idCard, String companyName,
			String businessAddressId, String telephone, String businessPhoto,
			String residentCityId, String shopFront, String driverLicence,
			String operatingPermits,String version) {

		// The parameter field is declared further down, but its initialiser runs before this
		// constructor body, so it is never null here.
		parameter.setName(name);
		parameter.setIdCard(idCard);
		parameter.setCompanyName(companyName);
		parameter.setBusinessAddressCtiyId(businessAddressId);
		parameter.setTelephone(telephone);
		parameter.setBusinessPhoto(businessPhoto);
		parameter.setResidentCityId(residentCityId);
		parameter.setShopFront(shopFront);
		parameter.setDriverLicence(driverLicence);
		parameter.setOperatingPermits(operatingPermits);
		parameter.setVersion(version);
		
		setDestination("userCenterV230Command.authentication");

	}

	/**
	 * A new ParamsContent is created for each request object. It is a non-static inner class, so
	 * each instance is bound to its enclosing UpdateUserInfoParams.
	 */
	private ParamsContent parameter = new ParamsContent();

	/**
	 * Mutable holder with a getter and a setter for each value. None of the setters checks for
	 * null or empty input, so whatever the constructor receives is stored unchanged.
	 */
	public class ParamsContent {

		/**
		 * 真实姓名
		 */
		private String name;
		/**
		 * 身份证号
		 */
		private String idCard;
		/**
		 * 公司名称
		 */
		private String companyName;
		/**
		 * 经营地
		 */
		private String businessAddressCtiyId;

		/**
		 * 电话
		 */
		private String telephone;

		/**
		 * 多个图片顺次传输
		 */
		private String businessPhoto;
		/**
		 * 居住地
		 */
		private String residentCityId;
		/**
		 * 店面照片
		 */
		private String shopFront;
		private String driverLicence;
		private String operatingPermits;
		private String version;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getIdCard() {
			return idCard;
		}

		public void setIdCard(String idCard) {
			this.idCard = idCard;
		}

		public String getCompanyName() {
			return companyName;
		}

		public void setCompanyName(String companyName) {
			this.companyName = companyName;
		}

		public String getBusinessAddressCtiyId() {
			return businessAddressCtiyId;
		}

		public void setBusinessAddressCtiyId(String businessAddressCtiyId) {
			this.businessAddressCtiyId = businessAddressCtiyId;
		}

		public String getTelephone() {
			return telephone;
		}

		public void setTelephone(String telephone) {
			this.telephone = telephone;
		}

		public String getBusinessPhoto() {
			return businessPhoto;
		}

		public void setBusinessPhoto(String businessPhoto) {
			this.businessPhoto = businessPhoto;
		}

		public String getResidentCityId() {
			return residentCityId;
		}

		public void setResidentCityId(String residentCityId) {
			this.residentCityId = residentCityId;
		}

		public String getShopFront() {
			return shopFront;
		}

		public void setShopFront(String shopFront) {
			this.shopFront = shopFront;
		}

		public String getDriverLicence() {
			return driverLicence;
		}

		public void setDriverLicence(String driverLicence) {
			this.driverLicence = driverLicence;
		}

		public String getOperatingPermits() {
			return operatingPermits;
		}

		public void setOperatingPermits(String operatingPermits) {
			this.operatingPermits = operatingPermits;
		}

		public String getVersion() {
			return version;
		}

		public void setVersion(String version) {
			this.version = version;
		}

		/**
		 * Prints every field, but places version after idCard instead of following declaration
		 * order. Unset fields print as the text null.
		 */
		@Override
		public String toString() {
			return "ParamsContent [name=" + name + ", idCard=" + idCard + ", version=" + version
					+ ", companyName=" + companyName
					+ ", businessAddressCtiyId=" + businessAddressCtiyId
					+ ", telephone=" + telephone + ", businessPhoto="
					+ businessPhoto + ", residentCityId=" + residentCityId
					+ ", shopFront=" + shopFront + ", driverLicence="
					+ driverLicence + ", operatingPermits=" + operatingPermits
					+ "]";
		}

	}


}
