/*
 * Stand-in server (stubs/server): the goods detail a driver sees, bids, calls to shippers and
 * red bags, over the goods of GoodsStore and the trucks of TruckCommands. A bid (preOrder) has a
 * version: changing or withdrawing it with an older version is refused, as is a bid on goods no
 * longer open, a driver's second bid on the same goods, a bid without an approved truck and a
 * deposit under 100 yuan. A bid with a deposit gets a bill number (paid in the wallet). A call is
 * recorded per driver (its callId), marks the goods as called, and its first assessment earns a red
 * bag when the call lasted long enough; sharing a red bag once earns points. The red-bag pages, the
 * page a shared order links to and the orders' audio remarks are served here. Seeded from
 * bids.json beside seed.json.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Request;

public final class BidCommands {
    /** The goods are no longer open to bids (withdrawn or dealt). */
    static final String GOODS_CLOSED = "E_GOODS_35";
    static final String GOODS_NOT_FOUND = "E_GOODS_NOT_FOUND";
    static final String BID_NOT_FOUND = "E_BID_NOT_FOUND";
    static final String BID_VERSION = "E_BID_VERSION";
    static final String BID_EXISTS = "E_BID_EXIST";
    static final String BID_FEE = "E_BID_FEE";
    static final String CALL_CHECK = "E_CALL_CHECK";
    static final String CALL_NOT_FOUND = "E_CALL_NOT_FOUND";
    static final String CALL_ASSESSED = "E_CALL_ASSESSED";
    static final String CALL_ASSESS_EMPTY = "E_CALL_ASSESS";
    static final String RED_BAG_NOT_FOUND = "E_REDBAG_NOT_FOUND";
    /** The least deposit, in yuan (0 means none). */
    static final int MIN_DEPOSIT = 100;
    /** A call of at least this many seconds earns a red bag when assessed. */
    static final int RED_BAG_MIN_TALK = 40;
    /** The cash red bag of an assessed call, and the points of a shared red bag. */
    static final String CASH = "2";
    static final String POINTS = "1";
    static final String CASH_AMOUNT = "5";
    static final String SHARE_POINTS = "10";
    static final int PAGE_SIZE = 10;
    /** Where the orders' audio remarks are served (by key). */
    static final String AUDIO_URL = "http://127.0.0.1:" + StubServer.PORT + "/web/audio/";
    private static final Map<StubServer, BidCommands> BY_SERVER = new WeakHashMap<>();

    /** A driver's bid on goods. */
    public static class Bid {
        public String preOrderId;
        public String orderId;
        public String driverId;
        public String transportFee;
        public String depositFee;
        public String version = "1";
        public String billNo = "";
        public long createTime;
    }

    /** A driver's call to a shipper about goods. */
    public static class Call {
        public String callId;
        public String driverId;
        public String orderId;
        public String calledMobile;
        public String callTime;
        public boolean assessed;
        public String talkTime;
        public String selectAssess;
        public String textAssess;
    }

    /** A red bag a driver earned, by assessing a call or by sharing a red bag. */
    public static class RedBag {
        public String redBagId;
        public String driverId;
        public String callId;
        public String redBagType;
        public String redBagAmt;
        public boolean shared;
    }

    /** What the detail shows beyond the goods lists (bids.json): per goods, else the defaults. */
    static class Seed {
        Map<String, double[]> cities = new HashMap<>();
        Map<String, String> defaults = new HashMap<>();
        Map<String, Map<String, String>> details = new HashMap<>();
    }

    private final StubServer server;
    private final GoodsStore goods;
    private final Seed seed;
    private final List<Bid> bids = new ArrayList<>();
    private final List<Call> calls = new ArrayList<>();
    private final List<RedBag> redBags = new ArrayList<>();
    private int nextId = 1;

    private BidCommands(StubServer server, Seed seed) {
        this.server = server;
        this.goods = GoodsStore.of(server);
        this.seed = seed;
    }

    static void register(StubServer server) {
        BidCommands commands = new BidCommands(server, seed());
        synchronized (BY_SERVER) {
            BY_SERVER.put(server, commands);
        }
        server.command("driverOrderCommandV225.getOrderDetailByDriver", commands::detail);
        server.command("driverOrderCommandV225.getShareInfo", commands::shareInfo);
        server.command("driverOrderCommandV220.driverTruckList", commands::driverTrucks);
        server.command("driverOrderCommandV230.biddingOrderV230", commands::bid);
        server.command("driverOrderCommandV230.updateBiddingOrderV230", commands::updateBid);
        server.command("driverOrderCommand.deleteBiddingOrder", commands::deleteBids);
        server.command("driverOrderCommandV220.getOfferOrderList", commands::myBids);
        server.command("driverOrderCommand.getVieOrderList", commands::vieList);
        server.command("userCenterCommand.userIsExist", commands::userIsExist);
        server.command("ownerOrderCommandV220.setDialDetail", commands::dial);
        server.command("userCenterCommandV220.isRedBag", commands::isRedBag);
        server.command("userCenterCommandV220.addCallAssess", commands::assess);
        server.command("ownerOrderCommandV220.getShareRedPacket", commands::shareRedBag);
        server.page("/web/redbag/", exchange -> page(exchange, "现金红包", "元"));
        server.page("/web/redbagjf/", exchange -> page(exchange, "积分红包", "积分"));
        server.page("/web/redbagsharexj/", exchange -> page(exchange, "分享得现金红包", "元"));
        server.page("/web/redbagsharejf/", exchange -> page(exchange, "分享得积分", "积分"));
        server.page("/web/goods/", commands::goodsPage);
        server.page("/web/audio/", exchange -> StubServer.send(exchange, 200, "audio/wav", silence()));
    }

    /** The bids, calls and red bags of a running server (tests read them). */
    public static BidCommands of(StubServer server) {
        synchronized (BY_SERVER) {
            return BY_SERVER.get(server);
        }
    }

    private static Seed seed() {
        try (Reader in = new InputStreamReader(BidCommands.class.getResourceAsStream("bids.json"),
                StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("stubs/server bids.json", e);
        }
    }

    public synchronized List<Bid> bidsOf(String driverId) {
        List<Bid> mine = new ArrayList<>();
        for (Bid bid : bids) {
            if (bid.driverId.equals(driverId)) {
                mine.add(bid);
            }
        }
        return mine;
    }

    public synchronized List<Call> callsOf(String driverId) {
        List<Call> mine = new ArrayList<>();
        for (Call call : calls) {
            if (call.driverId.equals(driverId)) {
                mine.add(call);
            }
        }
        return mine;
    }

    public synchronized List<RedBag> redBagsOf(String driverId) {
        List<RedBag> mine = new ArrayList<>();
        for (RedBag bag : redBags) {
            if (bag.driverId.equals(driverId)) {
                mine.add(bag);
            }
        }
        return mine;
    }

    // ---------------------------------------------------------------- goods detail and share

    /** One goods as the driver sees it, with his own bid on it (preOrder*, "" when none). */
    private synchronized Reply detail(Request r) {
        GoodsStore.Goods g = goods.find(r.str("orderId"));
        if (g == null) {
            return Reply.error(GOODS_NOT_FOUND, "该货源不存在");
        }
        GoodsStore.Owner owner = goods.owner(g.ownerId);
        Bid mine = bidOn(g.orderId, r.user.userId);
        JsonObject d = new JsonObject();
        for (Map.Entry<String, String> e : seed.defaults.entrySet()) {
            d.addProperty(e.getKey(), e.getValue());
        }
        Map<String, String> extra = seed.details.get(g.orderId);
        if (extra != null) {
            for (Map.Entry<String, String> e : extra.entrySet()) {
                d.addProperty(e.getKey(), e.getValue());
            }
        }
        String audio = d.has("audioRemarkKey") ? d.get("audioRemarkKey").getAsString() : "";
        d.addProperty("audioRemarkURL", audio.isEmpty() ? "" : AUDIO_URL + audio);
        d.addProperty("orderId", g.orderId);
        d.addProperty("serialNo", "WD" + g.orderId);
        d.addProperty("version", g.version);
        d.addProperty("orderStatus", g.status);
        d.addProperty("orderCreateTime", String.valueOf(g.createTime));
        d.addProperty("loadDate", g.loadDate);
        d.addProperty("goodsName", g.goodsName);
        d.addProperty("weight", g.weight);
        d.addProperty("volume", g.volume);
        d.addProperty("truckTypeId", g.truckTypeId);
        d.addProperty("truckTypeName", goods.truckTypes.getOrDefault(g.truckTypeId, ""));
        d.addProperty("truckLengthName", goods.truckLengths.getOrDefault(g.truckLengthId, ""));
        place(d, "depart", g.departId);
        place(d, "destination", g.destinationId);
        d.addProperty("departLat", String.valueOf(g.departLat));
        d.addProperty("departLng", String.valueOf(g.departLng));
        double[] to = destination(g);
        d.addProperty("destinationLat", to == null ? "" : String.valueOf(to[0]));
        d.addProperty("destinationLng", to == null ? "" : String.valueOf(to[1]));
        d.addProperty("distance", to == null ? "" : km(GoodsCommands.km(to, g)));
        double[] driver = point(r);
        d.addProperty("departDistance", driver == null ? "" : km(GoodsCommands.km(driver, g)));
        d.addProperty("agencyFee", g.agencyFee);
        d.addProperty("isFreightFeeManaged", g.feeManagedStatus);
        d.addProperty("ownerId", g.ownerId);
        d.addProperty("ownerName", owner == null ? "" : owner.ownerName);
        d.addProperty("ownerMobile", owner == null ? "" : owner.ownerMobile);
        d.addProperty("ownerIconURL", owner == null ? "" : owner.iconURL);
        d.addProperty("ownerIconKey", owner == null ? "" : owner.iconKey);
        d.addProperty("ownerCommentLevel", owner == null ? "" : owner.ownerCommentLevel);
        d.addProperty("orderCount", String.valueOf(dealtBy(g.ownerId)));
        d.addProperty("preOrderId", mine == null ? "" : mine.preOrderId);
        d.addProperty("preOrderVersion", mine == null ? "" : mine.version);
        d.addProperty("preOrderFee", mine == null ? "" : mine.transportFee);
        d.addProperty("depositFee", mine == null ? "" : mine.depositFee);
        d.addProperty("preOrderNum", String.valueOf(bidsOn(g.orderId)));
        return Reply.ok(d);
    }

    /** What sharing the goods posts: the route and goods, and the link of the goods' page. */
    private synchronized Reply shareInfo(Request r) {
        GoodsStore.Goods g = goods.find(r.str("orderId"));
        if (g == null) {
            return Reply.error(GOODS_NOT_FOUND, "该货源不存在");
        }
        JsonObject share = new JsonObject();
        share.addProperty("sharetype", "1");
        share.addProperty("title", "货源:" + goods.placeName(g.departId) + "→" + goods.placeName(g.destinationId));
        share.addProperty("content", g.goodsName + " " + g.weight + "吨," + g.loadDate);
        share.addProperty("urlStr", "http://127.0.0.1:" + StubServer.PORT + "/web/goods/" + g.orderId);
        return Reply.ok(share);
    }

    /** The driver's trucks fitting the goods, and how many have bid on the goods. */
    private synchronized Reply driverTrucks(Request r) {
        JsonArray list = new JsonArray();
        for (TruckCommands.Truck t : TruckCommands.of(server).trucksOf(r.user.userId)) {
            if (!TruckCommands.APPROVED.equals(t.auditStatus)
                    || !fits(t.truckTypeId, r.str("truckTypeId")) || !fits(t.truckLengthId, r.str("truckLengthId"))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("driverTruckId", t.driverTruckId);
            row.addProperty("plateNo", t.plateNo1 + t.plateNo2 + t.plateNo3);
            row.addProperty("truckTypeId", t.truckTypeId);
            row.addProperty("truckLengthId", t.truckLengthId);
            row.addProperty("truckTypeName", goods.truckTypes.getOrDefault(t.truckTypeId, ""));
            row.addProperty("truckLengthName", goods.truckLengths.getOrDefault(t.truckLengthId, ""));
            row.addProperty("status", t.status);
            list.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("driverTruckList", list);
        result.addProperty("total", String.valueOf(list.size()));
        result.addProperty("biddingOrderNumber", String.valueOf(bidsOn(r.str("orderId"))));
        return Reply.ok(result);
    }

    // ---------------------------------------------------------------- bids

    private synchronized Reply bid(Request r) {
        GoodsStore.Goods g = goods.find(r.str("orderId"));
        if (g == null) {
            return Reply.error(GOODS_NOT_FOUND, "该货源不存在");
        }
        if (!GoodsStore.OPEN.equals(g.status)) {
            return Reply.error(GOODS_CLOSED, "该货源已撤销或已成交");
        }
        if (!g.version.equals(r.str("version"))) {
            return Reply.error(BID_VERSION, "货源信息已变更,请刷新后重新报价");
        }
        if (!hasApprovedTruck(r.user.userId)) {
            return Reply.error(TruckCommands.NO_TRUCK, "您还没有通过认证的车辆,无法报价");
        }
        if (bidOn(g.orderId, r.user.userId) != null) {
            return Reply.error(BID_EXISTS, "您已对该货源报过价");
        }
        String fees = checkFees(r);
        if (fees != null) {
            return Reply.error(BID_FEE, fees);
        }
        Bid bid = new Bid();
        bid.preOrderId = String.valueOf(70000 + nextId++);
        bid.orderId = g.orderId;
        bid.driverId = r.user.userId;
        bid.transportFee = r.str("transportFee");
        bid.depositFee = deposit(r);
        bid.billNo = billNo(bid);
        bid.createTime = System.currentTimeMillis();
        bids.add(bid);
        JsonObject result = new JsonObject();
        result.addProperty("billNo", bid.billNo);
        return Reply.ok("报价成功", result);
    }

    private synchronized Reply updateBid(Request r) {
        Bid bid = mine(r.str("preOrderId"), r.user.userId);
        if (bid == null) {
            return Reply.error(BID_NOT_FOUND, "该报价不存在");
        }
        GoodsStore.Goods g = goods.find(bid.orderId);
        if (g == null || !GoodsStore.OPEN.equals(g.status)) {
            return Reply.error(GOODS_CLOSED, "该货源已撤销或已成交");
        }
        if (!bid.version.equals(r.str("version"))) {
            return Reply.error(BID_VERSION, "报价已变更,请刷新后重试");
        }
        String fees = checkFees(r);
        if (fees != null) {
            return Reply.error(BID_FEE, fees);
        }
        bid.transportFee = r.str("transportFee");
        bid.depositFee = deposit(r);
        bid.version = String.valueOf(Integer.parseInt(bid.version) + 1);
        bid.billNo = billNo(bid);
        JsonObject result = new JsonObject();
        result.addProperty("billNo", bid.billNo);
        return Reply.ok("修改报价成功", result);
    }

    /** Withdraws the bids named (each with its version); all or none. */
    private synchronized Reply deleteBids(Request r) {
        JsonElement list = r.parameter.get("deleteBiddingOrder");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            return Reply.error(BID_NOT_FOUND, "请选择要撤销的报价");
        }
        List<Bid> withdrawn = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            Bid bid = mine(str(item, "preOrderId"), r.user.userId);
            if (bid == null) {
                return Reply.error(BID_NOT_FOUND, "该报价不存在");
            }
            if (!bid.version.equals(str(item, "version"))) {
                return Reply.error(BID_VERSION, "报价已变更,请刷新后重试");
            }
            withdrawn.add(bid);
        }
        bids.removeAll(withdrawn);
        return Reply.ok("撤销成功", null);
    }

    /** The driver's bids, newest first, ten a page. */
    private synchronized Reply myBids(Request r) {
        List<Bid> mine = bidsOf(r.user.userId);
        mine.sort((a, b) -> a.createTime != b.createTime ? Long.compare(b.createTime, a.createTime)
                : Integer.compare(Integer.parseInt(b.preOrderId), Integer.parseInt(a.preOrderId)));
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(r.str("page")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        double[] driver = point(r);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
            Bid bid = mine.get(i);
            GoodsStore.Goods g = goods.find(bid.orderId);
            double[] to = destination(g);
            JsonObject row = new JsonObject();
            row.addProperty("preOrderId", bid.preOrderId);
            row.addProperty("orderId", bid.orderId);
            row.addProperty("depart", goods.placeName(g.departId));
            row.addProperty("destination", goods.placeName(g.destinationId));
            row.addProperty("agencyFee", g.agencyFee);
            row.addProperty("payStyle", detailOf(g.orderId, "payStyle"));
            row.addProperty("distance", to == null ? "" : metres(GoodsCommands.km(to, g)));
            row.addProperty("departDistance", driver == null ? "" : metres(GoodsCommands.km(driver, g)));
            row.addProperty("freightFee", bid.transportFee);
            row.addProperty("version", bid.version);
            row.addProperty("feeManagedStatus", g.feeManagedStatus);
            row.addProperty("orderCreateTime", String.valueOf(g.createTime));
            row.addProperty("depositFee", bid.depositFee);
            row.addProperty("isCarpool", detailOf(g.orderId, "isCarpool"));
            rows.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", String.valueOf(mine.size()));
        result.add("offerOrderList", rows);
        return Reply.ok(result);
    }

    /** Grabbed orders: the app never grabs one (driverOrderCommand.vieOrder is not sent), so none. */
    private synchronized Reply vieList(Request r) {
        JsonObject result = new JsonObject();
        result.addProperty("total", "0");
        result.add("vieOrderList", new JsonArray());
        return Reply.ok(result);
    }

    /** Whether a user or a shipper has the mobile. */
    private synchronized Reply userIsExist(Request r) {
        String mobile = r.str("mobile");
        boolean exists = server.state().userByMobile(mobile) != null;
        for (GoodsStore.Owner o : goods.owners) {
            exists |= o.ownerMobile.equals(mobile);
        }
        JsonObject result = new JsonObject();
        result.addProperty("isExist", exists ? "1" : "0");
        result.addProperty("isAnonymous", "0");
        return Reply.ok(result);
    }

    // ---------------------------------------------------------------- calls and red bags

    /**
     * Records a call (checked by its check sum), marks the goods as called by the driver and adds
     * it to his call records (PersonalCommands).
     */
    private synchronized Reply dial(Request r) {
        String orderId = r.str("orderId");
        String mobile = r.str("calledMobile");
        String time = r.str("callTime");
        if (!md5(orderId + mobile + time).equals(r.str("checkMD5"))) {
            return Reply.error(CALL_CHECK, "拨打记录校验失败");
        }
        Call call = new Call();
        call.callId = String.valueOf(60000 + nextId++);
        call.driverId = r.user.userId;
        call.orderId = orderId;
        call.calledMobile = mobile;
        call.callTime = time;
        calls.add(call);
        GoodsStore.Goods g = goods.find(orderId);
        if (g != null) {
            g.calledBy.add(r.user.userId);
        }
        PersonalCommands records = PersonalCommands.of(server);
        if (records != null) {
            records.addCallRecord(r.user.userId, orderId);
        }
        JsonObject result = new JsonObject();
        result.addProperty("callId", call.callId);
        return Reply.ok(result);
    }

    /** Whether the driver's last call about the goods is still to be assessed. */
    private synchronized Reply isRedBag(Request r) {
        Call last = null;
        for (Call call : calls) {
            if (call.driverId.equals(r.user.userId) && call.orderId.equals(r.str("orderId"))) {
                last = call;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("isRedBag", last != null && !last.assessed ? "1" : "0");
        return Reply.ok(result);
    }

    /** Assesses a call once; a call of RED_BAG_MIN_TALK seconds or more earns a cash red bag. */
    private synchronized Reply assess(Request r) {
        Call call = null;
        for (Call c : calls) {
            if (c.callId.equals(r.str("callId")) && c.driverId.equals(r.user.userId)) {
                call = c;
            }
        }
        if (call == null) {
            return Reply.error(CALL_NOT_FOUND, "没有这次通话的记录");
        }
        if (call.assessed) {
            return Reply.error(CALL_ASSESSED, "这次通话已评价过");
        }
        if (r.str("selectAssess").isEmpty()) {
            return Reply.error(CALL_ASSESS_EMPTY, "请选择通话评价");
        }
        call.assessed = true;
        call.talkTime = r.str("talkTime");
        call.selectAssess = r.str("selectAssess");
        call.textAssess = r.str("textAssess");
        JsonObject result = new JsonObject();
        int talk;
        try {
            talk = Integer.parseInt(call.talkTime);
        } catch (NumberFormatException e) {
            talk = 0;
        }
        if (talk >= RED_BAG_MIN_TALK) {
            RedBag bag = newRedBag(r.user.userId, call.callId, CASH, CASH_AMOUNT);
            result.addProperty("isExistRedBag", "1");
            result.addProperty("redBagId", bag.redBagId);
            result.addProperty("redBagType", bag.redBagType);
            result.addProperty("redBagAmt", bag.redBagAmt);
            result.addProperty("isShare", "1");
        } else {
            result.addProperty("isExistRedBag", "0");
            result.addProperty("isShare", "0");
        }
        return Reply.ok("评价成功", result);
    }

    /** A red bag shared (once) earns points. */
    private synchronized Reply shareRedBag(Request r) {
        RedBag shared = null;
        for (RedBag bag : redBags) {
            if (bag.redBagId.equals(r.str("redBagId")) && bag.driverId.equals(r.user.userId)) {
                shared = bag;
            }
        }
        if (shared == null) {
            return Reply.error(RED_BAG_NOT_FOUND, "没有这个红包");
        }
        JsonObject result = new JsonObject();
        if (shared.shared) {
            result.addProperty("isExistRedBag", "0");
            result.addProperty("redBagType", "");
            result.addProperty("redBagAmt", "");
        } else {
            shared.shared = true;
            RedBag points = newRedBag(r.user.userId, shared.callId, POINTS, SHARE_POINTS);
            result.addProperty("isExistRedBag", "1");
            result.addProperty("redBagType", points.redBagType);
            result.addProperty("redBagAmt", points.redBagAmt);
        }
        return Reply.ok(result);
    }

    private RedBag newRedBag(String driverId, String callId, String type, String amount) {
        RedBag bag = new RedBag();
        bag.redBagId = String.valueOf(80000 + nextId++);
        bag.driverId = driverId;
        bag.callId = callId;
        bag.redBagType = type;
        bag.redBagAmt = amount;
        redBags.add(bag);
        return bag;
    }

    // ---------------------------------------------------------------- pages

    /** A red-bag page: the amount is the whole query ("…/redbag/?5"). */
    private static void page(HttpExchange exchange, String title, String unit) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String amount = query == null ? "" : URLDecoder.decode(query, StandardCharsets.UTF_8.name());
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p id=\"amount\">" + escape(amount) + unit + "</p></body></html>";
        StubServer.send(exchange, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** An audio remark: one second of silence (8 kHz, 8 bit, mono WAV). */
    private static byte[] silence() {
        int samples = 8000;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        // format chunk: PCM, mono, 8000 samples and bytes a second, 1 byte a sample, 8 bits
        wav.putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000)
                .putShort((short) 1).putShort((short) 8);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        for (int i = 0; i < samples; i++) {
            wav.put((byte) 0x80);
        }
        return wav.array();
    }

    /** The page a shared order links to: the goods, or 404 when there are none. */
    private void goodsPage(HttpExchange exchange) throws IOException {
        String orderId = exchange.getRequestURI().getPath().substring("/web/goods/".length());
        String html;
        synchronized (this) {
            GoodsStore.Goods g = goods.find(orderId);
            if (g == null) {
                StubServer.send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>货源</title></head><body><h1>"
                    + escape(goods.placeName(g.departId)) + " → " + escape(goods.placeName(g.destinationId))
                    + "</h1><p>" + escape(g.goodsName) + " " + escape(g.weight) + "吨 " + escape(g.loadDate)
                    + "</p></body></html>";
        }
        StubServer.send(exchange, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- helpers

    private Bid bidOn(String orderId, String driverId) {
        for (Bid bid : bids) {
            if (bid.orderId.equals(orderId) && bid.driverId.equals(driverId)) {
                return bid;
            }
        }
        return null;
    }

    private Bid mine(String preOrderId, String driverId) {
        for (Bid bid : bids) {
            if (bid.preOrderId.equals(preOrderId) && bid.driverId.equals(driverId)) {
                return bid;
            }
        }
        return null;
    }

    private int bidsOn(String orderId) {
        int n = 0;
        for (Bid bid : bids) {
            n += bid.orderId.equals(orderId) ? 1 : 0;
        }
        return n;
    }

    /** How many of the shipper's goods are no longer open (dealt). */
    private int dealtBy(String ownerId) {
        int n = 0;
        for (GoodsStore.Goods g : goods.goods) {
            n += g.ownerId.equals(ownerId) && !GoodsStore.OPEN.equals(g.status) ? 1 : 0;
        }
        return n;
    }

    private boolean hasApprovedTruck(String userId) {
        for (TruckCommands.Truck t : TruckCommands.of(server).trucksOf(userId)) {
            if (TruckCommands.APPROVED.equals(t.auditStatus)) {
                return true;
            }
        }
        return false;
    }

    /** Why the price or deposit is refused, or null: a whole price above 0, a deposit 0 or ≥ 100. */
    private static String checkFees(Request r) {
        int fee;
        int deposit;
        try {
            fee = Integer.parseInt(r.str("transportFee"));
            deposit = r.str("depositFee").isEmpty() ? 0 : Integer.parseInt(r.str("depositFee"));
        } catch (NumberFormatException e) {
            return "报价金额不正确";
        }
        if (fee <= 0) {
            return "您的报价不能为0";
        }
        if (deposit != 0 && deposit < MIN_DEPOSIT) {
            return "定金不能少于" + MIN_DEPOSIT + "元";
        }
        return null;
    }

    private static String deposit(Request r) {
        return r.str("depositFee").isEmpty() ? "0" : r.str("depositFee");
    }

    /** A bid with a deposit gets a new bill (paid in the wallet); without one, none. */
    private String billNo(Bid bid) {
        return "0".equals(bid.depositFee) ? "" : "DJ" + bid.preOrderId + "-" + bid.version;
    }

    private String detailOf(String orderId, String name) {
        Map<String, String> extra = seed.details.get(orderId);
        String value = extra == null ? null : extra.get(name);
        return value != null ? value : seed.defaults.getOrDefault(name, "");
    }

    /** Names the place as the detail does: province (1), city (2), district (3), city and district. */
    private void place(JsonObject d, String prefix, String placeId) {
        GoodsStore.Area first = goods.firstLevel(placeId);
        GoodsStore.Area city = goods.city(placeId);
        GoodsStore.Area area = goods.area(placeId);
        d.addProperty(prefix + "1", first == null ? "" : first.name);
        d.addProperty(prefix + "2", city == null ? "" : city.name);
        d.addProperty(prefix + "3", area == null || area == city || area == first ? "" : area.name);
        d.addProperty(prefix + "City", goods.placeName(placeId));
        if (!d.has(prefix + "Detail")) {
            d.addProperty(prefix + "Detail", "");
        }
    }

    /** Where the goods go: the destination city's centre (bids.json), or null. */
    private double[] destination(GoodsStore.Goods g) {
        GoodsStore.Area city = goods.city(g.destinationId);
        double[] point = seed.cities.get(g.destinationId);
        return point != null ? point : city == null ? null : seed.cities.get(city.id);
    }

    private static boolean fits(String have, String asked) {
        return asked == null || asked.isEmpty() || "1".equals(asked) || asked.equals(have);
    }

    /** The driver's position, or null when he sent none (blank, or 0,0 without a fix). */
    private static double[] point(Request r) {
        try {
            double[] p = {Double.parseDouble(r.str("latitude")), Double.parseDouble(r.str("longitude"))};
            return p[0] == 0 && p[1] == 0 ? null : p;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String km(double km) {
        return String.format("%.1f", km);
    }

    private static String metres(double km) {
        return String.valueOf(Math.round(km * 1000));
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
