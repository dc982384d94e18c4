/*
 * Stand-in SENDER for the push server, which is not rebuilt: a helper on the test class path
 * (tests and the start command) that broadcasts one push message to the app's own push receiver
 * (com.obsalor.mes.JpushReceiver, declared in the manifest) through the app's Context, as the
 * push channel would hand it over. No push SDK is involved. The broadcasts and their extras are
 * those BaseJpushController documents:
 *  - a data message (MESSAGE): majorMsgType business / wallet / system / notice, its JSON body;
 *  - a message-centre notice (NOTIFICATION): the envelope {"type", "publishTime"} in extras and
 *    the body of that type ("3" order: {"businessType", "orderId", "content"}).
 */
package stubserver;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;

public final class PushSender {
    public static final String ACTION_MESSAGE = "com.weldelio.push.intent.MESSAGE";
    public static final String ACTION_NOTIFICATION = "com.weldelio.push.intent.NOTIFICATION";
    public static final String BUSINESS = "business";
    public static final String WALLET = "wallet";
    public static final String SYSTEM = "system";
    public static final String NOTICE = "notice";
    /** Notice types of the envelope. */
    public static final String TYPE_ORDER = "3";

    private PushSender() {
    }

    /** Broadcasts a data message of the major type with its JSON body and notification text. */
    public static Intent message(Context context, String majorType, String body, String title, String alert) {
        Intent intent = new Intent(ACTION_MESSAGE).setPackage(context.getPackageName());
        intent.putExtra("majorMsgType", majorType);
        intent.putExtra("message", body);
        intent.putExtra("title", title);
        intent.putExtra("alert", alert);
        context.sendBroadcast(intent);
        return intent;
    }

    /** Broadcasts a message-centre notice of the type, published now. */
    public static Intent notice(Context context, String type, String body, String title, String alert) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("type", type);
        envelope.addProperty("publishTime", String.valueOf(System.currentTimeMillis()));
        Intent intent = new Intent(ACTION_NOTIFICATION).setPackage(context.getPackageName());
        intent.putExtra("extras", envelope.toString());
        intent.putExtra("message", body);
        intent.putExtra("title", title);
        intent.putExtra("alert", alert);
        context.sendBroadcast(intent);
        return intent;
    }

    /** A shipper closed a deal on the driver's bid for the goods: business message type "2". */
    public static Intent newDeal(Context context, String goodsId, String orderId, String content) {
        JsonObject body = new JsonObject();
        body.addProperty("businessMsgType", "2");
        body.addProperty("goodsId", goodsId);
        body.addProperty("orderId", orderId);
        body.addProperty("content", content);
        return message(context, BUSINESS, body.toString(), "成交通知", content);
    }

    /** An order notice (type "3") about the order: what happened (businessType) and its text. */
    public static Intent orderNotice(Context context, String orderId, String businessType, String content) {
        JsonObject body = new JsonObject();
        body.addProperty("businessType", businessType);
        body.addProperty("orderId", orderId);
        body.addProperty("content", content);
        return notice(context, TYPE_ORDER, body.toString(), "订单消息", content);
    }

    /** A new version: system message type "1" (the app compares version as text with its own). */
    public static Intent versionUpgrade(Context context, String version, String versionName, String content,
                                        String url, boolean force) {
        JsonObject body = new JsonObject();
        body.addProperty("systemMsgType", "1");
        body.addProperty("version", version);
        body.addProperty("versionName", versionName);
        body.addProperty("content", content);
        body.addProperty("url", url);
        body.addProperty("forceUpdate", force ? "1" : "0");
        return message(context, SYSTEM, body.toString(), "版本更新", content);
    }
}
