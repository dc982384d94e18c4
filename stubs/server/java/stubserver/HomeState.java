/*
 * Stand-in server (stubs/server): the home tab's state, seeded from home.json beside seed.json —
 * messages (per user; announcements for all) and what each user has read, the banner's adverts,
 * the search screen's float adverts, the empty trucks counted near a driver, the operations
 * activities of each screen, the switch keys handed out, the click statistics, the violation
 * queries with the violations of each plate, the service stations, and the plain web pages the
 * app opens.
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

public class HomeState {
    /** A message to one user (order, sys, wallet) or an announcement (to everyone). */
    public static class Message {
        public String msgId;
        public String userId;
        public String kind;
        public String title;
        public String content;
        public String createTime;
    }

    public static class Advert {
        public String id;
        public String pictureKey;
        public String pictureURL;
        public String redirectURL;
        public String webTitle;
        /** Float adverts only: the period in which the advert shows. */
        public String startTime;
        public String endTime;
    }

    public static class Position {
        public double lat;
        public double lng;
    }

    /** An operations activity shown on one screen (showPage), everywhere or in one city. */
    public static class Activity {
        public String activityID;
        public String showPage;
        public String addressCode = "";
        public String title;
        public String pictureKey;
        public String pictureURL;
        public String activityURL;
        public String startTime;
        public String endTime;
    }

    public static class Violation {
        public String plateNo;
        public String violationType;
        public String violationTime;
        public String violationAddress;
        public String violationAction;
        public String police;
        public String violationStatus;
    }

    /** A violation query: status "2" done, "3" failed (no plate could be read). */
    public static class Query {
        public String queryId;
        public String userId;
        public String queryTime;
        public String plateNo;
        public String address;
        public String status;
    }

    public static class Station {
        public String cityId;
        public String name;
        public String address;
        public String phone;
    }

    public static class Click {
        public String userId;
        public String rootAction;
        public String forkAction;
        public String cityId;
        public String time;
    }

    public static class Page {
        public String title;
        public String body;
    }

    public String mallKey;
    public String shipperDownloadURL;
    /** The app's city ids and their names. */
    public Map<String, String> cities = new HashMap<>();
    public List<Message> messages = new ArrayList<>();
    public List<Message> announcements = new ArrayList<>();
    /** Message ids each user has read, by user id. */
    public Map<String, Set<String>> read = new HashMap<>();
    public List<Advert> adverts = new ArrayList<>();
    /** The search screen's float adverts. */
    public List<Advert> floatAdverts = new ArrayList<>();
    public List<Position> nearTrucks = new ArrayList<>();
    public List<Activity> activities = new ArrayList<>();
    /** The plate on each user's driving licence, by user id. */
    public Map<String, String> plates = new HashMap<>();
    public List<Violation> violations = new ArrayList<>();
    public List<Query> queries = new ArrayList<>();
    public List<Station> stations = new ArrayList<>();
    public Map<String, Page> pages = new HashMap<>();
    public List<Click> clicks = new ArrayList<>();
    /** Switch keys handed out: key to user id. */
    public Map<String, String> switchKeys = new HashMap<>();
    private transient int nextId = 1;

    private static final Map<StubServer, HomeState> BY_SERVER = new WeakHashMap<>();

    static synchronized HomeState seeded(StubServer server) {
        try (Reader in = new InputStreamReader(HomeState.class.getResourceAsStream("home.json"), StandardCharsets.UTF_8)) {
            HomeState state = new Gson().fromJson(in, HomeState.class);
            for (Message announcement : state.announcements) {
                announcement.kind = "announcement";
            }
            BY_SERVER.put(server, state);
            return state;
        } catch (java.io.IOException e) {
            throw new IllegalStateException("stubs/server home.json", e);
        }
    }

    /** The home state of a running server (tests read and change it). */
    public static synchronized HomeState of(StubServer server) {
        return BY_SERVER.get(server);
    }

    String newId(String prefix) {
        return prefix + (nextId++);
    }

    boolean isRead(String userId, String msgId) {
        Set<String> ids = read.get(userId);
        return ids != null && ids.contains(msgId);
    }

    void markRead(String userId, String msgId) {
        read.computeIfAbsent(userId, k -> new HashSet<>()).add(msgId);
    }

    /** The user's messages of the kind (announcements: everyone's), newest first. */
    List<Message> messagesOf(String userId, String kind) {
        List<Message> out = new ArrayList<>();
        List<Message> source = "announcement".equals(kind) ? announcements : messages;
        for (Message message : source) {
            if (message.kind.equals(kind) && ("announcement".equals(kind) || userId.equals(message.userId))) {
                out.add(message);
            }
        }
        out.sort((a, b) -> b.createTime.compareTo(a.createTime));
        return out;
    }

    int unread(String userId, String kind) {
        int n = 0;
        for (Message message : messagesOf(userId, kind)) {
            if (!isRead(userId, message.msgId)) {
                n++;
            }
        }
        return n;
    }

    /** Adds a message to the user (as a push would come with it). */
    public Message addMessage(String userId, String kind, String title, String content) {
        Message message = new Message();
        message.msgId = newId("m-new-");
        message.userId = userId;
        message.kind = kind;
        message.title = title;
        message.content = content;
        message.createTime = StubServer.now();
        messages.add(message);
        return message;
    }

    public Activity activity(String activityID) {
        for (Activity activity : activities) {
            if (activity.activityID.equals(activityID)) {
                return activity;
            }
        }
        return null;
    }
}
