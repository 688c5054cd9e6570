package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * GT lottery (types "3", "5" and "10" minutes, from seed/lottery.json): rounds, results, bets and
 * the user's bet records. The draw is a plain stand-in: each type runs rounds of its length one
 * after another from the stand-in's start (the period is the round's start time,
 * yyyyMMddHHmmss), and a finished round's number comes from its type and period. Bets are real:
 * each line is checked and its stake taken from the balance; once its round is drawn it is
 * settled as won (1, the stake times the seed's odds added to the balance) or lost (0).
 */
public class LotteryRoutes {

    /** A bet line, as the records list gives it. */
    static class Bet {
        String orderNo;
        long createTime;
        String status = "99";
        String userAccount;
        String period;
        String betAmount;
        String payoutAmount = "0.00";
        String serviceAmount = "0.00";
        String betNum;
        String drawNum = "";
        String lotteryType;
        transient double amount;
        transient long drawTime;
    }

    private final BackendServer server;
    /** Round 0 of every type starts here: the seed's "firstRoundStart" if set, else the stand-in's start. */
    private final long started = System.currentTimeMillis() / 1000 * 1000;
    private final List<Bet> bets = new ArrayList<>();

    public LotteryRoutes(BackendServer server) {
        this.server = server;
    }

    public void register() {
        server.route("api/guest/gtLottery/init", call -> {
            settle();
            JsonObject t = type(call.get("lotteryType"));
            if (t == null) {
                return BackendServer.fail(400, "Unknown lottery type");
            }
            long now = System.currentTimeMillis();
            long k = roundAt(t, now);
            Map<String, Object> round = new LinkedHashMap<>();
            round.put("period", period(t, k));
            round.put("lastPeriod", period(t, k - 1));
            round.put("detail", detail(result(t, k - 1)));
            round.put("countDownTime", (int) ((roundStart(t, k + 1) - now + 999) / 1000));
            round.put("lastDrawTime", roundStart(t, k));
            round.put("openDrawTime", roundStart(t, k + 1));
            round.put("stopBetTime", roundStart(t, k + 1));
            round.put("minBetAmount", t.get("minBetAmount").getAsString());
            round.put("maxBetAmount", t.get("maxBetAmount").getAsInt());
            round.put("betRule", t.get("betRule").getAsString());
            return BackendServer.ok(round);
        });
        server.routeSignedIn("api/guest/gtLottery/bettingList", this::bet);
        server.routeSignedIn("api/guest/gtLottery/bettingGt", this::bet);
        // Finished rounds of one type, newest first, drawn within [startDate, endDate].
        server.route("api/guest/gtLottery/getResultList", call -> {
            settle();
            JsonObject t = type(call.get("lotteryType"));
            if (t == null) {
                return BackendServer.fail(400, "Unknown lottery type");
            }
            long to = Math.min(call.getLong("endDate", Long.MAX_VALUE), System.currentTimeMillis());
            long kMax = roundAt(t, to) - 1;
            long kMin = -Math.floorDiv(start() - call.getLong("startDate", 0), length(t)) - 1;
            List<Long> found = new ArrayList<>();
            long total;
            int size = Math.max(1, call.getInt("pageSize", 20));
            long offset = (long) Math.max(0, call.getInt("pageNo", 1) - 1) * size;
            if (!call.get("period").isEmpty()) {
                long k = round(t, call.get("period"));
                total = k >= kMin && k <= kMax ? 1 : 0;
                if (total == 1 && offset == 0) {
                    found.add(k);
                }
            } else {
                total = Math.max(0, kMax - kMin + 1);
                for (long k = kMax - offset; k >= kMin && found.size() < size; k--) {
                    found.add(k);
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (long k : found) {
                int number = result(t, k);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("period", period(t, k));
                row.put("drawNum", String.valueOf(number));
                row.put("drawDetail", detail(number));
                rows.add(row);
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("list", rows);
            page.put("total", total);
            page.put("hasNextPage", offset + rows.size() < total);
            return BackendServer.ok(page);
        });
        // The signed-in user's bets, newest first; an empty filter field matches everything.
        server.routeSignedIn("api/guest/gtLottery/userBetRecords", call -> {
            settle();
            long from = call.getLong("startDate", 0);
            long to = call.getLong("endDate", Long.MAX_VALUE);
            List<Bet> rows = new ArrayList<>();
            for (int i = bets.size() - 1; i >= 0; i--) {
                Bet bet = bets.get(i);
                if (bet.userAccount.equals(call.user.account) && bet.createTime >= from && bet.createTime <= to
                        && matches(call.get("status"), bet.status) && matches(call.get("period"), bet.period)
                        && matches(call.get("lotteryType"), bet.lotteryType)) {
                    rows.add(bet);
                }
            }
            return BackendServer.ok(BackendServer.page(rows, call.getInt("pageNo", 1), call.getInt("pageSize", 20)));
        });
    }

    /** jsonVo: [{lotteryType, betAmount, period, betNum}, ...]; all lines are taken or none. */
    private BackendServer.Reply bet(BackendServer.Call call) {
        settle();
        JsonArray lines;
        try {
            lines = BackendServer.GSON.fromJson(call.get("jsonVo"), JsonArray.class);
        } catch (RuntimeException e) {
            lines = null;
        }
        if (lines == null || lines.size() == 0) {
            return BackendServer.fail(400, "No bet selected");
        }
        long now = System.currentTimeMillis();
        List<Bet> taken = new ArrayList<>();
        double total = 0;
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            JsonObject t = type(text(line, "lotteryType"));
            String betNum = text(line, "betNum");
            if (t == null || !betNum.matches("[0-9]|1[0-2]")) {
                return BackendServer.fail(400, "Invalid bet");
            }
            long k = roundAt(t, now);
            if (!period(t, k).equals(text(line, "period"))) {
                return BackendServer.fail(400, "Period " + text(line, "period") + " is closed for betting");
            }
            double amount = line.has("betAmount") ? line.get("betAmount").getAsDouble() : 0;
            if (amount < t.get("minBetAmount").getAsDouble()) {
                return BackendServer.fail(400, "The minimum bet is " + t.get("minBetAmount").getAsString());
            }
            if (amount > t.get("maxBetAmount").getAsDouble()) {
                return BackendServer.fail(400, "The maximum bet is " + t.get("maxBetAmount").getAsString());
            }
            Bet bet = new Bet();
            bet.createTime = now;
            bet.userAccount = call.user.account;
            bet.lotteryType = t.get("lotteryType").getAsString();
            bet.period = period(t, k);
            bet.betNum = betNum;
            bet.amount = amount;
            bet.betAmount = money(amount);
            bet.drawTime = roundStart(t, k + 1);
            taken.add(bet);
            total += amount;
        }
        if (total > call.user.balance) {
            return BackendServer.fail(400, "Insufficient balance");
        }
        for (Bet bet : taken) {
            bet.orderNo = "GT" + bet.createTime + String.format(Locale.ROOT, "%04d", bets.size() + 1);
            bets.add(bet);
            server.store.addBalance(call.user, -bet.amount, Store.BET, "GT lottery " + bet.lotteryType + " min " + bet.period + " bet " + bet.betNum);
        }
        return BackendServer.ok(null);
    }

    /** Settles every pending bet whose round has been drawn. */
    private void settle() {
        long now = System.currentTimeMillis();
        JsonObject odds = server.store.seed("lottery").getAsJsonObject("odds");
        for (Bet bet : bets) {
            if (!"99".equals(bet.status) || bet.drawTime > now) {
                continue;
            }
            JsonObject t = type(bet.lotteryType);
            int number = result(t, round(t, bet.period));
            boolean won = bet.betNum.length() == 1 ? bet.betNum.equals(String.valueOf(number))
                    : detail(number).contains(colour(bet.betNum));
            double payout = won ? bet.amount * odds.get(bet.betNum.length() == 1 ? "digit" : bet.betNum).getAsDouble() : 0;
            bet.status = won ? "1" : "0";
            bet.drawNum = String.valueOf(number);
            bet.payoutAmount = money(payout);
            if (won) {
                server.store.addBalance(server.store.users.get(bet.userAccount), payout, Store.PAYOUT, "GT lottery payout " + bet.orderNo);
            }
        }
    }

    private JsonObject type(String lotteryType) {
        return Store.find(server.store.seed("lottery").getAsJsonArray("types"), "lotteryType", lotteryType);
    }

    private long start() {
        JsonObject seed = server.store.seed("lottery");
        return seed.has("firstRoundStart") ? seed.get("firstRoundStart").getAsLong() : started;
    }

    private static long length(JsonObject t) {
        return t.get("minutes").getAsLong() * 60_000L;
    }

    /** The round running at the time. */
    private long roundAt(JsonObject t, long time) {
        return Math.floorDiv(time - start(), length(t));
    }

    private long roundStart(JsonObject t, long k) {
        return start() + k * length(t);
    }

    private String period(JsonObject t, long k) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date(roundStart(t, k)));
    }

    /** The round a period names, or Long.MIN_VALUE when it names none. */
    private long round(JsonObject t, String period) {
        try {
            long time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).parse(period).getTime();
            long k = roundAt(t, time);
            return roundStart(t, k) == time ? k : Long.MIN_VALUE;
        } catch (ParseException e) {
            return Long.MIN_VALUE;
        }
    }

    /** The stand-in draw: a digit fixed by the type and the round. */
    private int result(JsonObject t, long k) {
        return new Random(period(t, k).hashCode() * 31L + t.get("lotteryType").getAsString().hashCode()).nextInt(10);
    }

    /** "n , Red|Blue[ , Yellow]": Red wins on even digits, Blue on odd ones, Yellow on 0 and 5. */
    private static String detail(int number) {
        return number + " , " + (number % 2 == 0 ? "Red" : "Blue") + (number % 5 == 0 ? " , Yellow" : "");
    }

    private static String colour(String betNum) {
        return "10".equals(betNum) ? "Red" : "11".equals(betNum) ? "Yellow" : "Blue";
    }

    private static boolean matches(String filter, String value) {
        return filter.isEmpty() || filter.equals(value);
    }

    private static String text(JsonObject line, String key) {
        return line.has(key) && !line.get(key).isJsonNull() ? line.get(key).getAsString() : "";
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

}
