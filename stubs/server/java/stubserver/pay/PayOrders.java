/*
 * Stand-in for the wallet's payment platform (stubs/server, package stubserver.pay): the orders
 * of one logged-in wallet account. Creating an order (a card top-up, a payment order handed over
 * by the app, phone credit, data, game coins) keeps it unpaid and gives its id; paying one (or
 * withdrawing, transferring, a WeChat or QR top-up) first checks what the payment needs (the order,
 * the pay password or the small-amount password-free setting, the balance, the card) and then
 * goes to PayServer.settle, which leaves it unpaid. Details, records and the bill list are read
 * from the orders made (the bill list leaves out what was refused or never paid, but payments,
 * phone credit and data, which it shows unpaid).
 */
package stubserver.pay;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.pay.PayServer.Reply;

final class PayOrders {
    static final String CHARGE = "1";
    static final String PAYMENT = "2";
    static final String CASH = "3";
    static final String TRANSFER = "4";
    static final String PHONE = "6";
    static final String COIN = "9";
    static final String FLOW = "10";

    private PayOrders() {
    }

    /** The answer to an order call, null for a call that is not about orders. */
    static Reply call(PayServer server, String call, PayState.Account account, JsonObject data) {
        PayState state = server.state();
        switch (call) {
            // top-ups
            case "/chargeorder/createorder": {
                PayState.Card card = PayCalls.card(account, PayServer.str(data, "cardbindid"));
                if (card == null) {
                    return new Reply(PayServer.NO_CARD, null);
                }
                PayState.Order order = create(state, account, CHARGE, "C", PayServer.str(data, "amount"));
                order.fields.put("channelid", "1");
                order.fields.put("cardno", card.bankCardNo);
                order.fields.put("bankname", card.bankName);
                order.fields.put("bankcode", card.bankCode);
                order.fields.put("bankmobile", card.bankMobile);
                order.fields.put("msg", PayServer.str(data, "msg"));
                return reply("chargeorderid", order.orderId);
            }
            case "/pay/subpay": {
                PayState.Order order = mine(state, account, PayServer.str(data, "orderid"), CHARGE);
                if (order == null) {
                    return new Reply(PayServer.NO_ORDER, null);
                }
                return pay(server, call, account, order);
            }
            case "/chargeorder/doweiftpay": {
                if ("3".equals(PayServer.str(data, "apptype"))) {
                    PayState.Order order = create(state, account, CHARGE, "C", PayServer.str(data, "amt"));
                    order.fields.put("channelid", "3");
                    return server.settle(new PayServer.Payment(call, account, order));
                }
                PayState.Order order = mine(state, account, PayServer.str(data, "paymentorderid"), PAYMENT);
                return order == null ? new Reply(PayServer.NO_ORDER, null) : pay(server, call, account, order);
            }
            case "/chargeorder/dowxscan":
            case "/chargeorder/doalipayscan": {
                PayState.Order order = create(state, account, CHARGE, "C", PayServer.str(data, "amt"));
                order.fields.put("channelid", call.endsWith("dowxscan") ? "4" : "5");
                return server.settle(new PayServer.Payment(call, account, order));
            }
            case "/chargeorder/getorderinfo": {
                PayState.Order order = mine(state, account, PayServer.str(data, "chargeorderid"), CHARGE);
                return order == null ? new Reply(PayServer.NO_ORDER, null) : new Reply(PayServer.OK, chargeInfo(order));
            }
            case "/chargeorder/getsellorder":
                return new Reply(PayServer.OK, null);
            case "/chargeorder/getchargelist": {
                JsonArray list = new JsonArray();
                for (PayState.Order order : of(state, account, CHARGE)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("chargeorderid", order.orderId);
                    item.addProperty("createtime", order.createTime);
                    item.addProperty("channelid", order.field("channelid"));
                    item.addProperty("amount", order.amount);
                    item.addProperty("success", paid(order) ? "1" : "0");
                    item.addProperty("orderstatus", order.status);
                    item.addProperty("status", order.status);
                    item.addProperty("cardno", order.field("cardno"));
                    item.addProperty("bankcode", order.field("bankcode"));
                    item.addProperty("bankmobile", order.field("bankmobile"));
                    list.add(item);
                }
                return page(list, data);
            }
            // withdrawals
            case "/cashorder/createcashorder": {
                PayState.Card card = PayCalls.card(account, PayServer.str(data, "bankcardid"));
                if (card == null) {
                    return new Reply(PayServer.NO_CARD, null);
                }
                String amount = PayServer.str(data, "amount");
                Reply refused = check(server, account, PayServer.str(data, "paypwd"), amount, account.cashAmount, true);
                if (refused != null) {
                    return refused;
                }
                PayState.Order order = create(state, account, CASH, "T", amount);
                order.status = "1";
                order.fields.put("bankname", card.bankName);
                order.fields.put("bankcode", card.bankCode);
                order.fields.put("bankcardno", card.bankCardNo);
                order.fields.put("bankprovince", PayServer.str(data, "bankprovince"));
                order.fields.put("bankcity", PayServer.str(data, "bankcity"));
                order.fields.put("bankaddress", PayServer.str(data, "bankaddress"));
                return server.settle(new PayServer.Payment(call, account, order));
            }
            case "/cashorder/getcashorderinfo": {
                PayState.Order order = mine(state, account, PayServer.str(data, "cashorderid"), CASH);
                return order == null ? new Reply(PayServer.NO_ORDER, null) : new Reply(PayServer.OK, cashInfo(account, order));
            }
            case "/cashorder/getcashorderlist": {
                JsonArray list = new JsonArray();
                for (PayState.Order order : of(state, account, CASH)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("createtime", order.createTime);
                    item.addProperty("bankname", order.field("bankname"));
                    item.addProperty("bankcode", order.field("bankcode"));
                    item.addProperty("cashamount", order.amount);
                    item.addProperty("status", order.status);
                    list.add(item);
                }
                return page(list, data);
            }
            // payment orders handed over by the app
            case "/paymentorder/dopaymentorder":
            case "/paymentorder/createpaymentorder":
                return createPayment(state, account, data);
            case "/paymentorder/getpaymentorder": {
                PayState.Order order = payment(state, data);
                return order == null ? new Reply(PayServer.NO_ORDER, null) : new Reply(PayServer.OK, paymentInfo(state, order));
            }
            case "/paymentorder/checkpaypwd": {
                PayState.Order order = payment(state, data);
                if (order == null) {
                    return new Reply(PayServer.NO_ORDER, null);
                }
                if (paid(order)) {
                    return new Reply(PayServer.ORDER_PAID, null);
                }
                boolean byBalance = !"2".equals(PayServer.str(data, "paychannel"));
                if (!byBalance && PayCalls.card(account, PayServer.str(data, "bankcardid")) == null) {
                    return new Reply(PayServer.NO_CARD, null);
                }
                Reply refused = check(server, account, PayServer.str(data, "paypwd"), order.amount,
                        account.activeAmount, byBalance);
                if (refused != null) {
                    return refused;
                }
                order.fields.put("paychannel", byBalance ? "1" : "2");
                return server.settle(new PayServer.Payment(call, account, order));
            }
            case "/paymentorder/doflashpay":
            case "/paymentorder/confirmpayment": {
                PayState.Order order = payment(state, data);
                return order == null ? new Reply(PayServer.NO_ORDER, null) : pay(server, call, account, order);
            }
            // transfers
            case "/transfer/checkmoblieiswallet": {
                PayState.Account payee = state.accountByMobile(PayServer.str(data, "mobile"));
                if (payee == null) {
                    return new Reply(PayServer.NO_ACCOUNT, null);
                }
                JsonObject out = new JsonObject();
                out.addProperty("walletid", payee.walletId);
                out.addProperty("realname", payee.realName);
                out.addProperty("mobile", payee.mobile);
                return new Reply(PayServer.OK, out);
            }
            case "/transfer/checktransferlimit":
                return new Reply(PayServer.OK, null);
            case "/transfer/transferaccountoutamt": {
                PayState.Account payee = state.account(PayServer.str(data, "inwalletid"));
                if (payee == null) {
                    return new Reply(PayServer.NO_ACCOUNT, null);
                }
                if (payee == account) {
                    return new Reply(PayServer.SELF_TRANSFER, null);
                }
                String amount = PayServer.str(data, "amount");
                Reply refused = check(server, account, PayServer.str(data, "paypwd"), amount, account.activeAmount, true);
                if (refused != null) {
                    return refused;
                }
                PayState.Order order = create(state, account, TRANSFER, "Z", amount);
                order.fields.put("inwalletid", payee.walletId);
                order.fields.put("remark", PayServer.str(data, "remark"));
                return server.settle(new PayServer.Payment(call, account, order));
            }
            case "/transfer/gettransferdetails": {
                PayState.Order order = state.order(PayServer.str(data, "orderId"));
                return order == null ? new Reply(PayServer.NO_ORDER, null) : new Reply(PayServer.OK, transferInfo(state, order));
            }
            // phone credit and data
            case "/phonecharge/createphonechargeorder": {
                PayState.Order order = create(state, account, PHONE, "P", PayServer.str(data, "cardamount"));
                order.fields.put("chargephone", PayServer.str(data, "chargephone"));
                return reply("phoneorderid", order.orderId);
            }
            case "/phonecharge/confirmphonechargeorder":
                return confirm(server, call, account, mine(state, account, PayServer.str(data, "phoneorderid"), PHONE), data);
            case "/phonecharge/getphonechargeorder": {
                PayState.Order order = mine(state, account, PayServer.str(data, "phoneorderid"), PHONE);
                return order == null ? new Reply(PayServer.NO_ORDER, null) : new Reply(PayServer.OK, phoneInfo(order));
            }
            case "/flowcharge/createflowchargeorder": {
                PayState.Order order = create(state, account, FLOW, "F", PayServer.str(data, "flowprice"));
                order.fields.put("chargephone", PayServer.str(data, "chargephone"));
                order.fields.put("flow", PayServer.str(data, "flow"));
                order.fields.put("mobiletype", PayServer.str(data, "mobiletype"));
                return reply("floworderid", order.orderId);
            }
            case "/flowcharge/confirmflowchargeorder":
                return confirm(server, call, account, mine(state, account, PayServer.str(data, "floworderid"), FLOW), data);
            case "/flowcharge/getflowchargeorder": {
                PayState.Order order = state.order(PayServer.str(data, "FlowOrderId"));
                return order == null ? new Reply(PayServer.NO_ORDER, null) : new Reply(PayServer.OK, flowInfo(order));
            }
            case "/phonecharge/getphoneandfloworderlist":
            case "/phonecharge/getphonechargeorderlist": {
                JsonArray list = new JsonArray();
                for (PayState.Order order : state.orders(account.walletId)) {
                    boolean flow = FLOW.equals(order.kind);
                    if (!flow && !PHONE.equals(order.kind) || flow && call.endsWith("getphonechargeorderlist")) {
                        continue;
                    }
                    JsonObject item = new JsonObject();
                    item.addProperty("orderid", order.orderId);
                    item.addProperty("createtime", order.createTime);
                    item.addProperty("chargephone", order.field("chargephone"));
                    item.addProperty("payamount", order.amount);
                    item.addProperty("pstatus", paid(order) ? "3" : "0");
                    item.addProperty("fstatus", paid(order) ? "3" : "0");
                    item.addProperty("type", flow ? "1" : "0");
                    list.add(item);
                }
                return page(list, data);
            }
            // game coins
            case "/thirdcoinorder/createorder": {
                PayState.Order order = coinOrder(state, account, PayServer.str(data, "sellid"),
                        PayServer.str(data, "payamount"), PayServer.str(data, "username"));
                JsonObject out = new JsonObject();
                out.addProperty("orderid", order.orderId);
                out.addProperty("coin", order.field("coin"));
                return new Reply(PayServer.OK, out);
            }
            case "/thirdcoinorder/thirdscan": {
                for (PayState.ThirdCode code : state.thirdCodes) {
                    if (code.qid.equals(PayServer.str(data, "qid")) && code.uid.equals(PayServer.str(data, "uid"))) {
                        PayState.Order order = coinOrder(state, account, code.sellid, code.payamount, code.thirduser);
                        JsonObject out = new JsonObject();
                        out.addProperty("orderid", order.orderId);
                        out.addProperty("payamount", order.amount);
                        out.addProperty("sellid", code.sellid);
                        out.addProperty("thirduser", code.thirduser);
                        return new Reply(PayServer.OK, out);
                    }
                }
                JsonObject unknown = new JsonObject();
                unknown.addProperty("msg", "无法识别的二维码");
                return new Reply(PayServer.NO_CODE, unknown);
            }
            case "/thirdcoinorder/confirmbuy":
                return confirm(server, call, account, mine(state, account, PayServer.str(data, "orderid"), COIN), data);
            case "/thirdcoinorder/getorderinfo": {
                PayState.Order order = state.order(PayServer.str(data, "orderid"));
                return order == null ? new Reply(PayServer.NO_ORDER, null) : new Reply(PayServer.OK, coinInfo(order));
            }
            // bills
            case "/account/getmybilllist":
                return bills(state, account, data);
            default:
                return null;
        }
    }

    // ---- creating and paying ----

    private static PayState.Order create(PayState state, PayState.Account account, String kind, String prefix,
                                         String amount) {
        PayState.Order order = new PayState.Order();
        order.orderId = state.nextId(prefix);
        order.kind = kind;
        order.walletId = account.walletId;
        order.amount = money(amount).toPlainString();
        order.createTime = now();
        state.orders.add(order);
        return order;
    }

    private static PayState.Order coinOrder(PayState state, PayState.Account account, String sellid, String amount,
                                            String thirdUser) {
        PayState.Order order = create(state, account, COIN, "G", amount);
        order.fields.put("sellid", sellid);
        order.fields.put("thirduser", thirdUser);
        order.fields.put("coin", money(amount).multiply(BigDecimal.TEN).setScale(0).toPlainString());
        return order;
    }

    /** A payment order for the app's order (merchantorderid); an unpaid one is handed out again. */
    private static Reply createPayment(PayState state, PayState.Account account, JsonObject data) {
        String merchantOrderId = PayServer.str(data, "merchantorderid");
        for (PayState.Order order : state.orders(account.walletId)) {
            if (PAYMENT.equals(order.kind) && merchantOrderId.equals(order.field("merchantorderid")) && !paid(order)) {
                return reply("paymentorderid", order.orderId);
            }
        }
        PayState.Order order = create(state, account, PAYMENT, "D", PayServer.str(data, "amt"));
        for (String key : new String[]{"merchantorderid", "ordertype", "paytype", "outuserid", "inuserid", "notifyurl",
                "expressorderid", "expressremark", "splitinfo", "expiretime"}) {
            order.fields.put(key, PayServer.str(data, key));
        }
        PayState.Account payee = state.accountByOuterUser(PayServer.str(data, "inuserid"));
        order.fields.put("inwalletid", payee == null ? "" : payee.walletId);
        return reply("paymentorderid", order.orderId);
    }

    private static Reply confirm(PayServer server, String call, PayState.Account account, PayState.Order order,
                                 JsonObject data) {
        if (order == null) {
            return new Reply(PayServer.NO_ORDER, null);
        }
        if (paid(order)) {
            return new Reply(PayServer.ORDER_PAID, null);
        }
        Reply refused = check(server, account, PayServer.str(data, "paypwd"), order.amount, account.activeAmount, true);
        return refused != null ? refused : server.settle(new PayServer.Payment(call, account, order));
    }

    private static Reply pay(PayServer server, String call, PayState.Account account, PayState.Order order) {
        return paid(order) ? new Reply(PayServer.ORDER_PAID, null)
                : server.settle(new PayServer.Payment(call, account, order));
    }

    /**
     * What a payment from the wallet needs: the pay password (MD5), or none (empty, or "null" as the
     * SDK sends it) for a small amount while password-free payment is on; and, paid from the
     * balance, enough of it.
     */
    private static Reply check(PayServer server, PayState.Account account, String payPwd, String amount,
                               String balance, boolean fromBalance) {
        BigDecimal sum = money(amount);
        if (sum.signum() <= 0) {
            return new Reply(PayServer.BAD_DATA, null);
        }
        if (payPwd.isEmpty() || "null".equals(payPwd)) {
            boolean free = "1".equals(account.pwdFree) && sum.compareTo(money(server.state().pwdFreeAmount)) <= 0;
            if (!free) {
                return new Reply(PayServer.WRONG_PWD, null);
            }
        } else if (account.payPassword == null || !account.payPassword.equals(payPwd)) {
            return new Reply(PayServer.WRONG_PWD, null);
        }
        if (fromBalance && sum.compareTo(money(balance)) > 0) {
            return new Reply(PayServer.NO_BALANCE, null);
        }
        return null;
    }

    // ---- reading ----

    static boolean paid(PayState.Order order) {
        return CASH.equals(order.kind) ? "3".equals(order.status) : !"0".equals(order.status);
    }

    private static PayState.Order mine(PayState state, PayState.Account account, String orderId, String kind) {
        PayState.Order order = state.order(orderId);
        return order != null && order.kind.equals(kind) && order.walletId.equals(account.walletId) ? order : null;
    }

    private static PayState.Order payment(PayState state, JsonObject data) {
        PayState.Order order = state.order(PayServer.str(data, "paymentorderid"));
        if (order == null && !PayServer.str(data, "merchantorderid").isEmpty()) {
            for (PayState.Order each : state.orders) {
                if (PAYMENT.equals(each.kind) && each.field("merchantorderid").equals(PayServer.str(data, "merchantorderid"))) {
                    order = each;
                }
            }
        }
        return order != null && PAYMENT.equals(order.kind) ? order : null;
    }

    private static java.util.List<PayState.Order> of(PayState state, PayState.Account account, String kind) {
        java.util.List<PayState.Order> mine = new java.util.ArrayList<>();
        for (PayState.Order order : state.orders(account.walletId)) {
            if (order.kind.equals(kind)) {
                mine.add(order);
            }
        }
        return mine;
    }

    private static JsonObject chargeInfo(PayState.Order order) {
        JsonObject out = new JsonObject();
        out.addProperty("rechargeorderid", order.orderId);
        out.addProperty("walletid", order.walletId);
        out.addProperty("amount", order.amount);
        out.addProperty("issuccess", paid(order) ? "1" : "0");
        out.addProperty("status", order.status);
        out.addProperty("retmsg", "");
        out.addProperty("createtime", order.createTime);
        out.addProperty("succtime", order.payTime);
        out.addProperty("bankcardno", order.field("cardno"));
        out.addProperty("bankname", order.field("bankname"));
        out.addProperty("channelid", order.field("channelid"));
        out.addProperty("msg", order.field("msg"));
        return out;
    }

    private static JsonObject cashInfo(PayState.Account account, PayState.Order order) {
        JsonObject out = new JsonObject();
        out.addProperty("cashorderid", order.orderId);
        out.addProperty("walletid", order.walletId);
        out.addProperty("cashamount", order.amount);
        out.addProperty("createtime", order.createTime);
        out.addProperty("cashtime", order.payTime);
        out.addProperty("mobile", account.mobile);
        out.addProperty("status", order.status);
        for (String key : new String[]{"bankname", "bankcode", "bankcardno", "bankprovince", "bankcity", "bankaddress"}) {
            out.addProperty(key, order.field(key));
        }
        return out;
    }

    private static JsonObject paymentInfo(PayState state, PayState.Order order) {
        PayState.Account payer = state.account(order.walletId);
        PayState.Account payee = state.account(order.field("inwalletid"));
        JsonObject out = new JsonObject();
        out.addProperty("paymentorderid", order.orderId);
        out.addProperty("outwalletid", order.walletId);
        out.addProperty("outrealname", payer == null ? "" : payer.realName);
        out.addProperty("outmobile", payer == null ? "" : payer.mobile);
        out.addProperty("outpicurl", "");
        out.addProperty("inwalletid", order.field("inwalletid"));
        out.addProperty("inrealname", payee == null ? "" : payee.realName);
        out.addProperty("inmobile", payee == null ? "" : payee.mobile);
        out.addProperty("inpicurl", "");
        out.addProperty("paychannel", order.field("paychannel"));
        out.addProperty("amount", order.amount);
        out.addProperty("remark", order.field("expressremark"));
        out.addProperty("orderstatus", order.status);
        out.addProperty("createtime", order.createTime);
        out.addProperty("outtime", order.payTime);
        out.addProperty("intime", order.payTime);
        out.addProperty("finishtime", order.payTime);
        out.addProperty("merchantid", "1001");
        for (String key : new String[]{"merchantorderid", "ordertype", "paytype", "notifyurl", "expressorderid",
                "expressremark", "splitinfo"}) {
            out.addProperty(key, order.field(key));
        }
        out.addProperty("confirmtype", "");
        out.addProperty("iscancontinuepay", paid(order) ? "0" : "1");
        return out;
    }

    private static JsonObject transferInfo(PayState state, PayState.Order order) {
        PayState.Account payee = state.account(order.field("inwalletid"));
        JsonObject out = new JsonObject();
        out.addProperty("orderid", order.orderId);
        out.addProperty("realname", payee == null ? "" : payee.realName);
        out.addProperty("mobile", payee == null ? "" : payee.mobile);
        out.addProperty("userpic", "");
        out.addProperty("picurl", "");
        out.addProperty("amt", order.amount);
        out.addProperty("createtime", order.createTime);
        out.addProperty("succtime", order.payTime);
        out.addProperty("remark", order.field("remark"));
        return out;
    }

    private static JsonObject phoneInfo(PayState.Order order) {
        JsonObject out = new JsonObject();
        out.addProperty("phoneorderid", order.orderId);
        out.addProperty("walletid", order.walletId);
        out.addProperty("chargephone", order.field("chargephone"));
        out.addProperty("payamount", order.amount);
        out.addProperty("cardnum", order.amount);
        out.addProperty("status", paid(order) ? "3" : "0");
        out.addProperty("createtime", order.createTime);
        out.addProperty("paytime", order.payTime);
        out.addProperty("succtime", order.payTime);
        out.addProperty("retcode", "");
        out.addProperty("retmsg", "");
        return out;
    }

    private static JsonObject flowInfo(PayState.Order order) {
        JsonObject out = new JsonObject();
        out.addProperty("id", order.orderId);
        out.addProperty("floworderid", order.orderId);
        out.addProperty("walletid", order.walletId);
        out.addProperty("chargephone", order.field("chargephone"));
        out.addProperty("flow", order.field("flow"));
        out.addProperty("paymoney", order.amount);
        out.addProperty("status", paid(order) ? "3" : "0");
        out.addProperty("createtime", order.createTime);
        out.addProperty("paytime", order.payTime);
        out.addProperty("succtime", order.payTime);
        out.addProperty("mobiletype", order.field("mobiletype"));
        out.addProperty("retcode", "");
        out.addProperty("retmsg", "");
        return out;
    }

    private static JsonObject coinInfo(PayState.Order order) {
        JsonObject out = new JsonObject();
        out.addProperty("orderid", order.orderId);
        out.addProperty("walletid", order.walletId);
        out.addProperty("thirduser", order.field("thirduser"));
        out.addProperty("payamount", order.amount);
        out.addProperty("coin", order.field("coin"));
        out.addProperty("status", paid(order) ? "1" : "0");
        out.addProperty("sellid", order.field("sellid"));
        out.addProperty("sellorderid", "");
        out.addProperty("createtime", order.createTime);
        out.addProperty("paytime", order.payTime);
        out.addProperty("succtime", order.payTime);
        out.addProperty("retcode", "");
        out.addProperty("retmsg", "");
        return out;
    }

    /**
     * The account's bills, newest first, filtered by state (statustype "1" paid, "2" not paid),
     * time (timetype "1" a month, "2" three months, "3" a year) and kind (classtype: the
     * ordertype; "0" everywhere: all).
     */
    private static Reply bills(PayState state, PayState.Account account, JsonObject data) {
        String status = PayServer.str(data, "statustype");
        String time = PayServer.str(data, "timetype");
        String kind = PayServer.str(data, "classtype");
        int days = "1".equals(time) ? 30 : "2".equals(time) ? 91 : "3".equals(time) ? 365 : -1;
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        for (PayState.Order order : state.orders(account.walletId)) {
            if ("1".equals(status) && !paid(order) || "2".equals(status) && paid(order)) {
                continue;
            }
            if (!kind.isEmpty() && !"0".equals(kind) && !kind.equals(order.kind)) {
                continue;
            }
            // Unpaid orders of the kinds the list shows as done (refused or never paid) stay out.
            if (!paid(order) && !PAYMENT.equals(order.kind) && !PHONE.equals(order.kind) && !FLOW.equals(order.kind)) {
                continue;
            }
            if (days > 0 && now - time(order.createTime) > days * 24L * 3600 * 1000) {
                continue;
            }
            list.add(bill(state, order));
        }
        return page(list, data);
    }

    private static JsonObject bill(PayState state, PayState.Order order) {
        JsonObject out = new JsonObject();
        out.addProperty("orderid", order.orderId);
        out.addProperty("ordertype", order.kind);
        out.addProperty("time", order.createTime);
        out.addProperty("status", paid(order) ? "1" : "0");
        out.addProperty("amt", (CHARGE.equals(order.kind) ? "" : "-") + order.amount);
        out.addProperty("merchantid", "1001");
        out.addProperty("bankcode", order.field("bankcode"));
        out.addProperty("bankname", order.field("bankname"));
        out.addProperty("chargemobile", order.field("chargephone"));
        out.addProperty("thirdcoinsellid", order.field("sellid"));
        out.addProperty("picurl", "");
        out.addProperty("userpic", "");
        String realName = "";
        String message;
        switch (order.kind) {
            case CHARGE:
                message = "钱包充值";
                break;
            case PAYMENT:
                message = order.field("expressremark").isEmpty() ? "订单付款" : order.field("expressremark");
                PayState.Account payee = state.account(order.field("inwalletid"));
                realName = payee == null ? "" : payee.realName;
                break;
            case CASH:
                message = "提现";
                break;
            case TRANSFER:
                message = "转账";
                PayState.Account to = state.account(order.field("inwalletid"));
                realName = to == null ? "" : to.realName;
                break;
            case PHONE:
                message = "话费充值";
                break;
            case FLOW:
                message = "流量充值";
                break;
            default:
                message = "游戏币充值";
                break;
        }
        out.addProperty("billmsg", message);
        out.addProperty("realname", realName);
        return out;
    }

    /** One page (pageindex from 1, pagerows rows) of a list, with the count of all its rows. */
    private static Reply page(JsonArray all, JsonObject data) {
        int index = Math.max(1, parse(PayServer.str(data, "pageindex"), 1));
        int rows = Math.max(1, parse(PayServer.str(data, "pagerows"), 15));
        JsonArray page = new JsonArray();
        for (int i = (index - 1) * rows; i < Math.min(all.size(), index * rows); i++) {
            page.add(all.get(i));
        }
        JsonObject out = new JsonObject();
        out.addProperty("allrows", String.valueOf(all.size()));
        out.add("list", page);
        return new Reply(PayServer.OK, out);
    }

    private static Reply reply(String name, String value) {
        JsonObject out = new JsonObject();
        out.addProperty(name, value);
        return new Reply(PayServer.OK, out);
    }

    static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim()).setScale(2, java.math.RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    private static int parse(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
