package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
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

    public static final long DAY = 24L * 60 * 60 * 1000;

    /** A balance change, as the transaction records list it. */
    public static class Record {
        public int userId;
        public int payType;
        public String orderName;
        public double amount;
        public long time;
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> tokens = new LinkedHashMap<>();
    public final List<String> outbox = new ArrayList<>();
    /** Image captcha codes by the key the picture was asked for with (its "timestamp"). */
    public final Map<String, String> captchas = new LinkedHashMap<>();
    public final List<Record> records = new ArrayList<>();
    private final Map<String, JsonObject> seeds = new LinkedHashMap<>();
    /** One-time codes sent and not yet used, by what they are for. */
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private int nextUserId = 1;

    public Store() {
        addUsers(seed("shell").getAsJsonArray("users"));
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

    /** The first of the seed rows whose key equals the value, or null. */
    public static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement row : rows) {
            if (row.getAsJsonObject().get(key).getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** The amount rounded to cents. */
    public static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    /** Adds the seed's accounts. */
    public void addUsers(JsonArray seedUsers) {
        for (JsonElement element : seedUsers) {
            addUser(BackendServer.GSON.fromJson(element, User.class));
        }
    }

    public User addUser(User user) {
        user.id = nextUserId++;
        user.createTime = System.currentTimeMillis();
        if (user.inviteCode == null || user.inviteCode.isEmpty()) {
            user.inviteCode = "IC" + (1000 + user.id);
        }
        users.put(user.account, user);
        return user;
    }

    public User userByInviteCode(String code) {
        for (User user : users.values()) {
            if (user.inviteCode.equals(code)) {
                return user;
            }
        }
        return null;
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
        addBalance(user, amount, payType, orderName, System.currentTimeMillis());
    }

    /** Changes the balance, the change kept as made at the time (a back-dated seed change). */
    public void addBalance(User user, double amount, int payType, String orderName, long time) {
        user.balance = round(user.balance + amount);
        addRecord(user, payType, orderName, amount, time);
    }

    /** Keeps a balance change for the transaction records, the balance left as it is. */
    public void addRecord(User user, int payType, String orderName, double amount, long time) {
        Record record = new Record();
        record.userId = user.id;
        record.payType = payType;
        record.orderName = orderName;
        record.amount = amount;
        record.time = time;
        records.add(record);
    }

    /** "Sends" a text (an SMS or e-mail code) by putting it in the outbox. */
    public void send(String to, String text) {
        outbox.add(to + ": " + text);
        System.out.println("backend stand-in sends to " + to + ": " + text);
    }

    /** Sends a new 6-digit code to the address (the text, then the code), kept under the key until used. */
    public void sendCode(String key, String to, String text) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(key, code);
        send(to, text + code);
    }

    /** True (and the code is used up) when the code is the one last sent under the key. */
    public boolean useCode(String key, String code) {
        return codes.remove(key, code);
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
