/*
 * Stand-in server (stubs/server): the orders dealt to drivers and their life, seeded from
 * orders.json beside seed.json (its shippers and their goods join GoodsStore's). An order is goods
 * of GoodsStore (the goods leave the open lists: their status is the order's status; deal() turns
 * a driver's bid into his order) with the driver, his truck, the sender's pickup code and
 * the receiver's sign-off code, the information fee and its bill, refunds, assessments and
 * complaints. Every write carries the order's version (the goods' version), and a stale one is
 * refused (E_SYS_9); every change but the acceptance gives the order a new version (the app puts
 * the fee in trust right after accepting, with the version it accepted).
 *
 * Status: 2 designated to the driver / 3 his bid chosen (both to accept), 4 information fee to
 * pay, 5 the shipper trusting the freight, 6 to pick up, 7 delivering, 8 to assess, 9 the shipper
 * has assessed, 10 the driver has assessed, 11 both have, 12 cancelled (refund agreed). Accepting
 * goes to 4 with a fee, else to 5 (freight trusted) or 6; pickup (right code) to 7; sign-off (right
 * code) to 8; the driver's assessment 8→10 / 9→11. Giving up (before 5) puts the goods back on the
 * open lists.
 *
 * Refund: {status 1 waiting for the other side, 2 refunded, 3 closed by its applicant, 4
 * rejected, 5 closed by customer service; csStatus 1 while customer service handles it}. The
 * driver applies (fee paid, before pickup), closes his own (while waiting) or asks customer service
 * (after a rejection); he agrees to or rejects the shipper's. The refusals the order screen turns
 * into dialogs are E_BILL_2 (the other side has applied), 3/13 (already refunded), 6 (his own is
 * done), 7/10 (closed), 8 (no longer valid), 12 (closed by customer service).
 *
 * It also answers the order detail for these orders (wrapping the goods detail of BidCommands),
 * their transport contract, the list of a driver's orders per tab, assessments (written by drivers
 * of shippers, type "1", and by shippers of drivers, type "2", which tests add with
 * shipperAssesses), complaints, the sign-off red bag with the page that opens it, and the driver's
 * stamina.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Request;

public final class OrderCommands {
    /** The order is not (or no longer) this driver's. */
    static final String ORDER_GONE = "E_ORDER_16";
    static final String ORDER_STATE = "E_ORDER_STATE";
    static final String CANNOT_GIVE_UP = "E_ORDER_GIVE_UP";
    /** The order's state has changed under the code screen (it closes). */
    static final String PICKUP_STATE = "E_GOODS_13";
    static final String VERSION = "E_SYS_9";
    static final String PICKUP_CODE = "E_ORDER_PICKUP_CODE";
    static final String UNLOAD_CODE = "E_ORDER_UNLOAD_CODE";
    static final String OTHER_REFUND = "E_BILL_2";
    static final String REFUNDED = "E_BILL_3";
    static final String OWN_REFUND_DONE = "E_BILL_6";
    static final String OWN_REFUND_CLOSED = "E_BILL_7";
    static final String REFUND_INVALID = "E_BILL_8";
    static final String OTHER_REFUND_CLOSED = "E_BILL_10";
    static final String SERVICE_CLOSED = "E_BILL_12";
    static final String OTHER_REFUND_DONE = "E_BILL_13";
    static final String REFUND_EXISTS = "E_BILL_REFUND_EXIST";
    static final String NO_FEE = "E_BILL_NO_FEE";
    static final String IN_SERVICE = "E_BILL_SERVICE";
    static final String REFUND_WRONG = "E_BILL_REFUND";
    static final String COMMENT_STATE = "E_COMMENT_STATE";
    static final String COMMENT_WRONG = "E_COMMENT";
    static final String COMPLAINT_WRONG = "E_COMPLAINT";
    static final String COMPLAINT_EXISTS = "E_COMPLAINT_EXIST";
    static final String RED_BAG_ORDER = "E_REDBAG_ORDER";

    static final String DETAIL = "driverOrderCommandV225.getOrderDetailByDriver";
    static final int PAGE_SIZE = 10;
    static final int MAX_TEXT = 200;
    /** The sign-off red bag: points. */
    static final String SIGN_RED_BAG_TYPE = "1";
    static final String SIGN_RED_BAG_POINTS = "20";
    private static final Map<StubServer, OrderCommands> BY_SERVER = new WeakHashMap<>();

    /** An order dealt to a driver (its goods are GoodsStore's). */
    public static class Order {
        public String orderId;
        public String driverId;
        public String driverTruckId = "";
        public String status;
        public String isDesignate = "0";
        public boolean agreementAccepted;
        public String agencyFeeStatus = "1";
        public String freightFee = "";
        public String aheadFee = "0";
        public String deliveryFee = "0";
        public String backFee = "0";
        public String payStyle = "4";
        public String isFreightFeeManaged = "0";
        public String isDeliveryFeeManaged = "0";
        public String isCarpool = "0";
        public String departDetail = "";
        public String destinationDetail = "";
        public String senderName = "";
        public String senderMobile = "";
        public String receiverName = "";
        public String receiverMobile = "";
        public String pickupCode;
        public String unloadCode;
        /** When the order was dealt (epoch milliseconds). */
        public long dealTime;
        public boolean givenUp;
        public boolean signRedBagOpened;
        public List<String> billNos = new ArrayList<>();
        /** Seed only. */
        int minutesAgo;
        GoodsStore.Goods goods;
        Assessment driverAssessment;
        Assessment shipperAssessment;
        Refund shipperRefund;
    }

    /** A refund of an order's information fee, applied for by the driver or the shipper. */
    public static class Refund {
        public String id;
        public String orderId;
        public boolean byDriver;
        public String reason;
        public String userRemark = "";
        public String[] photoKeys = {"", "", "", ""};
        public String status = "1";
        public String csStatus = "0";
        public String version = "1";
        public String amt;
        public long createTime;
        int minutesAgo;
    }

    /** An assessment: type "1" a driver's of a shipper, "2" a shipper's of a driver. */
    public static class Assessment {
        public String orderId;
        public String type;
        public String commentUserId;
        public String commentedUserId;
        public String inTime;
        public String facticity;
        public String rationality;
        public String attitude;
        public String total;
        public String content = "";
        public long createTime;
        int minutesAgo;
    }

    /** A complaint about the other side of an order. */
    public static class Complaint {
        public String complaintUserId;
        public String complaintedUserId;
        public String orderId;
        public String content;
        public long time;
    }

    static class Seed {
        List<GoodsStore.Owner> owners = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
    }

    private final StubServer server;
    private final GoodsStore goods;
    private final List<Order> orders = new ArrayList<>();
    private final List<Refund> refunds = new ArrayList<>();
    private final List<Assessment> assessments = new ArrayList<>();
    private final List<Complaint> complaints = new ArrayList<>();
    private StubServer.Command goodsDetail;
    private int nextId = 1;

    private OrderCommands(StubServer server) {
        this.server = server;
        this.goods = GoodsStore.of(server);
    }

    static void register(StubServer server) {
        OrderCommands commands = new OrderCommands(server);
        commands.seed();
        synchronized (BY_SERVER) {
            BY_SERVER.put(server, commands);
        }
        commands.goodsDetail = server.handler(DETAIL);
        server.command(DETAIL, commands::detail);
        server.command("driverOrderCommandV220.getMyOrder", commands::myOrders);
        server.command("driverOrderCommandV230.acceptOrder", commands::accept);
        server.command("driverOrderCommandV230.isAgreementAccept", commands::isAgreementAccept);
        server.command("billCommand.trusteeshipAgencyFee", commands::trusteeshipFee);
        server.command("driverOrderCommandV225.viewContract", commands::contract);
        server.command("driverOrderCommand.giveUpOrder", commands::giveUp);
        server.command("billCommand.surePickupGoods", commands::pickup);
        server.command("billCommand.confirmReceivingByDriver", commands::signOff);
        server.command("billCommand.refund", commands::applyRefund);
        server.command("billCommand.closeRefund", commands::closeRefund);
        server.command("billCommand.agreeRefund", commands::agreeRefund);
        server.command("billCommand.rejectRefund", commands::rejectRefund);
        server.command("refundCommand.helpRefundService", commands::helpService);
        server.command("refundCommand.getRefundDetail", commands::refundDetail);
        server.command("userCenterCommandV225.addCommentV225", commands::assess);
        server.command("userCenterCommandV225.getCommentListV225", commands::commentList);
        server.command("userCenterCommand.userComplaint", commands::complain);
        server.command("redBagCommand.getSignRedBag", commands::signRedBag);
        server.command("redBagCommand.getStaminaNum", commands::stamina);
        server.page("/web/stamina/", OrderCommands::signRedBagPage);
    }

    /** The orders, refunds, assessments and complaints of a running server (tests read them). */
    public static OrderCommands of(StubServer server) {
        synchronized (BY_SERVER) {
            return BY_SERVER.get(server);
        }
    }

    private void seed() {
        Seed seed;
        try (Reader in = new InputStreamReader(OrderCommands.class.getResourceAsStream("orders.json"),
                StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(in, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("stubs/server orders.json", e);
        }
        long now = System.currentTimeMillis();
        synchronized (goods) {
            goods.owners.addAll(seed.owners);
        }
        for (Order o : seed.orders) {
            GoodsStore.Goods g = o.goods;
            g.orderId = o.orderId;
            g.status = o.status;
            g.createTime = now - (o.minutesAgo + 60) * 60000L;
            goods.add(g);
            o.goods = null;
            o.dealTime = now - o.minutesAgo * 60000L;
            if (o.driverTruckId.isEmpty()) {
                o.driverTruckId = firstApprovedTruck(o.driverId);
            }
            if (o.driverAssessment != null) {
                addAssessment(o, o.driverAssessment, "1", o.driverId, g.ownerId, now);
            }
            if (o.shipperAssessment != null) {
                addAssessment(o, o.shipperAssessment, "2", g.ownerId, o.driverId, now);
            }
            if (o.shipperRefund != null) {
                Refund r = o.shipperRefund;
                r.id = newId();
                r.orderId = o.orderId;
                r.byDriver = false;
                r.amt = g.agencyFee;
                r.createTime = now - r.minutesAgo * 60000L;
                refunds.add(r);
                o.agencyFeeStatus = "4";
            }
            o.driverAssessment = null;
            o.shipperAssessment = null;
            o.shipperRefund = null;
            orders.add(o);
        }
    }

    private void addAssessment(Order o, Assessment a, String type, String from, String to, long now) {
        a.orderId = o.orderId;
        a.type = type;
        a.commentUserId = from;
        a.commentedUserId = to;
        a.createTime = now - a.minutesAgo * 60000L;
        assessments.add(a);
    }

    // ---------------------------------------------------------------- what tests read and do

    public synchronized Order order(String orderId) {
        for (Order o : orders) {
            if (o.orderId.equals(orderId)) {
                return o;
            }
        }
        return null;
    }

    /** The orders the driver carries or carried (not those he gave up). */
    public synchronized List<Order> ordersOf(String driverId) {
        List<Order> mine = new ArrayList<>();
        for (Order o : orders) {
            if (o.driverId.equals(driverId) && !o.givenUp) {
                mine.add(o);
            }
        }
        return mine;
    }

    public synchronized List<Refund> refundsOf(String orderId) {
        List<Refund> list = new ArrayList<>();
        for (Refund r : refunds) {
            if (r.orderId.equals(orderId)) {
                list.add(r);
            }
        }
        return list;
    }

    public synchronized List<Assessment> assessmentsOf(String orderId) {
        List<Assessment> list = new ArrayList<>();
        for (Assessment a : assessments) {
            if (a.orderId.equals(orderId)) {
                list.add(a);
            }
        }
        return list;
    }

    public synchronized List<Complaint> complaints() {
        return new ArrayList<>(complaints);
    }

    /** The goods of an order (its route, goods and fee). */
    public GoodsStore.Goods goodsOf(String orderId) {
        return goods.find(orderId);
    }

    /**
     * The shipper chooses the driver's bid on open goods: they become his order, waiting for him to
     * accept (status 3), at his bid's price; null when he has no bid on them or they are not open.
     */
    public Order deal(String orderId, String driverId) {
        synchronized (server.state()) {
            synchronized (this) {
                GoodsStore.Goods g = goods.find(orderId);
                BidCommands.Bid bid = null;
                for (BidCommands.Bid b : BidCommands.of(server).bidsOf(driverId)) {
                    if (b.orderId.equals(orderId)) {
                        bid = b;
                    }
                }
                if (g == null || bid == null || !GoodsStore.OPEN.equals(g.status)) {
                    return null;
                }
                Order o = order(orderId);
                if (o == null) {
                    o = new Order();
                    o.orderId = orderId;
                    orders.add(o);
                }
                o.driverId = driverId;
                o.givenUp = false;
                o.status = "3";
                o.isDesignate = "0";
                o.agencyFeeStatus = "1";
                o.freightFee = bid.transportFee;
                o.isFreightFeeManaged = g.feeManagedStatus;
                o.driverTruckId = firstApprovedTruck(driverId);
                o.pickupCode = code();
                o.unloadCode = code();
                o.dealTime = System.currentTimeMillis();
                setStatus(o, "3");
                return o;
            }
        }
    }

    /** The shipper asks to refund the order's information fee (waiting for the driver). */
    public Refund shipperRefund(String orderId, String reason, String remark) {
        synchronized (server.state()) {
            synchronized (this) {
                Order o = order(orderId);
                Refund r = new Refund();
                r.id = newId();
                r.orderId = orderId;
                r.byDriver = false;
                r.reason = reason;
                r.userRemark = remark;
                r.amt = goods.find(orderId).agencyFee;
                r.createTime = System.currentTimeMillis();
                refunds.add(r);
                o.agencyFeeStatus = "4";
                bump(o);
                return r;
            }
        }
    }

    /** The shipper answers the driver's refund: agreed (refunded) or rejected. */
    public void shipperAnswersRefund(String refundId, boolean agree) {
        synchronized (server.state()) {
            synchronized (this) {
                Refund r = refund(refundId);
                Order o = order(r.orderId);
                bumpRefund(r, agree ? "2" : "4");
                if (agree) {
                    o.agencyFeeStatus = "5";
                    setStatus(o, "12");
                } else {
                    o.agencyFeeStatus = "2";
                    bump(o);
                }
            }
        }
    }

    /** The shipper assesses the driver of a signed-off order (counts in the driver's credit). */
    public void shipperAssesses(String orderId, int score, String content) {
        synchronized (server.state()) {
            synchronized (this) {
                Order o = order(orderId);
                Assessment a = new Assessment();
                a.inTime = a.facticity = a.rationality = a.attitude = a.total = String.valueOf(score);
                a.content = content;
                addAssessment(o, a, "2", goods.find(orderId).ownerId, o.driverId, System.currentTimeMillis());
                setStatus(o, "8".equals(o.status) ? "9" : "10".equals(o.status) ? "11" : o.status);
                PersonalCommands personal = PersonalCommands.of(server);
                if (personal != null) {
                    personal.addAssessment(o.driverId, score);
                }
            }
        }
    }

    // ---------------------------------------------------------------- detail and list

    /** The goods detail (BidCommands) with the order's own part, for the driver who carries it. */
    private synchronized Reply detail(Request r) {
        Order o = order(r.str("orderId"));
        GoodsStore.Goods g = goods.find(r.str("orderId"));
        if (o == null || o.givenUp) {
            if (g != null && !GoodsStore.OPEN.equals(g.status)) {
                return Reply.error(ORDER_GONE, "该订单已失效");
            }
            return goodsDetail.handle(r);
        }
        if (!o.driverId.equals(r.user.userId)) {
            return Reply.error(ORDER_GONE, "该订单已失效");
        }
        Reply base = goodsDetail.handle(r);
        if (!(base.result instanceof JsonObject) || !StubServer.SUCCESS.equals(base.errorCode)) {
            return base;
        }
        JsonObject d = ((JsonObject) base.result).deepCopy();
        d.addProperty("isDesignate", o.isDesignate);
        d.addProperty("agencyFeeStatus", o.agencyFeeStatus);
        d.addProperty("freightFee", o.freightFee);
        d.addProperty("freightFeeStatus", freightFeeStatus(o));
        d.addProperty("aheadFee", o.aheadFee);
        d.addProperty("aheadFeeStatus", freightFeeStatus(o));
        d.addProperty("deliveryFee", o.deliveryFee);
        d.addProperty("deliveryFeeStatus", "1");
        d.addProperty("backFee", o.backFee);
        d.addProperty("backFeeStatus", "1");
        d.addProperty("payStyle", o.payStyle);
        d.addProperty("isFreightFeeManaged", o.isFreightFeeManaged);
        d.addProperty("isAheadFeeManaged", o.isFreightFeeManaged);
        d.addProperty("isDeliveryFeeManaged", o.isDeliveryFeeManaged);
        d.addProperty("isCarpool", o.isCarpool);
        d.addProperty("departDetail", o.departDetail);
        d.addProperty("destinationDetail", o.destinationDetail);
        d.addProperty("senderName", o.senderName);
        d.addProperty("senderMobile", o.senderMobile);
        d.addProperty("destinationName", o.receiverName);
        d.addProperty("destinationMobile", o.receiverMobile);
        TruckCommands.Truck truck = truck(o.driverId, o.driverTruckId);
        d.addProperty("driverTruckId", o.driverTruckId);
        d.addProperty("driverTruckTypeId", truck == null ? "" : truck.truckTypeId);
        d.addProperty("driverTruckLengthId", truck == null ? "" : truck.truckLengthId);
        d.addProperty("plateNo", truck == null ? "" : truck.plateNo1 + truck.plateNo2 + truck.plateNo3);
        Refund refund = latestRefund(o.orderId);
        d.addProperty("isRefund", refund == null ? "0" : "1");
        d.addProperty("isOneselfRefund", refund != null && refund.byDriver ? "1" : "0");
        d.addProperty("refundId", refund == null ? "" : refund.id);
        d.addProperty("refundVersion", refund == null ? "" : refund.version);
        d.addProperty("refundStatus", refund == null ? "" : refund.status);
        d.addProperty("csStatus", refund == null ? "" : refund.csStatus);
        return Reply.ok(d);
    }

    /** The driver's orders of a tab ("" all, "1" to accept or pay, "2" carrying, "3" signed off). */
    private synchronized Reply myOrders(Request r) {
        String tab = r.str("status");
        if (!tab.isEmpty() && !tab.equals("1") && !tab.equals("2") && !tab.equals("3")) {
            return Reply.error(StubServer.BAD_REQUEST, "订单状态不正确");
        }
        int page = page(r);
        long snapshot = page == 1 ? Long.MAX_VALUE : time(r.str("queryTime"));
        List<Order> list = new ArrayList<>();
        for (Order o : ordersOf(r.user.userId)) {
            if (inTab(o, tab) && o.dealTime / 1000 <= snapshot / 1000) {
                list.add(o);
            }
        }
        list.sort((a, b) -> Long.compare(b.dealTime, a.dealTime));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) {
            rows.add(row(list.get(i)));
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", String.valueOf(list.size()));
        result.add("myOrderList", rows);
        return Reply.ok(result);
    }

    private static boolean inTab(Order o, String tab) {
        int status = Integer.parseInt(o.status);
        switch (tab) {
            case "1":
                return status >= 1 && status <= 4;
            case "2":
                return status >= 5 && status <= 7;
            case "3":
                return status >= 8 && status <= 11;
            default:
                return true;
        }
    }

    private JsonObject row(Order o) {
        GoodsStore.Goods g = goods.find(o.orderId);
        GoodsStore.Owner owner = goods.owner(g.ownerId);
        GoodsStore.Area depart = goods.city(g.departId);
        GoodsStore.Area destination = goods.city(g.destinationId);
        JsonObject row = new JsonObject();
        row.addProperty("orderId", o.orderId);
        row.addProperty("id", o.orderId);
        row.addProperty("version", g.version);
        row.addProperty("status", o.status);
        row.addProperty("depart", goods.placeName(g.departId));
        row.addProperty("depart2", depart == null ? "" : depart.name);
        row.addProperty("departDetail", o.departDetail);
        row.addProperty("departLat", String.valueOf(g.departLat));
        row.addProperty("departLng", String.valueOf(g.departLng));
        row.addProperty("destination", goods.placeName(g.destinationId));
        row.addProperty("destination2", destination == null ? "" : destination.name);
        row.addProperty("destinationDetail", o.destinationDetail);
        double[] to = destinationPoint(g);
        row.addProperty("destinationLat", to == null ? "" : String.valueOf(to[0]));
        row.addProperty("destinationLng", to == null ? "" : String.valueOf(to[1]));
        row.addProperty("goodsName", g.goodsName);
        row.addProperty("weight", g.weight);
        row.addProperty("volume", g.volume);
        row.addProperty("truckTypeName", goods.truckTypes.getOrDefault(g.truckTypeId, ""));
        row.addProperty("truckLengthName", goods.truckLengths.getOrDefault(g.truckLengthId, ""));
        row.addProperty("loadDate", g.loadDate);
        row.addProperty("creatTime", String.valueOf(g.createTime));
        row.addProperty("agencyFee", g.agencyFee);
        row.addProperty("agencyFeeStatus", o.agencyFeeStatus);
        row.addProperty("feeManagedStatus", freightFeeStatus(o));
        row.addProperty("freightFee", o.freightFee);
        row.addProperty("isFreightFeeManaged", o.isFreightFeeManaged);
        row.addProperty("isDeliveryFeeManaged", o.isDeliveryFeeManaged);
        row.addProperty("isCarpool", o.isCarpool);
        row.addProperty("ownerId", g.ownerId);
        row.addProperty("ownerName", owner == null ? "" : owner.ownerName);
        row.addProperty("ownerMobile", owner == null ? "" : owner.ownerMobile);
        row.addProperty("ownerCommentLevel", owner == null ? "" : owner.ownerCommentLevel);
        row.addProperty("iconURL", owner == null ? "" : owner.iconURL);
        row.addProperty("iconKey", owner == null ? "" : owner.iconKey);
        row.addProperty("senderName", o.senderName);
        row.addProperty("senderMobile", o.senderMobile);
        row.addProperty("receiverName", o.receiverName);
        row.addProperty("receiverMobile", o.receiverMobile);
        return row;
    }

    /** The freight is held (2) once the shipper has trusted it (from status 6), else to pay (1). */
    private static String freightFeeStatus(Order o) {
        return "1".equals(o.isFreightFeeManaged) && Integer.parseInt(o.status) >= 6 ? "2" : "1";
    }

    // ---------------------------------------------------------------- accept, fee, give up

    private synchronized Reply accept(Request r) {
        Order o = mine(r);
        if (o == null) {
            return gone();
        }
        if (!"2".equals(o.status) && !"3".equals(o.status)) {
            return Reply.error(ORDER_STATE, "该订单已承接");
        }
        if (stale(o, r.str("orderVersion"))) {
            return stale();
        }
        String truckId = r.str("driverTruckId");
        TruckCommands.Truck truck = truck(r.user.userId, truckId);
        if (truck == null || !TruckCommands.APPROVED.equals(truck.auditStatus)) {
            return Reply.error(TruckCommands.NO_TRUCK, "请选择一辆已认证的车辆");
        }
        o.driverTruckId = truckId;
        o.agreementAccepted = true;
        GoodsStore.Goods g = goods.find(o.orderId);
        String next = fee(g) > 0 ? "4" : "1".equals(o.isFreightFeeManaged) ? "5" : "6";
        // the version stays: the app puts the fee in trust right after with the agreement's version
        o.status = next;
        g.status = next;
        JsonObject result = new JsonObject();
        result.addProperty("orderStatus", next);
        return Reply.ok("确认承接成功", result);
    }

    private synchronized Reply isAgreementAccept(Request r) {
        Order o = mine(r);
        if (o == null) {
            return gone();
        }
        JsonObject result = new JsonObject();
        result.addProperty("IsAgreementAccept", o.agreementAccepted ? "1" : "0");
        return Reply.ok(result);
    }

    /** Puts the information fee in trust: a bill the driver pays in the wallet. */
    private synchronized Reply trusteeshipFee(Request r) {
        Order o = mine(r);
        if (o == null) {
            return gone();
        }
        if (!"4".equals(o.status)) {
            return Reply.error(ORDER_STATE, "该订单无需托管信息费");
        }
        if (stale(o, r.str("orderVersion"))) {
            return stale();
        }
        o.agreementAccepted = true;
        String billNo = "XF" + o.orderId + "-" + (o.billNos.size() + 1);
        o.billNos.add(billNo);
        JsonObject result = new JsonObject();
        result.addProperty("billNo", billNo);
        return Reply.ok(result);
    }

    /** The transport contract of an accepted order: the parties, the route, the goods, the fees, the truck. */
    private synchronized Reply contract(Request r) {
        Order o = mine(r);
        if (o == null) {
            return gone();
        }
        int status = Integer.parseInt(o.status);
        if (status < 4 || status > 11) {
            return Reply.error(ORDER_STATE, "订单承接后才有运输合同");
        }
        GoodsStore.Goods g = goods.find(o.orderId);
        GoodsStore.Owner owner = goods.owner(g.ownerId);
        TruckCommands.Truck truck = truck(o.driverId, o.driverTruckId);
        JsonObject c = new JsonObject();
        c.addProperty("contractNo", "HT" + o.orderId);
        c.addProperty("ownerName", owner == null ? "" : owner.ownerName);
        c.addProperty("ownerIdNo", "");
        c.addProperty("driverName", r.user.name);
        c.addProperty("driverIdNo", "");
        c.addProperty("driverMobile", r.user.mobile);
        c.addProperty("departCity", goods.placeName(g.departId));
        c.addProperty("destinationCity", goods.placeName(g.destinationId));
        c.addProperty("weight", g.weight);
        c.addProperty("volume", g.volume);
        c.addProperty("freightFee", o.freightFee);
        c.addProperty("aheadFee", o.aheadFee);
        c.addProperty("deliveryFee", o.deliveryFee);
        c.addProperty("backFee", o.backFee);
        c.addProperty("agencyFee", g.agencyFee);
        c.addProperty("sender", o.senderName);
        c.addProperty("senderMobile", o.senderMobile);
        c.addProperty("receiver", o.receiverName);
        c.addProperty("receiverMobile", o.receiverMobile);
        c.addProperty("plateNo", truck == null ? "" : truck.plateNo1 + truck.plateNo2 + truck.plateNo3);
        c.addProperty("truckType", truck == null ? "" : goods.truckTypes.getOrDefault(truck.truckTypeId, ""));
        c.addProperty("truckLength", truck == null ? "" : goods.truckLengths.getOrDefault(truck.truckLengthId, ""));
        return Reply.ok(c);
    }

    /** Gives the order up before the fee is paid: the goods go back to the open lists. */
    private synchronized Reply giveUp(Request r) {
        Order o = mine(r);
        if (o == null) {
            return gone();
        }
        if (Integer.parseInt(o.status) > 4) {
            return Reply.error(CANNOT_GIVE_UP, "信息费已支付,不能放弃订单,请申请退款");
        }
        if (stale(o, r.str("version"))) {
            return stale();
        }
        o.givenUp = true;
        setStatus(o, GoodsStore.OPEN);
        return Reply.ok("放弃订单成功", null);
    }

    // ---------------------------------------------------------------- pickup and sign-off

    private synchronized Reply pickup(Request r) {
        Order o = mine(r);
        if (o == null || (!"5".equals(o.status) && !"6".equals(o.status))) {
            return Reply.error(PICKUP_STATE, "订单状态已改变,无法提货");
        }
        if (stale(o, r.str("version"))) {
            return stale();
        }
        if (!o.pickupCode.equals(r.str("pickupCode"))) {
            return Reply.error(PICKUP_CODE, "提货码错误,请重新输入");
        }
        setStatus(o, "7");
        return Reply.ok("确认提货成功", null);
    }

    private synchronized Reply signOff(Request r) {
        Order o = mine(r);
        if (o == null || !"7".equals(o.status)) {
            return Reply.error(PICKUP_STATE, "订单状态已改变,无法签收");
        }
        if (stale(o, r.str("version"))) {
            return stale();
        }
        if (!o.unloadCode.equals(r.str("unloadCode"))) {
            return Reply.error(UNLOAD_CODE, "签收码错误,请重新输入");
        }
        setStatus(o, "8");
        return Reply.ok("签收成功", null);
    }

    // ---------------------------------------------------------------- refunds

    /** The driver asks for his information fee back (paid, before pickup). */
    private synchronized Reply applyRefund(Request r) {
        Order o = mine(r);
        if (o == null) {
            return gone();
        }
        Refund last = latestRefund(o.orderId);
        if ("5".equals(o.agencyFeeStatus)) {
            return Reply.error(REFUNDED, "此订单已退款");
        }
        if (last != null && "1".equals(last.status)) {
            return last.byDriver ? Reply.error(REFUND_EXISTS, "您已申请退款,请等待对方确认")
                    : Reply.error(OTHER_REFUND, "对方已发起退款");
        }
        int status = Integer.parseInt(o.status);
        if (!"2".equals(o.agencyFeeStatus) || status < 5 || status > 6) {
            return Reply.error(NO_FEE, "该订单没有可退的信息费");
        }
        if (stale(o, r.str("version"))) {
            return stale();
        }
        String reason = r.str("reason");
        if (!reason.matches("[1-6]") || r.str("userRemark").length() > MAX_TEXT) {
            return Reply.error(REFUND_WRONG, "请选择退款原因,留言不超过" + MAX_TEXT + "字");
        }
        Refund refund = new Refund();
        refund.id = newId();
        refund.orderId = o.orderId;
        refund.byDriver = true;
        refund.reason = reason;
        refund.userRemark = r.str("userRemark");
        refund.photoKeys = photos(r);
        refund.amt = goods.find(o.orderId).agencyFee;
        refund.createTime = System.currentTimeMillis();
        refunds.add(refund);
        o.agencyFeeStatus = "4";
        bump(o);
        return Reply.ok("申请退款成功", null);
    }

    /** The driver closes his own refund while the other side has not answered. */
    private synchronized Reply closeRefund(Request r) {
        Refund refund = refundOfMine(r);
        if (refund == null || !refund.byDriver) {
            return Reply.error(REFUND_INVALID, "退款已失效");
        }
        if ("2".equals(refund.status)) {
            return Reply.error(OWN_REFUND_DONE, "您发起的退款已完成");
        }
        if ("3".equals(refund.status) || "5".equals(refund.status)) {
            return Reply.error(OWN_REFUND_CLOSED, "退款已取消");
        }
        if (!"1".equals(refund.status) || !refund.version.equals(r.str("refundVersion"))) {
            return Reply.error(REFUND_INVALID, "退款已失效");
        }
        bumpRefund(refund, "3");
        Order o = order(refund.orderId);
        o.agencyFeeStatus = "2";
        bump(o);
        return Reply.ok("关闭退款成功", null);
    }

    /** The driver agrees to the shipper's refund: the fee goes back and the order is cancelled. */
    private synchronized Reply agreeRefund(Request r) {
        Refund refund = answerable(r);
        Reply refused = refusal(refund, r);
        if (refused != null) {
            return refused;
        }
        bumpRefund(refund, "2");
        Order o = order(refund.orderId);
        o.agencyFeeStatus = "5";
        setStatus(o, "12");
        return Reply.ok("同意退款成功", null);
    }

    /** The driver rejects the shipper's refund: the order goes on. */
    private synchronized Reply rejectRefund(Request r) {
        Refund refund = answerable(r);
        Reply refused = refusal(refund, r);
        if (refused != null) {
            return refused;
        }
        bumpRefund(refund, "4");
        Order o = order(refund.orderId);
        o.agencyFeeStatus = "2";
        bump(o);
        return Reply.ok("拒绝退款成功", null);
    }

    private Refund answerable(Request r) {
        Refund refund = refundOfMine(r);
        return refund == null || refund.byDriver ? null : refund;
    }

    /** Why the shipper's refund can no longer be answered, or null. */
    private static Reply refusal(Refund refund, Request r) {
        if (refund == null) {
            return Reply.error(REFUND_INVALID, "退款已失效");
        }
        switch (refund.status) {
            case "2":
                return Reply.error(OTHER_REFUND_DONE, "此订单已退款");
            case "3":
                return Reply.error(OTHER_REFUND_CLOSED, "退款已取消");
            case "5":
                return Reply.error(SERVICE_CLOSED, "客服已关闭退款");
            case "1":
                return refund.version.equals(r.str("refundVersion")) ? null
                        : Reply.error(REFUND_INVALID, "退款已失效");
            default:
                return Reply.error(REFUND_INVALID, "退款已失效");
        }
    }

    /** The driver asks customer service to step into his rejected refund (with new proof). */
    private synchronized Reply helpService(Request r) {
        Refund refund = refund(r.str("id"));
        Order o = refund == null ? null : order(refund.orderId);
        if (o == null || !o.driverId.equals(r.user.userId) || !refund.byDriver) {
            return Reply.error(REFUND_INVALID, "退款已失效");
        }
        if ("1".equals(refund.csStatus)) {
            return Reply.error(IN_SERVICE, "客服正在处理退款申请,请耐心等候");
        }
        if (!"4".equals(refund.status) || !refund.version.equals(r.str("version"))) {
            return Reply.error(REFUND_INVALID, "退款已失效");
        }
        if (!r.str("reason").matches("[1-6]") || r.str("userRemark").length() > MAX_TEXT) {
            return Reply.error(REFUND_WRONG, "请选择退款原因,留言不超过" + MAX_TEXT + "字");
        }
        refund.reason = r.str("reason");
        refund.userRemark = r.str("userRemark");
        String[] keys = photos(r);
        for (int i = 0; i < keys.length; i++) {
            if (!keys[i].isEmpty()) {
                refund.photoKeys[i] = keys[i];
            }
        }
        refund.csStatus = "1";
        bumpRefund(refund, refund.status);
        return Reply.ok("客服已介入", null);
    }

    private synchronized Reply refundDetail(Request r) {
        Refund refund = refund(r.str("id"));
        Order o = refund == null ? null : order(refund.orderId);
        if (o == null || !o.driverId.equals(r.user.userId)) {
            return Reply.error(REFUND_INVALID, "退款已失效");
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", refund.id);
        d.addProperty("reason", refund.reason);
        d.addProperty("userRemark", refund.userRemark);
        d.addProperty("version", refund.version);
        d.addProperty("amt", refund.amt);
        JsonArray urls = new JsonArray();
        JsonArray keys = new JsonArray();
        JsonArray images = new JsonArray();
        for (int i = 0; i < 4; i++) {
            String key = refund.photoKeys[i];
            String url = key.isEmpty() ? "" : StubServer.imageUrl(key);
            d.addProperty("provePhoto" + (i + 1) + "URL", url);
            d.addProperty("provePhoto" + (i + 1) + "Key", key);
            if (!key.isEmpty()) {
                urls.add(url);
                keys.add(key);
                JsonObject image = new JsonObject();
                image.addProperty("key", key);
                image.addProperty("url", url);
                images.add(image);
            }
        }
        d.add("imgUrl", urls);
        d.add("imgKey", keys);
        d.add("imagesList", images);
        return Reply.ok(d);
    }

    // ---------------------------------------------------------------- assessments, complaints

    /** The driver assesses the shipper of a signed-off order, once. */
    private synchronized Reply assess(Request r) {
        Order o = mine(r);
        if (o == null) {
            return gone();
        }
        if (!"8".equals(o.status) && !"9".equals(o.status)) {
            return Reply.error(COMMENT_STATE, "10".equals(o.status) || "11".equals(o.status)
                    ? "您已评价过该订单" : "订单签收后才能评价");
        }
        if (stale(o, r.str("orderVersion"))) {
            return stale();
        }
        GoodsStore.Goods g = goods.find(o.orderId);
        String[] names = {"inTime", "facticity", "rationality", "attitude", "total"};
        for (String name : names) {
            if (!r.str(name).matches("[1-5]")) {
                return Reply.error(COMMENT_WRONG, "请为每一项打分");
            }
        }
        if (!g.ownerId.equals(r.str("commentedUserId")) || r.str("content").length() > MAX_TEXT) {
            return Reply.error(COMMENT_WRONG, "评价内容不正确");
        }
        Assessment a = new Assessment();
        a.inTime = r.str("inTime");
        a.facticity = r.str("facticity");
        a.rationality = r.str("rationality");
        a.attitude = r.str("attitude");
        a.total = r.str("total");
        a.content = r.str("content");
        addAssessment(o, a, "1", o.driverId, g.ownerId, System.currentTimeMillis());
        setStatus(o, "8".equals(o.status) ? "10" : "11");
        return Reply.ok("评价成功", null);
    }

    /**
     * The assessments a user received (commentType "1" as a shipper, "2" as a driver, "" both),
     * optionally of one order, newest first, with their averages.
     */
    private synchronized Reply commentList(Request r) {
        String userId = r.str("commentUserId");
        String type = r.str("commentType");
        String orderId = r.str("orderId");
        if (userId.isEmpty() || (!type.isEmpty() && !type.equals("1") && !type.equals("2"))) {
            return Reply.error(StubServer.BAD_REQUEST, "查询条件不正确");
        }
        int page = page(r);
        long snapshot = page == 1 ? Long.MAX_VALUE : time(r.str("queryTime"));
        List<Assessment> list = new ArrayList<>();
        for (Assessment a : assessments) {
            if (a.commentedUserId.equals(userId) && (type.isEmpty() || type.equals(a.type))
                    && (orderId.isEmpty() || orderId.equals(a.orderId)) && a.createTime / 1000 <= snapshot / 1000) {
                list.add(a);
            }
        }
        list.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        JsonObject result = new JsonObject();
        result.addProperty("commentCount", String.valueOf(list.size()));
        result.addProperty("total", average(list, "total"));
        result.addProperty("inTime", average(list, "inTime"));
        result.addProperty("facticity", average(list, "facticity"));
        result.addProperty("rationality", average(list, "rationality"));
        result.addProperty("attitude", average(list, "attitude"));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) {
            rows.add(commentRow(list.get(i)));
        }
        result.add("commentList", rows);
        return Reply.ok(result);
    }

    private JsonObject commentRow(Assessment a) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", a.commentUserId);
        row.addProperty("orderId", a.orderId);
        if ("1".equals(a.type)) {
            State.User driver = user(a.commentUserId);
            row.addProperty("userName", driver == null ? "" : driver.name);
            row.addProperty("companyName", "");
            row.addProperty("icon", driver == null ? "" : driver.headURL);
            row.addProperty("iconKey", driver == null ? "" : driver.headKey);
            row.addProperty("credit", "");
        } else {
            GoodsStore.Owner owner = goods.owner(a.commentUserId);
            row.addProperty("userName", owner == null ? "" : owner.ownerName);
            row.addProperty("companyName", "");
            row.addProperty("icon", owner == null ? "" : owner.iconURL);
            row.addProperty("iconKey", owner == null ? "" : owner.iconKey);
            row.addProperty("credit", owner == null ? "" : owner.ownerCommentLevel);
        }
        row.addProperty("createTime", String.valueOf(a.createTime));
        row.addProperty("inTime", a.inTime);
        row.addProperty("facticity", a.facticity);
        row.addProperty("rationality", a.rationality);
        row.addProperty("attitude", a.attitude);
        row.addProperty("total", a.total);
        row.addProperty("content", a.content);
        return row;
    }

    private static String average(List<Assessment> list, String name) {
        if (list.isEmpty()) {
            return "0";
        }
        double sum = 0;
        for (Assessment a : list) {
            switch (name) {
                case "inTime":
                    sum += Double.parseDouble(a.inTime);
                    break;
                case "facticity":
                    sum += Double.parseDouble(a.facticity);
                    break;
                case "rationality":
                    sum += Double.parseDouble(a.rationality);
                    break;
                case "attitude":
                    sum += Double.parseDouble(a.attitude);
                    break;
                default:
                    sum += Double.parseDouble(a.total);
                    break;
            }
        }
        return String.format(Locale.ROOT, "%.1f", sum / list.size());
    }

    /** A complaint about the other side of one of the user's orders (or, without an order, anyone). */
    private synchronized Reply complain(Request r) {
        String content = r.str("content").trim();
        String against = r.str("complaintedUserId");
        String orderId = r.str("orderId");
        String by = r.str("complaintUserId");
        if (content.isEmpty() || content.length() > MAX_TEXT || against.isEmpty()
                || (!by.isEmpty() && !by.equals(r.user.userId))) {
            return Reply.error(COMPLAINT_WRONG, "请填写投诉内容(" + MAX_TEXT + "字以内)");
        }
        if (!orderId.isEmpty()) {
            Order o = order(orderId);
            if (o == null || !o.driverId.equals(r.user.userId) || !goods.find(orderId).ownerId.equals(against)) {
                return Reply.error(COMPLAINT_WRONG, "只能投诉您订单的货主");
            }
            for (Complaint c : complaints) {
                if (orderId.equals(c.orderId) && c.complaintUserId.equals(r.user.userId)) {
                    return Reply.error(COMPLAINT_EXISTS, "您已投诉过该订单");
                }
            }
        }
        Complaint c = new Complaint();
        c.complaintUserId = r.user.userId;
        c.complaintedUserId = against;
        c.orderId = orderId;
        c.content = content;
        c.time = System.currentTimeMillis();
        complaints.add(c);
        return Reply.ok("投诉成功,我们会尽快处理", null);
    }

    // ---------------------------------------------------------------- sign-off red bag

    /**
     * Opens the red bag of a signed-off order: points the first time (added to the driver's in
     * PersonalCommands), nothing after.
     */
    private synchronized Reply signRedBag(Request r) {
        Order o = order(r.str("orderid"));
        if (o == null || o.givenUp || !o.driverId.equals(r.user.userId) || Integer.parseInt(o.status) < 8
                || Integer.parseInt(o.status) > 11) {
            return Reply.error(RED_BAG_ORDER, "签收后才能领取红包");
        }
        JsonObject result = new JsonObject();
        if (o.signRedBagOpened) {
            result.addProperty("isExistRedBag", "0");
            result.addProperty("redBagAmt", "");
            result.addProperty("redBagType", "");
        } else {
            o.signRedBagOpened = true;
            PersonalCommands personal = PersonalCommands.of(server);
            if (personal != null) {
                personal.profile(o.driverId).score += Integer.parseInt(SIGN_RED_BAG_POINTS);
            }
            result.addProperty("isExistRedBag", "1");
            result.addProperty("redBagAmt", SIGN_RED_BAG_POINTS);
            result.addProperty("redBagType", SIGN_RED_BAG_TYPE);
        }
        return Reply.ok(result);
    }

    /** The driver's stamina: the red bags of his signed-off orders still to open. */
    private synchronized Reply stamina(Request r) {
        int n = 0;
        for (Order o : ordersOf(r.user.userId)) {
            int status = Integer.parseInt(o.status);
            n += status >= 8 && status <= 11 && !o.signRedBagOpened ? 1 : 0;
        }
        JsonObject result = new JsonObject();
        result.addProperty("staminaNum", String.valueOf(n));
        return Reply.ok(result);
    }

    /** The sign-off red bag page: it asks the app (appClient) for the stamina and the red bag. */
    private static void signRedBagPage(HttpExchange exchange) throws IOException {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>签收红包</title></head><body>"
                + "<h1>签收红包</h1><p id=\"stamina\"></p><p id=\"redbag\"></p>"
                + "<button onclick=\"appClient.getRedPacket()\">拆红包</button>"
                + "<button onclick=\"appClient.closePage()\">关闭</button>"
                + "<script>"
                + "function onPowerValue(r){document.getElementById('stamina').innerText='体力值:'+r.result.staminaNum;}"
                + "function onRedPacket(r){var b=r.result;document.getElementById('redbag').innerText="
                + "b.isExistRedBag=='1'?('获得'+b.redBagAmt+(b.redBagType=='1'?'积分':'元')):'红包已领取';}"
                + "window.onload=function(){if(window.appClient){appClient.getPowerValue();}};"
                + "</script></body></html>";
        StubServer.send(exchange, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- helpers

    /** The request's order when it is the user's (and not given up), else null. */
    private Order mine(Request r) {
        Order o = order(r.str("orderId"));
        return o == null || o.givenUp || !o.driverId.equals(r.user.userId) ? null : o;
    }

    private static Reply gone() {
        return Reply.error(ORDER_GONE, "该订单已失效");
    }

    private boolean stale(Order o, String version) {
        return !goods.find(o.orderId).version.equals(version);
    }

    private static Reply stale() {
        return Reply.error(VERSION, "订单信息已变更,请刷新后重试");
    }

    /** A new state: the goods take the status and a new version. */
    private void setStatus(Order o, String status) {
        o.status = status;
        goods.find(o.orderId).status = status;
        bump(o);
    }

    private void bump(Order o) {
        GoodsStore.Goods g = goods.find(o.orderId);
        g.version = String.valueOf(Integer.parseInt(g.version) + 1);
    }

    private static void bumpRefund(Refund refund, String status) {
        refund.status = status;
        refund.version = String.valueOf(Integer.parseInt(refund.version) + 1);
    }

    private Refund refund(String id) {
        for (Refund r : refunds) {
            if (r.id.equals(id)) {
                return r;
            }
        }
        return null;
    }

    /** The refund (refundInfoId) when it is on one of the user's orders. */
    private Refund refundOfMine(Request r) {
        Refund refund = refund(r.str("refundInfoId"));
        Order o = refund == null ? null : order(refund.orderId);
        return o == null || !o.driverId.equals(r.user.userId) ? null : refund;
    }

    private Refund latestRefund(String orderId) {
        Refund last = null;
        for (Refund r : refunds) {
            if (r.orderId.equals(orderId)) {
                last = r;
            }
        }
        return last;
    }

    /** Up to four proof photos (Base64) kept as images; "" for an empty slot. */
    private String[] photos(Request r) {
        String[] keys = {"", "", "", ""};
        for (int i = 0; i < 4; i++) {
            String photo = r.str("provePhoto" + (i + 1));
            if (!photo.isEmpty()) {
                String key = server.storeImage(photo);
                keys[i] = key == null ? "" : key;
            }
        }
        return keys;
    }

    private static double fee(GoodsStore.Goods g) {
        try {
            return Double.parseDouble(g.agencyFee);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private TruckCommands.Truck truck(String driverId, String truckId) {
        for (TruckCommands.Truck t : TruckCommands.of(server).trucksOf(driverId)) {
            if (t.driverTruckId.equals(truckId)) {
                return t;
            }
        }
        return null;
    }

    private String firstApprovedTruck(String driverId) {
        for (TruckCommands.Truck t : TruckCommands.of(server).trucksOf(driverId)) {
            if (TruckCommands.APPROVED.equals(t.auditStatus)) {
                return t.driverTruckId;
            }
        }
        return "";
    }

    private State.User user(String userId) {
        for (State.User u : server.state().users) {
            if (u.userId.equals(userId)) {
                return u;
            }
        }
        return null;
    }

    /** Where the goods go: the destination city's centre, from bids.json (null when unknown). */
    private double[] destinationPoint(GoodsStore.Goods g) {
        BidCentres centres = BidCentres.get();
        GoodsStore.Area city = goods.city(g.destinationId);
        double[] point = centres.cities.get(g.destinationId);
        return point != null ? point : city == null ? null : centres.cities.get(city.id);
    }

    /** The city centres of bids.json (read once). */
    static final class BidCentres {
        Map<String, double[]> cities = new java.util.HashMap<>();
        private static BidCentres instance;

        static synchronized BidCentres get() {
            if (instance == null) {
                try (Reader in = new InputStreamReader(OrderCommands.class.getResourceAsStream("bids.json"),
                        StandardCharsets.UTF_8)) {
                    instance = new Gson().fromJson(in, BidCentres.class);
                } catch (IOException e) {
                    throw new IllegalStateException("stubs/server bids.json", e);
                }
            }
            return instance;
        }
    }

    private String newId() {
        return String.valueOf(95000 + nextId++);
    }

    private static String code() {
        return String.valueOf(100000 + (int) (Math.random() * 900000));
    }

    private static int page(Request r) {
        try {
            return Math.max(1, Integer.parseInt(r.str("page")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** A query time (server time) in milliseconds; now when it is blank or unreadable. */
    private static long time(String queryTime) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(queryTime).getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }
}
