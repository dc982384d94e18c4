/*
 * Stand-in server (stubs/server): the destinations of the subscribed routes and of order
 * listening, over ListenStore and GoodsStore's goods.
 * - Routes (driverOrderCommandV230): list a driver's routes with the count of goods on each, add
 *   one (a destination is needed; at most MAX_LINES), delete one, the goods on one route or on
 *   all, and the count of those goods (shown in the goods search).
 * - Listening: the settings (driverOrderCommand.getOrderNotificationSetting /
 *   updateOrderNotificationSetting; the business lines are the driver's usual cities, asked of
 *   userCenterCommand.getDriverBusinessLineInfoV200), the on/off status
 *   (driverOrderCommandV220.updateOrderNotificationStatus), the next goods published after a time
 *   from the depart city to a listened city (driverOrderCommandV220.searchListenSingle, with the
 *   text the app speaks), and grabbing one of them (driverOrderCommand.listenSingleBiddingOrder):
 *   the first driver holds the goods, later ones are told they were too slow.
 * Lists come 10 to a page; pages after the first list only what existed at the first page's date.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Request;

final class ListenCommands {
    static final int PAGE_SIZE = 10;
    /** The most routes a driver may subscribe to. */
    static final int MAX_LINES = 10;
    static final String NO_DESTINATION = "E_GOODS_SUBLINE_DEST";
    static final String CITY_WRONG = "E_GOODS_SUBLINE_CITY";
    static final String TRUCK_WRONG = "E_GOODS_SUBLINE_TRUCK";
    static final String LINE_EXISTS = "E_GOODS_SUBLINE_EXIST";
    static final String LINES_FULL = "E_GOODS_SUBLINE_FULL";
    static final String LINE_NOT_FOUND = "E_GOODS_SUBLINE_NOT_FOUND";
    static final String LISTEN_CITY_WRONG = "E_LISTEN_CITY";
    static final String LISTEN_TIME_WRONG = "E_LISTEN_TIME";
    static final String BUSINESS_LINES = "userCenterCommand.getDriverBusinessLineInfoV200";
    /** The usual-city slots' fields of getDriverBusinessLineInfoV200 ("Fisrt" sic). */
    private static final String[] USUAL_CITY_IDS = {"businessLineFirstCityId", "businessLineSecondCityId",
        "businessLineThirdCityId", "businessLineForthCityId", "businessLineFifthCityId", "businessLineSixthCityId",
        "businessLineSeventhCityId", "businessLineEighthCityId"};
    private static final String[] USUAL_CITY_NAMES = {"businessLineFisrt", "businessLineSecond",
        "businessLineThird", "businessLineForth", "businessLineFifth", "businessLineSixth", "businessLineSeventh",
        "businessLineEighth"};

    private final StubServer server;
    private final GoodsStore goods;
    private final ListenStore store;

    private ListenCommands(StubServer server, GoodsStore goods, ListenStore store) {
        this.server = server;
        this.goods = goods;
        this.store = store;
    }

    static void register(StubServer server) {
        ListenCommands c = new ListenCommands(server, GoodsStore.of(server), ListenStore.create(server));
        server.command("driverOrderCommandV230.getSubscribeLine", c::subscribeLines);
        server.command("driverOrderCommandV230.addSubscribeLine", c::addLine);
        server.command("driverOrderCommandV230.deleSubscribeLine", c::deleteLine);
        server.command("driverOrderCommandV230.getSubLineOrders", c::lineGoods);
        server.command("driverOrderCommandV230.getSubLineOrderCount", r -> {
            JsonObject result = new JsonObject();
            result.addProperty("lineCount", String.valueOf(c.goodsOnLines(r, c.store.linesOf(r.user.userId)).size()));
            return Reply.ok(result);
        });
        server.command("driverOrderCommand.getOrderNotificationSetting", c::setting);
        server.command("driverOrderCommand.updateOrderNotificationSetting", c::updateSetting);
        server.command("driverOrderCommandV220.updateOrderNotificationStatus", r -> {
            String on = r.str("isOff");
            if (!on.equals("0") && !on.equals("1")) {
                return Reply.error(StubServer.BAD_REQUEST, "听单状态错误");
            }
            c.store.setting(r.user.userId).status = on;
            return Reply.ok(on.equals("1") ? "听单已开启" : "听单已暂停", null);
        });
        server.command("driverOrderCommandV220.searchListenSingle", c::nextListened);
        server.command("driverOrderCommand.listenSingleBiddingOrder", c::grab);
    }

    // ---- subscribed routes ----

    private Reply subscribeLines(Request r) {
        List<ListenStore.Line> mine = store.linesOf(r.user.userId);
        List<ListenStore.Line> listed = new ArrayList<>();
        for (ListenStore.Line line : mine) {
            if (page(r) == 1 || existedAt(line.createTime, r.str("queryTime"))) {
                listed.add(line);
            }
        }
        JsonArray rows = new JsonArray();
        for (ListenStore.Line line : page(listed, r)) {
            rows.add(lineRow(r, line, mine.size()));
        }
        JsonObject result = new JsonObject();
        result.addProperty("count", String.valueOf(goodsOnLines(r, mine).size()));
        result.add("subscribeVoList", rows);
        return Reply.ok(result);
    }

    private Reply addLine(Request r) {
        String depart = r.str("departCityCode");
        String destination = r.str("destinationCityCode");
        String typeId = r.str("truckTypeId").isEmpty() ? "1" : r.str("truckTypeId");
        String lengthId = r.str("truckLengthId").isEmpty() ? "1" : r.str("truckLengthId");
        if (destination.isEmpty()) {
            return Reply.error(NO_DESTINATION, "请选择目的地！");
        }
        if (goods.area(destination) == null || (!depart.isEmpty() && goods.area(depart) == null)) {
            return Reply.error(CITY_WRONG, "城市不存在");
        }
        if (!goods.truckTypes.containsKey(typeId) || !goods.truckLengths.containsKey(lengthId)) {
            return Reply.error(TRUCK_WRONG, "车型车长不存在");
        }
        List<ListenStore.Line> mine = store.linesOf(r.user.userId);
        for (ListenStore.Line line : mine) {
            if (line.departCityCode.equals(depart) && line.destinationCityCode.equals(destination)
                    && line.truckTypeId.equals(typeId) && line.truckLengthId.equals(lengthId)) {
                return Reply.error(LINE_EXISTS, "该路线已订阅");
            }
        }
        if (mine.size() >= MAX_LINES) {
            return Reply.error(LINES_FULL, "最多订阅" + MAX_LINES + "条路线");
        }
        ListenStore.Line line = store.addLine(r.user.userId, depart, destination, typeId, lengthId);
        mine = store.linesOf(r.user.userId);
        JsonArray rows = new JsonArray();
        rows.add(lineRow(r, line, mine.size()));
        JsonObject result = new JsonObject();
        result.addProperty("count", String.valueOf(goodsOnLines(r, mine).size()));
        result.add("subscribeVoList", rows);
        return Reply.ok("添加成功", result);
    }

    private Reply deleteLine(Request r) {
        ListenStore.Line line = store.line(r.user.userId, r.str("lineId"));
        if (line == null) {
            return Reply.error(LINE_NOT_FOUND, "路线不存在");
        }
        store.removeLine(line);
        return Reply.ok("删除成功", null);
    }

    /** The goods on one route, or on all the driver's routes when lineId is blank. */
    private Reply lineGoods(Request r) {
        List<ListenStore.Line> lines = new ArrayList<>();
        if (r.str("lineId").isEmpty()) {
            lines.addAll(store.linesOf(r.user.userId));
        } else {
            ListenStore.Line line = store.line(r.user.userId, r.str("lineId"));
            if (line == null) {
                return Reply.error(LINE_NOT_FOUND, "路线不存在");
            }
            lines.add(line);
        }
        List<GoodsStore.Goods> listed = new ArrayList<>();
        for (GoodsStore.Goods g : goodsOnLines(r, lines)) {
            if (page(r) == 1 || GoodsStore.publishedBy(g, r.str("queryTime"))) {
                listed.add(g);
            }
        }
        JsonArray rows = new JsonArray();
        for (GoodsStore.Goods g : page(listed, r)) {
            rows.add(goods.goodsRow(g, r.user));
        }
        JsonObject result = new JsonObject();
        result.add("stationOrderLineLists", rows);
        return Reply.ok(result);
    }

    private JsonObject lineRow(Request r, ListenStore.Line line, int linesOfDriver) {
        JsonObject row = new JsonObject();
        row.addProperty("lineId", line.lineId);
        row.addProperty("departCityName", line.departCityCode.isEmpty() ? "全国" : goods.placeName(line.departCityCode));
        row.addProperty("destinationCityName", goods.placeName(line.destinationCityCode));
        row.addProperty("truckTypeName", "1".equals(line.truckTypeId) ? "车型不限" : goods.truckTypes.get(line.truckTypeId));
        row.addProperty("truckLengthName", "1".equals(line.truckLengthId) ? "车长不限" : goods.truckLengths.get(line.truckLengthId));
        List<ListenStore.Line> one = new ArrayList<>();
        one.add(line);
        row.addProperty("lineCount", String.valueOf(goodsOnLines(r, one).size()));
        row.addProperty("isShow", linesOfDriver >= MAX_LINES ? "1" : "0");
        return row;
    }

    /** The listed goods (newest first) on any of the routes, not held by another driver. */
    private List<GoodsStore.Goods> goodsOnLines(Request r, List<ListenStore.Line> lines) {
        Set<GoodsStore.Goods> found = new LinkedHashSet<>();
        for (GoodsStore.Goods g : goods.open()) {
            if (!freeFor(g, r.user.userId)) {
                continue;
            }
            for (ListenStore.Line line : lines) {
                if ((line.departCityCode.isEmpty() || goods.inArea(line.departCityCode, g.departId))
                        && goods.inArea(line.destinationCityCode, g.destinationId)
                        && GoodsStore.truckFits(g, line.truckTypeId, line.truckLengthId)) {
                    found.add(g);
                    break;
                }
            }
        }
        return new ArrayList<>(found);
    }

    // ---- listening ----

    private Reply setting(Request r) {
        ListenStore.Setting s = store.setting(r.user.userId);
        String[][] usual = usualCities(r);
        JsonObject result = new JsonObject();
        result.addProperty("departAddress", s.departCityId.isEmpty() ? "" : goods.placeName(s.departCityId));
        result.addProperty("departAddressCityId", s.departCityId);
        for (int i = 0; i < 8; i++) {
            String id = usual[i][0];
            result.addProperty("businessLine" + (i + 1), usual[i][1]);
            result.addProperty("businessLine" + (i + 1) + "CityId", id);
            result.addProperty("businessLine" + (i + 1) + "Selected",
                    !id.isEmpty() && !s.unselected.contains(id) ? "1" : "0");
        }
        result.addProperty("selfDefinition", s.selfDefinitionCityId.isEmpty() ? "" : goods.placeName(s.selfDefinitionCityId));
        result.addProperty("selfDefinitionCityId", s.selfDefinitionCityId);
        result.addProperty("version", String.valueOf(s.version));
        return Reply.ok(result);
    }

    /**
     * Saves the settings when the version is the current one (isChanged "1", the new version);
     * otherwise nothing is saved (isChanged "0", the current version). A business line is listened
     * to when its usual city's id is sent, and not when "" is.
     */
    private Reply updateSetting(Request r) {
        ListenStore.Setting s = store.setting(r.user.userId);
        JsonObject result = new JsonObject();
        if (!String.valueOf(s.version).equals(r.str("version"))) {
            result.addProperty("isChanged", "0");
            result.addProperty("version", String.valueOf(s.version));
            return Reply.ok("听单设置已在别处修改", result);
        }
        String depart = r.str("departAddressCityId");
        String self = r.str("selfDefinitionCityId");
        if ((!depart.isEmpty() && goods.area(depart) == null) || (!self.isEmpty() && goods.area(self) == null)) {
            return Reply.error(LISTEN_CITY_WRONG, "城市不存在");
        }
        String[][] usual = usualCities(r);
        Set<String> unselected = new LinkedHashSet<>();
        for (int i = 0; i < 8; i++) {
            String sent = r.str("businessLine" + (i + 1) + "CityId");
            String id = usual[i][0];
            if (!sent.isEmpty() && !sent.equals(id)) {
                return Reply.error(LISTEN_CITY_WRONG, "第" + (i + 1) + "条业务线不是您的常跑城市");
            }
            if (!id.isEmpty() && sent.isEmpty()) {
                unselected.add(id);
            }
        }
        s.departCityId = depart;
        s.selfDefinitionCityId = self;
        s.unselected = unselected;
        s.version++;
        result.addProperty("isChanged", "1");
        result.addProperty("version", String.valueOf(s.version));
        return Reply.ok("设置成功", result);
    }

    /** The driver's eight usual cities: {id, name}, "" for an empty slot. */
    private String[][] usualCities(Request r) {
        String[][] cities = new String[8][];
        JsonObject reply = JsonParser.parseString(server.dispatch("{\"destination\":\"" + BUSINESS_LINES
                + "\",\"sessionId\":\"" + r.sessionId + "\",\"parameter\":{}}")).getAsJsonObject();
        JsonObject result = StubServer.SUCCESS.equals(reply.get("errorCode").getAsString()) && reply.has("result")
                ? reply.getAsJsonObject("result") : new JsonObject();
        for (int i = 0; i < 8; i++) {
            cities[i] = new String[] {text(result, USUAL_CITY_IDS[i]), text(result, USUAL_CITY_NAMES[i])};
        }
        return cities;
    }

    /**
     * The first listed goods published after startTime (epoch milliseconds, or the server's
     * "yyyy-MM-dd HH:mm:ss") leaving from startCityId to one of destinationCityIds (any when none),
     * not held by another driver; an empty result when there is none.
     */
    private Reply nextListened(Request r) {
        long after;
        try {
            after = time(r.str("startTime"));
        } catch (ParseException e) {
            return Reply.error(LISTEN_TIME_WRONG, "开始时间错误");
        }
        String start = r.str("startCityId");
        List<String> destinations = new ArrayList<>();
        JsonElement ids = r.parameter.get("destinationCityIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                if (!id.isJsonNull() && !id.getAsString().isEmpty()) {
                    destinations.add(id.getAsString());
                }
            }
        }
        GoodsStore.Goods next = null;
        if (!start.isEmpty()) {
            for (GoodsStore.Goods g : goods.open()) {
                if (g.createTime <= after || !goods.inArea(start, g.departId) || !freeFor(g, r.user.userId)) {
                    continue;
                }
                boolean listened = destinations.isEmpty();
                for (String id : destinations) {
                    listened |= goods.inArea(id, g.destinationId);
                }
                if (listened && (next == null || g.createTime < next.createTime
                        || (g.createTime == next.createTime && g.orderId.compareTo(next.orderId) < 0))) {
                    next = g;
                }
            }
        }
        if (next == null) {
            return Reply.ok(null);
        }
        JsonObject row = goods.goodsRow(next, r.user);
        GoodsStore.Owner owner = goods.owner(next.ownerId);
        row.addProperty("realOwnerMobile", owner == null ? "" : owner.ownerMobile);
        row.addProperty("listenSingleContent", spoken(next));
        return Reply.ok(row);
    }

    /** "新货源，上海 黄浦区到南京，钢材12吨，需要高栏车7.6米". */
    private String spoken(GoodsStore.Goods g) {
        StringBuilder text = new StringBuilder("新货源，").append(goods.placeName(g.departId)).append("到")
                .append(goods.placeName(g.destinationId)).append("，").append(g.goodsName);
        if (!"0".equals(g.weight) && !g.weight.isEmpty()) {
            text.append(g.weight).append("吨");
        } else if (!"0".equals(g.volume) && !g.volume.isEmpty()) {
            text.append(g.volume).append("方");
        }
        if (!"1".equals(g.truckTypeId) || !"1".equals(g.truckLengthId)) {
            text.append("，需要");
            if (!"1".equals(g.truckTypeId)) {
                text.append(goods.truckTypes.getOrDefault(g.truckTypeId, ""));
            }
            if (!"1".equals(g.truckLengthId)) {
                text.append(goods.truckLengths.getOrDefault(g.truckLengthId, ""));
            }
        }
        return text.toString();
    }

    /**
     * Grabs orderId for the driver when it is still listed, of the version the driver heard and
     * not held by another driver (isAvailable "0"); otherwise isAvailable "1" with why. orderIds
     * names the orders of the request (orderId and otherOrderIds) that are gone, for the app to
     * drop from its list.
     */
    private Reply grab(Request r) {
        String orderId = r.str("orderId");
        GoodsStore.Goods g = goods.find(orderId);
        JsonArray gone = new JsonArray();
        String msg = null;
        if (g == null || !GoodsStore.OPEN.equals(g.status)) {
            msg = "该货源已失效";
        } else if (!freeFor(g, r.user.userId)) {
            msg = "该货源已被其他司机抢走了";
        } else if (!g.version.equals(r.str("version"))) {
            msg = "货源信息已变更，请查看最新货源";
        }
        if (msg != null) {
            gone.add(orderId);
        }
        JsonElement others = r.parameter.get("otherOrderIds");
        if (others != null && others.isJsonArray()) {
            for (JsonElement other : others.getAsJsonArray()) {
                GoodsStore.Goods o = other.isJsonNull() ? null : goods.find(other.getAsString());
                if (!other.isJsonNull() && (o == null || !GoodsStore.OPEN.equals(o.status) || !freeFor(o, r.user.userId))) {
                    gone.add(other.getAsString());
                }
            }
        }
        JsonObject result = new JsonObject();
        if (msg == null) {
            store.grab(orderId, r.user.userId);
            result.addProperty("isAvailable", "0");
            result.addProperty("msg", "抢单成功，请报价");
        } else {
            result.addProperty("isAvailable", "1");
            result.addProperty("msg", msg);
        }
        result.add("orderIds", gone);
        return Reply.ok(result);
    }

    /** Whether no other driver holds the goods. */
    private boolean freeFor(GoodsStore.Goods g, String userId) {
        String holder = store.grabbedBy(g.orderId);
        return holder == null || holder.equals(userId);
    }

    // ---- helpers ----

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Epoch milliseconds of a time given as milliseconds or as "yyyy-MM-dd HH:mm:ss". */
    private static long time(String value) throws ParseException {
        if (value.matches("\\d+")) {
            return Long.parseLong(value);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(value).getTime();
    }

    /** Whether something made at createTime existed at the query time (seconds; blank: yes). */
    private static boolean existedAt(long createTime, String queryTime) {
        try {
            return queryTime.isEmpty() || createTime / 1000 <= time(queryTime) / 1000;
        } catch (ParseException e) {
            return true;
        }
    }

    private static int page(Request r) {
        try {
            return Math.max(1, Integer.parseInt(r.str("page")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static <T> List<T> page(List<T> all, Request r) {
        int from = (page(r) - 1) * PAGE_SIZE;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }
}
