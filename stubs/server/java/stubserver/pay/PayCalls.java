/*
 * Stand-in for the wallet's payment platform (stubs/server, package stubserver.pay): the calls on
 * one logged-in wallet account: the account and its settings (agreement, pay password, small-
 * amount password-free payment, the platform's limits, the balance a payment may use) and its
 * bank cards (list, details, binding with or without an SMS code, a number with a wrong check
 * digit refused, delete); and resetting a forgotten pay password (an SMS code and the holder's ID
 * card prove the account).
 */
package stubserver.pay;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stubserver.pay.PayServer.Reply;

final class PayCalls {
    private PayCalls() {
    }

    static Reply call(PayServer server, String call, PayState.Account account, JsonObject data) {
        switch (call) {
            case "/account/getaccount":
                return new Reply(PayServer.OK, account(account));
            case "/account/getaccountbaseinfo": {
                JsonObject out = new JsonObject();
                out.addProperty("walletid", account.walletId);
                out.addProperty("mobile", account.mobile);
                out.addProperty("realname", account.realName);
                out.addProperty("usernick", account.userNick);
                out.addProperty("userpic", "");
                out.addProperty("pickey", "");
                return new Reply(PayServer.OK, out);
            }
            case "/account/setagreetreaty":
                account.agreed = "1".equals(PayServer.str(data, "isagreetreaty"));
                return new Reply(PayServer.OK, null);
            case "/account/setpaypwd":
                if (account.payPassword != null) {
                    return new Reply(PayServer.PWD_SET, null);
                }
                if (!PayServer.str(data, "paypassword").equals(PayServer.str(data, "confirmpaypwd"))) {
                    return new Reply(PayServer.PWD_MISMATCH, null);
                }
                account.payPassword = PayServer.str(data, "paypassword");
                return new Reply(PayServer.OK, null);
            case "/account/updatepaypwd":
                return updatePayPwd(account, data);
            case "/oauth/checkpaypassword":
                return new Reply(PayServer.str(data, "paypassword").equals(account.payPassword)
                        ? PayServer.OK : PayServer.WRONG_PWD, null);
            case "/account/getparamset": {
                JsonObject params = new JsonObject();
                String type = PayServer.str(data, "querytype");
                if ("2".equals(type)) {
                    params.addProperty("pwdfreeamt", server.state().pwdFreeAmount);
                } else if ("1".equals(type)) {
                    params.addProperty("cashminlimit", server.state().cashMinLimit);
                } else if ("3".equals(type)) {
                    params.addProperty("cashminlimit", server.state().loanMinLimit);
                }
                return new Reply(PayServer.OK, params);
            }
            case "/account/getaccountamtbyout": {
                // What a payment of the kind asked for may use: the withdrawable part for a
                // withdrawal ("3"), the whole balance for anything else.
                JsonObject out = new JsonObject();
                out.addProperty("amount", "3".equals(PayServer.str(data, "outtype")) ? account.cashAmount
                        : account.activeAmount);
                return new Reply(PayServer.OK, out);
            }
            case "/account/updateaccpwdfree":
                account.pwdFree = "1".equals(PayServer.str(data, "isopenpwdfree")) ? "1" : "0";
                return new Reply(PayServer.OK, new JsonObject());
            case "/bankcard/getcardlist":
                return cardList(account);
            case "/bankcard/getcardinfo": {
                PayState.Card card = card(account, PayServer.str(data, "bankcardid"));
                return card == null ? new Reply(PayServer.NO_CARD, null) : new Reply(PayServer.OK, card(card));
            }
            case "/bankcard/deletecard": {
                PayState.Card card = card(account, PayServer.str(data, "bankcardid"));
                if (card == null) {
                    return new Reply(PayServer.NO_CARD, null);
                }
                account.cards.remove(card);
                return new Reply(PayServer.OK, null);
            }
            case "/bankcard/getpaychannelconf":
                return payChannel(server, account, data);
            case "/bankcard/realnamepayconfirm":
                return confirmBinding(server, account, data);
            case "/bankcard/addcard":
                return addCard(server, account, PayServer.str(data, "bankcardno"), PayServer.str(data, "BankCode"),
                        PayServer.str(data, "bankmobile"));
            case "/thirdjump/jumptop2p": {
                // The partner app's sign-on: which page, the wallet and a one-time ticket.
                JsonObject out = new JsonObject();
                out.addProperty("where", PayServer.str(data, "where"));
                out.addProperty("walletid", account.walletId);
                out.addProperty("ticket", java.util.UUID.randomUUID().toString().replace("-", ""));
                return new Reply(PayServer.OK, out);
            }
            default:
                return new Reply(PayServer.UNSUPPORTED, null);
        }
    }

    /**
     * A forgotten pay password, by the account's mobile: SendSms sends a code to it,
     * CheckAccountInfo proves the account with the code and the holder's ID card, ResetPayPwd then
     * sets the new password (once).
     */
    static Reply resetPayPwd(PayServer server, String call, JsonObject data) {
        PayState.Account account = server.state().accountByMobile(PayServer.str(data, "mobile"));
        if (account == null) {
            return new Reply(PayServer.NO_ACCOUNT, null);
        }
        switch (call) {
            case "/account/sendsms":
                server.sendSms(account);
                return new Reply(PayServer.OK, null);
            case "/account/checkaccountinfo":
                if (account.smsCode == null || !account.smsCode.equals(PayServer.str(data, "smscode"))) {
                    return new Reply(PayServer.WRONG_SMS, null);
                }
                if (!account.cerNo.equalsIgnoreCase(PayServer.str(data, "idcard"))) {
                    return new Reply(PayServer.WRONG_IDCARD, null);
                }
                account.smsCode = null;
                account.resetAllowed = true;
                return new Reply(PayServer.OK, null);
            default:
                if (!account.resetAllowed) {
                    return new Reply(PayServer.WRONG_SMS, null);
                }
                account.resetAllowed = false;
                account.payPassword = PayServer.str(data, "newpaypwd");
                return new Reply(PayServer.OK, null);
        }
    }

    private static JsonObject account(PayState.Account account) {
        JsonObject out = new JsonObject();
        out.addProperty("walletid", account.walletId);
        out.addProperty("mobile", account.mobile);
        out.addProperty("realname", account.realName);
        out.addProperty("certype", "1");
        out.addProperty("cerno", account.cerNo);
        out.addProperty("usernick", account.userNick);
        out.addProperty("status", account.status);
        out.addProperty("activeamount", account.activeAmount);
        out.addProperty("freezeamount", account.freezeAmount);
        out.addProperty("cashamount", account.cashAmount);
        out.addProperty("nocashamount", account.noCashAmount);
        out.addProperty("isflashed", "0");
        out.addProperty("qipswitch", account.qipSwitch);
        out.addProperty("haoygswitch", account.haoygSwitch);
        out.addProperty("isopenpwdfree", account.pwdFree);
        out.addProperty("isopenscan", account.openScan);
        return out;
    }

    private static Reply updatePayPwd(PayState.Account account, JsonObject data) {
        String cerNo = account.cerNo == null ? "" : account.cerNo;
        if (cerNo.length() < 6 || !cerNo.substring(cerNo.length() - 6).equalsIgnoreCase(PayServer.str(data, "lastcerno"))) {
            return new Reply(PayServer.WRONG_CERNO, null);
        }
        if (account.payPassword == null || !account.payPassword.equals(PayServer.str(data, "oldpaypwd"))) {
            return new Reply(PayServer.WRONG_PWD, null);
        }
        if (!PayServer.str(data, "paypassword").equals(PayServer.str(data, "confirmpaypwd"))) {
            return new Reply(PayServer.PWD_MISMATCH, null);
        }
        account.payPassword = PayServer.str(data, "paypassword");
        return new Reply(PayServer.OK, null);
    }

    private static Reply cardList(PayState.Account account) {
        JsonArray cards = new JsonArray();
        for (PayState.Card card : account.cards) {
            cards.add(card(card));
        }
        JsonObject out = new JsonObject();
        out.addProperty("allrows", String.valueOf(account.cards.size()));
        out.add("bankcardlist", cards);
        return new Reply(PayServer.OK, out);
    }

    private static JsonObject card(PayState.Card card) {
        JsonObject out = new JsonObject();
        out.addProperty("bankcardid", card.bankCardId);
        out.addProperty("bankcardno", card.bankCardNo);
        out.addProperty("lastcardno", card.bankCardNo.substring(Math.max(0, card.bankCardNo.length() - 4)));
        out.addProperty("bankcode", card.bankCode);
        out.addProperty("bankname", card.bankName);
        out.addProperty("bankmobile", card.bankMobile);
        out.addProperty("bankprovince", card.bankProvince);
        out.addProperty("bankcity", card.bankCity);
        out.addProperty("bankaddress", card.bankAddress);
        return out;
    }

    static PayState.Card card(PayState.Account account, String bankCardId) {
        for (PayState.Card card : account.cards) {
            if (card.bankCardId.equals(bankCardId)) {
                return card;
            }
        }
        return null;
    }

    private static boolean bound(PayState.Account account, String cardNo) {
        for (PayState.Card card : account.cards) {
            if (card.bankCardNo.equals(cardNo)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The pay channel of a card the user wants to bind: it must be the account holder's (name and
     * ID as in the account), of a supported bank, not bound yet and with the right check digit. A
     * bank that asks for an SMS code gets a binding waiting for it (authsellid "1"); otherwise the
     * app adds the card itself.
     */
    private static Reply payChannel(PayServer server, PayState.Account account, JsonObject data) {
        PayState.Bank bank = server.state().bank(PayServer.str(data, "BankCode"));
        if (bank == null) {
            return new Reply(PayServer.NO_BANK, null);
        }
        if (!account.realName.equals(PayServer.str(data, "Owner"))
                || !account.cerNo.equalsIgnoreCase(PayServer.str(data, "IdCardNo"))) {
            return new Reply(PayServer.NOT_OWNER, null);
        }
        String cardNo = PayServer.str(data, "BankCardNo");
        if (bound(account, cardNo)) {
            return new Reply(PayServer.CARD_BOUND, null);
        }
        if (!com.welvora.util.Utils.IsBankCard(cardNo)) {
            return new Reply(PayServer.NO_CARD, null);
        }
        PayState.Binding binding = new PayState.Binding();
        binding.serialNo = server.state().nextId("B");
        binding.walletId = account.walletId;
        binding.card = new PayState.Card();
        binding.card.bankCardNo = cardNo;
        binding.card.bankCode = bank.bankcode;
        binding.card.bankName = bank.bankname;
        binding.card.bankMobile = PayServer.str(data, "BankMobile");
        server.state().bindings.put(binding.serialNo, binding);
        if (bank.sms) {
            server.sendSms(binding);
        }
        JsonObject out = new JsonObject();
        out.addProperty("authsellid", bank.sms ? "1" : "0");
        out.addProperty("serialno", binding.serialNo);
        return new Reply(PayServer.OK, out);
    }

    private static Reply confirmBinding(PayServer server, PayState.Account account, JsonObject data) {
        PayState.Binding binding = server.state().bindings.get(PayServer.str(data, "billNo"));
        if (binding == null || !binding.walletId.equals(account.walletId)) {
            return new Reply(PayServer.NO_BINDING, null);
        }
        if (binding.smsCode == null || !binding.smsCode.equals(PayServer.str(data, "verCode"))) {
            return new Reply(PayServer.WRONG_SMS, null);
        }
        server.state().bindings.remove(binding.serialNo);
        return addCard(server, account, binding.card.bankCardNo, binding.card.bankCode, binding.card.bankMobile);
    }

    private static Reply addCard(PayServer server, PayState.Account account, String cardNo, String bankCode,
                                 String mobile) {
        PayState.Bank bank = server.state().bank(bankCode);
        if (bank == null) {
            return new Reply(PayServer.NO_BANK, null);
        }
        if (bound(account, cardNo)) {
            return new Reply(PayServer.CARD_BOUND, null);
        }
        PayState.Card card = new PayState.Card();
        card.bankCardId = server.state().nextId("");
        card.bankCardNo = cardNo;
        card.bankCode = bank.bankcode;
        card.bankName = bank.bankname;
        card.bankMobile = mobile;
        account.cards.add(card);
        JsonObject out = new JsonObject();
        out.addProperty("bankcardid", card.bankCardId);
        return new Reply(PayServer.OK, out);
    }
}
