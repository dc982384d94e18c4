/*
 * Stand-in server (stubs/server): the personal centre and the screens it opens, call records and
 * credit queries. Per user it keeps a profile (points, wallet balance shown in the centre, the
 * pending avatar, the real-name application, the identity papers, an optimistic version), the
 * daily sign-ins (one a day; the points grow with the run of days), the feedback sent, the calls
 * to goods owners, and the assessments received. A reviewer (reviewApproval, reviewIdentity,
 * reviewAvatar, which tests call) passes or refuses what is in review. Credit is computed from a
 * user's goods or orders and assessments; the goods come from GoodsStore, the asking driver's bids
 * from BidCommands, the trucks from TruckCommands. Calls made in the app come in through
 * addCallRecord (BidCommands). Seeded from personal.json.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Request;

public final class PersonalCommands {
    static final String SIGNED_TODAY = "E_USER_SIGNED";
    static final String VERSION_WRONG = "E_USER_VERSION";
    static final String APPROVE_STATE = "E_USER_APPROVE_STATE";
    static final String AUTH_STATE = "E_USER_AUTH_STATE";
    static final String NAME_WRONG = "E_USER_NAME";
    static final String ID_CARD_WRONG = "E_USER_ID_CARD";
    static final String IMAGE_WRONG = "E_USER_IMAGE";
    static final String CITY_WRONG = "E_USER_CITY";
    static final String FEEDBACK_WRONG = "E_USER_FEEDBACK";
    static final String HAVE_NOT_REGISTER = "HAVE_NOT_REGISTER";
    /** Real-name states (State.User.approveStatus): none, applying, approved, refused. */
    static final String REAL_NAME_NONE = "1";
    static final String REAL_NAME_APPLYING = "2";
    static final String REAL_NAME_APPROVED = "3";
    static final String REAL_NAME_REFUSED = "6";
    /** Identity-paper states: none, in review, refused, passed. */
    static final String AUTH_NONE = "0";
    static final String AUTH_REVIEWING = "1";
    static final String AUTH_REFUSED = "2";
    static final String AUTH_PASSED = "3";
    /** User types of a credit query: driver, shipper. */
    static final String DRIVER = "1";
    static final String SHIPPER = "2";
    static final int PAGE_SIZE = 10;
    static final int FEEDBACK_MAX = 200;
    private static final Pattern REAL_NAME = Pattern.compile("^[\\u4e00-\\u9fa5·]{2,15}$");
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dX]$");
    private static final Map<StubServer, PersonalCommands> BY_SERVER = new WeakHashMap<>();

    /** A sign-in: its day, when, the points it gave and the run of days it made. */
    public static class SignIn {
        public String day;
        public long time;
        public int score;
        public int continuousDay;
        /** Seed only: how many days before the server's start. */
        public int daysAgo;
    }

    /** A call to a goods owner about goods (orderId). */
    public static class CallRecord {
        public String orderId;
        public long callTime;
        /** Seed only: how long before the server's start. */
        public int minutesAgo;
    }

    /** What one user keeps here. */
    public static class Profile {
        /** Member points: the seed's plus those of the sign-ins. */
        public int score;
        public String activeAmount = "0.00";
        public String realName = "";
        public String idCard = "";
        public String approveRemark = "";
        public String authStatus = AUTH_NONE;
        public String authRemark = "";
        public String driverImg1Key = "";
        public String driverImg2Key = "";
        public String registeredAddressCode = "";
        /** An uploaded avatar waiting for the reviewer ("" when none). */
        public String pendingIconKey = "";
        public int version = 1;
        public List<SignIn> signIns = new ArrayList<>();
        public List<CallRecord> callRecords = new ArrayList<>();
        public List<String> feedback = new ArrayList<>();
        /** The comment levels (1 to 5) others gave the user. */
        public List<Double> assessments = new ArrayList<>();
    }

    private final StubServer server;
    private final Map<String, Profile> profiles;

    private PersonalCommands(StubServer server, Map<String, Profile> profiles) {
        this.server = server;
        this.profiles = profiles;
        long now = System.currentTimeMillis();
        for (Profile profile : profiles.values()) {
            for (SignIn signIn : profile.signIns) {
                LocalDate day = LocalDate.now().minusDays(signIn.daysAgo);
                signIn.day = day.toString();
                signIn.time = day.atTime(8, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            }
            for (CallRecord call : profile.callRecords) {
                call.callTime = now - call.minutesAgo * 60000L;
            }
        }
    }

    static void register(StubServer server) {
        PersonalCommands commands = new PersonalCommands(server, seed());
        synchronized (BY_SERVER) {
            BY_SERVER.put(server, commands);
        }
        server.command("userCenterCommand.getPersonalCenterInfo", commands::personalCenter);
        server.command("userCenterCommand.signIn", commands::signIn);
        server.command("userCenterCommand.getSigninList", commands::signInList);
        server.command("userCenterV230Command.queryUserIcon", commands::userIcon);
        server.command("userCommand.uploadImageV170", commands::uploadIcon);
        server.command("userCenterV230Command.getApproveInfo", commands::approveInfo);
        server.command("userCenterV230Command.getUserInfo", commands::userInfo);
        server.command("userCenterV230Command.authentication", commands::authentication);
        server.command("userCenterCommand.feedback", commands::feedback);
        server.command("userCenterV230Command.getCallRecords", commands::callRecords);
        server.command("userCenterV230Command.isCanClickCallRecord", commands::isCanClickCallRecord);
        server.command("userCenterV230Command.deleteCallRecordsByUid", commands::deleteCallRecords);
        server.command("userCenterCommandV225.getCreditInfoDetailV225", commands::creditDetail);
        server.command("userCenterCommandV225.getCreditInfoOwn", commands::creditOrders);
    }

    /** The profiles of a running server (tests read them and review what is in review). */
    public static PersonalCommands of(StubServer server) {
        synchronized (BY_SERVER) {
            return BY_SERVER.get(server);
        }
    }

    private static Map<String, Profile> seed() {
        try (Reader in = new InputStreamReader(PersonalCommands.class.getResourceAsStream("personal.json"),
                StandardCharsets.UTF_8)) {
            Map<String, Profile> seeded = new Gson().fromJson(in, new TypeToken<Map<String, Profile>>() { }.getType());
            return seeded == null ? new HashMap<>() : seeded;
        } catch (IOException e) {
            throw new IllegalStateException("stubs/server personal.json", e);
        }
    }

    /** The user's profile (made empty the first time). */
    public synchronized Profile profile(String userId) {
        return profiles.computeIfAbsent(userId, id -> new Profile());
    }

    /** Records a call of the user to the owner of the goods (the calls part calls this). */
    public synchronized void addCallRecord(String userId, String orderId) {
        CallRecord call = new CallRecord();
        call.orderId = orderId;
        call.callTime = System.currentTimeMillis();
        profile(userId).callRecords.add(call);
    }

    /** Records a comment level (1 to 5) given to the user (the assessments part calls this). */
    public synchronized void addAssessment(String userId, double level) {
        profile(userId).assessments.add(level);
    }

    /** The reviewer's verdict on a real-name application; false when none is in review. */
    public boolean reviewApproval(String userId, boolean approved, String remark) {
        synchronized (server.state()) {
            synchronized (this) {
                State.User user = userById(userId);
                if (user == null || !REAL_NAME_APPLYING.equals(user.approveStatus)) {
                    return false;
                }
                Profile profile = profile(userId);
                user.approveStatus = approved ? REAL_NAME_APPROVED : REAL_NAME_REFUSED;
                profile.approveRemark = approved ? "" : remark;
                if (approved) {
                    user.name = profile.realName;
                }
                profile.version++;
                return true;
            }
        }
    }

    /** The reviewer's verdict on identity papers; false when none are in review. */
    public synchronized boolean reviewIdentity(String userId, boolean approved, String remark) {
        Profile profile = profile(userId);
        if (!AUTH_REVIEWING.equals(profile.authStatus)) {
            return false;
        }
        profile.authStatus = approved ? AUTH_PASSED : AUTH_REFUSED;
        profile.authRemark = approved ? "" : remark;
        profile.version++;
        return true;
    }

    /** The reviewer's verdict on an uploaded avatar: it becomes the user's, or is dropped. */
    public boolean reviewAvatar(String userId, boolean approved) {
        synchronized (server.state()) {
            synchronized (this) {
                Profile profile = profile(userId);
                State.User user = userById(userId);
                if (user == null || profile.pendingIconKey.isEmpty()) {
                    return false;
                }
                if (approved) {
                    user.headKey = profile.pendingIconKey;
                    user.headURL = StubServer.imageUrl(profile.pendingIconKey);
                }
                profile.pendingIconKey = "";
                return true;
            }
        }
    }

    private State.User userById(String userId) {
        for (State.User user : server.state().users) {
            if (user.userId.equals(userId)) {
                return user;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- personal centre

    private synchronized Reply personalCenter(Request r) {
        State.User user = r.user;
        Profile profile = profile(user.userId);
        JsonObject result = new JsonObject();
        result.addProperty("name", user.name);
        result.addProperty("mobile", user.mobile);
        boolean pending = !profile.pendingIconKey.isEmpty();
        result.addProperty("icon", pending ? StubServer.imageUrl(profile.pendingIconKey) : user.headURL);
        result.addProperty("iconKey", pending ? profile.pendingIconKey : user.headKey);
        result.addProperty("iocnAudit", pending ? "1" : "0");
        result.addProperty("commentLevel", commentLevel(profile));
        result.addProperty("score", String.valueOf(profile.score));
        result.addProperty("activeAmount", profile.activeAmount);
        result.addProperty("status", user.approveStatus);
        result.addProperty("authStatus", profile.authStatus);
        TruckCommands.Truck truck = shownTruck(user.userId);
        result.addProperty("auditStatus", truck == null ? "" : truck.auditStatus);
        result.addProperty("truckId", truck == null ? "" : truck.driverTruckId);
        SignIn last = lastSignIn(profile);
        boolean signedToday = last != null && last.day.equals(today());
        result.addProperty("isSignIn", signedToday ? "1" : "0");
        result.addProperty("signinScore", String.valueOf(signInScore(runBeforeToday(profile) + 1)));
        result.addProperty("signInCount", String.valueOf(currentRun(profile)));
        return Reply.ok(result);
    }

    /** The truck the centre shows: an approved one, else one in review, refused, or any. */
    private TruckCommands.Truck shownTruck(String userId) {
        TruckCommands trucks = TruckCommands.of(server);
        if (trucks == null) {
            return null;
        }
        List<TruckCommands.Truck> all = trucks.trucksOf(userId);
        for (String status : new String[]{TruckCommands.APPROVED, TruckCommands.REVIEWING, TruckCommands.REFUSED_AUDIT}) {
            for (TruckCommands.Truck truck : all) {
                if (status.equals(truck.auditStatus)) {
                    return truck;
                }
            }
        }
        return all.isEmpty() ? null : all.get(0);
    }

    // ---------------------------------------------------------------- sign-in

    /** Points of the k-th day of a run: 2 a day more, at most 10. */
    static int signInScore(int day) {
        return 2 * Math.min(Math.max(day, 1), 5);
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static SignIn lastSignIn(Profile profile) {
        return profile.signIns.isEmpty() ? null : profile.signIns.get(profile.signIns.size() - 1);
    }

    /** The run of days that ended yesterday (0 when the user did not sign in yesterday). */
    private static int runBeforeToday(Profile profile) {
        for (int i = profile.signIns.size() - 1; i >= 0; i--) {
            SignIn signIn = profile.signIns.get(i);
            if (signIn.day.equals(LocalDate.now().minusDays(1).toString())) {
                return signIn.continuousDay;
            }
            if (!signIn.day.equals(today())) {
                return 0;
            }
        }
        return 0;
    }

    /** The run of days up to today or yesterday. */
    private static int currentRun(Profile profile) {
        SignIn last = lastSignIn(profile);
        if (last != null && (last.day.equals(today()) || last.day.equals(LocalDate.now().minusDays(1).toString()))) {
            return last.continuousDay;
        }
        return 0;
    }

    /** Once a day: the points of the run's day, the run, and tomorrow's points. */
    private synchronized Reply signIn(Request r) {
        Profile profile = profile(r.user.userId);
        SignIn last = lastSignIn(profile);
        if (last != null && last.day.equals(today())) {
            return Reply.error(SIGNED_TODAY, "今天已经签到过了,明天再来吧");
        }
        SignIn signIn = new SignIn();
        signIn.day = today();
        signIn.time = System.currentTimeMillis();
        signIn.continuousDay = runBeforeToday(profile) + 1;
        signIn.score = signInScore(signIn.continuousDay);
        profile.signIns.add(signIn);
        profile.score += signIn.score;
        JsonObject result = new JsonObject();
        result.addProperty("score", String.valueOf(signIn.score));
        result.addProperty("continuousDay", String.valueOf(signIn.continuousDay));
        result.addProperty("tomorrowScore", String.valueOf(signInScore(signIn.continuousDay + 1)));
        return Reply.ok("签到成功", result);
    }

    /** page (1-based), queryTime (page 1's date): the sign-ins by then, newest first. */
    private synchronized Reply signInList(Request r) {
        int page = page(r);
        if (page < 1) {
            return Reply.error(StubServer.BAD_REQUEST, "页码不正确");
        }
        Profile profile = profile(r.user.userId);
        long until = page == 1 ? Long.MAX_VALUE : time(r.str("queryTime"));
        List<SignIn> shown = new ArrayList<>();
        for (int i = profile.signIns.size() - 1; i >= 0; i--) {
            if (profile.signIns.get(i).time / 1000 <= until / 1000) {
                shown.add(profile.signIns.get(i));
            }
        }
        JsonArray list = new JsonArray();
        for (SignIn signIn : page(shown, page)) {
            JsonObject row = new JsonObject();
            row.addProperty("signinTime", String.valueOf(signIn.time));
            row.addProperty("score", String.valueOf(signIn.score));
            row.addProperty("continuousDay", String.valueOf(signIn.continuousDay));
            list.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", String.valueOf(shown.size()));
        result.addProperty("continuousDay", String.valueOf(currentRun(profile)));
        result.add("signinList", list);
        return Reply.ok(result);
    }

    // ---------------------------------------------------------------- avatar

    private synchronized Reply userIcon(Request r) {
        Profile profile = profile(r.user.userId);
        boolean pending = !profile.pendingIconKey.isEmpty();
        JsonObject result = new JsonObject();
        result.addProperty("iconURL", pending ? StubServer.imageUrl(profile.pendingIconKey) : r.user.headURL);
        result.addProperty("iconKey", pending ? profile.pendingIconKey : r.user.headKey);
        result.addProperty("iocnAudit", pending ? "1" : "0");
        return Reply.ok(result);
    }

    /** icon (Base64): the new avatar, shown with its review mark until the reviewer decides. */
    private synchronized Reply uploadIcon(Request r) {
        String key = r.str("icon").isEmpty() ? null : server.storeImage(r.str("icon"));
        if (key == null) {
            return Reply.error(IMAGE_WRONG, "请选择头像图片");
        }
        profile(r.user.userId).pendingIconKey = key;
        JsonObject result = new JsonObject();
        result.addProperty("iconURL", StubServer.imageUrl(key));
        result.addProperty("iconKey", key);
        result.addProperty("iocnAudit", "1");
        return Reply.ok("头像已提交,审核通过后生效", result);
    }

    // ---------------------------------------------------------------- real name, identity papers

    private synchronized Reply approveInfo(Request r) {
        Profile profile = profile(r.user.userId);
        JsonObject result = new JsonObject();
        result.addProperty("status", r.user.approveStatus);
        result.addProperty("name", profile.realName);
        result.addProperty("idCard", profile.idCard);
        result.addProperty("remark", profile.approveRemark);
        result.addProperty("version", String.valueOf(profile.version));
        return Reply.ok(result);
    }

    private synchronized Reply userInfo(Request r) {
        Profile profile = profile(r.user.userId);
        JsonObject result = new JsonObject();
        result.addProperty("name", r.user.name);
        result.addProperty("mobile", r.user.mobile);
        result.addProperty("status", r.user.approveStatus);
        result.addProperty("authStatus", profile.authStatus);
        result.addProperty("authRemark", profile.authRemark);
        result.addProperty("driverImg1URL", imageUrl(profile.driverImg1Key));
        result.addProperty("driverImg1Key", profile.driverImg1Key);
        result.addProperty("driverImg2URL", imageUrl(profile.driverImg2Key));
        result.addProperty("driverImg2Key", profile.driverImg2Key);
        result.addProperty("registeredAddressCode", profile.registeredAddressCode);
        result.addProperty("registeredAddress", placeName(profile.registeredAddressCode));
        result.addProperty("version", String.valueOf(profile.version));
        return Reply.ok(result);
    }

    /**
     * The one write of both screens, at the version they read: a real-name application (name,
     * idCard) goes to review; identity papers (driverImg1/2 as Base64, "" keeps the stored one;
     * registeredAddressCode) go to review.
     */
    private synchronized Reply authentication(Request r) {
        Profile profile = profile(r.user.userId);
        if (!String.valueOf(profile.version).equals(r.str("version"))) {
            return Reply.error(VERSION_WRONG, "信息已变更,请刷新后重试");
        }
        if (r.parameter.has("idCard") || r.parameter.has("name")) {
            return realName(r, profile);
        }
        return identityPapers(r, profile);
    }

    private Reply realName(Request r, Profile profile) {
        String status = r.user.approveStatus;
        if (REAL_NAME_APPLYING.equals(status)) {
            return Reply.error(APPROVE_STATE, "实名认证审核中,请耐心等待");
        }
        if (REAL_NAME_APPROVED.equals(status)) {
            return Reply.error(APPROVE_STATE, "您已通过实名认证");
        }
        String name = r.str("name").trim();
        String idCard = r.str("idCard").trim().toUpperCase(Locale.ROOT);
        if (!REAL_NAME.matcher(name).matches()) {
            return Reply.error(NAME_WRONG, "请填写真实姓名");
        }
        if (!idCardOk(idCard)) {
            return Reply.error(ID_CARD_WRONG, "身份证号码不正确");
        }
        profile.realName = name;
        profile.idCard = idCard;
        profile.approveRemark = "";
        profile.version++;
        r.user.approveStatus = REAL_NAME_APPLYING;
        return Reply.ok("实名认证已提交,请等待审核", null);
    }

    private Reply identityPapers(Request r, Profile profile) {
        if (AUTH_REVIEWING.equals(profile.authStatus)) {
            return Reply.error(AUTH_STATE, "资料审核中,请耐心等待");
        }
        String img1 = image(r.str("driverImg1"), profile.driverImg1Key);
        String img2 = image(r.str("driverImg2"), profile.driverImg2Key);
        if (img1 == null || img2 == null || img1.isEmpty() || img2.isEmpty()) {
            return Reply.error(IMAGE_WRONG, "请上传身份证照和驾驶证照");
        }
        String city = r.str("registeredAddressCode");
        if (placeName(city).isEmpty()) {
            return Reply.error(CITY_WRONG, "请选择户籍所在地");
        }
        profile.driverImg1Key = img1;
        profile.driverImg2Key = img2;
        profile.registeredAddressCode = city;
        profile.authStatus = AUTH_REVIEWING;
        profile.authRemark = "";
        profile.version++;
        return Reply.ok("资料已提交,请等待审核", null);
    }

    /** A new picture's key, the stored key when none was sent, null when the text is no picture. */
    private String image(String base64, String storedKey) {
        return base64.isEmpty() ? storedKey : server.storeImage(base64);
    }

    /** An 18-digit ID card number with its check character (GB 11643). */
    static boolean idCardOk(String idCard) {
        if (!ID_CARD.matcher(idCard).matches()) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == idCard.charAt(17);
    }

    private static String imageUrl(String key) {
        return key.isEmpty() ? "" : StubServer.imageUrl(key);
    }

    private String placeName(String areaId) {
        GoodsStore goods = GoodsStore.of(server);
        return goods == null || areaId == null ? "" : goods.placeName(areaId);
    }

    // ---------------------------------------------------------------- feedback

    private synchronized Reply feedback(Request r) {
        String content = r.str("content").trim();
        if (content.isEmpty()) {
            return Reply.error(FEEDBACK_WRONG, "请填写反馈内容");
        }
        if (content.length() > FEEDBACK_MAX) {
            return Reply.error(FEEDBACK_WRONG, "反馈内容不能超过" + FEEDBACK_MAX + "字");
        }
        profile(r.user.userId).feedback.add(content);
        return Reply.ok("感谢您的反馈", null);
    }

    // ---------------------------------------------------------------- call records

    /** page (1-based): the driver's calls, newest first, with the goods and owner called. */
    private synchronized Reply callRecords(Request r) {
        int page = page(r);
        if (page < 1) {
            return Reply.error(StubServer.BAD_REQUEST, "页码不正确");
        }
        GoodsStore goods = GoodsStore.of(server);
        List<CallRecord> calls = new ArrayList<>(profile(r.user.userId).callRecords);
        calls.sort((a, b) -> Long.compare(b.callTime, a.callTime));
        JsonArray list = new JsonArray();
        for (CallRecord call : page(calls, page)) {
            GoodsStore.Goods g = goods == null ? null : goods.find(call.orderId);
            if (g == null) {
                continue;
            }
            GoodsStore.Owner owner = goods.owner(g.ownerId);
            JsonObject row = new JsonObject();
            row.addProperty("orderId", g.orderId);
            row.addProperty("callTime", String.valueOf(call.callTime));
            row.addProperty("calledUserName", owner == null ? "" : owner.ownerName);
            row.addProperty("calledUserNumber", owner == null ? "" : owner.ownerMobile);
            row.addProperty("calledUserIconUrl", owner == null ? "" : owner.iconURL);
            row.addProperty("calledUserIconKey", owner == null ? "" : owner.iconKey);
            row.addProperty("calledUserScore", owner == null ? "" : owner.ownerCommentLevel);
            row.addProperty("startCity", goods.placeName(g.departId));
            row.addProperty("endCity", goods.placeName(g.destinationId));
            row.addProperty("goodsName", g.goodsName);
            row.addProperty("goodsWeight", g.weight);
            row.addProperty("goodsVolume", g.volume);
            row.addProperty("truckType", g.truckTypeId);
            row.addProperty("truckLength", g.truckLengthId);
            row.addProperty("isDeliveryFeeManaged", g.feeManagedStatus);
            list.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return Reply.ok(result);
    }

    /** orderId of one of the driver's calls: "0" while its goods are still listed. */
    private synchronized Reply isCanClickCallRecord(Request r) {
        String orderId = r.str("orderId");
        boolean called = false;
        for (CallRecord call : profile(r.user.userId).callRecords) {
            called |= call.orderId.equals(orderId);
        }
        GoodsStore goods = GoodsStore.of(server);
        GoodsStore.Goods g = goods == null ? null : goods.find(orderId);
        JsonObject result = new JsonObject();
        result.addProperty("orderId", orderId);
        if (!called) {
            result.addProperty("isClick", "1");
            result.addProperty("msg", "该通话记录已不存在");
        } else if (g == null || !GoodsStore.OPEN.equals(g.status)) {
            result.addProperty("isClick", "1");
            result.addProperty("msg", "该货源已成交或已撤销,无法查看");
        } else {
            result.addProperty("isClick", "0");
            result.addProperty("msg", "");
        }
        return Reply.ok(result);
    }

    private synchronized Reply deleteCallRecords(Request r) {
        profile(r.user.userId).callRecords.clear();
        return Reply.ok("清空成功", null);
    }

    // ---------------------------------------------------------------- credit

    /** mobile or queryUserId: a driver's or a shipper's credit; HAVE_NOT_REGISTER for nobody. */
    private synchronized Reply creditDetail(Request r) {
        String mobile = r.str("mobile");
        String userId = r.str("queryUserId");
        GoodsStore goods = GoodsStore.of(server);
        for (State.User user : server.state().users) {
            if (mobile.isEmpty() ? user.userId.equals(userId) : user.mobile.equals(mobile)) {
                return Reply.ok(driverCredit(user));
            }
        }
        if (goods != null) {
            for (GoodsStore.Owner owner : goods.owners) {
                if (mobile.isEmpty() ? owner.ownerId.equals(userId) : owner.ownerMobile.equals(mobile)) {
                    return Reply.ok(shipperCredit(goods, owner));
                }
            }
        }
        return Reply.error(HAVE_NOT_REGISTER, "该用户尚未注册");
    }

    private JsonObject driverCredit(State.User user) {
        Profile profile = profile(user.userId);
        TruckCommands.Truck truck = shownTruck(user.userId);
        double level = Double.parseDouble(commentLevel(profile));
        int deals = 0;
        OrderCommands orders = OrderCommands.of(server);
        if (orders != null) {
            for (OrderCommands.Order o : orders.ordersOf(user.userId)) {
                int status = Integer.parseInt(o.status);
                deals += status >= 8 && status <= 11 ? 1 : 0;
            }
        }
        JsonObject credit = credit(user.userId, user.mobile, user.name, DRIVER, user.headURL, user.headKey, level, deals);
        credit.addProperty("userStatus", user.approveStatus);
        credit.addProperty("userAuthstatus", profile.authStatus);
        credit.addProperty("userAuditstatus", truck == null ? "" : truck.auditStatus);
        credit.addProperty("ownCount", String.valueOf(deals));
        return credit;
    }

    private JsonObject shipperCredit(GoodsStore goods, GoodsStore.Owner owner) {
        int published = 0;
        int deals = 0;
        for (GoodsStore.Goods g : goods.goods) {
            if (g.ownerId.equals(owner.ownerId)) {
                published++;
                if (!GoodsStore.OPEN.equals(g.status)) {
                    deals++;
                }
            }
        }
        double level = owner.ownerCommentLevel == null || owner.ownerCommentLevel.isEmpty() ? 5
                : Double.parseDouble(owner.ownerCommentLevel);
        JsonObject credit = credit(owner.ownerId, owner.ownerMobile, owner.ownerName, SHIPPER, owner.iconURL,
                owner.iconKey, level, deals);
        credit.addProperty("userStatus", REAL_NAME_APPROVED);
        credit.addProperty("userAuthstatus", AUTH_PASSED);
        credit.addProperty("userAuditstatus", "");
        credit.addProperty("ownCount", String.valueOf(published));
        return credit;
    }

    /**
     * Credit out of 100: 40, 8 a star of the comment level, 2 a closed deal (at most 20); 起步
     * below 60, 一般 below 70, 良好 below 80, 优秀 below 90, then 极好.
     */
    private static JsonObject credit(String userId, String mobile, String name, String type, String iconUrl,
                                     String iconKey, double level, int deals) {
        int score = (int) Math.round(Math.min(100, 40 + level * 8 + Math.min(20, deals * 2)));
        String grade = score < 60 ? "起步" : score < 70 ? "一般" : score < 80 ? "良好" : score < 90 ? "优秀" : "极好";
        JsonObject credit = new JsonObject();
        credit.addProperty("userId", userId);
        credit.addProperty("userMobile", mobile);
        credit.addProperty("userName", name);
        credit.addProperty("userType", type);
        credit.addProperty("iconURL", iconUrl);
        credit.addProperty("iconKey", iconKey);
        credit.addProperty("commentLevel", String.format(Locale.ROOT, "%.1f", level));
        credit.addProperty("userCredit", String.valueOf(score));
        credit.addProperty("userCreditLevel", grade);
        credit.addProperty("userSuccess", String.valueOf(deals));
        return credit;
    }

    /** The average comment level given to the user, one decimal; 5.0 before any. */
    private static String commentLevel(Profile profile) {
        if (profile.assessments.isEmpty()) {
            return "5.0";
        }
        double sum = 0;
        for (double level : profile.assessments) {
            sum += level;
        }
        return String.format(Locale.ROOT, "%.1f", sum / profile.assessments.size());
    }

    /**
     * queryUserId, page, queryTime: a shipper's listed goods at that time, newest first, as the
     * orders a driver may bid on, with the asking driver's standing bid (BidCommands) on each; a
     * driver has none listed.
     */
    private synchronized Reply creditOrders(Request r) {
        int page = page(r);
        if (page < 1) {
            return Reply.error(StubServer.BAD_REQUEST, "页码不正确");
        }
        GoodsStore goods = GoodsStore.of(server);
        String ownerId = r.str("queryUserId");
        String queryTime = page == 1 ? "" : r.str("queryTime");
        List<GoodsStore.Goods> found = new ArrayList<>();
        if (goods != null) {
            for (GoodsStore.Goods g : goods.open()) {
                if (g.ownerId.equals(ownerId) && GoodsStore.publishedBy(g, queryTime)) {
                    found.add(g);
                }
            }
        }
        JsonArray orders = new JsonArray();
        for (GoodsStore.Goods g : page(found, page)) {
            JsonObject row = new JsonObject();
            row.addProperty("orderId", g.orderId);
            row.addProperty("version", g.version);
            row.addProperty("depart", goods.placeName(g.departId));
            row.addProperty("destination", goods.placeName(g.destinationId));
            row.addProperty("updateTime", String.valueOf(g.createTime));
            row.addProperty("loadData", g.loadDate);
            row.addProperty("goodsName", g.goodsName);
            row.addProperty("weight", g.weight);
            row.addProperty("volume", g.volume);
            row.addProperty("truckTypeId", g.truckTypeId);
            row.addProperty("truckType", goods.truckTypes.getOrDefault(g.truckTypeId, ""));
            row.addProperty("truckLengthID", g.truckLengthId);
            row.addProperty("truckLength", goods.truckLengths.getOrDefault(g.truckLengthId, ""));
            row.addProperty("isFreightFeeManaged", g.feeManagedStatus);
            row.addProperty("agencyFee", g.agencyFee);
            row.addProperty("agencyFeeStatus", "1");
            BidCommands.Bid bid = bidOn(r.user.userId, g.orderId);
            row.addProperty("isTransport", bid == null ? "0" : "1");
            row.addProperty("preId", bid == null ? "" : bid.preOrderId);
            row.addProperty("preversion", bid == null ? "" : bid.version);
            row.addProperty("transportFee", bid == null ? "" : bid.transportFee);
            orders.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", String.valueOf(found.size()));
        result.add("orderList", orders);
        return Reply.ok(result);
    }

    /** The driver's standing bid on the goods (BidCommands), or null. */
    private BidCommands.Bid bidOn(String driverId, String orderId) {
        BidCommands bids = BidCommands.of(server);
        if (bids != null) {
            for (BidCommands.Bid bid : bids.bidsOf(driverId)) {
                if (bid.orderId.equals(orderId)) {
                    return bid;
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- paging

    private static int page(Request r) {
        try {
            return Integer.parseInt(r.str("page"));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = Math.min((page - 1) * PAGE_SIZE, all.size());
        return all.subList(from, Math.min(from + PAGE_SIZE, all.size()));
    }

    /** A server date ("yyyy-MM-dd HH:mm:ss") in epoch milliseconds; now when it is none. */
    private static long time(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }
}
