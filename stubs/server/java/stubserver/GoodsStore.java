/*
 * Stand-in server (stubs/server): the shippers' goods and what the goods screens need around
 * them, seeded from goods.json beside seed.json — the app's areas (the ids of the app's
 * assets/areas.json) and truck types and lengths (assets/trucks.json), the shippers, the goods
 * (where and when they leave, where to, the truck they need), the freight brokers and their routes,
 * the adverts of the goods lists and the marquee texts. Other areas of the server (bids, orders,
 * listening, subscribed lines) reach the same goods through GoodsStore.of(server).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class GoodsStore {
    /** Goods that can be bid on and are listed; other states are set by the bid and order parts. */
    public static final String OPEN = "1";

    /** A place of the area tree: a province or municipality, a city, a district. */
    public static class Area {
        public String id;
        public String name;
        public List<Area> children = new ArrayList<>();
        transient Area parent;
    }

    public static class Owner {
        public String ownerId;
        public String ownerName;
        public String ownerMobile;
        public String ownerCommentLevel;
        public String iconURL = "";
        public String iconKey = "";
    }

    /** Goods a shipper published: from a district (departId) to a city or district. */
    public static class Goods {
        public String orderId;
        public String departId;
        public double departLat;
        public double departLng;
        public String destinationId;
        public String goodsName;
        public String weight = "0";
        public String volume = "0";
        public String truckTypeId = "1";
        public String truckLengthId = "1";
        public String ownerId;
        public String feeManagedStatus = "0";
        public String agencyFee = "0";
        public String loadDate = "";
        /** Seed only: how long before the server's start the goods were published. */
        public int minutesAgo;
        /** When the goods were published (epoch milliseconds). */
        public long createTime;
        public String version = "1";
        public String status = OPEN;
        /** The users who called the shipper about these goods. */
        public Set<String> calledBy = new HashSet<>();
    }

    /** A freight broker and the routes (from city, to city) he works. */
    public static class Broker {
        public String brokerId;
        public String name;
        public String mobile;
        public String iconURL = "";
        public String iconKey = "";
        public List<List<String>> routes = new ArrayList<>();
    }

    /** An advert put into the smart goods list at a position. */
    public static class ListAdvert {
        public String index;
        public String pictureURL;
        public String pictureKey;
        public String turnURL;
    }

    public List<Area> areas = new ArrayList<>();
    public Map<String, String> truckTypes = new HashMap<>();
    public Map<String, String> truckLengths = new HashMap<>();
    public List<Owner> owners = new ArrayList<>();
    public List<Goods> goods = new ArrayList<>();
    public List<Broker> brokers = new ArrayList<>();
    public List<ListAdvert> listAdverts = new ArrayList<>();
    /** The marquee text of each screen type. */
    public Map<String, String> marquees = new HashMap<>();

    private transient Map<String, Area> areaById;

    private static final Map<StubServer, GoodsStore> BY_SERVER = new WeakHashMap<>();

    static synchronized GoodsStore seeded(StubServer server) {
        try (Reader in = new InputStreamReader(GoodsStore.class.getResourceAsStream("goods.json"),
                StandardCharsets.UTF_8)) {
            GoodsStore store = new Gson().fromJson(in, GoodsStore.class);
            store.areaById = new HashMap<>();
            for (Area first : store.areas) {
                store.index(first, null);
            }
            long now = System.currentTimeMillis();
            for (Goods g : store.goods) {
                g.createTime = now - g.minutesAgo * 60000L;
                if (g.calledBy == null) {
                    g.calledBy = new HashSet<>();
                }
            }
            BY_SERVER.put(server, store);
            return store;
        } catch (java.io.IOException e) {
            throw new IllegalStateException("stubs/server goods.json", e);
        }
    }

    /** The goods of this server. */
    public static synchronized GoodsStore of(StubServer server) {
        return BY_SERVER.get(server);
    }

    private void index(Area area, Area parent) {
        area.parent = parent;
        if (area.children == null) {
            area.children = new ArrayList<>();
        }
        areaById.put(area.id, area);
        for (Area child : area.children) {
            index(child, area);
        }
    }

    public Area area(String id) {
        return id == null ? null : areaById.get(id);
    }

    /** Whether the place is the area or lies in it. */
    public boolean inArea(String areaId, String placeId) {
        for (Area a = area(placeId); a != null; a = a.parent) {
            if (a.id.equals(areaId)) {
                return true;
            }
        }
        return false;
    }

    /** The province or municipality of the place. */
    public Area firstLevel(String placeId) {
        Area a = area(placeId);
        while (a != null && a.parent != null) {
            a = a.parent;
        }
        return a;
    }

    /** The city of the place: a municipality for its districts, a province's city, or null. */
    public Area city(String placeId) {
        Area a = area(placeId);
        if (a == null) {
            return null;
        }
        if (a.parent == null) {
            return a.children.isEmpty() || a.children.get(0).children.isEmpty() ? a : null;
        }
        if (a.parent.parent == null) {
            return a.children.isEmpty() && isMunicipality(a.parent) ? a.parent : a;
        }
        return a.parent;
    }

    private static boolean isMunicipality(Area first) {
        for (Area child : first.children) {
            if (!child.children.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /** "上海 黄浦区", "南京 玄武区", "南京": the city, then the district when the place is one. */
    public String placeName(String placeId) {
        Area a = area(placeId);
        if (a == null) {
            return "";
        }
        Area city = city(placeId);
        if (city == null || city == a) {
            return a.name;
        }
        return city.name + " " + a.name;
    }

    public Owner owner(String ownerId) {
        for (Owner o : owners) {
            if (o.ownerId.equals(ownerId)) {
                return o;
            }
        }
        return null;
    }

    public Goods find(String orderId) {
        for (Goods g : goods) {
            if (g.orderId.equals(orderId)) {
                return g;
            }
        }
        return null;
    }

    /** Publishes goods (now, unless createTime is set), with the next order id when it has none. */
    public synchronized Goods add(Goods g) {
        if (g.orderId == null) {
            int max = 90000;
            for (Goods other : goods) {
                max = Math.max(max, Integer.parseInt(other.orderId));
            }
            g.orderId = String.valueOf(max + 1);
        }
        if (g.createTime == 0) {
            g.createTime = System.currentTimeMillis();
        }
        if (g.calledBy == null) {
            g.calledBy = new HashSet<>();
        }
        goods.add(g);
        return g;
    }

    /** The listed goods, newest first. */
    public List<Goods> open() {
        List<Goods> list = new ArrayList<>();
        for (Goods g : goods) {
            if (OPEN.equals(g.status)) {
                list.add(g);
            }
        }
        Collections.sort(list, (a, b) -> a.createTime != b.createTime ? Long.compare(b.createTime, a.createTime)
                : a.orderId.compareTo(b.orderId));
        return list;
    }

    /**
     * Whether the goods fit a truck of the type and length asked (ids of trucks.json; several may
     * be given, comma separated): blank or "1" (不限) asks for any, and goods needing "1" take any.
     */
    public static boolean truckFits(Goods g, String typeIds, String lengthIds) {
        return fits(g.truckTypeId, typeIds) && fits(g.truckLengthId, lengthIds);
    }

    private static boolean fits(String needed, String asked) {
        if (asked == null || asked.trim().isEmpty() || "1".equals(needed)) {
            return true;
        }
        for (String id : asked.split(",")) {
            String t = id.trim();
            if (t.isEmpty() || t.equals("1") || t.equals(needed)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the goods were published by the query time (server time, seconds). */
    public static boolean publishedBy(Goods g, String queryTime) {
        if (queryTime == null || queryTime.isEmpty()) {
            return true;
        }
        try {
            long time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(queryTime).getTime();
            return g.createTime / 1000 <= time / 1000;
        } catch (ParseException e) {
            return true;
        }
    }

    /** A goods row of the goods lists (the app's V3_AroundGoodsListData). */
    public JsonObject goodsRow(Goods g, State.User user) {
        Owner owner = owner(g.ownerId);
        JsonObject row = new JsonObject();
        row.addProperty("orderId", g.orderId);
        row.addProperty("version", g.version);
        row.addProperty("depart", placeName(g.departId));
        row.addProperty("destination", placeName(g.destinationId));
        row.addProperty("goodsName", g.goodsName);
        row.addProperty("weight", g.weight);
        row.addProperty("volume", g.volume);
        row.addProperty("truckTypeId", g.truckTypeId);
        row.addProperty("truckTypeName", truckTypes.getOrDefault(g.truckTypeId, ""));
        row.addProperty("truckLengthId", g.truckLengthId);
        row.addProperty("truckLengthName", truckLengths.getOrDefault(g.truckLengthId, ""));
        row.addProperty("loadDate", g.loadDate);
        row.addProperty("createTime", String.valueOf(g.createTime));
        row.addProperty("ownerName", owner == null ? "" : owner.ownerName);
        row.addProperty("ownerMobile", owner == null ? "" : owner.ownerMobile);
        row.addProperty("ownerCommentLevel", owner == null ? "" : owner.ownerCommentLevel);
        row.addProperty("iconURL", owner == null ? "" : owner.iconURL);
        row.addProperty("iconKey", owner == null ? "" : owner.iconKey);
        row.addProperty("isCall", user != null && g.calledBy.contains(user.userId) ? "1" : "0");
        row.addProperty("isShow", "0");
        row.addProperty("feeManagedStatus", g.feeManagedStatus);
        return row;
    }

    /** A goods row of the map and its lists (the app's V3_AroundGoodsMapNearbyData and V3_GetNearbyMapList). */
    public JsonObject mapRow(Goods g, State.User user) {
        JsonObject row = goodsRow(g, user);
        row.remove("feeManagedStatus");
        Area depart = city(g.departId);
        Area destination = city(g.destinationId);
        row.addProperty("isInner", depart != null && destination != null && depart.id.equals(destination.id) ? "1" : "0");
        row.addProperty("departLat", String.valueOf(g.departLat));
        row.addProperty("departLng", String.valueOf(g.departLng));
        row.addProperty("receiverCityId", g.destinationId);
        row.addProperty("receiverCityDetail", placeName(g.destinationId));
        row.addProperty("agencyFee", g.agencyFee);
        row.addProperty("isFreightFeeManged", g.feeManagedStatus);
        row.addProperty("iconUrl", row.get("iconURL").getAsString());
        return row;
    }
}
