/*
 * Stand-in server (stubs/server): what each driver keeps for subscribed routes and order
 * listening — the routes (depart, destination, truck type and length), the listen settings (the
 * depart city, which of the usual cities to listen to, a city of the driver's own choice, their
 * version) and the listening on/off status — and the orders drivers grabbed from their listen
 * lists. ListenCommands answers the app over it; the goods themselves are GoodsStore's.
 */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class ListenStore {
    /** A subscribed route: goods from depart ("" for anywhere) to destination, fitting the truck. */
    public static class Line {
        public String lineId;
        public String userId;
        public String departCityCode;
        public String destinationCityCode;
        public String truckTypeId;
        public String truckLengthId;
        /** When the route was added (epoch milliseconds). */
        public long createTime;
    }

    /** A driver's listen settings and status. */
    public static class Setting {
        public String departCityId = "";
        /** The usual cities the driver stopped listening to (all others are listened to). */
        public Set<String> unselected = new HashSet<>();
        public String selfDefinitionCityId = "";
        public int version = 1;
        /** Listening: "1" on, "0" off (as updateOrderNotificationStatus sends it). */
        public String status = "0";
    }

    private static final Map<StubServer, ListenStore> BY_SERVER = new WeakHashMap<>();

    public final List<Line> lines = new ArrayList<>();
    private final Map<String, Setting> settings = new HashMap<>();
    /** The driver who grabbed each order, by order id. */
    private final Map<String, String> grabs = new HashMap<>();
    private int nextLineId = 50001;

    static synchronized ListenStore create(StubServer server) {
        ListenStore store = new ListenStore();
        BY_SERVER.put(server, store);
        return store;
    }

    /** The routes and listen settings of a running server (tests read them). */
    public static synchronized ListenStore of(StubServer server) {
        return BY_SERVER.get(server);
    }

    /** The driver's routes, newest first. */
    public synchronized List<Line> linesOf(String userId) {
        List<Line> found = new ArrayList<>();
        for (Line line : lines) {
            if (line.userId.equals(userId)) {
                found.add(0, line);
            }
        }
        return found;
    }

    public synchronized Line line(String userId, String lineId) {
        for (Line line : lines) {
            if (line.userId.equals(userId) && line.lineId.equals(lineId)) {
                return line;
            }
        }
        return null;
    }

    synchronized Line addLine(String userId, String depart, String destination, String typeId, String lengthId) {
        Line line = new Line();
        line.lineId = String.valueOf(nextLineId++);
        line.userId = userId;
        line.departCityCode = depart;
        line.destinationCityCode = destination;
        line.truckTypeId = typeId;
        line.truckLengthId = lengthId;
        line.createTime = System.currentTimeMillis();
        lines.add(line);
        return line;
    }

    synchronized boolean removeLine(Line line) {
        return lines.remove(line);
    }

    /** The driver's listen settings (made with the defaults on first use). */
    public synchronized Setting setting(String userId) {
        return settings.computeIfAbsent(userId, k -> new Setting());
    }

    /** The driver who grabbed the order, or null. */
    public synchronized String grabbedBy(String orderId) {
        return grabs.get(orderId);
    }

    /** The order is held for the driver: nobody else can grab it, nor hears it any more. */
    synchronized void grab(String orderId, String userId) {
        grabs.put(orderId, userId);
    }
}
