package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Withdrawal paths: the bank list, the user's cards and USDT addresses (added with the withdraw
 * password, a USDT address also with an SMS code), the minimum, the withdrawal itself (taken from
 * the balance), and phone verification. Codes "sent" by SMS go to the store's outbox.
 */
public class WithdrawRoutes {

    private static final String[] USDT_TYPES = {"TRC20", "ERC20", "HECO", "OMNI"};

    private final BackendServer server;
    private int nextCardId = 1;

    public WithdrawRoutes(BackendServer server) {
        this.server = server;
    }

    private JsonObject seed() {
        return server.store.seed("withdraw");
    }

    public void register() {
        for (Map.Entry<String, JsonElement> entry : seed().getAsJsonObject("cards").entrySet()) {
            for (JsonElement card : entry.getValue().getAsJsonArray()) {
                JsonObject c = card.getAsJsonObject();
                addCard(server.store.users.get(entry.getKey()), c.get("personName").getAsString(), c.get("bankCode").getAsString(),
                        c.get("cardNumber").getAsString(), c.get("subBank").getAsString(), c.get("usdtType").getAsString());
            }
        }
        server.route("api/logged/inBanks/list", call -> BackendServer.ok(seed().getAsJsonArray("banks")));
        server.route("api/loged/bankCardList", call -> BackendServer.ok(call.user.bankCards));
        server.route("api/loged/minLimit", call -> BackendServer.ok(minLimit()));
        server.route("api/loged/addBankCard", this::addBankCard);
        server.route("api/loged/applyWithdraw", this::applyWithdraw);
        server.route("api/loged/sendWithdrawYZM", call -> {
            if (call.user.phone.isEmpty() || !call.user.phone.equals(call.get("phone"))) {
                return BackendServer.fail(500, "Please verify your phone number first");
            }
            sendCode(call.user, "withdraw", call.user.phone);
            return BackendServer.ok(null);
        });
        server.route("api/loged/sendPhone", call -> {
            if (!call.get("phone").matches("\\d{10}")) {
                return BackendServer.fail(500, "Enter a 10-digit phone number");
            }
            sendCode(call.user, "phone:" + call.get("phone"), call.get("phone"));
            return BackendServer.ok(null);
        });
        server.route("api/loged/confirmPhone", call -> {
            if (!useCode(call.user, "phone:" + call.get("phone"), call.get("phoneYzm"))) {
                return BackendServer.fail(500, "Wrong verification code");
            }
            call.user.phone = call.get("phone");
            call.user.phoneValid = true;
            return BackendServer.ok(null);
        });
        // bank logos: resourceBaseUrl + "/banks/<code>.png"
        server.routePrefix("banks/", call -> BackendServer.bytes(Art.placeholder(96, 96, 0x2F6FD0 + (call.path.hashCode() & 0x3F3F3F)), "image/png"));
    }

    private double minLimit() {
        return seed().get("minLimit").getAsDouble();
    }

    /** The SMS is the bare code, kept for the account and purpose. */
    private void sendCode(User user, String purpose, String phone) {
        server.store.sendCode(user.account + "/" + purpose, phone, "");
    }

    private boolean useCode(User user, String purpose, String code) {
        return server.store.useCode(user.account + "/" + purpose, code);
    }

    /** The withdraw password is asked unless the user's withdrawMethod is 1; a first one given is kept. */
    private boolean passwordOk(User user, String password) {
        if (user.withdrawMethod == 1) {
            return true;
        }
        if (user.withdrawPassword.isEmpty() && !password.isEmpty()) {
            user.withdrawPassword = password;
        }
        return !password.isEmpty() && password.equals(user.withdrawPassword);
    }

    private BackendServer.Reply addBankCard(BackendServer.Call call) {
        User user = call.user;
        String number = call.get("cardNumber").trim();
        String usdtType = call.get("usdtType");
        if (call.get("personName").trim().isEmpty() || number.isEmpty()) {
            return BackendServer.fail(500, "Enter the card holder and the card number");
        }
        for (Map<String, Object> card : user.bankCards) {
            if (number.equals(card.get("bankNumber"))) {
                return BackendServer.fail(500, "This card is already bound");
            }
        }
        if (usdtType.isEmpty()) {
            if (bankName(call.get("bankCode")) == null) {
                return BackendServer.fail(500, "Select a bank");
            }
            if (!call.get("subBank").matches("[A-Z]{4}0[A-Z0-9]{6}")) {
                return BackendServer.fail(500, "Enter a valid IFSC code");
            }
        } else if (!usdtType.matches("[0-3]")) {
            return BackendServer.fail(500, "Select the currency type");
        }
        if (!passwordOk(user, call.get("withdrawPassword"))) {
            return BackendServer.fail(500, "Wrong withdraw password");
        }
        String verify = server.store.seed("shell").getAsJsonObject("init").get("withdrawUsdtVerify").getAsString();
        if (!usdtType.isEmpty() && !"0".equals(verify) && !useCode(user, "withdraw", call.get("usdtPhoneCode"))) {
            return BackendServer.fail(500, "Wrong verification code");
        }
        addCard(user, call.get("personName").trim(), call.get("bankCode"), number, call.get("subBank"), usdtType);
        return BackendServer.ok(null);
    }

    private String bankName(String code) {
        JsonObject bank = Store.find(seed().getAsJsonArray("banks"), "bank_code", code);
        return bank == null ? null : bank.get("bank_name").getAsString();
    }

    private void addCard(User user, String person, String bankCode, String number, String subBank, String usdtType) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("id", nextCardId++);
        card.put("userId", user.id);
        card.put("userAccount", user.account);
        card.put("personname", person);
        card.put("bankName", usdtType.isEmpty() ? bankName(bankCode) : "USDT-" + USDT_TYPES[Integer.parseInt(usdtType)]);
        card.put("bankCode", bankCode);
        card.put("bankNumber", number);
        card.put("subbank", subBank);
        card.put("usdtType", usdtType);
        card.put("status", "1");
        card.put("isDelete", "0");
        card.put("createTime", System.currentTimeMillis());
        user.bankCards.add(card);
    }

    private BackendServer.Reply applyWithdraw(BackendServer.Call call) {
        User user = call.user;
        Map<String, Object> card = null;
        for (Map<String, Object> c : user.bankCards) {
            if (c.get("id").equals(call.getInt("userBankId", -1))) {
                card = c;
            }
        }
        double amount = call.getDouble("amount", 0);
        if (card == null) {
            return BackendServer.fail(500, "No such bank card");
        }
        if (amount < minLimit()) {
            return BackendServer.fail(500, "The minimum withdrawal is " + minLimit());
        }
        if (user.withdrawMethod == 0 && !passwordOk(user, call.get("withdrawPWD"))) {
            return BackendServer.fail(500, "Wrong withdraw password");
        }
        if (amount > user.balance) {
            return BackendServer.fail(500, "Insufficient balance");
        }
        String orderNo = "W" + System.currentTimeMillis();
        String usdt = call.get("usdtAmount").isEmpty() ? "" : " (" + call.get("usdtAmount") + " USDT)";
        server.store.addBalance(user, -amount, Store.WITHDRAWAL, "Withdrawal " + orderNo + " to " + card.get("bankName") + usdt);
        return BackendServer.ok(orderNo);
    }
}
