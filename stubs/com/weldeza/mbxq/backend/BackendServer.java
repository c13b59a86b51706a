/*
 * Stand-in for the app's backend server (not available): the JSON-over-HTTP API that ApiClient's
 * ApiService calls (login by device / uuid / WeChat code, logout, user update, phone bind, coin
 * record, new-user reward, reward tiers, withdrawal accounts and submit, config v1/v2, mine
 * packet, scratch cards, launch report). Every answer comes from this server's in-memory state.
 * Answers use the app's envelope {code, message, data}; "200" is success.
 */
package com.weldeza.mbxq.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Start with {@link #start(int)} (0 picks a free port) on 127.0.0.1, point the app at it with
 * {@link #pointAppHere()} (sets the system property the app's ApiClient reads), stop with {@link #stop()}.
 */
public class BackendServer {
    /** The app's base-URL setting (ApiClient.BASE_URL_PROPERTY). */
    public static final String BASE_URL_PROPERTY = "mbxq.api.baseUrl";

    /** One user account. */
    public static class User {
        public String uuid;
        public String deviceCode;
        public String openid;
        public String phone;
        public int coins;
        public int accumulated;
        public int targetStep;
        public boolean online;
        public boolean newUserRewardClaimed;
        public int packetCoin;
        public LocalDate lastWithdrawDay;
        public final Set<Integer> takenTiers = new HashSet<>();
        public LocalDate cardDay;
        public final Set<Long> playedCards = new HashSet<>();
    }

    /** One withdrawal tier: amount in fen. */
    public static class Tier {
        public final int id;
        public final int amount;

        Tier(int id, int amount) {
            this.id = id;
            this.amount = amount;
        }
    }

    // The server's config (what config/query and the reward rules serve).
    public final List<int[]> stepTargets = new ArrayList<>();      // {stepNum, charge, maxCoin}
    public int idiomDisplayAdPercent = 30;
    public int defaultTargetStep = 6000;
    public int newUserRewardCoin = 5000;
    public int newUserPacketCoin = 1000;
    public final List<Tier> tiers = new ArrayList<>();
    public final List<Integer> cardMaxCoins = new ArrayList<>();    // one card per entry, id = index + 1
    public int instantPayMaxFen = 30;

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> guestByDevice = new LinkedHashMap<>();
    public final Set<String> usedWxCodes = new HashSet<>();
    public final List<Map<String, Object>> withdrawals = new ArrayList<>();
    public final List<JsonObject> launchReports = new ArrayList<>();
    /** When set, the next answer is this raw text instead of JSON (a broken server). */
    public volatile String nextRawAnswer;

    public final Gson gson = new Gson();
    public final Random random = new Random();
    public HttpServer server;
    public boolean stopped;

    public BackendServer() {
        int[][] targets = {{3000, 10, 100}, {6000, 20, 200}, {8000, 30, 300}, {10000, 40, 400}, {15000, 60, 600}, {20000, 80, 800}};
        for (int[] t : targets) {
            stepTargets.add(t);
        }
        int[] amounts = {30, 500, 1000, 2000, 5000, 10000};
        for (int i = 0; i < amounts.length; i++) {
            tiers.add(new Tier(i + 1, amounts[i]));
        }
        for (int coin : new int[]{100, 200, 300, 500, 800}) {
            cardMaxCoins.add(coin);
        }
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer();
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Points the app's base-URL setting at this server. */
    public BackendServer pointAppHere() {
        System.setProperty(BASE_URL_PROPERTY, url());
        return this;
    }

    public synchronized void stop() {
        if (!stopped) {
            stopped = true;
            server.stop(0);
        }
    }

    public synchronized User user(String uuid) {
        return uuid == null ? null : users.get(uuid);
    }

    // ---- HTTP ----

    public void handle(HttpExchange exchange) throws IOException {
        String answer;
        try {
            String raw = nextRawAnswer;
            if (raw != null) {
                nextRawAnswer = null;
                answer = raw;
            } else {
                JsonElement body = JsonParser.parseString(read(exchange.getRequestBody()));
                JsonObject request = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
                Object data;
                synchronized (this) {
                    data = dispatch(path, request);
                }
                answer = envelope("200", "success", data);
            }
        } catch (Refusal r) {
            answer = envelope(r.code, r.getMessage(), null);
        } catch (RuntimeException e) {
            answer = envelope("500", String.valueOf(e), null);
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public String envelope(String code, String message, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("message", message);
        if (data != null) {
            map.put("data", data);
        }
        return gson.toJson(map);
    }

    public static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        String s = out.toString("UTF-8");
        return s.isEmpty() ? "{}" : s;
    }

    /** A refused call: the envelope's error code and message. */
    public static class Refusal extends RuntimeException {
        public final String code;

        Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    // ---- the calls ----

    public Object dispatch(String path, JsonObject rq) {
        switch (path) {
            case "user/loginDevice":
                return loginDevice(str(rq, "deviceCode"));
            case "user/loginUser":
                return userJson(existing(rq), true);
            case "user/loginWx":
                return loginWx(str(rq, "code"), str(rq, "deviceCode"));
            case "user/logout":
                existing(rq).online = false;
                return null;
            case "user/update":
                return update(existing(rq), rq.has("targetStepNumber") ? rq.get("targetStepNumber").getAsInt() : 0);
            case "user/bindPhone":
                return bindPhone(existing(rq), str(rq, "phone"));
            case "coin/record": {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("accumulatedGoldcoinNumber", existing(rq).accumulated);
                return m;
            }
            case "reward/newUser":
                return newUserReward(existing(rq));
            case "reward/list":
                return rewardList(existing(rq));
            case "withdraw/records":
                return records(existing(rq));
            case "withdraw/accounts":
                return accounts(existing(rq));
            case "withdraw/submit":
                return withdraw(existing(rq), rq.has("amount") ? rq.get("amount").getAsInt() : 0, str(rq, "cashMethod"));
            case "config/query":
                return configV1(existing(rq));
            case "config/queryV2": {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("idiomDisplayAdPercent", idiomDisplayAdPercent);
                return m;
            }
            case "packet/detail":
                return packetDetail(existing(rq));
            case "packet/toCoin":
                return packetToCoin(existing(rq));
            case "card/config":
                return cardConfig(existing(rq));
            case "card/play":
                return playCard(existing(rq), rq.has("cardId") ? rq.get("cardId").getAsLong() : 0);
            case "report/launch":
                launchReports.add(rq);
                return null;
            default:
                throw new Refusal("404", "no such call: " + path);
        }
    }

    public static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    public User existing(JsonObject rq) {
        User u = user(str(rq, "userUuid"));
        if (u == null) {
            throw new Refusal("4004", "用户不存在");
        }
        return u;
    }

    public User newUser(String deviceCode) {
        User u = new User();
        u.uuid = UUID.randomUUID().toString();
        u.deviceCode = deviceCode;
        u.targetStep = defaultTargetStep;
        u.packetCoin = newUserPacketCoin;
        users.put(u.uuid, u);
        return u;
    }

    public Map<String, Object> userJson(User u, boolean login) {
        if (login) {
            u.online = true;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userUuid", u.uuid);
        m.put("goldcoinNumber", u.coins);
        m.put("weixinOpenid", u.openid);
        m.put("phone", u.phone);
        m.put("targetStepNumber", u.targetStep);
        m.put("vip", false);
        return m;
    }

    public Object loginDevice(String deviceCode) {
        if (deviceCode == null || deviceCode.isEmpty()) {
            throw new Refusal("4001", "缺少设备码");
        }
        User u = user(guestByDevice.get(deviceCode));
        if (u == null) {
            u = newUser(deviceCode);
            guestByDevice.put(deviceCode, u.uuid);
        }
        return userJson(u, true);
    }

    /**
     * A code is good once; as the WeChat sign-in stand-in gives it, "openid.nonce", it names the WeChat
     * account that signed in. That account's user comes back; a new account takes over the device's guest.
     */
    public Object loginWx(String code, String deviceCode) {
        int dot = code == null ? -1 : code.lastIndexOf('.');
        if (dot <= 0 || !usedWxCodes.add(code)) {
            throw new Refusal("4010", "微信授权失败，请重试");
        }
        String openid = code.substring(0, dot);
        for (User u : users.values()) {
            if (openid.equals(u.openid)) {
                return userJson(u, true);
            }
        }
        User guest = user(guestByDevice.get(deviceCode));
        User u = guest != null && guest.openid == null ? guest : newUser(deviceCode);
        u.openid = openid;
        guestByDevice.remove(deviceCode);
        return userJson(u, true);
    }

    public Object update(User u, int target) {
        if (target <= 0) {
            throw new Refusal("4002", "目标步数无效");
        }
        u.targetStep = target;
        return userJson(u, false);
    }

    public Object bindPhone(User u, String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Refusal("4003", "手机号格式不正确");
        }
        for (User other : users.values()) {
            if (other != u && phone.equals(other.phone)) {
                throw new Refusal("4005", "该手机号已被绑定");
            }
        }
        u.phone = phone;
        return userJson(u, false);
    }

    public void addCoins(User u, int coins) {
        u.coins += coins;
        u.accumulated += coins;
    }

    public Object newUserReward(User u) {
        if (u.newUserRewardClaimed) {
            throw new Refusal("4006", "新人红包已领取");
        }
        u.newUserRewardClaimed = true;
        addCoins(u, newUserRewardCoin);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("obtainCoin", newUserRewardCoin);
        m.put("currentCoinNum", u.coins);
        return m;
    }

    public Object rewardList(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Tier t : tiers) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", t.id);
            m.put("amount", t.amount);
            m.put("price", t.amount * 100);
            m.put("status", u.takenTiers.contains(t.amount) ? 2 : 1);
            list.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        m.put("balance", u.coins);
        return m;
    }

    public Object accounts(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Tier t : tiers) {
            if (!u.takenTiers.contains(t.amount)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("withdrawAmount", t.amount / 100f);
                m.put("grade", t.id);
                list.add(m);
            }
        }
        return list;
    }

    /** Refused when the tier is not offered or used, the balance (100 coins a fen) is short, or the user withdrew today. */
    public Object withdraw(User u, int amount, String cashMethod) {
        Tier tier = null;
        for (Tier t : tiers) {
            if (t.amount == amount) {
                tier = t;
            }
        }
        if (tier == null || u.takenTiers.contains(amount)) {
            throw new Refusal("4007", "该提现档位不可用");
        }
        if (u.coins < amount * 100) {
            throw new Refusal("2001", "余额不足");
        }
        LocalDate today = LocalDate.now();
        if (today.equals(u.lastWithdrawDay)) {
            throw new Refusal("2002", "每天只能提现一次，明天再来吧");
        }
        u.coins -= amount * 100;
        u.lastWithdrawDay = today;
        u.takenTiers.add(amount);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date now = new Date();
        String submit = format.format(now);
        String payment = amount <= instantPayMaxFen ? submit : format.format(new Date(now.getTime() + 24L * 3600 * 1000));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("amount", amount);
        m.put("submitTime", submit);
        m.put("paymentTime", payment);
        Map<String, Object> record = new LinkedHashMap<>(m);
        record.put("userUuid", u.uuid);
        record.put("cashMethod", cashMethod);
        withdrawals.add(record);
        return m;
    }

    /** The user's withdrawals, newest first. */
    public Object records(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> w : withdrawals) {
            if (u.uuid.equals(w.get("userUuid"))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("amount", w.get("amount"));
                m.put("submitTime", w.get("submitTime"));
                m.put("paymentTime", w.get("paymentTime"));
                list.add(0, m);
            }
        }
        return list;
    }

    public Object configV1(User u) {
        List<Map<String, Object>> cfgList = new ArrayList<>();
        for (int[] t : stepTargets) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("stepNum", t[0]);
            m.put("charge", t[1]);
            m.put("maxCoin", t[2]);
            cfgList.add(m);
        }
        Map<String, Object> cfg = new LinkedHashMap<>();
        cfg.put("cfgList", cfgList);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("targetStepCfg", cfg);
        return m;
    }

    public Object packetDetail(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goldcoinNumber", u.coins);
        m.put("money", u.coins / 100);
        m.put("packetCoin", u.packetCoin);
        return m;
    }

    public Object packetToCoin(User u) {
        if (u.packetCoin <= 0) {
            throw new Refusal("4008", "没有可领取的红包");
        }
        int obtain = u.packetCoin;
        u.packetCoin = 0;
        addCoins(u, obtain);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("obtainCoin", obtain);
        m.put("goldcoinNumber", u.coins);
        return m;
    }

    public void rollCardDay(User u) {
        LocalDate today = LocalDate.now();
        if (!today.equals(u.cardDay)) {
            u.cardDay = today;
            u.playedCards.clear();
        }
    }

    public Object cardConfig(User u) {
        rollCardDay(u);
        List<Map<String, Object>> cards = new ArrayList<>();
        for (int i = 0; i < cardMaxCoins.size(); i++) {
            long id = i + 1;
            if (!u.playedCards.contains(id)) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("cardId", id);
                c.put("maxCoin", cardMaxCoins.get(i));
                c.put("status", 1);
                cards.add(c);
            }
        }
        long untilTomorrow = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                - LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goldcoinNumber", u.coins);
        m.put("money", u.coins / 100);
        m.put("cardNumLeft", cards.size());
        m.put("nextCardTime", cards.isEmpty() ? untilTomorrow : 0L);
        m.put("cardList", cards);
        return m;
    }

    /** Spends the card (one play) and awards 1..maxCoin coins. */
    public Object playCard(User u, long cardId) {
        rollCardDay(u);
        if (cardId < 1 || cardId > cardMaxCoins.size() || u.playedCards.contains(cardId)) {
            throw new Refusal("4009", "这张刮刮卡今天已经刮过了");
        }
        u.playedCards.add(cardId);
        int obtain = 1 + random.nextInt(cardMaxCoins.get((int) cardId - 1));
        addCoins(u, obtain);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("obtainCoin", obtain);
        m.put("currentCoinNum", u.coins);
        m.put("cardNumLeft", cardMaxCoins.size() - u.playedCards.size());
        return m;
    }

    /** Runs the stand-in alone: {@code java ... BackendServer [port]}. */
    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in at " + backend.url());
    }
}
