/*
 * Stand-in server (stubs/server): the drivers' trucks and usual cities. Trucks: list (the
 * certified trucks first, ten a page on a queryTime snapshot), detail, add and change (plate,
 * colour, type and length checked against the app's own dictionaries, photos kept by the server
 * and served at the URLs it returns), delete, "looking for goods" / "resting" status, and the
 * check whether the driver has an approved truck. A truck sent with both photos goes to review
 * ("3"); a reviewer (review(), which tests call) approves ("2") or refuses ("4") it; a truck
 * without photos stays unsubmitted ("1"). Usual cities: the driver's eight business-line cities,
 * named from the app's area dictionary. Seeded from trucks.json.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Request;

public final class TruckCommands {
    /** isFirstTruck's answers: no truck to show, one in review, one refused. */
    static final String NO_TRUCK = "E_TRUCK_6";
    static final String IN_REVIEW = "E_TRUCK_7";
    static final String REFUSED = "E_TRUCK_8";
    static final String PLATE_WRONG = "E_TRUCK_PLATE";
    static final String PLATE_TAKEN = "E_TRUCK_PLATE_EXIST";
    static final String INFO_WRONG = "E_TRUCK_INFO";
    static final String PHOTO_WRONG = "E_TRUCK_PHOTO";
    static final String NOT_FOUND = "E_TRUCK_NOT_FOUND";
    static final String VERSION_WRONG = "E_TRUCK_VERSION";
    static final String LOCKED = "E_TRUCK_LOCKED";
    static final String STATUS_WRONG = "E_TRUCK_STATUS";
    static final String CITY_WRONG = "E_USER_CITY";
    /** Audit states: not submitted, approved, in review, refused. */
    static final String UNSUBMITTED = "1";
    static final String APPROVED = "2";
    static final String REVIEWING = "3";
    static final String REFUSED_AUDIT = "4";
    /** Truck status: looking for goods (empty), resting. */
    static final String LOOKING = "1";
    static final String RESTING = "2";
    static final int PAGE_SIZE = 10;
    static final int CITY_SLOTS = 8;
    /** The usual-city slots' id and name fields, as the app names them ("Fisrt" sic). */
    private static final String[] CITY_ID_FIELDS = {"businessLineFirstCityId", "businessLineSecondCityId",
        "businessLineThirdCityId", "businessLineForthCityId", "businessLineFifthCityId", "businessLineSixthCityId",
        "businessLineSeventhCityId", "businessLineEighthCityId"};
    private static final String[] CITY_NAME_FIELDS = {"businessLineFisrt", "businessLineSecond", "businessLineThird",
        "businessLineForth", "businessLineFifth", "businessLineSixth", "businessLineSeventh", "businessLineEighth"};
    private static final String PROVINCES = "沪京津渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    private static final Pattern LETTER = Pattern.compile("^[A-Z]$");
    private static final Pattern NUMBER = Pattern.compile("^[A-Z0-9]{5,6}$");
    /** The app's dictionaries, read where the app keeps them (the server answers in its ids). */
    private static final Path AREAS = Paths.get("src/main/assets/areas.json");
    private static final Path TRUCK_TYPES = Paths.get("src/main/assets/trucks.json");
    private static final Map<StubServer, TruckCommands> BY_SERVER = new WeakHashMap<>();

    /** A truck as getTruckList and getTruckInfoDetail give it. */
    public static class Truck {
        public String driverTruckId;
        public String plateNo1;
        public String plateNo2;
        public String plateNo3;
        public String plateColor;
        public String truckAge = "";
        public String truckTypeId;
        public String truckLengthId;
        public String truckPhotoUrl = "";
        public String truckPhotoKey = "";
        public String drivingLicensePhotoUrl = "";
        public String drivingLicensePhotoKey = "";
        public String driverName = "";
        public String driverMobile = "";
        public String status = RESTING;
        public String auditStatus = UNSUBMITTED;
        public String auditRemark = "";
        public String version = "1";
        public String createTime;

        String plate() {
            return plateNo1 + plateNo2 + plateNo3;
        }

        boolean hasPhotos() {
            return !truckPhotoKey.isEmpty() && !drivingLicensePhotoKey.isEmpty();
        }
    }

    /** What one driver keeps here. */
    static class Driver {
        List<Truck> trucks = new ArrayList<>();
        /** The eight business-line city ids, "" for an empty slot. */
        String[] cityIds = new String[CITY_SLOTS];
    }

    private final StubServer server;
    private final Map<String, Driver> drivers;
    /** The app's city names by city id, and the id of the place each lies in ("" at the top). */
    private final Map<String, String> cityNames = new HashMap<>();
    private final Map<String, String> cityParents = new HashMap<>();
    private final Set<String> typeIds = new HashSet<>();
    private final Set<String> lengthIds = new HashSet<>();
    private int nextTruckId = 30001;

    private TruckCommands(StubServer server, Map<String, Driver> drivers) {
        this.server = server;
        this.drivers = drivers;
        JsonElement areas = readAppFile(AREAS);
        if (areas != null) {
            readAreas(areas.getAsJsonArray(), "");
        }
        JsonElement trucks = readAppFile(TRUCK_TYPES);
        if (trucks != null) {
            for (JsonElement type : trucks.getAsJsonObject().getAsJsonArray("types")) {
                typeIds.add(type.getAsJsonObject().get("id").getAsString());
            }
            for (JsonElement length : trucks.getAsJsonObject().getAsJsonArray("lengths")) {
                lengthIds.add(length.getAsJsonObject().get("id").getAsString());
            }
        }
    }

    static void register(StubServer server) {
        TruckCommands commands = new TruckCommands(server, seed());
        synchronized (BY_SERVER) {
            BY_SERVER.put(server, commands);
        }
        server.command("truckCommand.getTruckList", commands::list);
        server.command("truckCommand.getTruckInfoDetail", commands::detail);
        server.command("truckCommand.addTruckInfo", commands::add);
        server.command("truckCommand.updateTruckInfo", commands::update);
        server.command("truckCommand.deleteTruckInfo", commands::delete);
        server.command("truckCommand.setTruckStatus", commands::setStatus);
        server.command("truckCommand.isFirstTruck", commands::isFirstTruck);
        server.command("userCenterCommand.getDriverBusinessLineInfoV200", commands::usualCities);
        server.command("userCenterCommand.updateDriverBusinessLineInfoV200", commands::updateUsualCities);
    }

    /** The trucks and cities of a running server (tests read them and review trucks). */
    public static TruckCommands of(StubServer server) {
        synchronized (BY_SERVER) {
            return BY_SERVER.get(server);
        }
    }

    private static Map<String, Driver> seed() {
        try (Reader in = new InputStreamReader(TruckCommands.class.getResourceAsStream("trucks.json"), StandardCharsets.UTF_8)) {
            Map<String, Driver> seeded = new Gson().fromJson(in, new TypeToken<Map<String, Driver>>() { }.getType());
            return seeded == null ? new HashMap<>() : seeded;
        } catch (IOException e) {
            throw new IllegalStateException("stubs/server trucks.json", e);
        }
    }

    private static JsonElement readAppFile(Path path) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(path), StandardCharsets.UTF_8));
        } catch (IOException e) {
            System.out.println("stubs/server: cannot read " + path.toAbsolutePath() + ": " + e);
            return null;
        }
    }

    private void readAreas(JsonArray places, String parentId) {
        for (JsonElement element : places) {
            JsonObject place = element.getAsJsonObject();
            String id = place.get("id").getAsString();
            cityNames.put(id, place.get("name").getAsString());
            cityParents.put(id, parentId);
            if (place.has("children")) {
                readAreas(place.getAsJsonArray("children"), id);
            }
        }
    }

    /** The driver's trucks, as a reviewer sees them. */
    public synchronized List<Truck> trucksOf(String userId) {
        return new ArrayList<>(driver(userId).trucks);
    }

    /**
     * The reviewer's verdict on a truck in review: approved, or refused with the remark the
     * driver is shown. false when no truck with that id is in review.
     */
    public synchronized boolean review(String driverTruckId, boolean approved, String remark) {
        for (Driver driver : drivers.values()) {
            for (Truck truck : driver.trucks) {
                if (truck.driverTruckId.equals(driverTruckId) && REVIEWING.equals(truck.auditStatus)) {
                    truck.auditStatus = approved ? APPROVED : REFUSED_AUDIT;
                    truck.auditRemark = approved ? "" : remark;
                    return true;
                }
            }
        }
        return false;
    }

    private Driver driver(String userId) {
        return drivers.computeIfAbsent(userId, id -> new Driver());
    }

    /**
     * page (1-based), queryTime (the date of page 1, "" on page 1): the trucks the driver had at
     * that time, the certified ones (in review, approved or refused) first, oldest first.
     */
    private synchronized Reply list(Request r) {
        int page;
        try {
            page = Integer.parseInt(r.str("page"));
        } catch (NumberFormatException e) {
            page = 0;
        }
        if (page < 1) {
            return Reply.error(StubServer.BAD_REQUEST, "页码不正确");
        }
        String queryTime = r.str("queryTime");
        List<Truck> trucks = new ArrayList<>();
        for (Truck truck : driver(r.user.userId).trucks) {
            if (queryTime.isEmpty() || truck.createTime.compareTo(queryTime) <= 0) {
                trucks.add(truck);
            }
        }
        trucks.sort(Comparator.comparing((Truck t) -> UNSUBMITTED.equals(t.auditStatus))
                .thenComparing(t -> t.createTime).thenComparing(t -> t.driverTruckId));
        int from = Math.min((page - 1) * PAGE_SIZE, trucks.size());
        JsonObject result = new JsonObject();
        result.addProperty("total", String.valueOf(trucks.size()));
        result.add("truckTeams", new Gson().toJsonTree(trucks.subList(from, Math.min(from + PAGE_SIZE, trucks.size()))));
        return Reply.ok(result);
    }

    /** driverTruckId: one of the driver's trucks, with the reviewer's remark. */
    private synchronized Reply detail(Request r) {
        Truck truck = find(r);
        return truck == null ? Reply.error(NOT_FOUND, "车辆不存在") : Reply.ok(truck);
    }

    /** A new truck: plate, colour, type, length, photos (Base64), driver. */
    private synchronized Reply add(Request r) {
        Truck truck = new Truck();
        Reply refused = fill(truck, r);
        if (refused != null) {
            return refused;
        }
        truck.driverTruckId = String.valueOf(nextTruckId++);
        truck.createTime = StubServer.now();
        truck.auditStatus = truck.hasPhotos() ? REVIEWING : UNSUBMITTED;
        driver(r.user.userId).trucks.add(truck);
        JsonObject result = new JsonObject();
        result.addProperty("driverTruckId", truck.driverTruckId);
        result.addProperty("plateNo", truck.plate());
        result.addProperty("truckTypeId", truck.truckTypeId);
        result.addProperty("truckLengthId", truck.truckLengthId);
        return Reply.ok("车辆信息提交成功", result);
    }

    /**
     * driverTruckId and the version it was read at, and the truck's fields (a photo sent as ""
     * stays). A truck in review cannot change; a changed approved truck, or one with both photos,
     * goes (back) to review, unless only the driver's name or mobile changed.
     */
    private synchronized Reply update(Request r) {
        Truck truck = find(r);
        if (truck == null) {
            return Reply.error(NOT_FOUND, "车辆不存在");
        }
        if (REVIEWING.equals(truck.auditStatus)) {
            return Reply.error(LOCKED, "审核中的车辆不能修改");
        }
        if (!truck.version.equals(r.str("version"))) {
            return Reply.error(VERSION_WRONG, "车辆信息已变更,请刷新后重试");
        }
        Truck changed = new Gson().fromJson(new Gson().toJson(truck), Truck.class);
        Reply refused = fill(changed, r);
        if (refused != null) {
            return refused;
        }
        boolean vehicleChanged = !changed.plate().equals(truck.plate())
                || !changed.plateColor.equals(truck.plateColor)
                || !changed.truckTypeId.equals(truck.truckTypeId)
                || !changed.truckLengthId.equals(truck.truckLengthId)
                || !changed.truckPhotoKey.equals(truck.truckPhotoKey)
                || !changed.drivingLicensePhotoKey.equals(truck.drivingLicensePhotoKey);
        if (!changed.hasPhotos()) {
            changed.auditStatus = UNSUBMITTED;
        } else if (vehicleChanged || !APPROVED.equals(truck.auditStatus)) {
            changed.auditStatus = REVIEWING;
            changed.auditRemark = "";
        }
        changed.version = String.valueOf(Integer.parseInt(truck.version) + 1);
        List<Truck> trucks = driver(r.user.userId).trucks;
        trucks.set(trucks.indexOf(truck), changed);
        return Reply.ok("车辆信息提交成功", null);
    }

    /** driverTruckId, version: only a truck never submitted for approval can go. */
    private synchronized Reply delete(Request r) {
        Truck truck = find(r);
        if (truck == null) {
            return Reply.error(NOT_FOUND, "车辆不存在");
        }
        if (!UNSUBMITTED.equals(truck.auditStatus)) {
            return Reply.error(LOCKED, "已提交认证的车辆无法删除");
        }
        if (!truck.version.equals(r.str("version"))) {
            return Reply.error(VERSION_WRONG, "车辆信息已变更,请刷新后重试");
        }
        driver(r.user.userId).trucks.remove(truck);
        return Reply.ok("删除成功", null);
    }

    /** driverTruckIds (comma-separated, all the driver's), status "1" looking for goods / "2" resting. */
    private synchronized Reply setStatus(Request r) {
        String status = r.str("status");
        if (!LOOKING.equals(status) && !RESTING.equals(status)) {
            return Reply.error(STATUS_WRONG, "车辆状态不正确");
        }
        List<Truck> chosen = new ArrayList<>();
        for (String id : r.str("driverTruckIds").split(",")) {
            Truck truck = find(r.user.userId, id.trim());
            if (truck == null) {
                return Reply.error(NOT_FOUND, "车辆不存在");
            }
            chosen.add(truck);
        }
        for (Truck truck : chosen) {
            truck.status = status;
        }
        return Reply.ok("设置成功", null);
    }

    /**
     * SUCCESS when the driver has an approved truck; else E_TRUCK_7 (one in review), E_TRUCK_8 (one
     * refused) with that truck's id, or E_TRUCK_6 (none submitted).
     */
    private synchronized Reply isFirstTruck(Request r) {
        List<Truck> trucks = driver(r.user.userId).trucks;
        Truck approved = withAudit(trucks, APPROVED);
        if (approved != null) {
            return Reply.ok("有已认证的车辆", truckIdOf(approved));
        }
        Truck reviewing = withAudit(trucks, REVIEWING);
        if (reviewing != null) {
            return Reply.error(IN_REVIEW, "您的车辆正在审核中", truckIdOf(reviewing));
        }
        Truck refused = withAudit(trucks, REFUSED_AUDIT);
        if (refused != null) {
            return Reply.error(REFUSED, "您的车辆认证审核未通过", truckIdOf(refused));
        }
        JsonObject none = new JsonObject();
        none.addProperty("driverTruckId", "");
        return Reply.error(NO_TRUCK, "您还未添加任何车辆", none);
    }

    private static Truck withAudit(List<Truck> trucks, String auditStatus) {
        for (Truck truck : trucks) {
            if (auditStatus.equals(truck.auditStatus)) {
                return truck;
            }
        }
        return null;
    }

    private static JsonObject truckIdOf(Truck truck) {
        JsonObject result = new JsonObject();
        result.addProperty("driverTruckId", truck.driverTruckId);
        return result;
    }

    /** The driver's usual cities: the eight slots' ids and names ("" when empty). */
    private synchronized Reply usualCities(Request r) {
        String[] ids = driver(r.user.userId).cityIds;
        JsonObject result = new JsonObject();
        for (int i = 0; i < CITY_SLOTS; i++) {
            String id = ids[i] == null ? "" : ids[i];
            result.addProperty(CITY_ID_FIELDS[i], id);
            result.addProperty(CITY_NAME_FIELDS[i], fullCityName(id));
        }
        return Reply.ok(result);
    }

    /** The eight slots' city ids (the app's, "" for none), replacing the driver's cities. */
    private synchronized Reply updateUsualCities(Request r) {
        String[] ids = new String[CITY_SLOTS];
        for (int i = 0; i < CITY_SLOTS; i++) {
            ids[i] = r.str(CITY_ID_FIELDS[i]);
            if (!ids[i].isEmpty() && !cityNames.containsKey(ids[i])) {
                return Reply.error(CITY_WRONG, "城市不存在");
            }
        }
        driver(r.user.userId).cityIds = ids;
        return Reply.ok("更新常跑城市成功", null);
    }

    /** "江苏 南京" for Nanjing's id, "上海" for Shanghai's: the places from the top down. */
    private String fullCityName(String id) {
        List<String> names = new ArrayList<>();
        for (String at = id; at != null && !at.isEmpty(); at = cityParents.get(at)) {
            names.add(0, cityNames.getOrDefault(at, ""));
        }
        return String.join(" ", names);
    }

    /**
     * Checks the request's truck fields and puts them into truck (photos into the server's
     * image store); the refusal, or null when all is well.
     */
    private Reply fill(Truck truck, Request r) {
        String plateNo1 = r.str("plateNo1");
        String plateNo2 = r.str("plateNo2");
        String plateNo3 = r.str("plateNo3");
        if (plateNo1.length() != 1 || !PROVINCES.contains(plateNo1) || !LETTER.matcher(plateNo2).matches()
                || !NUMBER.matcher(plateNo3).matches()) {
            return Reply.error(PLATE_WRONG, "车牌号信息错误，请检查!");
        }
        for (Driver driver : drivers.values()) {
            for (Truck other : driver.trucks) {
                if (other != truck && !other.driverTruckId.equals(truck.driverTruckId)
                        && other.plate().equals(plateNo1 + plateNo2 + plateNo3)) {
                    return Reply.error(PLATE_TAKEN, "车牌号" + other.plate() + "已被添加");
                }
            }
        }
        if (!Arrays.asList("1", "2").contains(r.str("plateColor"))) {
            return Reply.error(INFO_WRONG, "请选择车牌颜色");
        }
        String typeId = r.str("truckTypeId");
        String lengthId = r.str("truckLengthId");
        if (!typeIds.contains(typeId) || !lengthIds.contains(lengthId) || "1".equals(typeId) || "1".equals(lengthId)) {
            return Reply.error(INFO_WRONG, "请选择车型车长");
        }
        String truckKey = photo(r.str("truckPhoto"), truck.truckPhotoKey);
        String licenceKey = photo(r.str("drivingLicensePhoto"), truck.drivingLicensePhotoKey);
        if (truckKey == null || licenceKey == null) {
            return Reply.error(PHOTO_WRONG, "照片无法识别,请重新上传");
        }
        truck.plateNo1 = plateNo1;
        truck.plateNo2 = plateNo2;
        truck.plateNo3 = plateNo3;
        truck.plateColor = r.str("plateColor");
        truck.truckAge = r.str("truckAge");
        truck.truckTypeId = typeId;
        truck.truckLengthId = lengthId;
        truck.truckPhotoKey = truckKey;
        truck.truckPhotoUrl = truckKey.isEmpty() ? "" : StubServer.imageUrl(truckKey);
        truck.drivingLicensePhotoKey = licenceKey;
        truck.drivingLicensePhotoUrl = licenceKey.isEmpty() ? "" : StubServer.imageUrl(licenceKey);
        truck.driverName = r.str("driverName");
        truck.driverMobile = r.str("driverMobile");
        return null;
    }

    /** The key of a photo sent as Base64 (kept by the server); "" keeps the old key; null: not Base64. */
    private String photo(String base64, String oldKey) {
        return base64.isEmpty() ? oldKey : server.storeImage(base64);
    }

    private Truck find(Request r) {
        return find(r.user.userId, r.str("driverTruckId"));
    }

    private Truck find(String userId, String driverTruckId) {
        for (Truck truck : driver(userId).trucks) {
            if (truck.driverTruckId.equals(driverTruckId)) {
                return truck;
            }
        }
        return null;
    }
}
