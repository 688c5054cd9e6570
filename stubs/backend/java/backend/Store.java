package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in's state: accounts, sessions, each account's balance changes, and the messages it
 * "sends" (SMS and e-mail codes go to the outbox, where tests read them). Fixed data comes from
 * the seed files in resources backend/seed/.
 */
public class Store {

    // record types (payType of the transaction records)
    public static final int DEPOSIT = 1;
    public static final int WITHDRAWAL = 2;
    public static final int FROM_GAME = 4;
    public static final int BONUS = 5;
    public static final int PROMOTION = 30;
    public static final int BET = 90;
    public static final int PAYOUT = 91;

    /** A balance change, as the transaction records list it. */
    public static class Record {
        public int userId;
        public int payType;
        public String orderName;
        public double amount;
        public long time;
        public String status = "success";
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> tokens = new LinkedHashMap<>();
    public final List<String> outbox = new ArrayList<>();
    /** Image captcha codes by the key the picture was asked for with (its "timestamp"). */
    public final Map<String, String> captchas = new LinkedHashMap<>();
    public final List<Record> records = new ArrayList<>();
    private final Map<String, JsonObject> seeds = new LinkedHashMap<>();
    private int nextUserId = 1;

    public Store() {
        for (JsonElement element : seed("shell").getAsJsonArray("users")) {
            User user = BackendServer.GSON.fromJson(element, User.class);
            user.createTime = System.currentTimeMillis();
            addUser(user);
        }
    }

    /** The seed file backend/seed/NAME.json. */
    public JsonObject seed(String name) {
        return seeds.computeIfAbsent(name, n -> {
            InputStream in = Store.class.getResourceAsStream("/backend/seed/" + n + ".json");
            if (in == null) {
                throw new IllegalStateException("no seed " + n);
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        });
    }

    public User addUser(User user) {
        user.id = nextUserId++;
        if (user.inviteCode == null || user.inviteCode.isEmpty()) {
            user.inviteCode = "IC" + (1000 + user.id);
        }
        users.put(user.account, user);
        return user;
    }

    public User userByToken(String token) {
        String account = token == null ? null : tokens.get(token);
        return account == null ? null : users.get(account);
    }

    /** A new session for the account. */
    public String login(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.account);
        return token;
    }

    public void logout(String token) {
        tokens.remove(token);
    }

    /** Changes the balance and keeps the change for the transaction records. */
    public void addBalance(User user, double amount, int payType, String orderName) {
        user.balance = Math.round((user.balance + amount) * 100) / 100.0;
        Record record = new Record();
        record.userId = user.id;
        record.payType = payType;
        record.orderName = orderName;
        record.amount = amount;
        record.time = System.currentTimeMillis();
        records.add(record);
    }

    /** "Sends" a text (an SMS or e-mail code) by putting it in the outbox. */
    public void send(String to, String text) {
        outbox.add(to + ": " + text);
        System.out.println("backend stand-in sends to " + to + ": " + text);
    }

    /** The newest outbox text to the address, or null. */
    public String lastSentTo(String to) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).startsWith(to + ": ")) {
                return outbox.get(i).substring(to.length() + 2);
            }
        }
        return null;
    }
}
