/*
 * Stand-in server (stubs/server): the destinations of the background services and the drivers'
 * online messages — gpsCommand.uploadGps (each driver's uploaded positions are kept),
 * onlineMessageCommand.getOnlineMessages (by type, members' messages of the driver's city, newest
 * first, 10 a page, later pages no newer than page 1's date), .supportOnlineMessage (one like per
 * driver) and .issueOnlineMessage (a member's message, kept under the city of the driver's
 * district). State: ServiceState.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Reply;

final class ServiceCommands {
    static final String MESSAGE_NOT_FOUND = "E_ONLINE_MESSAGE_1";
    static final String MESSAGE_ALREADY_LIKED = "E_ONLINE_MESSAGE_2";
    static final String MESSAGE_EMPTY = "E_ONLINE_MESSAGE_3";
    /** Members' messages: the kind the drivers publish, seen in their city. */
    private static final String TYPE_MEMBER = "2";
    private static final int PAGE_SIZE = 10;

    private ServiceCommands() {
    }

    static void register(StubServer server) {
        ServiceState state = ServiceState.seeded(server);

        server.command("gpsCommand.uploadGps", r -> {
            ServiceState.Upload upload = new ServiceState.Upload();
            upload.type = r.str("type");
            upload.addressCityId = r.str("addressCityId");
            upload.longitude = r.str("longitude");
            upload.latitude = r.str("latitude");
            upload.detail = r.str("detail");
            upload.remark = r.str("remark");
            upload.time = StubServer.now();
            if (!isCoordinate(upload.longitude) || !isCoordinate(upload.latitude)) {
                return Reply.error(StubServer.BAD_REQUEST, "位置格式错误");
            }
            state.addUpload(r.user.userId, upload);
            return Reply.ok(null);
        });

        server.command("onlineMessageCommand.getOnlineMessages", r -> {
            String type = r.str("type");
            String cityId = r.str("addressCityId");
            int page = Math.max(1, toInt(r.str("page"), 1));
            long until = page > 1 ? parseTime(r.str("queryTime")) : Long.MAX_VALUE;
            List<ServiceState.OnlineMessage> found = new ArrayList<>();
            for (ServiceState.OnlineMessage m : state.onlineMessages) {
                if (!type.isEmpty() && !type.equals(m.type)) {
                    continue;
                }
                if (TYPE_MEMBER.equals(m.type) && !cityId.isEmpty() && !cityId.equals(m.cityId)) {
                    continue;
                }
                if (m.createTime > until) {
                    continue;
                }
                found.add(m);
            }
            found.sort((a, b) -> Long.compare(b.createTime, a.createTime));
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
                rows.add(row(found.get(i)));
            }
            JsonObject result = new JsonObject();
            result.addProperty("total", String.valueOf(found.size()));
            result.add("onlineMessageInfos", rows);
            return Reply.ok(result);
        });

        server.command("onlineMessageCommand.supportOnlineMessage", r -> {
            ServiceState.OnlineMessage m = state.message(r.str("id"));
            if (m == null) {
                return Reply.error(MESSAGE_NOT_FOUND, "该信息已不存在");
            }
            if (!m.likedBy.add(r.user.userId)) {
                return Reply.error(MESSAGE_ALREADY_LIKED, "您已经赞过了");
            }
            m.supportCount++;
            JsonObject result = new JsonObject();
            result.addProperty("count", String.valueOf(m.supportCount));
            return Reply.ok(result);
        });

        server.command("onlineMessageCommand.issueOnlineMessage", r -> {
            String content = r.str("content").trim();
            if (content.isEmpty()) {
                return Reply.error(MESSAGE_EMPTY, "请输入内容");
            }
            JsonElement gps = r.parameter.get("gpsInfo");
            JsonObject gpsInfo = gps != null && gps.isJsonObject() ? gps.getAsJsonObject() : new JsonObject();
            ServiceState.OnlineMessage m = new ServiceState.OnlineMessage();
            m.id = state.newMessageId();
            m.type = TYPE_MEMBER;
            m.userId = r.user.userId;
            m.name = r.user.name;
            m.headURL = r.user.headURL;
            m.headKey = r.user.headKey;
            GoodsStore.Area city = GoodsStore.of(server).city(str(gpsInfo, "addressCityId"));
            m.cityId = city == null ? "" : city.id;
            m.detailAddress = str(gpsInfo, "detail");
            m.content = content;
            m.createTime = System.currentTimeMillis();
            state.onlineMessages.add(m);
            return Reply.ok(null);
        });
    }

    private static JsonObject row(ServiceState.OnlineMessage m) {
        JsonObject row = new JsonObject();
        row.addProperty("id", m.id);
        row.addProperty("name", m.name);
        row.addProperty("content", m.content);
        row.addProperty("headURL", m.headURL);
        row.addProperty("headKey", m.headKey);
        row.addProperty("detailAddress", m.detailAddress);
        row.addProperty("createTime", String.valueOf(m.createTime));
        row.addProperty("supportCount", String.valueOf(m.supportCount));
        row.addProperty("type", m.type);
        row.addProperty("credit", m.credit);
        return row;
    }

    /** "" (no fix) or a number. */
    private static boolean isCoordinate(String value) {
        if (value.isEmpty()) {
            return true;
        }
        try {
            Double.parseDouble(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The reply date of page 1 in ms, to its last millisecond; no limit when it is not one. */
    private static long parseTime(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime() + 999;
        } catch (ParseException e) {
            return Long.MAX_VALUE;
        }
    }

    private static int toInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
