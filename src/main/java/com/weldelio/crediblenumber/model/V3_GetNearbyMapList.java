/*
 * Carries one listing record as a plain mutable bean. Each of its 31 fields is a String with a
 * getter and setter, and no method parses, validates or derives a value. Numbers, dates,
 * coordinates and yes/no flags all arrive as text, so code that sorts, places or compares them
 * must convert them itself and cope with null or malformed strings. Beyond storage, the only
 * behaviour is toString, which renders every field for debugging.
 */
package com.weldelio.crediblenumber.model;

/**
 * No constructor is declared, so the default one leaves every field null until its setter runs.
 */
public class V3_GetNearbyMapList {
	/**
	 * Like isCall, isFreightFeeManged and isShow, this flag is a String, so tests must compare
	 * text and allow for null.
	 */
	private String isInner;//车源是否是发货人车源
	private String receiverCityId;//收货的城市ID
	/**
	 * Weight and volume carry no unit and no numeric check, so arithmetic on them needs a parse
	 * that handles null and bad text.
	 */
	private String weight;//货物重量
	private String volume;//货物体积
	private String goodsName;//货物名称
	private String receiverCityDetail;//收货的城市详细名称
	private String orderId;// 车源主键
	private String destination;//目的地
	private String iconKey;// String	用户Logo的key
	private String iconUrl;// String	用户Logo的url
	private String ownerMobile;// String 联系电话
	private String depart;// 起始地（装车地）
	/**
	 * Stored exactly as received, with no date parsing or time zone handling here; the same holds
	 * for loadDate.
	 */
	private String createTime;// 发布时间
	private String truckTypeId;// 车厢类型ID
	private String truckLengthId;// 车长ID
	private String truckTypeName;// 车厢类型
	private String truckLengthName;// 车长
	private String ownerName;// 货主姓名
	private String ownerCommentLevel;// 货主的信用等级
	private String loadDate;// 装车时间
	/**
	 * A fee held as text, with no currency or numeric check.
	 */
	private String agencyFee;// 中介费
	private String isCall;// 是否能电话联系
	private String isFreightFeeManged;//是否议价

	private String activityLconKey;//车源标签的Code
	private String activitiLconUrl;//车源标签对应的Url
	private String activityLabelKey;//车源标签的key
	private String activityLabelUrl;//车源标签对应的第Url

	/**
	 * Nothing in this class compares or orders versions; the value is stored as opaque text.
	 */
	private String version;//车源地图本地数据对比版本
	/**
	 * Latitude of the depart point, kept as text with no range or format check, so a consumer
	 * converting it must handle null and parse failures.
	 */
	private String departLat;
	/**
	 * Set independently of departLat, so one coordinate can be present while the other is null.
	 */
	private String departLng;

	/**
	 * Because the flag is a String, the 1 and 0 values in the note must be checked as the texts
	 * "1" and "0", and null is neither.
	 */
	private String isShow;//是否创建有效用户集合 1创建  0不创建

	public String getDepartLat() {
		return departLat;
	}

	public void setDepartLat(String departLat) {
		this.departLat = departLat;
	}

	public String getDepartLng() {
		return departLng;
	}

	public void setDepartLng(String departLng) {
		this.departLng = departLng;
	}

	public String getReceiverCityId() {
		return receiverCityId;
	}

	public void setReceiverCityId(String receiverCityId) {
		this.receiverCityId = receiverCityId;
	}

	public String getReceiverCityDetail() {
		return receiverCityDetail;
	}

	public void setReceiverCityDetail(String receiverCityDetail) {
		this.receiverCityDetail = receiverCityDetail;
	}

	public String getIsInner() {
		return isInner;
	}

	public void setIsInner(String isInner) {
		this.isInner = isInner;
	}

	public String getIsFreightFeeManged() {
		return isFreightFeeManged;
	}

	public void setIsFreightFeeManged(String isFreightFeeManged) {
		this.isFreightFeeManged = isFreightFeeManged;
	}

	public String getIsShow() {
		return isShow;
	}

	public void setIsShow(String isShow) {
		this.isShow = isShow;
	}

	public String getIsCall() {
		return isCall;
	}

	public void setIsCall(String isCall) {
		this.isCall = isCall;
	}

	public String getTruckTypeName() {
		return truckTypeName;
	}

	public void setTruckTypeName(String truckTypeName) {
		this.truckTypeName = truckTypeName;
	}

	public String getTruckLengthName() {
		return truckLengthName;
	}

	public void setTruckLengthName(String truckLengthName) {
		this.truckLengthName = truckLengthName;
	}

	public String getOrderId ()
	{
		return orderId;
	}

	public void setOrderId (String orderId)
	{
		this.orderId = orderId;
	}

	public String getDepart ()
	{
		return depart;
	}

	public void setDepart (String depart)
	{
		this.depart = depart;
	}

	public String getDestination ()
	{
		return destination;
	}

	public void setDestination (String destination)
	{
		this.destination = destination;
	}

	/**
	 * Under JavaBeans naming this pair exposes a property called iconURL while the field is
	 * iconUrl, so accessor-based and field-based mapping see different names.
	 */
	public String getIconURL ()
	{
		return iconUrl;
	}

	public void setIconURL (String iconUrl)
	{
		this.iconUrl = iconUrl;
	}

	public String getIconKey ()
	{
		return iconKey;
	}

	public void setIconKey (String IconKey)
	{
		this.iconKey = IconKey;
	}

	public String getOwnerMobile() {
		return ownerMobile;
	}

	public void setOwnerMobile(String ownerMobile) {
		this.ownerMobile = ownerMobile;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public String getOwnerCommentLevel() {
		return ownerCommentLevel;
	}

	public void setOwnerCommentLevel(String ownerCommentLevel) {
		this.ownerCommentLevel = ownerCommentLevel;
	}

	public String getLoadDate() {
		return loadDate;
	}

	public void setLoadDate(String loadDate) {
		this.loadDate = loadDate;
	}

	public String getAgencyFee() {
		return agencyFee;
	}

	public void setAgencyFee(String agencyFee) {
		this.agencyFee = agencyFee;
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

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getVolume() {
		return volume;
	}

	public void setVolume(String volume) {
		this.volume = volume;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * The accessors repeat the field spellings activityLconKey and activitiLconUrl exactly, so any
	 * name-based mapping must use those same spellings.
	 */
	public String getActivityLconKey() {
		return activityLconKey;
	}

	public void setActivityLconKey(String activityLconKey) {
		this.activityLconKey = activityLconKey;
	}

	public String getActivitiLconUrl() {
		return activitiLconUrl;
	}

	public void setActivitiLconUrl(String activitiLconUrl) {
		this.activitiLconUrl = activitiLconUrl;
	}

	public String getActivityLabelKey() {
		return activityLabelKey;
	}

	public void setActivityLabelKey(String activityLabelKey) {
		this.activityLabelKey = activityLabelKey;
	}

	public String getActivityLabelUrl() {
		return activityLabelUrl;
	}

	public void setActivityLabelUrl(String activityLabelUrl) {
		this.activityLabelUrl = activityLabelUrl;
	}

	/**
	 * Concatenates all 31 fields in an order different from their declaration, and a null field
	 * prints as the text null. The output includes ownerMobile and ownerName exactly as stored.
	 */
	@Override
	public String toString() {
		return "V3_GetNearbyMapList{" +
				"orderId='" + orderId + '\'' +
				", destination='" + destination + '\'' +
				", goodsName='" + goodsName + '\'' +
				", truckTypeId='" + truckTypeId + '\'' +
				", truckLengthId='" + truckLengthId + '\'' +
				", truckTypeName='" + truckTypeName + '\'' +
				", truckLengthName='" + truckLengthName + '\'' +
				", departLat='" + departLat + '\'' +
				", departLng='" + departLng + '\'' +
				", weight='" + weight + '\'' +
				", volume='" + volume + '\'' +
				", receiverCityId='" + receiverCityId + '\'' +
				", receiverCityDetail='" + receiverCityDetail + '\'' +
				", isInner='" + isInner + '\'' +
				", version='" + version + '\'' +
				", isFreightFeeManged='" + isFreightFeeManged + '\'' +
				", loadDate='" + loadDate + '\'' +
				", ownerName='" + ownerName + '\'' +
				", ownerCommentLevel='" + ownerCommentLevel + '\'' +
				", depart='" + depart + '\'' +
				", iconKey='" + iconKey + '\'' +
				", iconUrl='" + iconUrl + '\'' +
				", ownerMobile='" + ownerMobile + '\'' +
				", createTime='" + createTime + '\'' +
				", agencyFee='" + agencyFee + '\'' +
				", isShow='" + isShow + '\'' +
				", isCall='" + isCall + '\'' +
				", activityLconKey='" + activityLconKey + '\'' +
				", activitiLconUrl='" + activitiLconUrl + '\'' +
				", activityLabelKey='" + activityLabelKey + '\'' +
				", activityLabelUrl='" + activityLabelUrl + '\'' +
				'}';
	}
}
