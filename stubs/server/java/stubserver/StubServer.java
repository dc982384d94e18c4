/*
 * Stand-in for the app's own backend, which can't be had: a small working server on 127.0.0.1
 * (the JDK's com.sun.net.httpserver and Gson). One POST endpoint takes the JSON body that
 * CommonRequest sends and dispatches on its "destination"; the reply is the plain JSON of the
 * app's response classes: errorCode, errorMsg, date, result. Commands the app sends with retrofit
 * come to paths of their own (path()), in the same envelope. State is kept in memory (State),
 * seeded from seed.json. Tests start it in-process; `main` starts it for the start command.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class StubServer {
    /** The port the app's driver_dev environment names (src/main/res/values/config.xml). */
    public static final int PORT = 18480;
    public static final String SUCCESS = "SUCCESS";
    public static final String NOT_LOGIN = "E_SYS_NOT_LOGIN";
    public static final String UNKNOWN_COMMAND = "E_SYS_UNKNOWN_COMMAND";
    public static final String BAD_REQUEST = "E_SYS_BAD_REQUEST";
    /** Where uploaded images are served. */
    static final String IMAGES = "/img/";

    /** A command: reads the request's "parameter" (never null) and answers. */
    public interface Command {
        Reply handle(Request request);
    }

    /** One request: its parameter object and the session's user (null without a session). */
    public static class Request {
        public final JsonObject parameter;
        public final State.User user;
        public final String sessionId;

        Request(JsonObject parameter, State.User user, String sessionId) {
            this.parameter = parameter;
            this.user = user;
            this.sessionId = sessionId;
        }

        /** The parameter's string value, or "" when absent. */
        public String str(String name) {
            JsonElement e = parameter.get(name);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }
    }

    /** A reply: errorCode, errorMsg and the result object. */
    public static class Reply {
        final String errorCode;
        final String errorMsg;
        final Object result;

        private Reply(String errorCode, String errorMsg, Object result) {
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
            this.result = result;
        }

        public static Reply ok(Object result) {
            return new Reply(SUCCESS, "成功", result == null ? new JsonObject() : result);
        }

        public static Reply ok(String msg, Object result) {
            return new Reply(SUCCESS, msg, result == null ? new JsonObject() : result);
        }

        public static Reply error(String code, String msg) {
            return new Reply(code, msg, null);
        }

        /** A refusal that also names what it is about (e.g. the truck of E_TRUCK_8). */
        public static Reply error(String code, String msg, Object result) {
            return new Reply(code, msg, result);
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Command> commands = new HashMap<>();
    private final Set<String> openCommands = new HashSet<>();
    /** Paths of their own (the app's retrofit calls) and the one destination each answers. */
    private final Map<String, String> paths = new LinkedHashMap<>();
    /** GET handlers of their own (the web pages the app opens, the pictures it shows), by path. */
    private final Map<String, HttpHandler> pages = new LinkedHashMap<>();
    private final State state;
    /** Uploaded images by key (the MD5 of their bytes), served at imageUrl(key). */
    private final Map<String, byte[]> images = new HashMap<>();
    private HttpServer http;

    public StubServer() {
        state = State.seeded();
        open("systemCommand.getServiceDate", r -> {
            JsonObject result = new JsonObject();
            result.addProperty("serviceDate", now());
            return Reply.ok(result);
        });
        UserCommands.register(this);
        TruckCommands.register(this);
        TaskCommands.register(this);
        HomeCommands.register(this);
        GoodsCommands.register(this);
        BidCommands.register(this);
        ListenCommands.register(this);
        PersonalCommands.register(this);
        OrderCommands.register(this);
        ServiceCommands.register(this);
    }

    public State state() {
        return state;
    }

    /** Registers a command that needs a logged-in session. */
    public void command(String destination, Command command) {
        commands.put(destination, command);
    }

    /** The command registered for the destination, or null (an area may wrap another's command). */
    public Command handler(String destination) {
        return commands.get(destination);
    }

    /** Registers a command that anyone may send. */
    public void open(String destination, Command command) {
        commands.put(destination, command);
        openCommands.add(destination);
    }

    /**
     * Registers a command that needs a logged-in session and is sent to a path of its own below
     * the server (the app's retrofit calls): the same JSON envelope, whose destination must be
     * the one the path names.
     */
    public void path(String path, String destination, Command command) {
        command(destination, command);
        paths.put(path, destination);
    }

    /** Registers a GET handler for the path and below (a web page or picture the app opens). */
    public void page(String path, HttpHandler handler) {
        pages.put(path, handler);
    }

    /**
     * Keeps an image the app sent as Base64 and returns its key (the MD5 of its bytes, so the same
     * picture keeps its key); null when the text is not Base64.
     */
    public String storeImage(String base64) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (bytes.length == 0) {
            return null;
        }
        try {
            StringBuilder key = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                key.append(String.format("%02x", b));
            }
            synchronized (images) {
                images.put(key.toString(), bytes);
            }
            return key.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The URL an image kept by storeImage is served at. */
    public static String imageUrl(String key) {
        return "http://127.0.0.1:" + PORT + IMAGES + key;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public synchronized StubServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext("/api", exchange -> api(exchange, null));
        http.createContext(IMAGES, this::image);
        for (Map.Entry<String, String> path : paths.entrySet()) {
            http.createContext(path.getKey(), exchange -> api(exchange, path.getValue()));
        }
        for (Map.Entry<String, HttpHandler> page : pages.entrySet()) {
            http.createContext(page.getKey(), page.getValue());
        }
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** Answers one JSON body as the app's response JSON. */
    public String dispatch(String body) {
        return dispatch(body, null);
    }

    /** As dispatch(body), for a path that answers only pathDestination (null: any). */
    private String dispatch(String body, String pathDestination) {
        JsonObject request;
        try {
            request = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return reply(Reply.error(BAD_REQUEST, "请求格式错误"));
        }
        String destination = request.has("destination") ? request.get("destination").getAsString() : "";
        if (pathDestination != null && !pathDestination.equals(destination)) {
            return reply(Reply.error(BAD_REQUEST, "命令与路径不符:" + destination));
        }
        String sessionId = request.has("sessionId") ? request.get("sessionId").getAsString() : null;
        JsonObject parameter = request.has("parameter") && request.get("parameter").isJsonObject()
                ? request.getAsJsonObject("parameter") : new JsonObject();
        State.User user;
        synchronized (state) {
            user = state.userBySession(sessionId);
        }
        if (user == null && !openCommands.contains(destination)) {
            return reply(Reply.error(NOT_LOGIN, "登录已失效,请重新登录"));
        }
        Command command = commands.get(destination);
        if (command == null) {
            return reply(Reply.error(UNKNOWN_COMMAND, "未知的命令:" + destination));
        }
        synchronized (state) {
            return reply(command.handle(new Request(parameter, user, sessionId)));
        }
    }

    private String reply(Reply reply) {
        JsonObject out = new JsonObject();
        out.addProperty("errorCode", reply.errorCode);
        out.addProperty("errorMsg", reply.errorMsg);
        out.addProperty("date", now());
        if (reply.result != null) {
            out.add("result", reply.result instanceof JsonElement
                    ? (JsonElement) reply.result : gson.toJsonTree(reply.result));
        }
        return gson.toJson(out);
    }

    private void api(HttpExchange exchange, String pathDestination) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", new byte[0]);
                return;
            }
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            send(exchange, 200, "application/json; charset=UTF-8", dispatch(body, pathDestination).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** GET /img/<key>: an image kept by storeImage. */
    private void image(HttpExchange exchange) throws IOException {
        byte[] bytes;
        synchronized (images) {
            bytes = images.get(exchange.getRequestURI().getPath().substring(IMAGES.length()));
        }
        if (bytes == null || !"GET".equals(exchange.getRequestMethod())) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, "image/jpeg", bytes);
        }
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        new StubServer().start();
        System.out.println("stubs/server listening on http://127.0.0.1:" + PORT + "/api");
    }
}
