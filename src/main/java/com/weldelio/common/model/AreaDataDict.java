package com.weldelio.common.model;

import com.google.gson.reflect.TypeToken;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The area dictionary (assets/areas.json): provinces, their cities and the cities' districts, in
 * the app's own city ids ("050000" 江苏, "050100" 南京, "050101" 玄武区). The municipalities
 * (北京, 上海, 天津, 重庆) are a province and a city at once: one first-level entry, flag "1",
 * whose children are its districts.
 * <p>
 * Places reported by the (Baidu) location come as names such as "江苏省", "南京市", "玄武区" and a
 * Baidu city code; they are matched by name, with "省"/"市"/"自治区" dropped, and by the Baidu
 * code when the names do not match. The getCurr… methods read the last fix from
 * CMemoryData.getLocDetail().
 */
public class AreaDataDict {
    /** Short names of the municipalities. */
    public static final List<String> sSpecial = Collections.unmodifiableList(
            Arrays.asList("北京", "上海", "天津", "重庆"));

    private static final String ASSET = "areas.json";
    private static final String[] PROVINCE_SUFFIXES = {"特别行政区", "维吾尔自治区", "壮族自治区",
            "回族自治区", "自治区", "省", "市"};
    private static final String[] CITY_SUFFIXES = {"地区", "市"};

    private static List<Area> provinces;

    /** One place of areas.json. */
    private static class Area {
        private String id;
        private String name;
        private String baiduCode; // cities and municipalities
        private List<Area> children;

        List<Area> children() {
            return children == null ? Collections.<Area>emptyList() : children;
        }
    }

    /** Whether the place (a province or city name, with or without "市") is a municipality. */
    public static boolean isSpecialFirstLevel(String name) {
        return name != null && sSpecial.contains(shortName(name, PROVINCE_SUFFIXES));
    }

    /**
     * The first level of the dictionary in its order: the provinces and the municipalities (flag
     * "1"), as new items.
     */
    public static List<CityItem> getFirstLevelItems() {
        List<CityItem> items = new ArrayList<>();
        for (Area first : provinces()) {
            items.add(toItem(first, isMunicipality(first)));
        }
        return items;
    }

    /**
     * The places one level below the place with this id, as new items: a province's cities, or a
     * city's or municipality's districts. Empty for a district or an unknown id.
     */
    public static List<CityItem> getChildItems(String parentId) {
        List<CityItem> items = new ArrayList<>();
        Area parent = findById(parentId);
        if (parent != null) {
            for (Area child : parent.children()) {
                items.add(toItem(child, false));
            }
        }
        return items;
    }

    /** The app's city id of the city with this Baidu city code, or "" when none has it. */
    public static String getCityIdByBaiduCityId(String baiduCityId) {
        Area city = findCityByBaiduCode(baiduCityId);
        return city == null ? "" : city.id;
    }

    /**
     * The app's city id (the municipality's own id for a municipality) of the city with these
     * Baidu province and city names, or with this Baidu city code; "" when none matches.
     */
    public static String getCityIdByBaiduCityId2(String baiduCityId, String province, String city) {
        Area found = findCity(baiduCityId, province, city);
        return found == null ? "" : found.id;
    }

    /**
     * The district with this name under the city (or municipality) of the given app id, or null
     * when the id or the district is unknown.
     */
    public static CityItem getThirdLevelCityItemByBaiduCityName(String parentId, String districtName) {
        Area parent = findById(parentId);
        Area district = parent == null ? null : findDistrict(parent, districtName);
        return district == null ? null : toItem(district, false);
    }

    /**
     * The place a reverse geocode names: its district when the dictionary has it, else its city;
     * null when the city is unknown.
     */
    public static CityItem getCityItemByAddressComponent(String province, String city, String district) {
        Area found = findCity(null, province, city);
        if (found == null) {
            return null;
        }
        Area third = findDistrict(found, district);
        return third != null ? toItem(third, false) : toItem(found, isMunicipality(found));
    }

    /**
     * The city (a municipality with flag "1") of these Baidu names or this Baidu city code, or null
     * when none matches.
     */
    public static CityItem getCityItemByBaiduCityId(String baiduCityId, String provinceName, String cityName) {
        Area found = findCity(baiduCityId, provinceName, cityName);
        return found == null ? null : toItem(found, isMunicipality(found));
    }

    /** The app's city id of the current fix's city, or "" without a fix or match. */
    public static String getCurr560CityId() {
        LocDetail loc = CMemoryData.getLocDetail();
        return getCityIdByBaiduCityId2(loc.getCityId(), loc.getProvinceName(), loc.getCityName());
    }

    /**
     * The app's id of the current fix's district when the dictionary has it, else of its city;
     * "" without a fix or match.
     */
    public static String getThirdCityIdOrSecondCityId() {
        String cityId = getCurr560CityId();
        if (StringUtils.isEmpty(cityId)) {
            return "";
        }
        CityItem district = getThirdLevelCityItemByBaiduCityName(cityId,
                CMemoryData.getLocDetail().getDistrictName());
        return district == null ? cityId : district.getCityId();
    }

    /** The current fix's address, "" without a fix. */
    public static String getaddress() {
        return StringUtils.nullToEmpty(CMemoryData.getLocDetail().getAddress());
    }

    /** The current fix's city as the location names it ("南京市"), "" without a fix. */
    public static String getCurrCityName() {
        return StringUtils.nullToEmpty(CMemoryData.getLocDetail().getCityName());
    }

    private static Area findCity(String baiduCityId, String province, String city) {
        Area byName = findCityByName(province, city);
        return byName != null ? byName : findCityByBaiduCode(baiduCityId);
    }

    /**
     * A municipality when either name is one, else the city of that name in that province (in any
     * province when the province is unknown or not given).
     */
    private static Area findCityByName(String province, String city) {
        String provinceName = shortName(province, PROVINCE_SUFFIXES);
        String cityName = shortName(city, CITY_SUFFIXES);
        if (StringUtils.isEmpty(cityName) && StringUtils.isEmpty(provinceName)) {
            return null;
        }
        for (Area first : provinces()) {
            if (isMunicipality(first) && (first.name.equals(provinceName) || first.name.equals(cityName))) {
                return first;
            }
        }
        if (StringUtils.isEmpty(cityName)) {
            return null;
        }
        Area inAnyProvince = null;
        for (Area first : provinces()) {
            if (isMunicipality(first)) {
                continue;
            }
            for (Area second : first.children()) {
                if (cityName.equals(second.name)) {
                    if (first.name.equals(provinceName)) {
                        return second;
                    }
                    if (inAnyProvince == null) {
                        inAnyProvince = second;
                    }
                }
            }
        }
        return inAnyProvince;
    }

    private static Area findCityByBaiduCode(String baiduCityId) {
        if (StringUtils.isBlank(baiduCityId)) {
            return null;
        }
        for (Area first : provinces()) {
            if (baiduCityId.equals(first.baiduCode)) {
                return first;
            }
            for (Area second : first.children()) {
                if (baiduCityId.equals(second.baiduCode)) {
                    return second;
                }
            }
        }
        return null;
    }

    /** The district of this name ("鼓楼区", or "鼓楼" without its suffix) under the parent. */
    private static Area findDistrict(Area parent, String districtName) {
        if (StringUtils.isBlank(districtName)) {
            return null;
        }
        String name = districtName.trim();
        for (Area child : parent.children()) {
            if (name.equals(child.name)) {
                return child;
            }
        }
        String bare = bareDistrictName(name);
        for (Area child : parent.children()) {
            if (bare.equals(bareDistrictName(child.name))) {
                return child;
            }
        }
        return null;
    }

    private static Area findById(String id) {
        if (StringUtils.isEmpty(id)) {
            return null;
        }
        for (Area first : provinces()) {
            if (id.equals(first.id)) {
                return first;
            }
            for (Area second : first.children()) {
                if (id.equals(second.id)) {
                    return second;
                }
                for (Area third : second.children()) {
                    if (id.equals(third.id)) {
                        return third;
                    }
                }
            }
        }
        return null;
    }

    private static boolean isMunicipality(Area area) {
        return sSpecial.contains(area.name);
    }

    /** A new CityItem of the place; flag "1" for a municipality, "0" otherwise. */
    private static CityItem toItem(Area area, boolean municipality) {
        CityItem item = new CityItem();
        item.setCityId(area.id);
        item.setCityName(area.name);
        item.setFlag(municipality ? "1" : "0");
        return item;
    }

    /** The name without the first of the suffixes it ends with ("江苏省" → "江苏"); "" for null. */
    private static String shortName(String name, String[] suffixes) {
        String trimmed = StringUtils.nullToEmpty(name).trim();
        for (String suffix : suffixes) {
            if (trimmed.length() > suffix.length() && trimmed.endsWith(suffix)) {
                return trimmed.substring(0, trimmed.length() - suffix.length());
            }
        }
        return trimmed;
    }

    private static String bareDistrictName(String name) {
        String trimmed = StringUtils.nullToEmpty(name).trim();
        if (trimmed.length() > 2 && (trimmed.endsWith("区") || trimmed.endsWith("县") || trimmed.endsWith("市"))) {
            return trimmed.substring(0, trimmed.length() - 1);
        }
        return trimmed;
    }

    /** The provinces, read on first use; an empty list (not kept) while they cannot be read. */
    private static synchronized List<Area> provinces() {
        if (provinces == null) {
            List<Area> read = DictionaryAssets.read(ASSET, new TypeToken<List<Area>>() { }.getType());
            if (read == null) {
                return Collections.emptyList();
            }
            provinces = read;
        }
        return provinces;
    }
}
