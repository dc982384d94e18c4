/*
 * Stand-in server (stubs/server): the home tab's destinations — message-centre status, counts and
 * lists (listing marks read), the banner's adverts and the announcements with the count of empty
 * trucks near the driver, the search screen's float advert in its period (none otherwise), the
 * operations activity of a screen and whether it still runs, the key that switches to the shipper
 * app, click statistics, and the violation queries (apply, history, result) — and the plain web
 * pages and pictures the app opens (/web/page/, /web/img/, /web/mall/, /web/station/,
 * /web/download/). State: HomeState.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import stubserver.StubServer.Reply;

final class HomeCommands {
    static final String SWITCH_NOT_APPROVED = "E_SWITCH_1";
    static final String SWITCH_BAD_TYPE = "E_SWITCH_2";
    static final String CLICK_EMPTY = "E_CLICK_1";
    static final String VIOLATION_NO_PICTURE = "E_TRUCK_VIOLATION_1";
    static final String VIOLATION_NO_CITY = "E_TRUCK_VIOLATION_2";
    static final String VIOLATION_NO_QUERY = "E_TRUCK_VIOLATION_3";
    /** The app that getSwitchKey's type "2" names. */
    private static final String TYPE_SHIPPER = "2";
    private static final int PAGE_SIZE = 10;
    private static final double EARTH_KM = 6371.0;
    private static final Gson GSON = new Gson();

    private HomeCommands() {
    }

    static void register(StubServer server) {
        HomeState home = HomeState.seeded(server);

        server.command("msgCenterCommand.getMsgCenterStatus", r -> {
            int unread = 0;
            for (String kind : new String[]{"order", "sys", "wallet", "announcement"}) {
                unread += home.unread(r.user.userId, kind);
            }
            JsonObject result = new JsonObject();
            result.addProperty("status", unread > 0 ? "1" : "0");
            return Reply.ok(result);
        });
        server.command("msgCenterCommand.msgCenter", r -> {
            JsonObject result = new JsonObject();
            result.addProperty("orderMsgCount", String.valueOf(home.unread(r.user.userId, "order")));
            result.addProperty("sysMsgCount", String.valueOf(home.unread(r.user.userId, "sys")));
            result.addProperty("walletMsgCount", String.valueOf(home.unread(r.user.userId, "wallet")));
            result.addProperty("announcementMsgCount", String.valueOf(home.unread(r.user.userId, "announcement")));
            return Reply.ok(result);
        });
        server.command("msgCenterCommand.orderMsg", r -> messagePage(home, r, "order"));
        server.command("msgCenterCommand.sysMsg", r -> messagePage(home, r, "sys"));
        server.command("msgCenterCommand.walletMsg", r -> messagePage(home, r, "wallet"));
        server.command("msgCenterCommand.announcementMsg", r -> {
            List<HomeState.Message> all = home.messagesOf(r.user.userId, "announcement");
            return Reply.ok(messageList(home, r.user.userId, all, all.size()));
        });

        server.command("advertiseCommand.getRollAdvertiseMsg", r -> {
            JsonObject result = new JsonObject();
            result.add("advertisementInfoList", GSON.toJsonTree(home.adverts));
            return Reply.ok(result);
        });
        server.command("advertiseCommand.getAnnouncementMsg", r -> announcements(home, r));
        server.command("advertiseCommand.getFloatAdvertiseMsg", r -> {
            for (HomeState.Advert advert : home.floatAdverts) {
                if (isRunning(advert.startTime, advert.endTime)) {
                    return Reply.ok(GSON.toJsonTree(advert));
                }
            }
            return Reply.ok(null);
        });

        server.command("regularActivitiesCommand.getRegularActivities", r -> {
            JsonObject result = new JsonObject();
            HomeState.Activity activity = runningActivity(home, r.str("showPage"), r.str("addressCode"));
            if (activity != null) {
                result.addProperty("activityID", activity.activityID);
                result.addProperty("title", activity.title);
                result.addProperty("pictureKey", activity.pictureKey);
                result.addProperty("pictureURL", activity.pictureURL);
            }
            return Reply.ok(result);
        });
        server.command("regularActivitiesCommand.getRegularActivitiesByid", r -> {
            HomeState.Activity activity = home.activity(r.str("activityID"));
            JsonObject result = new JsonObject();
            boolean running = activity != null && isRunning(activity.startTime, activity.endTime);
            result.addProperty("isNull", running ? "0" : "1");
            result.addProperty("activityURL", running ? activity.activityURL : "");
            return Reply.ok(result);
        });

        server.command("switchCommand.getSwitchKey", r -> {
            if (!TYPE_SHIPPER.equals(r.str("type"))) {
                return Reply.error(SWITCH_BAD_TYPE, "不支持切换到该应用");
            }
            if (!"3".equals(r.user.approveStatus)) {
                return Reply.error(SWITCH_NOT_APPROVED, "实名认证通过后才能切换到货主版");
            }
            String key = UUID.randomUUID().toString().replace("-", "");
            home.switchKeys.put(key, r.user.userId);
            JsonObject result = new JsonObject();
            result.addProperty("key", key);
            result.addProperty("loadURL", home.shipperDownloadURL);
            return Reply.ok(result);
        });

        server.command("clickCommand.allClick", r -> {
            if (r.str("rootAction").isEmpty() || r.str("forkAction").isEmpty()) {
                return Reply.error(CLICK_EMPTY, "统计项为空");
            }
            HomeState.Click click = new HomeState.Click();
            click.userId = r.user.userId;
            click.rootAction = r.str("rootAction");
            click.forkAction = r.str("forkAction");
            click.cityId = r.str("cityId");
            click.time = StubServer.now();
            home.clicks.add(click);
            return Reply.ok(null);
        });

        server.command("truckCommand.truckViolationQueryApply", r -> applyViolationQuery(home, r));
        server.command("truckCommand.getTruckViolationQueryHistory", r -> {
            int page = page(r);
            if (page < 1) {
                return Reply.error(StubServer.BAD_REQUEST, "页码错误");
            }
            List<HomeState.Query> mine = new ArrayList<>();
            for (HomeState.Query query : home.queries) {
                if (query.userId.equals(r.user.userId) && before(query.queryTime, page, r.str("queryTime"))) {
                    mine.add(0, query);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("total", String.valueOf(mine.size()));
            JsonArray rows = new JsonArray();
            for (HomeState.Query query : slice(mine, page)) {
                JsonObject row = new JsonObject();
                row.addProperty("queryId", query.queryId);
                row.addProperty("queryTime", query.queryTime);
                row.addProperty("plateNo", query.plateNo);
                row.addProperty("address", query.address);
                row.addProperty("status", query.status);
                rows.add(row);
            }
            result.add("queryHistory", rows);
            return Reply.ok(result);
        });
        server.command("truckCommand.getTruckViolationQueryResult", r -> {
            int page = page(r);
            if (page < 1) {
                return Reply.error(StubServer.BAD_REQUEST, "页码错误");
            }
            HomeState.Query query = null;
            for (HomeState.Query q : home.queries) {
                if (q.queryId.equals(r.str("queryId")) && q.userId.equals(r.user.userId)) {
                    query = q;
                }
            }
            if (query == null) {
                return Reply.error(VIOLATION_NO_QUERY, "查询记录不存在");
            }
            List<HomeState.Violation> found = new ArrayList<>();
            if ("2".equals(query.status)) {
                for (HomeState.Violation violation : home.violations) {
                    if (violation.plateNo.equals(query.plateNo)) {
                        found.add(violation);
                    }
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("total", String.valueOf(found.size()));
            JsonArray rows = new JsonArray();
            for (HomeState.Violation violation : slice(found, page)) {
                JsonObject row = GSON.toJsonTree(violation).getAsJsonObject();
                row.addProperty("queryTime", query.queryTime);
                rows.add(row);
            }
            result.add("results", rows);
            return Reply.ok(result);
        });

        server.page("/web/page/", exchange -> {
            HomeState.Page page;
            synchronized (server.state()) {
                page = home.pages.get(lastSegment(exchange));
            }
            if (page == null) {
                html(exchange, 404, "页面不存在", "没有这个页面。");
            } else {
                html(exchange, 200, page.title, page.body);
            }
        });
        server.page("/web/download/", exchange -> {
            String name = lastSegment(exchange);
            HomeState.Page page;
            synchronized (server.state()) {
                page = home.pages.get(name.isEmpty() ? "download" : name);
            }
            if (page == null) {
                html(exchange, 404, "页面不存在", "没有这个下载。");
            } else {
                html(exchange, 200, page.title, page.body);
            }
        });
        server.page("/web/img/", exchange -> {
            String name = lastSegment(exchange).replaceAll("\\.png$", "");
            StubServer.send(exchange, 200, "image/png", picture(name));
        });
        server.page("/web/mall/", exchange -> {
            Map<String, String> query = query(exchange);
            String userId = query.getOrDefault("userId", "");
            String name = null;
            synchronized (server.state()) {
                for (State.User user : server.state().users) {
                    if (user.userId.equals(userId)) {
                        name = user.name;
                    }
                }
            }
            if (name == null || !md5(userId + home.mallKey).equals(query.get("sign"))) {
                html(exchange, 403, "积分商城", "签名错误,无法进入积分商城。");
            } else {
                html(exchange, 200, "积分商城", "欢迎 " + name + " 来到积分商城。");
            }
        });
        server.page("/web/station/", exchange -> {
            Map<String, String> query = query(exchange);
            String cityId = query.getOrDefault("cityId", "");
            StringBuilder body = new StringBuilder();
            synchronized (server.state()) {
                for (HomeState.Station station : home.stations) {
                    if (station.cityId.equals(cityId)) {
                        body.append("<li>").append(escape(station.name)).append(" · ").append(escape(station.address))
                                .append(" · ").append(escape(station.phone)).append("</li>");
                    }
                }
            }
            String city = query.getOrDefault("cityName", cityId);
            htmlRaw(exchange, 200, "周边服务站",
                    body.length() == 0 ? escape(city) + "暂无服务站" : escape(city) + "的服务站:<ul>" + body + "</ul>");
        });
    }

    /** One page of the user's messages of the kind, newest first; the listed ones become read. */
    private static Reply messagePage(HomeState home, StubServer.Request r, String kind) {
        int page = page(r);
        if (page < 1) {
            return Reply.error(StubServer.BAD_REQUEST, "页码错误");
        }
        List<HomeState.Message> all = new ArrayList<>();
        for (HomeState.Message message : home.messagesOf(r.user.userId, kind)) {
            if (before(message.createTime, page, r.str("queryTime"))) {
                all.add(message);
            }
        }
        return Reply.ok(messageList(home, r.user.userId, slice(all, page), all.size()));
    }

    private static JsonObject messageList(HomeState home, String userId, List<HomeState.Message> rows, int total) {
        JsonObject result = new JsonObject();
        result.addProperty("total", String.valueOf(total));
        JsonArray list = new JsonArray();
        for (HomeState.Message message : rows) {
            JsonObject row = new JsonObject();
            row.addProperty("msgId", message.msgId);
            row.addProperty("title", message.title);
            row.addProperty("content", message.content);
            row.addProperty("createTime", message.createTime);
            row.addProperty("isRead", home.isRead(userId, message.msgId) ? "1" : "0");
            list.add(row);
            home.markRead(userId, message.msgId);
        }
        result.add("msgList", list);
        return result;
    }

    /** The announcements, and how many empty trucks are within distance km of the driver. */
    private static Reply announcements(HomeState home, StubServer.Request r) {
        double lat = number(r.str("lat"));
        double lng = number(r.str("lng"));
        double distance = number(r.str("distance"));
        JsonObject result = new JsonObject();
        if (lat != 0 && lng != 0 && distance > 0) {
            int near = 0;
            for (HomeState.Position truck : home.nearTrucks) {
                if (km(lat, lng, truck.lat, truck.lng) <= distance) {
                    near++;
                }
            }
            result.addProperty("nearTruckCount", "您附近" + r.str("distance") + "公里内有" + near + "辆空车");
        } else {
            result.addProperty("nearTruckCount", "");
        }
        JsonArray list = new JsonArray();
        for (HomeState.Message announcement : home.messagesOf(r.user.userId, "announcement")) {
            JsonObject row = new JsonObject();
            row.addProperty("announceTitle", announcement.title);
            row.addProperty("announceContent", announcement.content);
            list.add(row);
        }
        result.add("announcementList", list);
        return Reply.ok(result);
    }

    /** The running activity of the screen, in the city or everywhere (a city's own one first). */
    private static HomeState.Activity runningActivity(HomeState home, String showPage, String addressCode) {
        HomeState.Activity everywhere = null;
        for (HomeState.Activity activity : home.activities) {
            if (!activity.showPage.equals(showPage) || !isRunning(activity.startTime, activity.endTime)) {
                continue;
            }
            if (!addressCode.isEmpty() && addressCode.equals(activity.addressCode)) {
                return activity;
            }
            if (activity.addressCode.isEmpty() && everywhere == null) {
                everywhere = activity;
            }
        }
        return everywhere;
    }

    private static boolean isRunning(String startTime, String endTime) {
        String now = StubServer.now();
        return now.compareTo(startTime) >= 0 && now.compareTo(endTime) <= 0;
    }

    private static Reply applyViolationQuery(HomeState home, StubServer.Request r) {
        String picture = r.str("driverLicencePicture");
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(picture);
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (!isImage(bytes)) {
            return Reply.error(VIOLATION_NO_PICTURE, "请上传清晰的行驶证照片");
        }
        String cityId = r.str("addressCityId");
        if (cityId.isEmpty()) {
            return Reply.error(VIOLATION_NO_CITY, "请选择查询城市");
        }
        HomeState.Query query = new HomeState.Query();
        query.queryId = home.newId("q");
        query.userId = r.user.userId;
        query.queryTime = StubServer.now();
        String plate = home.plates.get(r.user.userId);
        query.plateNo = plate == null ? "" : plate;
        query.address = home.cities.getOrDefault(cityId, cityId);
        query.status = plate == null ? "3" : "2";
        home.queries.add(query);
        return Reply.ok("提交成功", null);
    }

    /** A JPEG or PNG picture, by its first bytes. */
    private static boolean isImage(byte[] bytes) {
        if (bytes.length < 4) {
            return false;
        }
        boolean jpeg = (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
        boolean png = (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
        return jpeg || png;
    }

    private static int page(StubServer.Request r) {
        try {
            return Integer.parseInt(r.str("page"));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Pages after the first list what existed at the first page's time (queryTime). */
    private static boolean before(String time, int page, String queryTime) {
        return page == 1 || queryTime.isEmpty() || time.compareTo(queryTime) <= 0;
    }

    private static <T> List<T> slice(List<T> all, int page) {
        int from = (page - 1) * PAGE_SIZE;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_KM * Math.asin(Math.sqrt(a));
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String lastSegment(HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath();
        String context = exchange.getHttpContext().getPath();
        return path.length() > context.length() ? path.substring(context.length()).replaceAll("/+$", "") : "";
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> out = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    /** A plain picture for the name: one colour, told apart by the name. */
    private static byte[] picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        Color color = new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f));
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void html(HttpExchange exchange, int status, String title, String text) throws IOException {
        htmlRaw(exchange, status, title, escape(text));
    }

    /** A page whose body is given as HTML. */
    private static void htmlRaw(HttpExchange exchange, int status, String title, String body) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + escape(title)
                + "</title></head><body><h1>" + escape(title) + "</h1><p>" + body + "</p></body></html>";
        StubServer.send(exchange, status, "text/html; charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
