/*
 * Stand-in for the wallet's payment platform (stubs/server, package stubserver.pay): its
 * in-memory state, seeded from pay/seed.json: the platform's key, the merchants' public keys,
 * the banks a card may be bound for, the wallet accounts with their cards and settings, the
 * bindings waiting for an SMS code, and the texts it hands out (result codes, pay-success texts).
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
        public List<Card> cards = new ArrayList<>();
        public transient String token;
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
    transient Map<String, Binding> bindings = new HashMap<>();
    transient int nextId = 1;

    static PayState seeded() {
        try (Reader in = new InputStreamReader(PayState.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            PayState state = new Gson().fromJson(in, PayState.class);
            state.bindings = new HashMap<>();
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

    /** A new account for a mobile (getToken registers whoever it does not know). */
    Account register(String mobile) {
        Account account = new Account();
        account.walletId = String.valueOf(80020000 + nextId++);
        account.mobile = mobile;
        account.userNick = mobile;
        accounts.add(account);
        return account;
    }

    String nextId(String prefix) {
        return prefix + (100000 + nextId++);
    }
}
