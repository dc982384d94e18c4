/*
 * In-memory state of the stand-in server (stubs/server), seeded from seed.json on the class
 * path: the users with their sessions. Areas of the app add their own parts as they come in.
 */
package stubserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class State {
    /** A registered user, as the seed file and the register command give it. */
    public static class User {
        public String userId;
        public String mobile;
        public String password;
        public String name;
        public String headURL = "";
        public String headKey = "";
        /** The driver's truck state, as the login reply gives it ("0": no truck yet). */
        public String truckStatus = "0";
        /** Real-name approval: "1" not approved, "2" applying, "3" approved, "6" refused. */
        public String approveStatus = "1";
    }

    public List<User> users = new ArrayList<>();
    private transient Map<String, User> sessions;
    /** Check codes sent, by mobile and the code's purpose (type). */
    private transient Map<String, String> checkCodes;
    private transient int nextUserId;

    static State seeded() {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            State state = new Gson().fromJson(in, State.class);
            state.sessions = new HashMap<>();
            state.checkCodes = new HashMap<>();
            // New ids come above every seeded user and every wallet account's user (pay/seed.json).
            for (User user : state.users) {
                state.nextUserId = Math.max(state.nextUserId, Integer.parseInt(user.userId) + 1);
            }
            for (stubserver.pay.PayState.Account account : stubserver.pay.PayState.seeded().accounts) {
                state.nextUserId = Math.max(state.nextUserId, Integer.parseInt(account.outerUserId) + 1);
            }
            return state;
        } catch (java.io.IOException e) {
            throw new IllegalStateException("stubs/server seed.json", e);
        }
    }

    public User userBySession(String sessionId) {
        return sessionId == null ? null : sessions.get(sessionId);
    }

    public User userByMobile(String mobile) {
        for (User user : users) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    public User register(String mobile, String password) {
        User user = new User();
        user.userId = String.valueOf(nextUserId++);
        user.mobile = mobile;
        user.password = password;
        user.name = "";
        users.add(user);
        return user;
    }

    /** Remembers a new 6-digit code for the mobile and purpose, and returns it. */
    public String newCheckCode(String mobile, String type) {
        String code = String.format("%06d", new java.util.Random().nextInt(1000000));
        checkCodes.put(mobile + "/" + type, code);
        return code;
    }

    /** The last code sent for the mobile and purpose, or null. */
    public String checkCode(String mobile, String type) {
        return checkCodes.get(mobile + "/" + type);
    }

    /** true when code is the one sent for the mobile and purpose; a used code is gone. */
    public boolean useCheckCode(String mobile, String type, String code) {
        String sent = checkCodes.get(mobile + "/" + type);
        if (sent != null && sent.equals(code)) {
            checkCodes.remove(mobile + "/" + type);
            return true;
        }
        return false;
    }

    /** Opens a session for the user and returns its id. */
    public String openSession(User user) {
        String id = UUID.randomUUID().toString();
        sessions.put(id, user);
        return id;
    }
}
