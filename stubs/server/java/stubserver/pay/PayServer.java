/*
 * Stand-in for the wallet's payment platform, a billing service that can't be had: a small
 * server on 127.0.0.1:18481 (the JDK's com.sun.net.httpserver and Gson) that speaks the SDK's
 * envelope: it checks the request's signature with the merchant's public key, opens the request's
 * one-time AES key with the platform's private key, decrypts the business JSON, and answers with
 * a reply encrypted for the merchant and signed by the platform. It keeps wallet accounts, bound
 * cards, settings and the orders the app creates plainly (PayState), checks what a payment needs
 * (the pay password, the balance, the card) and answers every payment, charge, transfer,
 * withdrawal or purchase "3001: not paid" (settle). Tests start it in-process; the start command
 * starts it beside stubs/server.
 */
package stubserver.pay;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class PayServer {
    /** The port the app's wallet_dev setting names (src/main/res/values/wallet.xml). */
    public static final int PORT = 18481;
    static final String OK = "0";
    static final String BAD_SIGN = "1003";
    static final String BAD_DATA = "1004";
    static final String NOT_LOGIN = "1006";
    static final String UNSUPPORTED = "1007";
    static final String BAD_MERCHANT = "1008";
    static final String NO_ACCOUNT = "2001";
    static final String WRONG_PWD = "2002";
    static final String PWD_MISMATCH = "2003";
    static final String WRONG_CERNO = "2004";
    static final String CARD_BOUND = "2005";
    static final String NO_CARD = "2006";
    static final String WRONG_SMS = "2007";
    static final String NOT_OWNER = "2008";
    static final String PWD_SET = "2009";
    static final String NO_BANK = "2010";
    static final String NO_BINDING = "2011";
    static final String RESOURCE_LATEST = "2082";
    static final String NO_CODE = "2012";
    static final String SELF_TRANSFER = "2013";
    static final String NO_ORDER = "2014";
    static final String ORDER_PAID = "2015";
    static final String WRONG_IDCARD = "2016";
    static final String NOT_PAID = "3001";
    static final String NO_BALANCE = "3002";

    /** A payment the platform is asked to make: the call, the paying account and its order. */
    public static final class Payment {
        public final String call;
        public final PayState.Account account;
        public final PayState.Order order;

        Payment(String call, PayState.Account account, PayState.Order order) {
            this.call = call;
            this.account = account;
            this.order = order;
        }
    }

    /** An answer: a result code and the business data (null: none). */
    public static final class Reply {
        final String code;
        final JsonElement data;

        public Reply(String code, JsonElement data) {
            this.code = code;
            this.data = data;
        }
    }

    private final Gson gson = new Gson();
    private final PayState state;
    private HttpServer http;
    private boolean tamperReplies;
    private String lastSmsCode;

    public PayServer() {
        state = PayState.seeded();
    }

    public PayState state() {
        return state;
    }

    /**
     * Makes a payment whose checks have passed (the pay password, the balance, the card): the
     * billing service is not there, so every payment stays unpaid and the order as it is.
     */
    protected Reply settle(Payment payment) {
        return new Reply(NOT_PAID, null);
    }

    /** Tests: alter every reply after signing it, as a man in the middle would. */
    public synchronized void setTamperReplies(boolean tamper) {
        tamperReplies = tamper;
    }

    /** The last SMS code "sent" (the stand-in prints codes instead of sending them). */
    public synchronized String lastSmsCode() {
        return lastSmsCode;
    }

    public synchronized PayServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            byte[] body;
            int status = 200;
            if (!"POST".equals(exchange.getRequestMethod())) {
                status = 405;
                body = new byte[0];
            } else {
                String request = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                body = answer(exchange.getRequestURI().getPath(), request).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Opens the envelope posted to path, runs the call and seals the answer. */
    synchronized String answer(String path, String body) {
        JsonObject envelope;
        try {
            envelope = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return seal(null, new Reply(BAD_DATA, null));
        }
        PayState.Merchant merchant = state.merchant(str(envelope, "merchantid"));
        if (merchant == null) {
            return seal(null, new Reply(BAD_MERCHANT, null));
        }
        String signed = PayCrypto.normalize(str(envelope, "addressinfo") + str(envelope, "channel")
                + str(envelope, "data") + str(envelope, "ip") + str(envelope, "key") + str(envelope, "machinecode")
                + str(envelope, "merchantid") + str(envelope, "timestamp") + str(envelope, "token")
                + str(envelope, "version"));
        if (!PayCrypto.verify(signed, merchant.publicKey, str(envelope, "sign"))) {
            return seal(merchant, new Reply(BAD_SIGN, null));
        }
        JsonObject data;
        try {
            String aesKey = PayCrypto.rsaDecrypt(str(envelope, "key"), state.platformPrivateKey);
            String text = PayCrypto.aesDecrypt(str(envelope, "data"), aesKey);
            data = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        } catch (Exception e) {
            return seal(merchant, new Reply(BAD_DATA, null));
        }
        String call = path.toLowerCase(Locale.ROOT).replaceAll("/+$", "");
        Reply reply;
        try {
            reply = call(call, data, str(envelope, "token"));
        } catch (RuntimeException e) {
            reply = new Reply(BAD_DATA, null);
        }
        return seal(merchant, reply);
    }

    private String seal(PayState.Merchant merchant, Reply reply) {
        String key = "";
        String data = "";
        try {
            if (merchant != null && reply.data != null) {
                String aesKey = PayCrypto.randomKey(32);
                data = PayCrypto.aesEncrypt(gson.toJson(reply.data), aesKey);
                key = PayCrypto.rsaEncrypt(aesKey, merchant.publicKey);
            }
            String sign = PayCrypto.sign(PayCrypto.normalize(data + key + reply.code), state.platformPrivateKey);
            if (tamperReplies && !data.isEmpty()) {
                data = PayCrypto.aesEncrypt("{\"activeamount\":\"999999.00\"}", PayCrypto.randomKey(32));
            } else if (tamperReplies) {
                sign = PayCrypto.sign("tampered", state.platformPrivateKey);
            }
            JsonObject out = new JsonObject();
            out.addProperty("resultcode", reply.code);
            out.addProperty("sign", sign);
            out.addProperty("key", key);
            out.addProperty("data", data);
            return gson.toJson(out);
        } catch (Exception e) {
            throw new IllegalStateException("sealing a reply", e);
        }
    }

    private Reply call(String call, JsonObject data, String token) {
        if (call.startsWith("/pay/")) {
            // The card payment (PayRequest: no token; the paying wallet is named). Its SMS steps
            // have no card payment to confirm.
            PayState.Account payer = state.account(str(data, "walletid"));
            if (!"/pay/subpay".equals(call)) {
                return new Reply(NOT_PAID, null);
            }
            return payer == null ? new Reply(NO_ACCOUNT, null) : PayOrders.call(this, call, payer, data);
        }
        switch (call) {
            case "/oauth/checkresourceisupdate":
                return checkResource(data);
            case "/oauth/autologin": {
                // A user's first entry opens his account (fresh: balance 0.00, not agreed, no pay
                // password, no card).
                PayState.Account account = state.accountByOuterUser(str(data, "OuterUserId"));
                if (account == null) {
                    account = state.register("");
                    account.outerUserId = str(data, "OuterUserId");
                }
                return login(account);
            }
            case "/oauth/gettoken": {
                PayState.Account account = state.accountByMobile(str(data, "mobile"));
                return login(account != null ? account : state.register(str(data, "mobile")));
            }
            case "/bankcard/getchargebanklist": {
                JsonArray banks = new JsonArray();
                for (PayState.Bank bank : state.banks) {
                    JsonObject item = new JsonObject();
                    item.addProperty("bankcode", bank.bankcode);
                    item.addProperty("bankname", bank.bankname);
                    banks.add(item);
                }
                return new Reply(OK, banks);
            }
            case "/bankcard/realnamepayresetmsg": {
                PayState.Binding binding = state.bindings.get(str(data, "billno"));
                if (binding == null || accountByToken(token) == null) {
                    return new Reply(binding == null ? NO_BINDING : NOT_LOGIN, null);
                }
                sendSms(binding);
                return new Reply(OK, null);
            }
            case "/flowcharge/getflowprice":
                return new Reply(OK, gson.toJsonTree(state.flowPackages));
            case "/account/sendsms":
            case "/account/checkaccountinfo":
            case "/account/resetpaypwd":
                return PayCalls.resetPayPwd(this, call, data);
            default:
                break;
        }
        // The account is the one named (walletid, or outwalletid of a transfer), else the one
        // the token was issued to.
        String walletId = str(data, "walletid").isEmpty() ? str(data, "outwalletid") : str(data, "walletid");
        PayState.Account account;
        if (!walletId.isEmpty()) {
            account = state.account(walletId);
            if (account == null) {
                return new Reply(NO_ACCOUNT, null);
            }
            if (account.token == null || !account.token.equals(token)) {
                return new Reply(NOT_LOGIN, null);
            }
        } else {
            account = accountByToken(token);
            if (account == null) {
                return new Reply(NOT_LOGIN, null);
            }
        }
        Reply reply = PayOrders.call(this, call, account, data);
        return reply != null ? reply : PayCalls.call(this, call, account, data);
    }

    private Reply checkResource(JsonObject data) {
        boolean paySucc = "2".equals(str(data, "type"));
        String version = paySucc ? state.paySuccVersion : state.resourceVersion;
        if (version.equals(str(data, "version"))) {
            return new Reply(RESOURCE_LATEST, null);
        }
        JsonObject out = new JsonObject();
        out.addProperty("type", paySucc ? "2" : "1");
        out.addProperty("version", version);
        out.add("list", gson.toJsonTree(paySucc ? state.paySuccTexts : state.codes));
        return new Reply(OK, out);
    }

    private Reply login(PayState.Account account) {
        account.token = UUID.randomUUID().toString().replace("-", "");
        JsonObject out = new JsonObject();
        out.addProperty("token", account.token);
        out.addProperty("walletid", account.walletId);
        out.addProperty("expiredtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() + 2 * 3600 * 1000L)));
        out.addProperty("mobile", account.mobile);
        out.addProperty("usernick", account.userNick);
        out.addProperty("useridenty", "0");
        out.addProperty("needsetpaypwd", account.payPassword == null ? "1" : "0");
        out.addProperty("isfirstlogin", account.loggedInBefore ? "0" : "1");
        out.addProperty("isagreetreaty", account.agreed ? "1" : "0");
        out.addProperty("bankcardsnumber", String.valueOf(account.cards.size()));
        account.loggedInBefore = true;
        return new Reply(OK, out);
    }

    private PayState.Account accountByToken(String token) {
        for (PayState.Account account : state.accounts) {
            if (account.token != null && account.token.equals(token)) {
                return account;
            }
        }
        return null;
    }

    /** "Sends" an SMS code to an account's mobile: prints it and keeps it. */
    void sendSms(PayState.Account account) {
        account.smsCode = String.format("%06d", new java.util.Random().nextInt(1000000));
        lastSmsCode = account.smsCode;
        System.out.println("pay stand-in: SMS code " + account.smsCode + " to " + account.mobile);
    }

    /** "Sends" a binding's SMS code: prints it (to the card's mobile) and keeps it. */
    void sendSms(PayState.Binding binding) {
        binding.smsCode = String.format("%06d", new java.util.Random().nextInt(1000000));
        lastSmsCode = binding.smsCode;
        System.out.println("pay stand-in: SMS code " + binding.smsCode + " to " + binding.card.bankMobile
                + " for binding " + binding.serialNo);
    }

    static String str(JsonObject object, String name) {
        JsonElement e = object.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static void main(String[] args) throws IOException {
        new PayServer().start();
        System.out.println("payment platform stand-in listening on http://127.0.0.1:" + PORT);
    }
}
