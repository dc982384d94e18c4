/*
 * Stand-in server (stubs/server): the state behind the background services and the drivers'
 * online messages, seeded from services.json beside seed.json — the positions each driver's app
 * uploaded (gpsCommand.uploadGps), the online messages (official "1", members' "2" in their city,
 * jokes "3", news "4") and who liked which.
 */
package stubserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class ServiceState {
    /** One position upload: the GpsInfo the app sent and when it came. */
    public static class Upload {
        public String type;
        public String addressCityId;
        public String longitude;
        public String latitude;
        public String detail;
        public String remark;
        public String time;
    }

    /** An online message; cityId "" for the kinds everyone sees, the member's city for "2". */
    public static class OnlineMessage {
        public String id;
        public String type;
        public String cityId = "";
        public String userId = "";
        public String name;
        public String headURL = "";
        public String headKey = "";
        public String credit = "";
        public String content;
        public String detailAddress = "";
        /** Seed only: how long before the server's start it was published. */
        public long minutesAgo;
        /** Published at, in ms. */
        public long createTime;
        public int supportCount;
        public transient Set<String> likedBy = new HashSet<>();
    }

    public List<OnlineMessage> onlineMessages = new ArrayList<>();
    private transient Map<String, List<Upload>> uploads;
    private transient int nextId;

    private static final Map<StubServer, ServiceState> BY_SERVER = new WeakHashMap<>();

    static synchronized ServiceState seeded(StubServer server) {
        try (Reader in = new InputStreamReader(ServiceState.class.getResourceAsStream("services.json"), StandardCharsets.UTF_8)) {
            ServiceState state = new Gson().fromJson(in, ServiceState.class);
            long now = System.currentTimeMillis();
            for (OnlineMessage m : state.onlineMessages) {
                m.createTime = now - m.minutesAgo * 60000L;
                m.likedBy = new HashSet<>();
            }
            state.uploads = new HashMap<>();
            state.nextId = 1;
            BY_SERVER.put(server, state);
            return state;
        } catch (java.io.IOException e) {
            throw new IllegalStateException("stubs/server services.json", e);
        }
    }

    /** The service state of a running server (tests read and change it). */
    public static synchronized ServiceState of(StubServer server) {
        return BY_SERVER.get(server);
    }

    /** The positions the user's app uploaded, oldest first (a copy). */
    public synchronized List<Upload> uploadsOf(String userId) {
        List<Upload> list = uploads.get(userId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    synchronized void addUpload(String userId, Upload upload) {
        uploads.computeIfAbsent(userId, k -> new ArrayList<>()).add(upload);
    }

    synchronized OnlineMessage message(String id) {
        for (OnlineMessage m : onlineMessages) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        return null;
    }

    synchronized String newMessageId() {
        return "omu" + nextId++;
    }
}
