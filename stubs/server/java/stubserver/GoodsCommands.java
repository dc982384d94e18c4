/*
 * Stand-in server (stubs/server): the destinations of the goods screens over GoodsStore — the
 * smart goods list of the driver's city and the search by depart, destination, truck type and
 * length (driverOrderCommandV230), the goods near the driver as a list, as counts per place for
 * the map or as the goods themselves when the map is zoomed in, and the goods of one place of the
 * map (driverOrderCommandV220), the freight brokers of a route (transportEconomicCommand) and the
 * marquee texts (marqueeAdvertCommand). Lists come 10 to a page; pages after the first list only
 * goods published by the first page's date (queryTime).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Reply;

final class GoodsCommands {
    static final int PAGE_SIZE = 10;
    /** The around-goods list shows goods leaving within this distance of the driver. */
    static final double NEAR_LIST_KM = 100;
    /** Map levels up to this one show counts per place; above it the goods themselves. */
    static final int STATISTICS_MAX_LEVEL = 14;
    static final String NO_LOCATION = "E_GOODS_LOCATION";

    private GoodsCommands() {
    }

    static void register(StubServer server) {
        GoodsStore store = GoodsStore.seeded(server);
        server.command("driverOrderCommandV230.searchSmartFindGoodsV230", r -> {
            String start = r.str("startCityId");
            List<GoodsStore.Goods> found = new ArrayList<>();
            for (GoodsStore.Goods g : visible(store, r)) {
                if (start.isEmpty() || store.inArea(start, g.departId)) {
                    found.add(g);
                }
            }
            JsonObject result = new JsonObject();
            result.add("smartFindGoodsList", rows(store, page(found, r), r, false));
            JsonArray adverts = new JsonArray();
            if (page(r) == 1) {
                for (GoodsStore.ListAdvert advert : store.listAdverts) {
                    JsonObject a = new JsonObject();
                    a.addProperty("index", advert.index);
                    a.addProperty("pictureURL", advert.pictureURL);
                    a.addProperty("pictureKey", advert.pictureKey);
                    a.addProperty("turnURL", advert.turnURL);
                    a.addProperty("isAlreadyAdd", false);
                    adverts.add(a);
                }
            }
            result.add("orderAdvertLists", adverts);
            return Reply.ok(result);
        });
        server.command("driverOrderCommandV230.searchGoodsListByDriverV230", r -> {
            String start = r.str("startCityId");
            String destination = r.str("destinationCityId");
            List<GoodsStore.Goods> found = new ArrayList<>();
            for (GoodsStore.Goods g : visible(store, r)) {
                if (inAreaOrAll(store, start, g.departId) && inAreaOrAll(store, destination, g.destinationId)
                        && GoodsStore.truckFits(g, r.str("truckTypeId"), r.str("truckLengthId"))) {
                    found.add(g);
                }
            }
            JsonObject result = new JsonObject();
            result.add("smartFindGoodsList", rows(store, page(found, r), r, false));
            result.add("orderAdvertLists", new JsonArray());
            return Reply.ok(result);
        });
        server.command("driverOrderCommandV220.getNearGoodsList", r -> {
            double[] point = point(r);
            if (point == null) {
                return Reply.error(NO_LOCATION, "无法获取您的位置");
            }
            List<GoodsStore.Goods> found = new ArrayList<>();
            for (GoodsStore.Goods g : filtered(store, visible(store, r), r)) {
                if (km(point, g) <= NEAR_LIST_KM) {
                    found.add(g);
                }
            }
            found.sort(Comparator.comparingDouble(g -> km(point, g)));
            JsonObject result = new JsonObject();
            result.addProperty("total", String.valueOf(found.size()));
            result.add("getNearGoodsList", rows(store, page(found, r), r, false));
            return Reply.ok(result);
        });
        server.command("driverOrderCommandV220.getNearGoodsToMapV210", r -> {
            double[] point = point(r);
            if (point == null) {
                return Reply.error(NO_LOCATION, "无法获取地图中心的位置");
            }
            int level = level(r);
            List<GoodsStore.Goods> near = new ArrayList<>();
            for (GoodsStore.Goods g : filtered(store, store.open(), r)) {
                if (km(point, g) <= radiusKm(level)) {
                    near.add(g);
                }
            }
            JsonObject result = new JsonObject();
            JsonArray statistics = new JsonArray();
            JsonArray nearby = new JsonArray();
            if (level <= STATISTICS_MAX_LEVEL) {
                result.addProperty("parameterLevel", "1");
                for (JsonObject place : statistics(store, near, level).values()) {
                    statistics.add(place);
                }
            } else {
                result.addProperty("parameterLevel", "2");
                for (GoodsStore.Goods g : near) {
                    nearby.add(store.mapRow(g, r.user));
                }
            }
            result.add("orderStatistical", statistics);
            result.add("nearbyOrderList", nearby);
            return Reply.ok(result);
        });
        server.command("driverOrderCommandV220.getOrderbyMapList", r -> {
            double[] point = point(r);
            String place = r.str("cityId");
            List<GoodsStore.Goods> found = new ArrayList<>();
            for (GoodsStore.Goods g : filtered(store, visible(store, r), r)) {
                if (!place.isEmpty() ? store.inArea(place, g.departId)
                        : point != null && km(point, g) <= radiusKm(level(r))) {
                    found.add(g);
                }
            }
            if (point != null) {
                found.sort(Comparator.comparingDouble(g -> km(point, g)));
            }
            JsonObject result = new JsonObject();
            result.addProperty("total", String.valueOf(found.size()));
            result.add("getNearbyMapList", rows(store, page(found, r), r, true));
            return Reply.ok(result);
        });
        server.command("transportEconomicCommand.isEconomic", r -> {
            JsonObject result = new JsonObject();
            result.addProperty("economicCount", String.valueOf(brokers(store, r).size()));
            return Reply.ok(result);
        });
        server.command("transportEconomicCommand.economicList", r -> {
            List<GoodsStore.Broker> found = brokers(store, r);
            JsonArray list = new JsonArray();
            for (GoodsStore.Broker b : page(found, r)) {
                JsonObject row = new JsonObject();
                row.addProperty("brokerId", b.brokerId);
                row.addProperty("name", b.name);
                row.addProperty("mobile", b.mobile);
                row.addProperty("iconURL", b.iconURL);
                row.addProperty("iconKey", b.iconKey);
                for (int i = 0; i < 3; i++) {
                    List<String> route = i < b.routes.size() ? b.routes.get(i) : null;
                    row.addProperty("brokerRouteBeginCity" + (i + 1), route == null ? "" : store.placeName(route.get(0)));
                    row.addProperty("brokerRouteEndCity" + (i + 1), route == null ? "" : store.placeName(route.get(1)));
                }
                list.add(row);
            }
            JsonObject result = new JsonObject();
            result.add("economicList", list);
            return Reply.ok(result);
        });
        server.command("marqueeAdvertCommand.queryMarqueeAdvert", r -> {
            JsonObject result = new JsonObject();
            result.addProperty("text", store.marquees.getOrDefault(r.str("type"), ""));
            return Reply.ok(result);
        });
    }

    /** The listed goods the request's page may show (published by queryTime after page 1). */
    private static List<GoodsStore.Goods> visible(GoodsStore store, StubServer.Request r) {
        List<GoodsStore.Goods> list = new ArrayList<>();
        String queryTime = r.str("queryTime");
        boolean firstPage = page(r) == 1;
        for (GoodsStore.Goods g : store.open()) {
            if (firstPage || GoodsStore.publishedBy(g, queryTime)) {
                list.add(g);
            }
        }
        return list;
    }

    /** The goods to the request's destinations (destinationCityIds, any when none) fitting its truck. */
    private static List<GoodsStore.Goods> filtered(GoodsStore store, List<GoodsStore.Goods> goods,
                                                   StubServer.Request r) {
        List<String> destinations = new ArrayList<>();
        JsonElement ids = r.parameter.get("destinationCityIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                if (!id.isJsonNull() && !id.getAsString().isEmpty()) {
                    destinations.add(id.getAsString());
                }
            }
        }
        List<GoodsStore.Goods> list = new ArrayList<>();
        for (GoodsStore.Goods g : goods) {
            if (!GoodsStore.truckFits(g, r.str("truckTypeId"), r.str("truckLengthId"))) {
                continue;
            }
            boolean toDestination = destinations.isEmpty();
            for (String id : destinations) {
                toDestination |= store.inArea(id, g.destinationId);
            }
            if (toDestination) {
                list.add(g);
            }
        }
        return list;
    }

    /**
     * The goods counted per place: per province at levels up to 8, per city at 9 and 10, per
     * district above; each place at the mean position of its goods.
     */
    private static Map<String, JsonObject> statistics(GoodsStore store, List<GoodsStore.Goods> goods, int level) {
        Map<String, List<GoodsStore.Goods>> byPlace = new LinkedHashMap<>();
        Map<String, GoodsStore.Area> places = new LinkedHashMap<>();
        for (GoodsStore.Goods g : goods) {
            GoodsStore.Area place = level <= 8 ? store.firstLevel(g.departId)
                    : level <= 10 ? store.city(g.departId) : store.area(g.departId);
            if (place == null) {
                continue;
            }
            places.put(place.id, place);
            byPlace.computeIfAbsent(place.id, k -> new ArrayList<>()).add(g);
        }
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (Map.Entry<String, List<GoodsStore.Goods>> e : byPlace.entrySet()) {
            double lat = 0;
            double lng = 0;
            for (GoodsStore.Goods g : e.getValue()) {
                lat += g.departLat;
                lng += g.departLng;
            }
            JsonObject row = new JsonObject();
            row.addProperty("cityCode", e.getKey());
            row.addProperty("cityName", places.get(e.getKey()).name);
            row.addProperty("count", String.valueOf(e.getValue().size()));
            row.addProperty("latitude", String.valueOf(lat / e.getValue().size()));
            row.addProperty("longitude", String.valueOf(lng / e.getValue().size()));
            out.put(e.getKey(), row);
        }
        return out;
    }

    private static List<GoodsStore.Broker> brokers(GoodsStore store, StubServer.Request r) {
        String begin = r.str("beginCity");
        String end = r.str("endCity");
        List<GoodsStore.Broker> found = new ArrayList<>();
        for (GoodsStore.Broker b : store.brokers) {
            for (List<String> route : b.routes) {
                if (sameOrWithin(store, begin, route.get(0)) && sameOrWithin(store, end, route.get(1))) {
                    found.add(b);
                    break;
                }
            }
        }
        return found;
    }

    /** Blank or nationwide ("000000") asks for any place; else the place must be in the area. */
    private static boolean inAreaOrAll(GoodsStore store, String areaId, String placeId) {
        return areaId.isEmpty() || "000000".equals(areaId) || store.inArea(areaId, placeId);
    }

    /** Blank asks for any city; else one of the two places lies in the other. */
    private static boolean sameOrWithin(GoodsStore store, String asked, String routeCity) {
        return asked.isEmpty() || "000000".equals(asked) || store.inArea(asked, routeCity)
                || store.inArea(routeCity, asked);
    }

    private static JsonArray rows(GoodsStore store, List<GoodsStore.Goods> goods, StubServer.Request r, boolean map) {
        JsonArray rows = new JsonArray();
        for (GoodsStore.Goods g : goods) {
            rows.add(map ? store.mapRow(g, r.user) : store.goodsRow(g, r.user));
        }
        return rows;
    }

    private static int page(StubServer.Request r) {
        try {
            return Math.max(1, Integer.parseInt(r.str("page")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static <T> List<T> page(List<T> all, StubServer.Request r) {
        int from = (page(r) - 1) * PAGE_SIZE;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    /** The request's latitude and longitude, or null when they are not numbers. */
    private static double[] point(StubServer.Request r) {
        try {
            return new double[] {Double.parseDouble(r.str("latitude")), Double.parseDouble(r.str("longitude"))};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int level(StubServer.Request r) {
        try {
            return Math.max(3, Math.min(21, (int) Double.parseDouble(r.str("baiduMapLevel"))));
        } catch (NumberFormatException e) {
            return 11;
        }
    }

    /** How far from the map's centre a level shows goods: 2^(16 - level) km (32 km at level 11). */
    static double radiusKm(int level) {
        return Math.pow(2, 16 - level);
    }

    /** The great-circle distance from the point to where the goods leave, in km. */
    static double km(double[] point, GoodsStore.Goods g) {
        double lat1 = Math.toRadians(point[0]);
        double lat2 = Math.toRadians(g.departLat);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(g.departLng - point[1]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6378.137 * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
