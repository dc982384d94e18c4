/*
 * Stand-in for the wallet's payment platform (stubs/server, package stubserver.pay): its
 * in-memory state, seeded from pay/seed.json: the platform's key, the merchants' public keys,
 * the banks a card may be bound for, the wallet accounts with their cards and settings, the
 * bindings waiting for an SMS code, the texts it hands out (result codes, pay-success texts),
 * the data packages it sells, the partners' coin codes that can be scanned, and the orders the
 * app creates (top-ups, payments, withdrawals, transfers, phone credit, data, coins).
 */
package stubserver.pay;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayState {
    /** A merchant the platform knows: its id and the public key its requests are signed with. */
    public static class Merchant {
        public String merchantId;
        public String publicKey;
    }

    /** A bank a card may be bound for; sms: binding asks for an SMS code first. */
    public static class Bank {
        public String bankcode;
        public String bankname;
        public boolean sms;
    }

    /** A bound bank card. */
    public static class Card {
        public String bankCardId;
        public String bankCardNo;
        public String bankCode;
        public String bankName;
        public String bankMobile;
        public String bankProvince = "";
        public String bankCity = "";
        public String bankAddress = "";
    }

    /** A wallet account: owner, balances, settings (MD5 of the pay password) and cards. */
    public static class Account {
        public String walletId;
        public String outerUserId;
        public String mobile;
        public String realName = "";
        public String cerNo = "";
        public String userNick = "";
        public String status = "1";
        public String activeAmount = "0.00";
        public String freezeAmount = "0.00";
        public String cashAmount = "0.00";
        public String noCashAmount = "0.00";
        public String payPassword;
        public boolean agreed;
        public String pwdFree = "0";
        public boolean loggedInBefore;
        /** "1": the wallet's scan is open; "0" switches: the partner coin tiles are shown. */
        public String openScan = "0";
        public String qipSwitch = "1";
        public String haoygSwitch = "1";
        public List<Card> cards = new ArrayList<>();
        public transient String token;
        /** The last SMS code sent to the account's mobile, and whether it proved the account. */
        public transient String smsCode;
        public transient boolean resetAllowed;
    }

    /**
     * An order the app created: its id, kind (the bill's ordertype: 1 top-up, 2 payment,
     * 3 withdrawal, 4 transfer, 6 phone credit, 9 game coins, 10 data), the wallet it belongs to,
     * the amount, its state ("0" not paid, "1" paid; a withdrawal "1" not remitted, "3" arrived),
     * when it was made and paid, and the kind's own fields as the app sent them.
     */
    public static class Order {
        public String orderId;
        public String kind;
        public String walletId;
        public String amount;
        public String status = "0";
        public String createTime;
        public String payTime = "";
        public Map<String, String> fields = new HashMap<>();

        public String field(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }
    }

    /** A data package for sale: price (yuan), flow and its unit. */
    public static class FlowPackage {
        public String price;
        public String flow;
        public String unit;
    }

    /** A partner's coin code (what the wallet's scan reads): qid, uid, partner, amount and account. */
    public static class ThirdCode {
        public String qid;
        public String uid;
        public String sellid;
        public String payamount;
        public String thirduser;
    }

    /** A card binding waiting for its SMS code (GetPayChannelConf → RealNamePayConfirm). */
    public static class Binding {
        public String serialNo;
        public String walletId;
        public Card card;
        public String smsCode;
    }

    /** A text the platform hands out: the message of a result code. */
    public static class Code {
        public String code;
        public String desc;
    }

    /** A pay-success text by payment type. */
    public static class PaySuccText {
        public String paysucctype;
        public String paysuccdesc;
    }

    public String platformPrivateKey;
    public List<Merchant> merchants = new ArrayList<>();
    public List<Bank> banks = new ArrayList<>();
    public List<Account> accounts = new ArrayList<>();
    public String pwdFreeAmount;
    public String resourceVersion;
    public List<Code> codes = new ArrayList<>();
    public String paySuccVersion;
    public List<PaySuccText> paySuccTexts = new ArrayList<>();
    public String cashMinLimit;
    public String loanMinLimit;
    public List<FlowPackage> flowPackages = new ArrayList<>();
    public List<ThirdCode> thirdCodes = new ArrayList<>();
    public transient List<Order> orders = new ArrayList<>();
    transient Map<String, Binding> bindings = new HashMap<>();
    transient int nextId = 1;

    public static PayState seeded() {
        try (Reader in = new InputStreamReader(PayState.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            PayState state = new Gson().fromJson(in, PayState.class);
            state.bindings = new HashMap<>();
            state.orders = new ArrayList<>();
            state.nextId = 1;
            return state;
        } catch (java.io.IOException e) {
            throw new IllegalStateException("stubs/server pay/seed.json", e);
        }
    }

    public Merchant merchant(String merchantId) {
        for (Merchant merchant : merchants) {
            if (merchant.merchantId.equals(merchantId)) {
                return merchant;
            }
        }
        return null;
    }

    public Bank bank(String code) {
        for (Bank bank : banks) {
            if (bank.bankcode.equalsIgnoreCase(code)) {
                return bank;
            }
        }
        return null;
    }

    public Account account(String walletId) {
        for (Account account : accounts) {
            if (account.walletId.equals(walletId)) {
                return account;
            }
        }
        return null;
    }

    public Account accountByOuterUser(String outerUserId) {
        for (Account account : accounts) {
            if (outerUserId.equals(account.outerUserId)) {
                return account;
            }
        }
        return null;
    }

    public Account accountByMobile(String mobile) {
        for (Account account : accounts) {
            if (mobile.equals(account.mobile)) {
                return account;
            }
        }
        return null;
    }

    /**
     * A new account for a mobile (getToken registers whoever it does not know; autoLogin, with no
     * mobile, a user id it does not know).
     */
    Account register(String mobile) {
        Account account = new Account();
        account.walletId = String.valueOf(80020000 + nextId++);
        account.mobile = mobile;
        account.userNick = mobile;
        accounts.add(account);
        return account;
    }

    public Order order(String orderId) {
        for (Order order : orders) {
            if (order.orderId.equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    /** The orders of a wallet, newest first. */
    public List<Order> orders(String walletId) {
        List<Order> mine = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).walletId.equals(walletId)) {
                mine.add(orders.get(i));
            }
        }
        return mine;
    }

    String nextId(String prefix) {
        return prefix + (100000 + nextId++);
    }
}
