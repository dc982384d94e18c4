/*
 * Stand-in server (stubs/server): the userCommand destinations — check codes by SMS or voice
 * (the code is printed to the server's log instead of being sent), login by password or by code,
 * register, password reset, and the user home check (approval status).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.regex.Pattern;

import stubserver.StubServer.Reply;

final class UserCommands {
    static final String HAVE_NOT_REGISTER = "HAVE_NOT_REGISTER";
    static final String PASSWORD_WRONG = "PASSWORD_WRONG";
    static final String MA_WRONG = "MA_WRONG";
    static final String MOBILE_WRONG = "E_USER_MOBILE";
    static final String ALREADY_REGISTERED = "E_USER_REGISTERED";
    static final String PASSWORD_FORMAT = "E_USER_PASSWORD";
    /** Purposes of a check code, as SendCheckCodeParams.TYPE_* name them. */
    static final String TYPE_REGISTER = "1";
    static final String TYPE_FORGET_PWD = "2";
    static final String TYPE_LOGIN = "3";
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private UserCommands() {
    }

    static void register(StubServer server) {
        State state = server.state();
        server.open("userCommand.sendCheckCode", r -> sendCode(state, r, "短信"));
        server.open("userCommand.sendVoiceCheckCode", r -> sendCode(state, r, "语音"));
        server.open("userCommand.login", r -> login(state, r));
        server.open("userCommand.register", r -> {
            String mobile = r.str("mobile");
            if (!MOBILE.matcher(mobile).matches()) {
                return Reply.error(MOBILE_WRONG, "手机号格式不正确");
            }
            if (state.userByMobile(mobile) != null) {
                return Reply.error(ALREADY_REGISTERED, "该手机号已注册");
            }
            if (!state.useCheckCode(mobile, TYPE_REGISTER, r.str("checkCode"))) {
                return Reply.error(MA_WRONG, "验证码错误");
            }
            if (!passwordOk(r.str("password"))) {
                return Reply.error(PASSWORD_FORMAT, "密码应为6-16位");
            }
            State.User user = state.register(mobile, r.str("password"));
            JsonObject result = new JsonObject();
            result.addProperty("userId", user.userId);
            result.addProperty("version", "1");
            // The new user's session: the truck approval step after registering adds a truck before logging in.
            result.addProperty("sessionId", state.openSession(user));
            return Reply.ok("注册成功", result);
        });
        server.command("userCommand.home", r -> {
            JsonObject result = new JsonObject();
            result.addProperty("userStatus", r.user.approveStatus);
            return Reply.ok(result);
        });
        server.open("userCommand.backPassword", r -> {
            State.User user = state.userByMobile(r.str("mobile"));
            if (user == null) {
                return Reply.error(HAVE_NOT_REGISTER, "该手机号未注册");
            }
            if (!state.useCheckCode(user.mobile, TYPE_FORGET_PWD, r.str("checkCode"))) {
                return Reply.error(MA_WRONG, "验证码错误");
            }
            if (!passwordOk(r.str("password"))) {
                return Reply.error(PASSWORD_WRONG, "密码应为6-16位");
            }
            user.password = r.str("password");
            return Reply.ok("密码重置成功,请用新密码登录", null);
        });
    }

    private static boolean passwordOk(String password) {
        return password.length() >= 6 && password.length() <= 16;
    }

    private static Reply sendCode(State state, StubServer.Request r, String how) {
        String mobile = r.str("mobile");
        String type = r.str("type");
        if (!MOBILE.matcher(mobile).matches()) {
            return Reply.error(MOBILE_WRONG, "手机号格式不正确");
        }
        boolean known = state.userByMobile(mobile) != null;
        if (TYPE_REGISTER.equals(type) && known) {
            return Reply.error(ALREADY_REGISTERED, "该手机号已注册");
        }
        if (!TYPE_REGISTER.equals(type) && !known) {
            return Reply.error(HAVE_NOT_REGISTER, "该手机号未注册");
        }
        String code = state.newCheckCode(mobile, type);
        System.out.println("stubs/server: " + how + "验证码 " + code + " -> " + mobile);
        return Reply.ok("验证码已发送", null);
    }

    private static Reply login(State state, StubServer.Request r) {
        State.User user = state.userByMobile(r.str("mobile"));
        if (user == null) {
            return Reply.error(HAVE_NOT_REGISTER, "该手机号未注册");
        }
        if ("2".equals(r.str("loginType"))) {
            if (!state.useCheckCode(user.mobile, TYPE_LOGIN, r.str("password"))) {
                return Reply.error(MA_WRONG, "验证码错误");
            }
        } else if (!user.password.equals(r.str("password"))) {
            return Reply.error(PASSWORD_WRONG, "密码错误");
        }
        JsonObject result = new JsonObject();
        result.addProperty("userId", user.userId);
        result.addProperty("name", user.name);
        result.addProperty("headURL", user.headURL);
        result.addProperty("headKey", user.headKey);
        result.addProperty("truckStatus", user.truckStatus);
        result.addProperty("sessionId", state.openSession(user));
        return Reply.ok("登录成功", result);
    }
}
