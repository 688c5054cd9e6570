package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Paths of the team tab. A user's direct affiliates are the accounts registered with its invite
 * code as their agentCode; the rest of its team are their affiliates, level by level. Bet amounts
 * are summed from the BET records of Store.records (all of them lottery bets, gameType
 * "betGameType" of seed/team.json), by local day. A day's commission is the whole team's bets of
 * that day times the ratio of the highest rebate level (seed "levels") that amount reaches.
 */
public class TeamRoutes {

    private final BackendServer server;

    public TeamRoutes(BackendServer server) {
        this.server = server;
    }

    private JsonObject seed() {
        return server.store.seed("team");
    }

    public void register() {
        seedTeam();
        server.routeSignedIn("api/userPromote/queryMyTeamInfo", call -> {
            List<User> team = direct(call.user);
            int directCount = team.size();
            team.addAll(deeper(call.user));
            Map<LocalDate, Double> days = new LinkedHashMap<>();
            for (User member : team) {
                for (Store.Record record : server.store.records) {
                    if (record.userId == member.id && record.payType == Store.BET) {
                        days.merge(day(record.time), Math.abs(record.amount), Double::sum);
                    }
                }
            }
            double total = 0;
            for (double bets : days.values()) {
                total += commission(bets);
            }
            double today = commission(days.getOrDefault(LocalDate.now(), 0.0));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("inviteCode", call.user.inviteCode);
            info.put("teamCount", team.size());
            info.put("directCount", directCount);
            info.put("todayCommission", Store.round(today));
            info.put("totalCommission", Store.round(total));
            // settled commission: every day before today
            info.put("promoteAmount", Store.round(total - today));
            return BackendServer.ok(info);
        });
        server.routeSignedIn("api/userPromote/queryMyDailyPromoteInfo", call -> {
            LocalDate day = day(call);
            if (day == null) {
                return BackendServer.fail(400, "unknown timeType");
            }
            int gameType = call.getInt("gameType", 0);
            double self = bets(direct(call.user), day, gameType);
            double team = bets(deeper(call.user), day, gameType);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("totalBetAmount", Store.round(self + team));
            info.put("selfBetAmount", self);
            info.put("teamBetAmount", team);
            return BackendServer.ok(info);
        });
        server.routeSignedIn("api/userPromote/queryPromoteLevelList", call -> BackendServer.ok(seed().getAsJsonArray("levels")));
        // type 2: the direct affiliates; type 1: the rest of the team. One row per member who bet
        // that day; userAccount (if given) filters by a part of the account.
        server.routeSignedIn("api/userPromote/queryDailyPromoteList", call -> {
            LocalDate day = day(call);
            int type = call.getInt("type", 0);
            if (day == null || (type != 1 && type != 2)) {
                return BackendServer.fail(400, "unknown timeType or type");
            }
            int gameType = call.getInt("gameType", 0);
            String search = call.get("userAccount").toLowerCase(Locale.ROOT);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (User member : type == 2 ? direct(call.user) : deeper(call.user)) {
                double bet = bets(List.of(member), day, gameType);
                if (bet > 0 && member.account.toLowerCase(Locale.ROOT).contains(search)) {
                    User up = server.store.userByInviteCode(member.agentCode);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", member.id);
                    row.put("userId", member.id);
                    row.put("userAccount", member.account);
                    row.put("upUserId", up.id);
                    row.put("upUserAccount", up.account);
                    row.put("betAmount", bet);
                    row.put("gameType", String.valueOf(gameType));
                    row.put("type", String.valueOf(type));
                    row.put("countDate", day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> Double.compare((double) b.get("betAmount"), (double) a.get("betAmount")));
            return BackendServer.ok(BackendServer.page(rows, call.getInt("pageNo", 1), call.getInt("pageSize", 20)));
        });
    }

    /** The seed's team accounts and their bets (daysAgo: 0 today, 1 yesterday). */
    private void seedTeam() {
        server.store.addUsers(seed().getAsJsonArray("users"));
        for (JsonElement element : seed().getAsJsonArray("bets")) {
            JsonObject bet = element.getAsJsonObject();
            User user = server.store.users.get(bet.get("account").getAsString());
            server.store.addBalance(user, -bet.get("amount").getAsDouble(), Store.BET, "GT lottery",
                    System.currentTimeMillis() - bet.get("daysAgo").getAsLong() * Store.DAY);
        }
    }


    private List<User> direct(User user) {
        List<User> found = new ArrayList<>();
        for (User other : server.store.users.values()) {
            if (user.inviteCode.equals(other.agentCode)) {
                found.add(other);
            }
        }
        return found;
    }

    /** The team below the direct affiliates. */
    private List<User> deeper(User user) {
        Set<User> team = new LinkedHashSet<>();
        List<User> level = direct(user);
        Set<User> seen = new LinkedHashSet<>(level);
        seen.add(user);
        while (!level.isEmpty()) {
            List<User> next = new ArrayList<>();
            for (User member : level) {
                for (User below : direct(member)) {
                    if (seen.add(below)) {
                        next.add(below);
                    }
                }
            }
            team.addAll(next);
            level = next;
        }
        return new ArrayList<>(team);
    }

    private double bets(List<User> members, LocalDate day, int gameType) {
        double sum = 0;
        if (gameType != 0 && gameType != seed().get("betGameType").getAsInt()) {
            return 0;
        }
        for (User member : members) {
            for (Store.Record record : server.store.records) {
                if (record.userId == member.id && record.payType == Store.BET && day.equals(day(record.time))) {
                    sum += Math.abs(record.amount);
                }
            }
        }
        return Store.round(sum);
    }

    private double commission(double teamBets) {
        double ratio = 0;
        for (JsonElement level : seed().getAsJsonArray("levels")) {
            if (teamBets >= level.getAsJsonObject().get("minBetAmount").getAsDouble()) {
                ratio = level.getAsJsonObject().get("rebateRatio").getAsDouble();
            }
        }
        return teamBets * ratio / 100;
    }

    /** The day timeType names ("today" or "yesterday"), or null. */
    private static LocalDate day(BackendServer.Call call) {
        switch (call.get("timeType")) {
            case "today":
                return LocalDate.now();
            case "yesterday":
                return LocalDate.now().minusDays(1);
            default:
                return null;
        }
    }

    private static LocalDate day(long time) {
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
