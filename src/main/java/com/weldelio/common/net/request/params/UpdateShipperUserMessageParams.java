/*
 * Sends updated profile data to "userCommand.updateOwnerMessage": version, company name, business
 * address, a driver licence value, icon, id card, telephone, business photo and shop front. The
 * constructor copies all nine arguments into a new ParamsContent through setters, with no checks,
 * so nulls pass through. The content has setters only, and the class gives no access to it after
 * construction.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class UpdateShipperUserMessageParams extends CommonParams {

    private ParamsContent parameter;

    /**
     * The argument order differs from both the setter call order and the field order. For example,
     * DriverLicense is fourth here but second in ParamsContent, so positional callers must follow
     * this signature exactly.
     */
    public UpdateShipperUserMessageParams(String version, String companyName, String businessAddress,
                                          String DriverLicense, String icon, String idCard, String telephone, String
                                          businessPhoto, String shopFront) {
        parameter = new ParamsContent();
        parameter.setVersion(version);
        parameter.setDriverLicense(DriverLicense);
        parameter.setCompanyName(companyName);
        parameter.setBusinessAddress(businessAddress);


        parameter.setIcon(icon);

        parameter.setIdCard(idCard);
        parameter.setTelephone(telephone);

        parameter.setBusinessPhoto(businessPhoto);
        parameter.setShopFront(shopFront);

        setDestination("userCommand.updateOwnerMessage");
    }

    public class ParamsContent {
        private String version;
        private String driverLicense;
        private String companyName;
        private String businessAddress;
        private String icon;
        private String idCard;
        private String telephone;
        private String businessPhoto;
        private String shopFront;

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * Several setter parameters here start with a capital letter; each one still writes the
         * matching lowercase field.
         */
        public void setDriverLicense(String DriverLicense) {
            this.driverLicense = DriverLicense;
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

        public void setBusinessPhoto(String BusinessPhoto) {
            this.businessPhoto = BusinessPhoto;
        }

        public void setShopFront(String ShopFront) {
            this.shopFront = ShopFront;
        }
    }
}
