/*
 * Serializable holder for eight numbered business-line slots, each with a city id string and a
 * second string field, sixteen fields in all. The no-argument constructor leaves all of them null,
 * and the other constructor sets every one from sixteen positional arguments. Each field has its
 * own getter and setter, and toString prints all sixteen in declaration order.
 */
package com.weldelio.crediblenumber.model;

import java.io.Serializable;

public class UsualCity implements Serializable {

	/**
	 * A fixed id keeps serialized copies readable while the field set stays compatible.
	 */
	private static final long serialVersionUID = 7135889051099590839L;

	/**
	 * The eight city id slots run from first to eighth; the index in each name is the only link to
	 * its partner field below.
	 */
	private String businessLineFirstCityId;
	private String businessLineSecondCityId;
	private String businessLineThirdCityId;
	private String businessLineForthCityId;
	private String businessLineFifthCityId;
	private String businessLineSixthCityId;
	private String businessLineSeventhCityId;
	private String businessLineEighthCityId;
	
	/**
	 * Partner fields for the eight slots; note that the first is spelled businessLineFisrt, and
	 * its getter and setter use the same spelling.
	 */
	private String businessLineFisrt;
	private String businessLineSecond;
	private String businessLineThird;
	private String businessLineForth;
	private String businessLineFifth;
	private String businessLineSixth;
	private String businessLineSeventh;
	private String businessLineEighth;
	
	/**
	 * Lists the city ids first and then the partner fields, matching declaration order rather than
	 * pairing each slot.
	 */
	@Override
	public String toString() {
		return "UsualCity{" +
				"businessLineFirstCityId='" + businessLineFirstCityId + '\'' +
				", businessLineSecondCityId='" + businessLineSecondCityId + '\'' +
				", businessLineThirdCityId='" + businessLineThirdCityId + '\'' +
				", businessLineForthCityId='" + businessLineForthCityId + '\'' +
				", businessLineFifthCityId='" + businessLineFifthCityId + '\'' +
				", businessLineSixthCityId='" + businessLineSixthCityId + '\'' +
				", businessLineSeventhCityId='" + businessLineSeventhCityId + '\'' +
				", businessLineEighthCityId='" + businessLineEighthCityId + '\'' +
				", businessLineFisrt='" + businessLineFisrt + '\'' +
				", businessLineSecond='" + businessLineSecond + '\'' +
				", businessLineThird='" + businessLineThird + '\'' +
				", businessLineForth='" + businessLineForth + '\'' +
				", businessLineFifth='" + businessLineFifth + '\'' +
				", businessLineSixth='" + businessLineSixth + '\'' +
				", businessLineSeventh='" + businessLineSeventh + '\'' +
				", businessLineEighth='" + businessLineEighth + '\'' +
				'}';
	}

	public String getBusinessLineFirstCityId() {
		return businessLineFirstCityId;
	}

	public void setBusinessLineFirstCityId(String businessLineFirstCityId) {
		this.businessLineFirstCityId = businessLineFirstCityId;
	}

	public String getBusinessLineSecondCityId() {
		return businessLineSecondCityId;
	}

	public void setBusinessLineSecondCityId(String businessLineSecondCityId) {
		this.businessLineSecondCityId = businessLineSecondCityId;
	}

	public String getBusinessLineThirdCityId() {
		return businessLineThirdCityId;
	}

	public void setBusinessLineThirdCityId(String businessLineThirdCityId) {
		this.businessLineThirdCityId = businessLineThirdCityId;
	}

	public String getBusinessLineForthCityId() {
		return businessLineForthCityId;
	}

	public void setBusinessLineForthCityId(String businessLineForthCityId) {
		this.businessLineForthCityId = businessLineForthCityId;
	}

	public String getBusinessLineFisrt() {
		return businessLineFisrt;
	}

	public void setBusinessLineFisrt(String businessLineFisrt) {
		this.businessLineFisrt = businessLineFisrt;
	}

	public String getBusinessLineSecond() {
		return businessLineSecond;
	}

	public void setBusinessLineSecond(String businessLineSecond) {
		this.businessLineSecond = businessLineSecond;
	}

	public String getBusinessLineThird() {
		return businessLineThird;
	}

	public void setBusinessLineThird(String businessLineThird) {
		this.businessLineThird = businessLineThird;
	}

	public String getBusinessLineForth() {
		return businessLineForth;
	}

	public void setBusinessLineForth(String businessLineForth) {
		this.businessLineForth = businessLineForth;
	}

	/**
	 * Static accessor that only exposes the serialization id constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getBusinessLineFifth() {
		return businessLineFifth;
	}

	public void setBusinessLineFifth(String businessLineFifth) {
		this.businessLineFifth = businessLineFifth;
	}

	public String getBusinessLineSixth() {
		return businessLineSixth;
	}

	public void setBusinessLineSixth(String businessLineSixth) {
		this.businessLineSixth = businessLineSixth;
	}

	public String getBusinessLineSeventh() {
		return businessLineSeventh;
	}

	public void setBusinessLineSeventh(String businessLineSeventh) {
		this.businessLineSeventh = businessLineSeventh;
	}

	public String getBusinessLineEighth() {
		return businessLineEighth;
	}

	public void setBusinessLineEighth(String businessLineEighth) {
		this.businessLineEighth = businessLineEighth;
	}

	public String getBusinessLineFifthCityId() {
		return businessLineFifthCityId;
	}

	public void setBusinessLineFifthCityId(String businessLineFifthCityId) {
		this.businessLineFifthCityId = businessLineFifthCityId;
	}

	public String getBusinessLineSixthCityId() {
		return businessLineSixthCityId;
	}

	public void setBusinessLineSixthCityId(String businessLineSixthCityId) {
		this.businessLineSixthCityId = businessLineSixthCityId;
	}

	public String getBusinessLineSeventhCityId() {
		return businessLineSeventhCityId;
	}

	public void setBusinessLineSeventhCityId(String businessLineSeventhCityId) {
		this.businessLineSeventhCityId = businessLineSeventhCityId;
	}

	public String getBusinessLineEighthCityId() {
		return businessLineEighthCityId;
	}

	public void setBusinessLineEighthCityId(String businessLineEighthCityId) {
		this.businessLineEighthCityId = businessLineEighthCityId;
	}

	/**
	 * Leaves every field null; values can then be filled one at a time through the setters.
	 */
	public UsualCity() {
		super();
	}

	/**
	 * Takes the eight city ids first and then the eight partner values, each group ordered first
	 * to eighth; for example, the ninth argument becomes businessLineFisrt and the sixteenth
	 * becomes businessLineEighth.
	 */
	public UsualCity(String businessLineFirstCityId, String businessLineSecondCityId, String businessLineThirdCityId, String businessLineForthCityId, String businessLineFifthCityId, String businessLineSixthCityId, String businessLineSeventhCityId, String businessLineEighthCityId, String businessLineFisrt, String businessLineSecond, String businessLineThird, String businessLineForth, String businessLineFifth, String businessLineSixth, String businessLineSeventh, String businessLineEighth) {
		// The assignments are not in parameter order, with second before first, but each parameter
		// goes to its same-named field, so the order has no effect.
		this.businessLineSecondCityId = businessLineSecondCityId;
		this.businessLineFirstCityId = businessLineFirstCityId;
		this.businessLineThirdCityId = businessLineThirdCityId;
		this.businessLineForthCityId = businessLineForthCityId;
		this.businessLineFisrt = businessLineFisrt;
		this.businessLineSecond = businessLineSecond;
		this.businessLineThird = businessLineThird;
		this.businessLineForth = businessLineForth;
		this.businessLineFifth = businessLineFifth;
		this.businessLineSixth = businessLineSixth;
		this.businessLineSeventh = businessLineSeventh;
		this.businessLineEighth = businessLineEighth;
		this.businessLineFifthCityId = businessLineFifthCityId;
		this.businessLineSixthCityId = businessLineSixthCityId;
		this.businessLineSeventhCityId = businessLineSeventhCityId;
		this.businessLineEighthCityId = businessLineEighthCityId;
	}
}
