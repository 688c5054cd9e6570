package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** An account of the stand-in, as its own record (not the app's entity). */
public class User {
    public int id;
    public String account;
    public String password;
    public String withdrawPassword = "";
    public String phone = "";
    public boolean phoneValid;
    public String email = "";
    public boolean emailValid;
    public String name = "";
    public String agentCode = "";
    public String inviteCode = "";
    public int withdrawMethod;
    public long createTime;
    public double balance;
    /** Money held on game platforms, by platform code. */
    public Map<String, Double> gameBalances = new LinkedHashMap<>();
    /** Site messages to the user: title, content, createTime, isRead. */
    public List<Map<String, Object>> messages = new ArrayList<>();
    /** Deposit orders, oldest first, as the latest-deposit list answers them. */
    public List<Map<String, Object>> deposits = new ArrayList<>();
    /** Bank cards and USDT addresses, as the card list answers them. */
    public List<Map<String, Object>> bankCards = new ArrayList<>();

    public double gamesTotal() {
        double total = 0;
        for (double money : gameBalances.values()) {
            total += money;
        }
        return total;
    }
}
