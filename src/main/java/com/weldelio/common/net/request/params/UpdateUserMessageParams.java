/*
 * Builds the request that updates a vehicle owner's profile. The constructor writes its eleven
 * string arguments into the inner ParamsContent and passes "userCommand.updateDriverMessage" to
 * setDestination. ParamsContent has setters only, and the outer class keeps it private with no
 * getter, so every value has to come through the constructor.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class UpdateUserMessageParams extends CommonParams {
	/**
	 * These are positional String arguments. DriverLicense feeds the driverLicense field, and the
	 * four businessLine...CityId arguments fill route cities one to four in that order. Swapping
	 * any two of them is not caught by the compiler.
	 */
	public UpdateUserMessageParams(String version, String companyName,
			String businessAddress, String DriverLicense, String icon,
			String idCard, String telephone, String businessLineFisrtCityId,
			String businessLineSecondCityId, String businessLineThirdCityId,
			String businessLineForthCityId) {
		// The setters are called in a different order from the arguments. Each one writes only its
		// own field, so the order of these calls has no effect on the result.
		parameter.setVersion(version);
		parameter.setDriverLicense(DriverLicense);
		parameter.setCompanyName(companyName);
		parameter.setBusinessAddress(businessAddress);
		parameter.setIcon(icon);
		parameter.setIdCard(idCard);
		parameter.setTelephone(telephone);
		parameter.setBusinessLineFisrtCityId(businessLineFisrtCityId);
		parameter.setBusinessLineSecondCityId(businessLineSecondCityId);
		parameter.setBusinessLineThirdCityId(businessLineThirdCityId);
		parameter.setBusinessLineForthCityId(businessLineForthCityId);

		setDestination("userCommand.updateDriverMessage");
	}

	/**
	 * This field is initialised at its declaration, which runs before the constructor body, so the
	 * setter calls above always have an instance to write to.
	 */
	private ParamsContent parameter = new ParamsContent();

	/**
	 * Setter-only holder. A null or empty argument is stored exactly as given.
	 */
	public class ParamsContent {
		/**
		 * 公司地址（完整地址）
		 */
		private String businessAddress;

		/**
		 * 车主常驻线路城市1
		 */
		private String businessLineFisrtCityId;

		/**
		 * 车主常驻线路城市4
		 */
		private String businessLineForthCityId;

		/**
		 * 车主常驻线路城市2
		 */
		private String businessLineSecondCityId;

		/**
		 * 车主常驻线路城市3
		 */
		private String businessLineThirdCityId;

		// 公司名称
		private String companyName;

		// 驾驶证（首页）照片
		private String driverLicense;

		// 头像
		private String icon;

		// 车主 id卡
		private String idCard;

		// 车主手机号码
		private String telephone;

		// 版本号
		private String version;

		public void setVersion(String version) {
			this.version = version;
		}

		public void setDriverLicense(String DriverLicense) {
			driverLicense = DriverLicense;
		}

		public void setCompanyName(String companyName) {
			this.companyName = companyName;
		}

		public void setBusinessAddress(String businessAddress) {
			this.businessAddress = businessAddress;
		}

		public void setIcon(String Icon) {
			this.icon = Icon;
		}

		public void setIdCard(String IdCard) {
			this.idCard = IdCard;
		}

		public void setTelephone(String Telephone) {
			this.telephone = Telephone;
		}

		public void setBusinessLineFisrtCityId(String BusinessLineFisrtCityId) {
			this.businessLineFisrtCityId = BusinessLineFisrtCityId;
		}

		public void setBusinessLineSecondCityId(String BusinessLineSecondCityId) {
			this.businessLineSecondCityId = BusinessLineSecondCityId;
		}

		public void setBusinessLineThirdCityId(String BusinessLineThirdCityId) {
			this.businessLineThirdCityId = BusinessLineThirdCityId;
		}

		public void setBusinessLineForthCityId(String BusinessLineForthCityId) {
			this.businessLineForthCityId = BusinessLineForthCityId;
		}

	}

}
