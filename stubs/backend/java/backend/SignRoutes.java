package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Sign-in paths: the captcha picture, login, register (its server-driven fields, the phone OTP)
 * and the forgotten-password code and reset. Codes "sent" by SMS or e-mail go to the outbox.
 */
public class SignRoutes {

    /** 5x7 digits 0-9, one row of 5 bits per int, high bit on the left. */
    private static final int[] FONT = {
            0x0E, 0x11, 0x13, 0x15, 0x19, 0x11, 0x0E, 0x04, 0x0C, 0x04, 0x04, 0x04, 0x04, 0x0E,
            0x0E, 0x11, 0x01, 0x02, 0x04, 0x08, 0x1F, 0x1F, 0x02, 0x04, 0x02, 0x01, 0x11, 0x0E,
            0x02, 0x06, 0x0A, 0x12, 0x1F, 0x02, 0x02, 0x1F, 0x10, 0x1E, 0x01, 0x01, 0x11, 0x0E,
            0x06, 0x08, 0x10, 0x1E, 0x11, 0x11, 0x0E, 0x1F, 0x01, 0x02, 0x04, 0x08, 0x08, 0x08,
            0x0E, 0x11, 0x11, 0x0E, 0x11, 0x11, 0x0E, 0x0E, 0x11, 0x11, 0x0F, 0x01, 0x02, 0x0C};

    private final BackendServer server;
    private final Random random = new Random();
    /** Password-reset codes by account: {code, the phone or e-mail it went to}. */
    private final Map<String, String[]> resets = new HashMap<>();

    public SignRoutes(BackendServer server) {
        this.server = server;
    }

    private Store store() {
        return server.store;
    }

    public void register() {
        server.route("api/guest/verifyCodeImg", call -> {
            String code = digits(4);
            store().captchas.put(call.get("timestamp"), code);
            return BackendServer.bytes(captcha(code), "image/png");
        });
        server.route("api/login", call -> {
            String error = captchaError(call);
            User user = store().users.get(call.get("username"));
            if (error == null && (user == null || !user.password.equals(call.get("password")))) {
                error = "Wrong account or password";
            }
            if (error != null) {
                return BackendServer.fail(500, error);
            }
            Map<String, Object> login = new LinkedHashMap<>();
            login.put("code", 200);
            login.put("msg", "success");
            login.put("UUID", store().login(user));
            return BackendServer.ok(login);
        });
        server.route("api/guest/queryRegisterItem", call -> BackendServer.ok(registerItems()));
        server.route("api/guest/phone/sendVerify", call -> {
            String phone = call.get("phoneNum");
            if (!phone.matches("\\d{10}")) {
                return BackendServer.fail(500, "Enter a 10-digit phone number");
            }
            for (User user : store().users.values()) {
                if (phone.equals(user.phone)) {
                    return BackendServer.fail(500, "This phone number is already registered");
                }
            }
            store().sendCode("register:" + phone, phone, "Your verification code is ");
            return BackendServer.ok(null);
        });
        server.route("api/guest/registered", call -> {
            boolean byPhone = "3".equals(call.get("regType"));
            String error = byPhone ? otpError(call) : captchaError(call);
            if (error == null) {
                error = registerError(call);
            }
            if (error != null) {
                return BackendServer.fail(500, error);
            }
            User user = new User();
            user.account = call.get("username");
            user.password = call.get("password");
            user.phone = call.get("phone");
            user.phoneValid = byPhone;
            user.email = call.get("email");
            user.name = call.get("realName");
            user.withdrawPassword = call.get("withdrawPassword");
            user.agentCode = call.get("agentCode");
            store().addUser(user);
            return BackendServer.ok(store().login(user));
        });
        server.route("api/guest/forget/sendCode", call -> {
            User user = store().users.get(call.get("username"));
            boolean phone = "1".equals(call.get("numberType"));
            String to = call.get("phoneOrEmail");
            if (user == null) {
                return BackendServer.fail(500, "No such account");
            }
            if (to.isEmpty() || !to.equals(phone ? user.phone : user.email)) {
                return BackendServer.fail(500, phone ? "The phone number does not match the account" : "The e-mail does not match the account");
            }
            String code = digits(6);
            resets.put(user.account, new String[]{code, to});
            store().send(to, "Your password reset code is " + code);
            return BackendServer.ok(null);
        });
        server.route("api/guest/forget/confirm", call -> {
            String[] reset = resets.get(call.get("username"));
            if (reset == null || !reset[0].equals(call.get("verifyCode")) || !reset[1].equals(call.get("phoneOrEmail"))) {
                return BackendServer.fail(500, "Wrong verification code");
            }
            String error = passwordError(call);
            if (error != null) {
                return BackendServer.fail(500, error);
            }
            resets.remove(call.get("username"));
            store().users.get(call.get("username")).password = call.get("password");
            return BackendServer.ok(null);
        });
    }

    /** The enabled register fields of seed/sign.json, in their order. */
    private List<JsonObject> registerItems() {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : store().seed("sign").getAsJsonArray("registerItems")) {
            if ("1".equals(element.getAsJsonObject().get("status").getAsString())) {
                items.add(element.getAsJsonObject());
            }
        }
        items.sort((a, b) -> a.get("sort").getAsInt() - b.get("sort").getAsInt());
        return items;
    }

    /** Checks the typed captcha against the picture's code; a code is good for one try. */
    private String captchaError(BackendServer.Call call) {
        String expected = store().captchas.remove(call.get("timestamp"));
        return expected != null && expected.equals(call.get("vrifyCode")) ? null : "Wrong verification code";
    }

    private String otpError(BackendServer.Call call) {
        return store().useCode("register:" + call.get("phone"), call.get("vrifyCode")) ? null : "Wrong OTP";
    }

    private static String passwordError(BackendServer.Call call) {
        String password = call.get("password");
        if (password.length() < 6 || password.length() > 16) {
            return "Password: 6-16 characters";
        }
        return password.equals(call.get("repeatPassword")) ? null : "The two passwords do not match";
    }

    private String registerError(BackendServer.Call call) {
        String account = call.get("username");
        boolean phoneAccount = "3".equals(store().seed("shell").getAsJsonObject("init").get("regPhoneType").getAsString());
        if (!account.matches(phoneAccount ? "\\d{10}" : "[A-Za-z0-9]{6,16}")) {
            return phoneAccount ? "Enter a 10-digit phone number" : "Account: 6-16 letters or digits";
        }
        if (store().users.containsKey(account)) {
            return "The account " + account + " already exists";
        }
        String error = passwordError(call);
        if (error != null) {
            return error;
        }
        for (JsonObject item : registerItems()) {
            String name = item.get("typeName").getAsString();
            String value = call.get(name);
            if (value.isEmpty() && "1".equals(item.get("requireSwitch").getAsString())) {
                return name + " is required";
            }
            if (!value.isEmpty() && (value.length() < item.get("lengthMin").getAsInt() || value.length() > item.get("lengthMax").getAsInt())) {
                return name + ": " + item.get("lengthMin").getAsInt() + "-" + item.get("lengthMax").getAsInt() + " characters";
            }
        }
        String agentCode = call.get("agentCode");
        if (!agentCode.isEmpty() && store().userByInviteCode(agentCode) == null) {
            return "Unknown referral code";
        }
        return null;
    }

    private String digits(int count) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < count; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    /** The code drawn in the 5x7 font at 4x on a light panel, each digit in its own colour and height. */
    private byte[] captcha(String code) {
        int scale = 4, w = 8 + code.length() * 6 * scale, h = 40;
        int[] pixels = new int[w * h];
        Arrays.fill(pixels, 0xFFF2ECD8);
        for (int i = 0; i < 60; i++) {
            pixels[random.nextInt(w * h)] = 0xFFB0A890;
        }
        int[] colours = {0xFF1F3A93, 0xFF8E1B1B, 0xFF1E6B34, 0xFF5B2C83};
        for (int d = 0; d < code.length(); d++) {
            int digit = code.charAt(d) - '0';
            int left = 6 + d * 6 * scale, top = 2 + random.nextInt(h - 7 * scale - 3);
            for (int row = 0; row < 7; row++) {
                for (int col = 0; col < 5; col++) {
                    if ((FONT[digit * 7 + row] >> (4 - col) & 1) == 1) {
                        for (int y = 0; y < scale; y++) {
                            for (int x = 0; x < scale; x++) {
                                pixels[(top + row * scale + y) * w + left + col * scale + x] = colours[d % colours.length];
                            }
                        }
                    }
                }
            }
        }
        return Art.png(w, h, pixels);
    }
}
