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
    }

    public List<User> users = new ArrayList<>();
    private transient Map<String, User> sessions;

    static State seeded() {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            State state = new Gson().fromJson(in, State.class);
            state.sessions = new HashMap<>();
            return state;
        } catch (java.io.IOException e) {
            throw new IllegalStateException("stubs/server seed.json", e);
        }
    }

    public User userBySession(String sessionId) {
        return sessionId == null ? null : sessions.get(sessionId);
    }

    /** Opens a session for the user and returns its id. */
    public String openSession(User user) {
        String id = UUID.randomUUID().toString();
        sessions.put(id, user);
        return id;
    }
}
