/*
 * Carries one of two things, and the isloacl flag tells which: a map query for nearby goods, or an
 * already loaded list of nearby map results. The first constructor fills the query fields
 * (coordinates, city, truck type and length, destination cities, Baidu map level, count and city
 * name) and clears the flag. The second constructor stores only the result list and count, and
 * sets the flag. Readers should check isloacl() first, because the fields of the other form stay
 * null.
 */
package com.weldelio.crediblenumber.model.extra;

import com.weldelio.common.model.extra.base.BaseExtra;
import com.weldelio.crediblenumber.model.V3_GetNearbyMapList;

import java.util.ArrayList;

public class V3_AroundGoodsNearByMaplExtra extends BaseExtra {
  private String longitude;
  private String cityId;
  private String latitude;
  private String truckTypeId;
  private String truckLengthId;
  private ArrayList<String> destinationCityIds;
  private String baiduMapLevel;
  private String count;
  /**
   * True only when the object was built from a ready result list; the query constructor sets it to
   * false.
   */
  private boolean isloacl;
  private String cityName;
  private ArrayList<V3_GetNearbyMapList> getNearbyMapList;

  /**
   * Takes latitude before longitude, which is the reverse of the field declaration order, so
   * callers must pass the coordinates in that order. getNearbyMapList stays null with this
   * constructor.
   */
  public V3_AroundGoodsNearByMaplExtra(String latitude, String longitude, String cityId,
      String truckTypeId, String truckLengthId, ArrayList<String> destinationCityIds,
      String baiduMapLevel, String count, String cityName) {
    this.longitude = longitude;
    this.cityId = cityId;
    this.latitude = latitude;
    this.truckTypeId = truckTypeId;
    this.truckLengthId = truckLengthId;
    this.destinationCityIds = destinationCityIds;
    this.baiduMapLevel = baiduMapLevel;
    this.count = count;
    this.isloacl = false;
    this.cityName = cityName;
  }

  /**
   * Used when the results are already at hand; every query field, including the coordinates and
   * cityName, stays null.
   */
  public V3_AroundGoodsNearByMaplExtra(ArrayList<V3_GetNearbyMapList> getNearbyMapList,
      String count) {
    this.getNearbyMapList = getNearbyMapList;
    this.count = count;
    this.isloacl = true;
  }

  public String getCityName() {
    return cityName;
  }

  public String getLatitude() {
    return latitude;
  }

  public String getLongitude() {
    return longitude;
  }

  public String getCityId() {
    return cityId;
  }

  public ArrayList<String> getDestinationCityIds() {
    return destinationCityIds;
  }

  public String getBaiduMapLevel() {
    return baiduMapLevel;
  }

  public boolean isloacl() {
    return isloacl;
  }

  public void setLongitude(String longitude) {
    this.longitude = longitude;
  }

  public void setLatitude(String latitude) {
    this.latitude = latitude;
  }

  public void setCityId(String cityId) {
    this.cityId = cityId;
  }

  public String getTruckTypeId() {
    return truckTypeId;
  }

  public void setTruckTypeId(String truckTypeId) {
    this.truckTypeId = truckTypeId;
  }

  public String getTruckLengthId() {
    return truckLengthId;
  }

  public void setTruckLengthId(String truckLengthId) {
    this.truckLengthId = truckLengthId;
  }

  public void setDestinationCityIds(ArrayList<String> destinationCityIds) {
    this.destinationCityIds = destinationCityIds;
  }

  public void setBaiduMapLevel(String baiduMapLevel) {
    this.baiduMapLevel = baiduMapLevel;
  }

  /**
   * Changing the flag by hand does not fill in the fields of the other form.
   */
  public void setIsloacl(boolean isloacl) {
    this.isloacl = isloacl;
  }

  public ArrayList<V3_GetNearbyMapList> getGetNearbyMapList() {
    return getNearbyMapList;
  }

  public String getCount() {
    return count;
  }

  public void setCityName(String cityName) {
    this.cityName = cityName;
  }
}
