// Stand-in for the Baidu SDK, which can't be had: the place list the stand-in's location client,
// reverse geocoder, suggestion, POI and route searches answer from. Not part of the real SDK.
package com.baidu.mapapi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A small list of places (city centres, stations, logistics parks) with their coordinates and
 * Baidu address parts ("上海市", "上海市", "黄浦区", Baidu city code "289"). The cities and codes
 * are those of the app's area dictionary (assets/areas.json).
 */
public final class StandInPlaces {
    /** Places farther than this from every listed place have no address. */
    public static final double MAX_REVERSE_DISTANCE = 60000;

    /** One place. */
    public static final class Place {
        public final String name;
        public final String province;
        public final String city;
        public final String district;
        public final String street;
        public final String streetNumber;
        public final String cityCode;
        public final LatLng location;

        Place(String name, String province, String city, String district, String street, String streetNumber,
              String cityCode, double lat, double lng) {
            this.name = name;
            this.province = province;
            this.city = city;
            this.district = district;
            this.street = street;
            this.streetNumber = streetNumber;
            this.cityCode = cityCode;
            this.location = new LatLng(lat, lng);
        }

        /** The whole address, a municipality's repeated "上海市" written once. */
        public String address() {
            StringBuilder sb = new StringBuilder(province);
            if (!city.equals(province)) {
                sb.append(city);
            }
            return sb.append(district).append(street).append(streetNumber).toString();
        }

        /** Whether the place lies in the city, named with or without "市" ("上海" or "上海市"). */
        public boolean inCity(String cityName) {
            return cityName != null && !cityName.isEmpty() && shortName(city).equals(shortName(cityName));
        }
    }

    private static final List<Place> PLACES;

    static {
        List<Place> p = new ArrayList<>();
        p.add(new Place("人民广场", "上海市", "上海市", "黄浦区", "人民大道", "200号", "289", 31.230416, 121.473701));
        p.add(new Place("上海火车站", "上海市", "上海市", "静安区", "秣陵路", "303号", "289", 31.249628, 121.455708));
        p.add(new Place("上海虹桥站", "上海市", "上海市", "闵行区", "申贵路", "1500号", "289", 31.194200, 121.320600));
        p.add(new Place("外高桥物流园", "上海市", "上海市", "浦东新区", "洲海路", "999号", "289", 31.358600, 121.587000));
        p.add(new Place("徐家汇", "上海市", "上海市", "徐汇区", "肇嘉浜路", "1111号", "289", 31.195600, 121.437200));
        p.add(new Place("天安门", "北京市", "北京市", "东城区", "东长安街", "1号", "131", 39.915119, 116.403963));
        p.add(new Place("北京西站", "北京市", "北京市", "丰台区", "莲花池东路", "118号", "131", 39.894600, 116.322100));
        p.add(new Place("中关村", "北京市", "北京市", "海淀区", "中关村大街", "27号", "131", 39.983700, 116.316600));
        p.add(new Place("天津站", "天津市", "天津市", "河西区", "新纬路", "1号", "332", 39.136200, 117.210500));
        p.add(new Place("解放碑", "重庆市", "重庆市", "渝中区", "民权路", "1号", "132", 29.557100, 106.577000));
        p.add(new Place("新街口", "江苏省", "南京市", "秦淮区", "中山南路", "1号", "315", 32.041600, 118.784000));
        p.add(new Place("南京站", "江苏省", "南京市", "玄武区", "龙蟠路", "111号", "315", 32.088600, 118.797300));
        p.add(new Place("观前街", "江苏省", "苏州市", "姑苏区", "观前街", "1号", "224", 31.310500, 120.622300));
        p.add(new Place("苏州物流园", "江苏省", "苏州市", "相城区", "阳澄湖西路", "8号", "224", 31.396000, 120.641000));
        p.add(new Place("西湖", "浙江省", "杭州市", "西湖区", "北山街", "1号", "179", 30.259200, 120.148100));
        p.add(new Place("杭州东站", "浙江省", "杭州市", "上城区", "天城路", "1号", "179", 30.290700, 120.212600));
        p.add(new Place("天一广场", "浙江省", "宁波市", "海曙区", "中山东路", "188号", "180", 29.870600, 121.553800));
        p.add(new Place("广州火车站", "广东省", "广州市", "越秀区", "环市西路", "159号", "257", 23.149500, 113.258300));
        p.add(new Place("白云物流园", "广东省", "广州市", "白云区", "太和镇", "1号", "257", 23.283000, 113.307000));
        p.add(new Place("深圳北站", "广东省", "深圳市", "福田区", "致远中路", "28号", "340", 22.543100, 114.057900));
        p.add(new Place("泉城广场", "山东省", "济南市", "历下区", "泺源大街", "1号", "288", 36.661300, 117.021300));
        p.add(new Place("五四广场", "山东省", "青岛市", "市南区", "东海西路", "1号", "236", 36.062300, 120.384400));
        p.add(new Place("汉口站", "湖北省", "武汉市", "江岸区", "发展大道", "1号", "218", 30.617800, 114.255400));
        p.add(new Place("春熙路", "四川省", "成都市", "锦江区", "春熙路", "1号", "75", 30.657600, 104.080700));
        PLACES = Collections.unmodifiableList(p);
    }

    private StandInPlaces() {
    }

    public static List<Place> all() {
        return PLACES;
    }

    /** The listed place nearest to the point, or null when none is within MAX_REVERSE_DISTANCE. */
    public static Place nearest(LatLng point) {
        if (point == null) {
            return null;
        }
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place place : PLACES) {
            double d = DistanceUtil.getDistance(point, place.location);
            if (d < bestDistance) {
                bestDistance = d;
                best = place;
            }
        }
        return bestDistance <= MAX_REVERSE_DISTANCE ? best : null;
    }

    /**
     * The places whose name or address contains the keyword; those in the city (when given) come
     * first, or, when inCityOnly, alone.
     */
    public static List<Place> search(String keyword, String city, boolean inCityOnly) {
        List<Place> inCity = new ArrayList<>();
        List<Place> elsewhere = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) {
            return inCity;
        }
        String k = keyword.trim();
        for (Place place : PLACES) {
            if (!place.name.contains(k) && !place.address().contains(k) && !k.contains(place.name)) {
                continue;
            }
            if (city == null || city.isEmpty() || place.inCity(city)) {
                inCity.add(place);
            } else if (!inCityOnly) {
                elsewhere.add(place);
            }
        }
        inCity.addAll(elsewhere);
        return inCity;
    }

    /** The first place named exactly so (in the city when given), or null. */
    public static Place byName(String city, String name) {
        for (Place place : PLACES) {
            if (place.name.equals(name) && (city == null || city.isEmpty() || place.inCity(city))) {
                return place;
            }
        }
        return null;
    }

    static String shortName(String name) {
        return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }
}
