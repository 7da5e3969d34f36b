/*
 * Part of the backend replacement (see StubServer): the state and the rules behind every endpoint. The state lives
 * in memory, seeded from stub-seed.json; all access goes through the synchronized handle method and the seeding
 * methods that StubServer exposes. Replies follow the fixed protocol: a flat JSON object {"code":1,"msg":"",
 * <payload fields>}, code 1 for success; /oauth/token answers HTTP 400 for bad credentials; a request that needs a
 * user but carries neither a valid access_token nor a known userId gets HTTP 401.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class Backend {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String CODE_CHARS = "23456789ABCDEFGHJKMNPQRSTUVWXYZ";
    /** The endpoints that act for a user (see userEndpoint). */
    private static final List<String> USER_PATHS = Arrays.asList("/app/accountInfo", "/app/setNickname",
            "/app/uploadHeadImage", "/app/feedback", "/app/morePage", "/app/messageCenter", "/app/orderRecordList",
            "/app/huiKuanPlan", "/app/orderDetail", "/app/assetsRecord", "/app/inviteRecord", "/app/bankCardList",
            "/app/redpacketList", "/app/out", "/app/purseShouyi", "/app/bindCard", "/app/tradeRecord",
            "/app/withdrawRecord");

    /** A parsed request: path without host and with single slashes, fields (query + form) and uploaded files. */
    static final class Req {
        String method;
        String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, Part> files = new HashMap<>();

        String param(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }
    }

    /** One uploaded file of a multipart body. */
    static final class Part {
        String filename;
        String contentType;
        byte[] bytes;
    }

    /** An HTTP reply. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    static final class Product {
        long id;
        int type;
        String name;
        double rate;
        double platformAddRate;
        int deadline;
        long targetAmount;
        long collectedAmount;
        long minQuota;
        int status;
        int pushAppHome;
        int interestTimeType;
        int interestModeType;
        int shelveInDays;
        int unshelveInDays;
        transient LocalDateTime shelve;
        transient LocalDateTime unshelve;
        transient LocalDateTime payBack;

        /** 1 raising, 0 earning, -1 repaid (the list filter's status values). */
        int easyStatus() {
            if (status == 2 || status == -5) return 1;
            if (status == 3 || status == 9 || status == -1) return -1;
            return 0;
        }
    }

    static final class User {
        long id;
        String phone;
        String password;
        String nickname;
        String avatarPath;
        String realname;
        String identification;
        String deviceToken;
        String inviterPhone;
        long poolAmount;
        long poolFreeze;
        long poolProfit;
        long inviteReward;
        LocalDateTime created;
        final List<Map<String, Object>> bankCards = new ArrayList<>();
        final List<Packet> packets = new ArrayList<>();
        final List<Map<String, Object>> messages = new ArrayList<>();
        final List<StubServer.Feedback> feedback = new ArrayList<>();
        final List<Map<String, Object>> trades = new ArrayList<>();
        final List<Map<String, Object>> withdrawals = new ArrayList<>();
    }

    static final class Packet {
        long id;
        String serialNum;
        JsonObject kind;
        int status; // 0 unused, 1 used
        LocalDateTime created;
        LocalDateTime overdue;
        LocalDateTime used;
    }

    static final class Order {
        long id;
        String serialNum;
        User user;
        Product product;
        long amount;
        long profit;
        Packet packet;
        LocalDateTime time;

        /** 4 invested (waiting for interest), 6 earning, 9 paid back; follows the product. */
        int status() {
            int easy = product.easyStatus();
            return easy == 1 ? 4 : easy == 0 ? 6 : 9;
        }
    }

    private final Gson gson = new Gson();
    private final Random random = new SecureRandom();
    private final JsonObject seed;
    final Map<Long, Product> products = new LinkedHashMap<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, User> byPhone = new HashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> pictureCodes = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Integer> channelActivations = new HashMap<>();
    private long nextId = 1;

    Backend() {
        try (Reader in = new InputStreamReader(Backend.class.getResourceAsStream("/stub-seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("stub-seed.json missing from the class path", e);
        }
        LocalDate today = LocalDate.now();
        for (JsonElement e : seed.getAsJsonArray("products")) {
            Product p = gson.fromJson(e, Product.class);
            p.shelve = today.plusDays(p.shelveInDays).atTime(10, 0);
            p.unshelve = today.plusDays(p.unshelveInDays).atTime(10, 0);
            p.payBack = p.unshelve.plusDays(p.deadline);
            products.put(p.id, p);
            nextId = Math.max(nextId, p.id + 1);
        }
    }

    // ---------------------------------------------------------------- dispatch

    synchronized Reply handle(Req r) {
        switch (r.path) {
            case "/image/code/phone":
                return pictureCode(r);
            case "/api/recharge":
                return providerPage("充值", r);
            case "/api/withdraw":
                return providerPage("提现", r);
            case "/oauth/token":
                return oauthToken(r);
            case "/app/activeChannelid":
                channelActivations.merge(r.param("channelUuid"), 1, Integer::sum);
                return json(ok());
            case "/app/updateDeviceToken":
                return updateDeviceToken(r);
            case "/app/systemSetting":
                return json(ok("sysParamVOs", seed.get("sysParams")));
            case "/app/splash":
                return json(ok("initImageVO", seed.get("splash")));
            case "/app/accountLogin":
                return accountLogin(r);
            case "/app/sms":
                return sms(r);
            case "/app/register":
                return register(r);
            case "/app/vcodeCheck":
                return json(smsMatches(r.param("phone"), r.param("vcode")) ? ok() : fail(-1, "短信验证码错误"));
            case "/app/editPassWord":
                return editPassWord(r);
            case "/app/home":
                return home();
            case "/app/messages":
                return json(ok("msgPageVO", page(sortedNotices(), r, 10)));
            case "/app/banner":
                return json(ok("basicImageVOPage", page(list(seed.getAsJsonArray("moreBanners")), r, 10)));
            case "/app/activityCenter":
                return activityCenter();
            case "/app/productList":
                return productList(r);
            case "/app/projectDetails":
                return projectDetails(r);
            case "/app/recordList":
                return recordList(r);
            case "/app/provinces":
                return provinces();
            default:
                break;
        }
        if (USER_PATHS.contains(r.path)) {
            User u = user(r);
            if (u == null && r.path.equals("/app/inviteRecord")) {
                u = byPhone.get(r.param("mobile"));
            }
            if (u == null) {
                return new Reply(401, "application/json;charset=UTF-8",
                        gson.toJson(fail(401, "请先登录")).getBytes(StandardCharsets.UTF_8));
            }
            return userEndpoint(r, u);
        } else if ("GET".equals(r.method) || "HEAD".equals(r.method)) {
            Reply file = file(r.path);
            if (file != null) return file;
        }
        return new Reply(404, "application/json;charset=UTF-8",
                gson.toJson(fail(404, "no such endpoint: " + r.path)).getBytes(StandardCharsets.UTF_8));
    }

    private Reply userEndpoint(Req r, User u) {
        switch (r.path) {
            case "/app/accountInfo":
                return json(accountInfo(u));
            case "/app/setNickname":
                if (r.param("nickName").isEmpty()) return json(fail(-1, "请设置昵称"));
                u.nickname = r.param("nickName");
                return json(ok());
            case "/app/uploadHeadImage":
                return uploadHeadImage(r, u);
            case "/app/feedback":
                return feedback(r, u);
            case "/app/morePage":
                int unread = 0;
                for (Map<String, Object> m : u.messages) if (Integer.valueOf(0).equals(m.get("readStatus"))) unread++;
                return json(ok("newMessageCount", unread));
            case "/app/messageCenter":
                List<Object> msgs = new ArrayList<Object>(u.messages);
                Collections.reverse(msgs);
                return json(ok("msgPageVO", page(msgs, r, 20)));
            case "/app/orderRecordList":
                return orderRecordList(r, u);
            case "/app/huiKuanPlan":
                List<Object> plan = new ArrayList<>();
                for (Order o : ordersOf(u)) if (o.status() != 9) plan.add(orderVO(o));
                return json(ok("orderFormVOs", plan));
            case "/app/orderDetail":
            case "/app/assetsRecord":
                Order o = orderOf(u, r.param("orderFormId"));
                return json(o == null ? fail(-1, "订单不存在") : ok("orderFormVO", orderVO(o)));
            case "/app/inviteRecord":
                return inviteRecord(r, u);
            case "/app/bankCardList":
                return json(ok("userBankVOs", u.bankCards));
            case "/app/redpacketList":
                return redpacketList(r, u);
            case "/app/out":
                return out(r, u);
            case "/app/purseShouyi":
                return json(ok("propertyVO", propertyVO(u)));
            case "/app/bindCard":
                return bindCard(r, u);
            case "/app/tradeRecord":
                List<Object> trades = new ArrayList<Object>(u.trades);
                Collections.reverse(trades);
                return json(ok("tradeRecordVOs", trades));
            default: // "/app/withdrawRecord"
                List<Object> withdrawals = new ArrayList<Object>(u.withdrawals);
                Collections.reverse(withdrawals);
                return json(ok("withdrawRecordVOs", withdrawals));
        }
    }

    void setSysParam(String code, String value) {
        JsonArray params = seed.getAsJsonArray("sysParams");
        for (JsonElement e : params) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) {
                e.getAsJsonObject().addProperty("value", value);
                return;
            }
        }
        JsonObject param = new JsonObject();
        param.addProperty("code", code);
        param.addProperty("value", value);
        params.add(param);
    }

    // ---------------------------------------------------------------- codes, login, register

    /** The current picture code for a phone, made if there is none yet. */
    String pictureCodeFor(String phone) {
        String code = pictureCodes.get(phone);
        return code != null ? code : newPictureCode(phone);
    }

    private String newPictureCode(String phone) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) sb.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
        pictureCodes.put(phone, sb.toString());
        return sb.toString();
    }

    private Reply pictureCode(Req r) {
        byte[] png = Pictures.code(newPictureCode(r.param("phone")), random);
        return new Reply(200, "image/png", png);
    }

    private boolean pictureMatches(String phone, String typed) {
        String code = pictureCodes.get(phone);
        return code != null && code.equalsIgnoreCase(typed);
    }

    private boolean smsMatches(String phone, String typed) {
        String code = smsCodes.get(phone);
        return code != null && code.equals(typed);
    }

    private Reply sms(Req r) {
        String phone = r.param("phone");
        if (!phone.matches("1\\d{10}")) return json(fail(-1, "手机号输入的格式有误,请重新输入!"));
        if (!pictureMatches(phone, r.param("imgVcode"))) return json(fail(-1, "图形验证码错误"));
        smsCodes.put(phone, String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
        return json(ok("msg", "发送成功"));
    }

    private Reply accountLogin(Req r) {
        String phone = r.param("phone");
        if (!pictureMatches(phone, r.param("vcode"))) return json(fail(-1, "图形验证码错误,请重新输入"));
        User u = byPhone.get(phone);
        if (u == null) return json(fail(9001, "该手机号未注册"));
        if (!u.password.equals(r.params.get("password"))) return json(fail(400, "账号或密码错误"));
        if (!r.param("deviceToken").isEmpty()) u.deviceToken = r.param("deviceToken");
        return json(ok("userId", u.id));
    }

    private Reply oauthToken(Req r) {
        Map<String, Object> body = new LinkedHashMap<>();
        if (!"password".equals(r.param("grant_type"))) {
            body.put("error", "unsupported_grant_type");
            return new Reply(400, "application/json;charset=UTF-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        User u = byPhone.get(r.param("username"));
        if (u == null || !u.password.equals(r.params.get("password"))) {
            body.put("error", "invalid_grant");
            body.put("error_description", "Bad credentials");
            return new Reply(400, "application/json;charset=UTF-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        body.put("access_token", issueToken(u));
        body.put("token_type", "bearer");
        // The refresh_token is a fresh random UUID that is never stored, and any grant_type other
        // than password gets 400 unsupported_grant_type, so a refresh_token grant always fails in
        // this stub, unlike an OAuth 2.0 server that accepts the refresh tokens it issued.
        body.put("refresh_token", UUID.randomUUID().toString());
        // expires_in tells the client the token lasts 43199 seconds, but this stub never expires
        // one: a token stays in tokens until editPassWord drops every token of that user.
        body.put("expires_in", 43199);
        body.put("scope", "read write");
        return new Reply(200, "application/json;charset=UTF-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    String issueToken(User u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, u);
        return token;
    }

    private Reply register(Req r) {
        String phone = r.param("phone");
        if (!phone.matches("1\\d{10}")) return json(fail(-1, "手机号输入的格式有误,请重新输入!"));
        if (byPhone.containsKey(phone)) return json(fail(-1, "该手机号已注册"));
        if (!smsMatches(phone, r.param("vcode"))) return json(fail(-1, "短信验证码错误"));
        if (r.param("password").isEmpty()) return json(fail(-1, "密码不能为空"));
        smsCodes.remove(phone);
        User u = createUser(phone, r.params.get("password"), r.param("inviterPhone"));
        return json(ok("userId", u.id));
    }

    /** Creates a user with the register gifts: the seed's red packets and messages, and the inviter's reward. */
    User createUser(String phone, String password, String inviterPhone) {
        if (byPhone.containsKey(phone)) throw new IllegalStateException("already registered: " + phone);
        User u = new User();
        u.id = nextId++;
        u.phone = phone;
        u.password = password;
        u.created = LocalDateTime.now();
        users.put(u.id, u);
        byPhone.put(phone, u);
        for (JsonElement id : seed.getAsJsonArray("registerRedPackets")) givePacket(u, id.getAsLong());
        for (JsonElement m : seed.getAsJsonArray("messages")) {
            Map<String, Object> msg = new LinkedHashMap<>();
            msg.put("id", nextId++);
            msg.put("title", m.getAsJsonObject().get("title").getAsString());
            msg.put("content", m.getAsJsonObject().get("content").getAsString());
            msg.put("readStatus", 0);
            msg.put("createTime", TIME.format(u.created));
            u.messages.add(msg);
        }
        User inviter = inviterPhone == null ? null : byPhone.get(inviterPhone);
        if (inviter != null && inviter != u) {
            u.inviterPhone = inviterPhone;
            long reward = seed.get("inviteReward").getAsLong();
            inviter.inviteReward += reward;
            inviter.poolAmount += reward;
            trade(inviter, "邀请奖励", reward, "邀请 " + blur(phone));
        }
        return u;
    }

    void givePacket(User u, long kindId) {
        for (JsonElement e : seed.getAsJsonArray("redPacketKinds")) {
            JsonObject kind = e.getAsJsonObject();
            if (kind.get("id").getAsLong() == kindId) {
                Packet p = new Packet();
                p.id = nextId++;
                p.serialNum = "RP" + p.id;
                p.kind = kind;
                p.created = LocalDateTime.now();
                p.overdue = p.created.plusDays(kind.get("dayLimit").getAsInt());
                u.packets.add(p);
                return;
            }
        }
        throw new IllegalArgumentException("no red packet kind " + kindId);
    }

    private Reply editPassWord(Req r) {
        String phone = r.param("phone");
        User u = byPhone.get(phone);
        if (u == null) return json(fail(9001, "该手机号未注册"));
        if (!smsMatches(phone, r.param("vcode"))) return json(fail(-1, "短信验证码错误"));
        if (r.param("password").isEmpty()) return json(fail(-1, "密码不能为空"));
        smsCodes.remove(phone);
        u.password = r.params.get("password");
        tokens.values().removeIf(t -> t == u);
        return json(ok());
    }

    private Reply updateDeviceToken(Req r) {
        User u = user(r);
        if (u == null) u = byPhone.get(r.param("phone"));
        if (u == null) return json(fail(-1, "用户不存在"));
        u.deviceToken = r.param("deviceToken");
        return json(ok());
    }

    /** The user named by a valid access_token (form field or Bearer header), else by userId. */
    private User user(Req r) {
        User u = tokens.get(r.param("access_token"));
        if (u == null && r.param("userId").matches("\\d+")) u = users.get(Long.parseLong(r.param("userId")));
        return u;
    }

    // ---------------------------------------------------------------- account

    Map<String, Object> accountInfo(User u) {
        long invested = 0;
        for (Order o : ordersOf(u)) invested += o.amount;
        Map<String, Object> level = new LinkedHashMap<>();
        for (JsonElement e : seed.getAsJsonArray("levels")) {
            if (invested >= e.getAsJsonObject().get("minInvest").getAsLong()) {
                level.put("remark", e.getAsJsonObject().get("remark").getAsString());
            }
        }
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("id", u.id);
        vo.put("phone", u.phone);
        vo.put("nickname", u.nickname);
        vo.put("avatarPath", u.avatarPath);
        vo.put("attestation", u.realname != null && !u.bankCards.isEmpty() ? 1 : 0);
        vo.put("remainingWithdrawals", remainingWithdrawals(u));
        vo.put("realname", u.realname);
        vo.put("identification", u.identification);
        vo.put("investLevelVO", level);
        vo.put("createTime", TIME.format(u.created));
        LocalDate today = LocalDate.now();
        return ok("userVO", vo, "propertyVO", propertyVO(u),
                "todayIncome", income(u, today), "yesterDayIncome", income(u, today.minusDays(1)));
    }

    /** Withdrawals left this month: the seed's monthly number less the "提现" trades of this month. */
    int remainingWithdrawals(User u) {
        int used = 0;
        String month = TIME.format(LocalDateTime.now()).substring(0, 7);
        for (Map<String, Object> t : u.trades) {
            if ("提现".equals(t.get("typeText")) && ((String) t.get("createTime")).startsWith(month)) used++;
        }
        return Math.max(0, seed.get("withdrawalsPerMonth").getAsInt() - used);
    }

    Map<String, Object> propertyVO(User u) {
        long holding = 0;
        long profit = u.poolProfit;
        long invested = 0;
        for (Order o : ordersOf(u)) {
            invested += o.amount;
            if (o.status() == 9) profit += o.profit;
            else holding += o.amount;
        }
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("totalAmount", u.poolAmount + u.poolFreeze + holding);
        p.put("accumulationProfit", profit);
        p.put("poolTotalAmount", u.poolAmount + u.poolFreeze);
        p.put("poolAmount", (int) u.poolAmount);
        p.put("poolProfit", u.poolProfit);
        p.put("poolFreeze", u.poolFreeze);
        p.put("integral", invested / 100);
        return p;
    }

    /** Interest earned on a day: each earning order earns profit/deadline per day from the day after it was made. */
    private long income(User u, LocalDate day) {
        long sum = 0;
        for (Order o : ordersOf(u)) {
            boolean earns = o.status() == 6 || (o.status() == 4 && o.product.interestTimeType != 1);
            if (earns && day.isAfter(o.time.toLocalDate()) && day.isBefore(o.product.payBack.toLocalDate())) {
                sum += o.profit / Math.max(1, o.product.deadline);
            }
        }
        return sum;
    }

    private Reply uploadHeadImage(Req r, User u) {
        Part part = r.files.get("uploadfile");
        if (part == null || part.bytes.length == 0) return json(fail(-1, "请选择头像图片"));
        String name = part.filename == null ? "avatar.png" : part.filename.replaceAll(".*[/\\\\]", "");
        u.avatarPath = "/upload/avatar/" + u.id + "/" + (nextId++) + "-" + name;
        files.put(u.avatarPath, part.bytes);
        return json(ok("avatar", u.avatarPath));
    }

    private Reply feedback(Req r, User u) {
        String content = r.param("content");
        if (content.isEmpty()) return json(fail(-1, "反馈内容不能为空"));
        Part photo = r.files.isEmpty() ? null : r.files.values().iterator().next();
        u.feedback.add(new StubServer.Feedback(content, photo == null ? null : photo.filename, photo == null ? null : photo.bytes,
                TIME.format(LocalDateTime.now())));
        return json(ok());
    }

    private Reply inviteRecord(Req r, User u) {
        List<Object> invited = new ArrayList<>();
        for (User v : users.values()) {
            if (u.phone.equals(v.inviterPhone)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("phone", blur(v.phone));
                m.put("realname", v.realname == null ? "" : v.realname.charAt(0) + "**");
                m.put("registerTime", TIME.format(v.created));
                m.put("rewardAmount", seed.get("inviteReward").getAsLong());
                invited.add(m);
            }
        }
        return json(ok("totalRewardAmount", u.inviteReward, "beInvitedUserPage", page(invited, r, 20)));
    }

    private Reply redpacketList(Req r, User u) {
        Product product = product(r.param("productId"));
        int status = r.param("status").matches("-?\\d") ? Integer.parseInt(r.param("status")) : 0;
        LocalDateTime now = LocalDateTime.now();
        List<Object> list = new ArrayList<>();
        for (Packet p : u.packets) {
            int s = p.status == 1 ? 1 : p.overdue.isBefore(now) ? -1 : 0;
            if (s != status) continue;
            if (product != null && !fits(p, product, -1)) continue;
            list.add(packetVO(p));
        }
        return json(ok("userRedPacketVOs", list));
    }

    /** Whether a red packet may be used for an amount (-1: any) of a product, by its rule. */
    private boolean fits(Packet p, Product product, long amount) {
        JsonElement rule = p.kind.get("rule");
        if (rule == null || rule.isJsonNull()) return true;
        JsonObject o = rule.getAsJsonObject();
        return product.deadline >= o.get("productDeadlineMin").getAsInt()
                && product.deadline <= o.get("productDeadlineMax").getAsInt()
                && (amount < 0 || amount >= o.get("orderFormAmountMin").getAsLong());
    }

    private Map<String, Object> packetVO(Packet p) {
        Map<String, Object> kind = new LinkedHashMap<>();
        kind.put("id", p.kind.get("id").getAsLong());
        kind.put("serialNum", p.serialNum);
        kind.put("name", p.kind.get("name").getAsString());
        kind.put("type", p.kind.get("type").getAsInt());
        kind.put("amount", p.kind.get("amount").getAsLong());
        kind.put("rate", p.kind.get("rate").getAsDouble());
        kind.put("dayLimit", p.kind.get("dayLimit").getAsInt());
        kind.put("timeLimitMin", TIME.format(p.created));
        kind.put("timeLimitMax", TIME.format(p.overdue));
        JsonElement rule = p.kind.get("rule");
        kind.put("redPacketRuleVO", rule == null || rule.isJsonNull() ? null : rule);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("redPacketId", p.id);
        m.put("serialNum", p.serialNum);
        m.put("status", p.status);
        m.put("overdueDate", TIME.format(p.overdue));
        m.put("useTime", p.used == null ? null : TIME.format(p.used));
        m.put("redPacketVO", kind);
        return m;
    }

    private Reply out(Req r, User u) {
        if (!r.param("amount").matches("\\d{1,12}")) return json(fail(-1, "请按正确规范输入转出金额"));
        long amount = Long.parseLong(r.param("amount"));
        if (amount == 0) return json(fail(-1, "转出金额不能为0元"));
        if (amount > u.poolAmount) return json(fail(-1, "余额不足"));
        u.poolAmount -= amount;
        trade(u, "转出", amount, "转出到银行卡");
        return json(ok("msg", "转出成功"));
    }

    /**
     * Real-name verification with a bank card: every field present, an 18-character ID number, a bank card number
     * of 12 to 19 digits and an 11-digit phone; a user already verified can't verify again.
     */
    private Reply bindCard(Req r, User u) {
        for (String key : new String[]{"realName", "identification", "province", "city", "bankName", "bankNumber", "phone"}) {
            if (r.param(key).isEmpty()) return json(fail(-1, "以上内容均不能为空,请检查后认真填写!"));
        }
        if (u.realname != null && !u.bankCards.isEmpty()) return json(fail(-1, "您已完成实名认证"));
        if (!r.param("identification").matches("\\d{17}[\\dXx]")) return json(fail(-1, "身份证号码不符合规范"));
        if (!r.param("bankNumber").matches("\\d{12,19}")) return json(fail(-1, "银行卡号不符合规范"));
        if (!r.param("phone").matches("1\\d{10}")) return json(fail(-1, "手机号码不符合规范"));
        u.realname = r.param("realName");
        u.identification = r.param("identification").toUpperCase(Locale.ROOT);
        addBankCard(u, r.param("bankName"), r.param("bankNumber"), r.param("bankName") + r.param("city") + "分行",
                r.param("province"), r.param("city"), r.param("phone"));
        return json(ok("msg", "认证成功"));
    }

    void addBankCard(User u, String bankName, String bankNumber, String openBankName, String province, String city, String phone) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("id", nextId++);
        card.put("bankName", bankName);
        card.put("bankNumber", bankNumber);
        card.put("openBankName", openBankName);
        card.put("province", province);
        card.put("city", city);
        card.put("phone", phone);
        card.put("createTime", TIME.format(LocalDateTime.now()));
        u.bankCards.add(card);
    }

    /** A withdrawal to the user's first bank card: needs a card, withdrawals left this month and the balance. */
    Map<String, Object> withdraw(User u, long amount) {
        if (u.bankCards.isEmpty()) throw new IllegalArgumentException("请先绑定银行卡");
        if (remainingWithdrawals(u) == 0) throw new IllegalArgumentException("本月提现次数已用完");
        if (amount <= 0 || amount > u.poolAmount) throw new IllegalArgumentException("余额不足");
        u.poolAmount -= amount;
        Map<String, Object> card = u.bankCards.get(0);
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("id", nextId++);
        w.put("amount", amount);
        w.put("createTime", TIME.format(LocalDateTime.now()));
        w.put("serialNum", "TX" + w.get("id"));
        w.put("realName", u.realname);
        w.put("bankNumber", card.get("bankNumber"));
        w.put("bankName", card.get("bankName"));
        w.put("statusText", "提现成功");
        w.put("fee", 0);
        u.withdrawals.add(w);
        trade(u, "提现", amount, card.get("bankName") + "");
        return w;
    }

    /** Adds a trade record (typeText 投资, 充值, 提现, 转出 or 邀请奖励; amount in fen) with the balance after it. */
    void trade(User u, String typeText, long amount, String remark) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", nextId++);
        t.put("typeText", typeText);
        t.put("amount", amount);
        t.put("balance", u.poolAmount);
        t.put("createTime", TIME.format(LocalDateTime.now()));
        t.put("remark", remark);
        u.trades.add(t);
    }

    // ---------------------------------------------------------------- products and orders

    private Reply home() {
        List<Object> list = new ArrayList<>();
        for (Product p : products.values()) if (p.pushAppHome == 1) list.add(productVO(p));
        return json(ok("productVOs", list, "bannerVOs", seed.get("banners")));
    }

    private Reply productList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Product p : products.values()) {
            if (!r.param("type").isEmpty() && !r.param("type").equals("" + p.type)) continue;
            if (!r.param("status").isEmpty() && !r.param("status").equals("" + p.easyStatus())) continue;
            if (!r.param("minDays").isEmpty() && p.deadline < Double.parseDouble(r.param("minDays"))) continue;
            if (!r.param("maxDays").isEmpty() && p.deadline >= Double.parseDouble(r.param("maxDays"))) continue;
            if (!r.param("minRates").isEmpty() && p.rate < Double.parseDouble(r.param("minRates"))) continue;
            if (!r.param("maxRates").isEmpty() && p.rate >= Double.parseDouble(r.param("maxRates"))) continue;
            list.add(productVO(p));
        }
        return json(ok("investmentPageVO", page(list, r, 10)));
    }

    private Reply projectDetails(Req r) {
        Product p = product(r.param("productId"));
        return json(p == null ? fail(-1, "产品不存在") : ok("productVO", productVO(p)));
    }

    private Reply recordList(Req r) {
        Product p = product(r.param("productId"));
        if (p == null) return json(fail(-1, "产品不存在"));
        List<Object> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.product != p) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", o.id);
            m.put("orderAmount", o.amount);
            m.put("blurPhone", blur(o.user.phone));
            m.put("paymentTime", TIME.format(o.time));
            list.add(m);
        }
        return json(ok("investmentPageVO", page(list, r, 20)));
    }

    private Reply orderRecordList(Req r, User u) {
        List<String> statuses = Arrays.asList(r.param("status").split(","));
        List<Object> list = new ArrayList<>();
        List<Order> mine = ordersOf(u);
        for (int i = mine.size() - 1; i >= 0; i--) {
            Order o = mine.get(i);
            if (r.param("status").isEmpty() || statuses.contains("" + o.status())) list.add(orderVO(o));
        }
        return json(ok("orderFormVOs", page(list, r, 10)));
    }

    /** A raising product like the seed's, not pushed to the home page, on sale from today. */
    Product addProduct(String name, int deadline, double rate) {
        Product p = new Product();
        p.id = nextId++;
        p.name = name;
        p.deadline = deadline;
        p.rate = rate;
        p.status = 2;
        p.targetAmount = 10000000;
        p.minQuota = 100000;
        p.interestTimeType = 1;
        p.interestModeType = 1;
        p.shelve = LocalDate.now().atTime(10, 0);
        p.unshelve = p.shelve.plusDays(14);
        p.payBack = p.unshelve.plusDays(deadline);
        products.put(p.id, p);
        return p;
    }

    Product product(String id) {
        return id.matches("\\d+") ? products.get(Long.parseLong(id)) : null;
    }

    Map<String, Object> productVO(Product p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("type", p.type);
        m.put("name", p.name);
        m.put("rate", p.rate);
        m.put("platformAddRate", p.platformAddRate);
        m.put("deadline", p.deadline);
        m.put("targetAmount", p.targetAmount);
        m.put("collectedAmount", p.collectedAmount);
        m.put("remainAmount", p.targetAmount - p.collectedAmount);
        m.put("minQuota", p.minQuota);
        m.put("status", p.status);
        Map<String, Object> easy = new LinkedHashMap<>();
        easy.put("value", p.easyStatus());
        easy.put("text", p.easyStatus() == 1 ? "融资中" : p.easyStatus() == 0 ? "收益中" : "已还款");
        m.put("productEasyStatus", easy);
        m.put("pushAppHome", p.pushAppHome);
        m.put("interestTimeType", p.interestTimeType);
        m.put("interestModeType", p.interestModeType);
        m.put("shelveDate", TIME.format(p.shelve));
        m.put("unshelveDate", TIME.format(p.unshelve));
        m.put("payBackDate", TIME.format(p.payBack));
        Map<String, Object> show = new LinkedHashMap<>();
        show.put("productId", p.id);
        m.put("productShowVO", show);
        return m;
    }

    /**
     * An investment paid from the wallet: the product must be raising, the amount at least its minimum and at most
     * what remains; a red packet must be the user's, unused, unexpired and fit the product and amount. A cash packet
     * lowers what the wallet pays, a rate packet raises the profit.
     */
    Order buy(User u, long productId, long amount, Long packetId) {
        Product p = products.get(productId);
        if (p == null) throw new IllegalArgumentException("产品不存在");
        if (p.easyStatus() != 1) throw new IllegalArgumentException("产品不在融资中");
        if (amount < p.minQuota) throw new IllegalArgumentException("投资金额低于起投金额");
        if (amount > p.targetAmount - p.collectedAmount) throw new IllegalArgumentException("投资金额超过剩余可投金额");
        Packet packet = null;
        if (packetId != null) {
            for (Packet k : u.packets) if (k.id == packetId) packet = k;
            if (packet == null || packet.status != 0 || packet.overdue.isBefore(LocalDateTime.now()) || !fits(packet, p, amount)) {
                throw new IllegalArgumentException("红包不可用");
            }
        }
        long cash = packet == null ? 0 : packet.kind.get("amount").getAsLong();
        double addRate = packet == null ? 0 : packet.kind.get("rate").getAsDouble();
        long pay = Math.max(0, amount - cash);
        if (pay > u.poolAmount) throw new IllegalArgumentException("余额不足");
        u.poolAmount -= pay;
        p.collectedAmount += amount;
        if (p.collectedAmount == p.targetAmount) p.status = 4;
        Order o = new Order();
        o.id = nextId++;
        o.serialNum = "DD" + TIME.format(LocalDateTime.now()).replaceAll("\\D", "") + o.id;
        o.user = u;
        o.product = p;
        o.amount = amount;
        o.profit = Math.round(amount * (p.rate + p.platformAddRate + addRate) * p.deadline / 365.0);
        o.packet = packet;
        o.time = LocalDateTime.now();
        if (packet != null) {
            packet.status = 1;
            packet.used = o.time;
        }
        orders.add(o);
        trade(u, "投资", amount, p.name);
        return o;
    }

    List<Order> ordersOf(User u) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) if (o.user == u) list.add(o);
        return list;
    }

    private Order orderOf(User u, String id) {
        for (Order o : orders) if (o.user == u && ("" + o.id).equals(id)) return o;
        return null;
    }

    private Map<String, Object> orderVO(Order o) {
        int status = o.status();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", "" + o.id);
        m.put("serialNum", o.serialNum);
        m.put("orderAmount", o.amount);
        m.put("paymentAmount", (int) o.amount);
        m.put("profit", (int) o.profit);
        m.put("totalAmount", o.amount + o.profit);
        m.put("bankName", o.user.bankCards.isEmpty() ? "账户余额" : o.user.bankCards.get(0).get("bankName"));
        m.put("status", status);
        m.put("statusText", status == 4 ? "投资成功" : status == 6 ? "计息中" : "已回款");
        m.put("createTime", TIME.format(o.time));
        m.put("paymentTime", TIME.format(o.time));
        m.put("updateTime", TIME.format(status == 9 ? o.product.payBack : o.time));
        m.put("userRedPacketId", o.packet == null ? null : o.packet.id);
        m.put("productVO", productVO(o.product));
        return m;
    }

    // ---------------------------------------------------------------- lists and pages

    private List<Object> sortedNotices() {
        List<Object> list = list(seed.getAsJsonArray("notices"));
        list.sort((a, b) -> ((JsonObject) b).get("createTime").getAsString()
                .compareTo(((JsonObject) a).get("createTime").getAsString()));
        return list;
    }

    private Reply activityCenter() {
        return json(ok("activiesImageVOs", seed.getAsJsonArray("activities")));
    }

    private Reply provinces() {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("provinces")) {
            JsonObject p = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("provinceCode", p.get("provinceCode").getAsString());
            m.put("provinceName", p.get("provinceName").getAsString());
            m.put("cities", p.getAsJsonArray("cities"));
            list.add(m);
        }
        return json(ok("thirdpayFuiouCityVOS", list));
    }

    private static List<Object> list(JsonArray array) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : array) list.add(e);
        return list;
    }

    /** One page (1-based "page", "size" or the default) of a list: {totalPages, total, number, size, content}. */
    private static Map<String, Object> page(List<?> all, Req r, int defaultSize) {
        int size = r.param("size").matches("\\d+") && !r.param("size").equals("0") ? Integer.parseInt(r.param("size")) : defaultSize;
        int page = r.param("page").matches("\\d+") ? Math.max(1, Integer.parseInt(r.param("page"))) : 1;
        int from = Math.min(all.size(), (page - 1) * size);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("totalPages", (all.size() + size - 1) / size);
        m.put("total", all.size());
        m.put("number", page);
        m.put("size", size);
        m.put("content", new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + size))));
        return m;
    }

    private static String blur(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    // ---------------------------------------------------------------- pages and files

    /** The payment provider's stand-in page: shows the amount and answers unpaid; it moves no money. */
    private Reply providerPage(String what, Req r) {
        String amount = r.param("amount").matches("\\d{1,12}")
                ? String.format(Locale.ROOT, "%.2f", Long.parseLong(r.param("amount")) / 100.0) : "-";
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + what + "</title></head><body>"
                + "<h3>支付服务（替身页面）</h3><p>" + what + "金额：<b id=\"amount\">" + amount + "</b> 元</p>"
                + "<p>手机号：" + escape(r.param("mobile")) + "</p>"
                + "<p id=\"status\">状态：未支付</p><p>此页面不连接任何支付机构，不处理资金。</p></body></html>";
        return new Reply(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** An uploaded file, or a seed image drawn as a placeholder. */
    private Reply file(String path) {
        byte[] bytes = files.get(path);
        if (bytes != null) {
            return new Reply(200, path.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
        }
        JsonElement img = seed.getAsJsonObject("images").get(path);
        if (img == null) return null;
        JsonObject o = img.getAsJsonObject();
        files.put(path, Pictures.placeholder(o.get("text").getAsString(), o.get("color").getAsString(),
                o.get("width").getAsInt(), o.get("height").getAsInt()));
        return new Reply(200, "image/png", files.get(path));
    }

    // ---------------------------------------------------------------- replies

    private static Map<String, Object> ok(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 1);
        m.put("msg", "");
        for (int i = 0; i + 1 < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    private static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    private Reply json(Map<String, Object> body) {
        return new Reply(200, "application/json;charset=UTF-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }
}
