/*
 * Mutable data holder for one company certification record: a key and a URL for each of two
 * images, a registered address code, a business code, a company status with its remark, the
 * company name, an identity type and a version. Every value is a String that starts as null, and
 * no setter validates or trims its input. Accessor names keep the snake_case field names, so a
 * bean property read through getCompany_name is named company_name. The only logic is toString,
 * which joins every field into one line.
 */
package com.weldelio.common.user.modle.response;

public class EnterPrisecertificationResponse {
    /**
     * Each image is held as a separate key field and URL field; nothing ties the two together, so
     * setting one never changes the other.
     */
    private String shipper_business_img_key;
    private String shipper_business_img_url;
    private String shipper_title_img_key;
    private String shipper_title_img_url;
    private String registered_address_code;
    private String business_code;
    /**
     * No set of allowed status values is enforced here; the matching remark is kept in
     * company_status_remark, declared further down.
     */
    private String company_status;
    private String company_name;
    private String identity_type;
    private String version;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getIdentity_type() {
        return identity_type;
    }

    public void setIdentity_type(String identity_type) {
        this.identity_type = identity_type;
    }

    public String getBusiness_code() {
        return business_code;
    }

    public void setBusiness_code(String business_code) {
        this.business_code = business_code;
    }

    public String getShipper_business_img_key() {
        return shipper_business_img_key;
    }

    public void setShipper_business_img_key(String shipper_business_img_key) {
        this.shipper_business_img_key = shipper_business_img_key;
    }

    public String getShipper_business_img_url() {
        return shipper_business_img_url;
    }

    public void setShipper_business_img_url(String shipper_business_img_url) {
        this.shipper_business_img_url = shipper_business_img_url;
    }

    public String getShipper_title_img_key() {
        return shipper_title_img_key;
    }

    public void setShipper_title_img_key(String shipper_title_img_key) {
        this.shipper_title_img_key = shipper_title_img_key;
    }

    public String getShipper_title_img_url() {
        return shipper_title_img_url;
    }

    public void setShipper_title_img_url(String shipper_title_img_url) {
        this.shipper_title_img_url = shipper_title_img_url;
    }

    public String getRegistered_address_code() {
        return registered_address_code;
    }

    public void setRegistered_address_code(String registered_address_code) {
        this.registered_address_code = registered_address_code;
    }

    public String getCompany_status() {
        return company_status;
    }

    public void setCompany_status(String company_status) {
        this.company_status = company_status;
    }






    public String getCompany_status_remark() {
        return company_status_remark;
    }

    public void setCompany_status_remark(String company_status_remark) {
        this.company_status_remark = company_status_remark;
    }

    /**
     * Declared after its accessors, which Java allows, so the field works like the others;
     * toString still prints it right after company_status.
     */
    private String company_status_remark;
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Prints all eleven fields in a fixed order, each quoted, and a null field appears as the text
     * null inside the quotes, e.g. company_name='null'.
     */
    @Override
    public String toString() {
        // A record with only company_name set to X yields company_name='X' while the other ten
        // fields read 'null'.
        return "EnterPrisecertificationResponse{" +
                "shipper_business_img_key='" + shipper_business_img_key + '\'' +
                ", shipper_business_img_url='" + shipper_business_img_url + '\'' +
                ", shipper_title_img_key='" + shipper_title_img_key + '\'' +
                ", shipper_title_img_url='" + shipper_title_img_url + '\'' +
                ", registered_address_code='" + registered_address_code + '\'' +
                ", business_code='" + business_code + '\'' +
                ", company_status='" + company_status + '\'' +
                ", company_status_remark='" + company_status_remark + '\'' +
                ", company_name='" + company_name + '\'' +
                ", identity_type='" + identity_type + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
