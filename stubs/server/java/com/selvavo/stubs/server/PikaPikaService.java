package com.selvavo.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.selvavo.stubs.server.ReplacementServer.flag;
import static com.selvavo.stubs.server.ReplacementServer.str;

/**
 * Stand-in for the launcher's main API server (com.selvavo.pikapika, PikaPikaApi), written from
 * its callers in data/repos and the screens that read the answers. It keeps in memory the
 * parents, their children (at most {@link #MAX_CHILDREN}), the device each child's session is on,
 * each child's app preferences and time limits, the uploaded usage sessions (the report card is
 * computed from them), push tokens, referral codes, password-reset requests and the partner
 * (Idream, Peepul) registrations. Most answers are the ApiResponse envelope
 * `{statusCode, body, headers}` sent with HTTP 200, as the app reads the status from the envelope.
 *
 * Login is by a one-time code: a login request "sends" a 4-digit code, printed to stdout as
 * `login code for <email>: <code>`; the verification request checks it.
 */
public class PikaPikaService {

    /** As many children as the app lets a parent add (ProfileSelectionFragment). */
    static final int MAX_CHILDREN = 4;
    /** The app counts the code down from 5 minutes (LoginFragment.otpValidity). */
    static final long OTP_VALIDITY_MILLIS = 300_000L;
    static final int OTP_MAX_ATTEMPTS = 3;
    /** Header "error" values LoginFragment maps: 2 wrong code, 3 too many attempts. */
    static final String OTP_ERROR_INVALID = "2";
    static final String OTP_ERROR_TOO_MANY = "3";
    /** The guest address the app makes from the Android id (AppConstants.GUEST_LOGIN_EMAIL_SUFFIX). */
    static final String GUEST_SUFFIX = "@guest.sampleapp.example";
    /**
     * The app's own test accounts: for these two emails LoginFragment types the code of its string
     * `test_login_otp` itself, so the server takes that code for exactly these two emails.
     */
    static final List<String> TEST_LOGINS = List.of("testlogin098@app.example", "tester@mail.example");
    static final String TEST_LOGIN_CODE = "1234";
    /** Referral rewards, as Referrer's defaults name them. */
    static final int EXTRA_DAYS_REFERRER = 14;
    static final int EXTRA_DAYS_REFEREE = 7;
    static final int MAX_REWARDS = 2;

    /** Report-card subjects: name, weekly target in minutes, app packages and game categories in it. */
    private static final Object[][] SUBJECTS = {
            {"Reading", 60, List.of("com.selvavo.pikaread"), List.of("learning")},
            {"Creativity", 60, List.of(), List.of("art")},
            {"Problem solving", 45, List.of(), List.of("puzzle")},
            {"Exploring", 60, List.of("com.selvavo.pikabrowser", "com.selvavo.pikatv"), List.of("action")},
    };

    static final class Parent {
        final String email;
        final boolean guest;
        String phone;
        String referralCode;
        final List<String> referees = new ArrayList<>();
        final Map<String, Child> children = new LinkedHashMap<>();

        Parent(String email, boolean guest) {
            this.email = email;
            this.guest = guest;
        }
    }

    static final class Child {
        final String userId;
        Parent parent;
        String name;
        String age;
        long phone = -1;
        /** The device the child's session is on, and its push token. */
        String androidId;
        String fcmToken;
        List<JsonObject> apps = new ArrayList<>();

        Child(String userId, Parent parent) {
            this.userId = userId;
            this.parent = parent;
        }
    }

    static final class Otp {
        final String code;
        final long issued;
        final String refCode;
        int attempts;

        Otp(String code, long issued, String refCode) {
            this.code = code;
            this.issued = issued;
            this.refCode = refCode;
        }
    }

    private final int latestVersion;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Parent> parents = new LinkedHashMap<>();
    private final Map<String, Child> children = new LinkedHashMap<>();
    private final Map<String, Otp> otps = new LinkedHashMap<>();
    private final Map<String, String> referralOwners = new LinkedHashMap<>();
    private final Set<String> usedAndroidIds = new HashSet<>();
    private final Set<String> pushTokens = new HashSet<>();
    private final Map<String, JsonObject> sessions = new LinkedHashMap<>();
    private final List<JsonObject> resetRequests = new ArrayList<>();
    private final List<JsonObject> idreamRegistrations = new ArrayList<>();
    private final Map<String, JsonObject> peepulRegistrations = new LinkedHashMap<>();

    /** @param latestVersion the newest version code of the app the update check knows of (0: none) */
    public PikaPikaService(int latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void register(ReplacementServer server) {
        server.register("pikapika-fetch-siblings", this::fetchSiblings)
                .register("validate-user-session", this::validateSession)
                .register("pikapika-user-app-prefs/setprefs", this::setPrefs)
                .register("pikapika-user-app-prefs/getprefs", this::getPrefs)
                .register("pikapika-analytics/set-usagedata", this::setUsage)
                .register("pikapika-analytics/get-usagedata", this::getUsage)
                .register("pikapika-reportcard/getdata", this::reportCard)
                .register("pikapika-remove-user", this::removeUser)
                .register("pikapika-login-new", this::login)
                .register("pikapika-register-for-broadcast", this::registerPushToken)
                .register("pikapika-register-idream-user", this::registerIdream)
                .register("pikapika-peepul-register-user", this::registerPeepul)
                .register("pikapika-check-eligible-to-rate", this::eligibleToRate)
                .register("pikapika-check-aid-unused", this::androidIdUnused)
                .register("pikapika-check-update", this::checkUpdate)
                .register("pikapika-peepul-get-app-pin-prefs", this::peepulPrefs)
                .register("pikapika-get-referral-detail", this::referralDetail)
                .register("pikapika-update-user-phone", this::updatePhone)
                .register("recovery/request-reset-link", this::requestResetLink);
    }

    /** The ApiResponse envelope; the error header, when given, is the "error" header. */
    static JsonObject envelope(int status, Object body, String... headers) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("statusCode", status);
        envelope.add("body", ReplacementServer.GSON.toJsonTree(body));
        JsonObject map = new JsonObject();
        for (int i = 0; i + 1 < headers.length; i += 2) {
            map.addProperty(headers[i], headers[i + 1]);
        }
        envelope.add("headers", map);
        return envelope;
    }

    /** A body that is a bare string (Gson writes a String body as a JSON string). */
    static String text(ReplacementServer.Request request) {
        return request.body != null && request.body.isJsonPrimitive() ? request.body.getAsString() : "";
    }

    /** The one entry of a `{key: number}` body. */
    static Map.Entry<String, JsonElement> entry(ReplacementServer.Request request) {
        return request.json().entrySet().stream().findFirst().orElse(Map.entry("", new JsonObject()));
    }

    static JsonObject userJson(Child child) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", child.userId);
        user.addProperty("childAge", child.age);
        user.addProperty("phone", child.phone);
        user.addProperty("parentEmail", child.parent.email);
        user.addProperty("childName", child.name);
        return user;
    }

    static JsonArray usersOf(Parent parent) {
        JsonArray users = new JsonArray();
        parent.children.values().forEach(child -> users.add(userJson(child)));
        return users;
    }

    // ---- parents, children, sessions ----

    synchronized Object login(ReplacementServer.Request request) {
        JsonObject user = request.json();
        if (flag(user, "requestOtp")) {
            return requestCode(user);
        }
        if (str(user, "otpForVerification") != null) {
            return verifyCode(user);
        }
        if (flag(user, "updateOnly")) {
            return updateChild(user);
        }
        return createChild(user);
    }

    private Object requestCode(JsonObject user) {
        String email = str(user, "parentEmail");
        if (email == null || !email.contains("@")) {
            return envelope(400, null, "error", "email");
        }
        if (email.endsWith(GUEST_SUFFIX)) {
            // a guest logs in on its device's own address, without a code
            Parent guest = parents.computeIfAbsent(email, e -> new Parent(e, true));
            usedAndroidIds.add(email.substring(0, email.length() - GUEST_SUFFIX.length()));
            return envelope(200, usersOf(guest));
        }
        String refCode = str(user, "refCode");
        if (refCode != null && !refCode.isEmpty()) {
            String owner = referralOwners.get(refCode.toUpperCase(Locale.ENGLISH));
            if (owner == null || owner.equals(email)) {
                return envelope(400, null, "refcode", "invalid");
            }
            if (parents.containsKey(email)) {
                return envelope(400, null, "refcode", "already-registered");
            }
            if (parents.get(owner).referees.size() >= MAX_REWARDS) {
                return envelope(400, null, "refcode", "limit");
            }
        }
        String code = TEST_LOGINS.contains(email) ? TEST_LOGIN_CODE : String.format("%04d", random.nextInt(10_000));
        otps.put(email, new Otp(code, System.currentTimeMillis(), refCode == null ? null : refCode.toUpperCase(Locale.ENGLISH)));
        System.out.println("login code for " + email + ": " + code);
        return envelope(200, null);
    }

    private Object verifyCode(JsonObject user) {
        String email = str(user, "parentEmail");
        Otp otp = otps.get(email);
        if (otp == null || System.currentTimeMillis() - otp.issued > OTP_VALIDITY_MILLIS) {
            return envelope(400, null, "error", OTP_ERROR_INVALID);
        }
        if (!otp.code.equals(str(user, "otpForVerification"))) {
            otp.attempts++;
            if (otp.attempts >= OTP_MAX_ATTEMPTS) {
                otps.remove(email);
                return envelope(400, null, "error", OTP_ERROR_TOO_MANY);
            }
            return envelope(400, null, "error", OTP_ERROR_INVALID);
        }
        otps.remove(email);
        Parent parent = parents.get(email);
        if (parent == null) {
            parent = new Parent(email, false);
            parents.put(email, parent);
            if (otp.refCode != null && referralOwners.containsKey(otp.refCode)) {
                parents.get(referralOwners.get(otp.refCode)).referees.add(email);
            }
        }
        String androidId = str(user, "androidId");
        if (androidId != null) {
            usedAndroidIds.add(androidId);
        }
        if (flag(user, "convertGuestToRealUser") && androidId != null) {
            // the guest of this device becomes the parent: its children move over
            Parent guest = parents.remove(androidId + GUEST_SUFFIX);
            if (guest != null) {
                for (Child child : guest.children.values()) {
                    child.parent = parent;
                    parent.children.put(child.userId, child);
                }
            }
        }
        return envelope(200, usersOf(parent));
    }

    private Object createChild(JsonObject user) {
        String userId = str(user, "userId");
        Parent parent = parents.get(str(user, "parentEmail"));
        String name = str(user, "childName");
        if (userId == null || userId.isEmpty() || name == null || name.isEmpty()) {
            return envelope(400, null, "error", "missing user id or name");
        }
        if (parent == null) {
            return envelope(400, null, "error", "unknown parent");
        }
        if (children.containsKey(userId)) {
            return envelope(400, null, "error", "user exists");
        }
        if (parent.children.size() >= MAX_CHILDREN) {
            return envelope(400, null, "error", "child limit reached !");
        }
        Child child = new Child(userId, parent);
        child.name = name;
        child.age = str(user, "childAge");
        if (user.has("phone")) {
            child.phone = user.get("phone").getAsLong();
        }
        startSession(child, user);
        parent.children.put(userId, child);
        children.put(userId, child);
        return envelope(200, usersOf(parent));
    }

    /** Edits a child, or moves its session to the sending device (the token update). */
    private Object updateChild(JsonObject user) {
        Child child = children.get(str(user, "userId"));
        if (child == null) {
            return envelope(400, null, "error", "unknown user");
        }
        if (str(user, "childName") != null && !str(user, "childName").isEmpty()) {
            child.name = str(user, "childName");
        }
        if (str(user, "childAge") != null) {
            child.age = str(user, "childAge");
        }
        startSession(child, user);
        return envelope(200, usersOf(child.parent));
    }

    private void startSession(Child child, JsonObject user) {
        String androidId = str(user, "androidId");
        if (androidId != null && !androidId.isEmpty()) {
            child.androidId = androidId;
            usedAndroidIds.add(androidId);
        }
        if (str(user, "fcmToken") != null) {
            child.fcmToken = str(user, "fcmToken");
        }
    }

    /**
     * Valid while the child is known, belongs to the parent sent and its session is on the sending
     * device (errorCode 1: on another device; 2: unknown child).
     */
    synchronized Object validateSession(ReplacementServer.Request request) {
        JsonObject user = request.json();
        Child child = children.get(str(user, "userId"));
        String email = str(user, "parentEmail");
        JsonObject session = new JsonObject();
        int error = -1;
        if (child == null || (email != null && !email.isEmpty() && !email.equals(child.parent.email))) {
            error = 2;
        } else if (child.androidId != null && !child.androidId.equals(str(user, "androidId"))) {
            error = 1;
        }
        session.addProperty("valid", error == -1);
        session.addProperty("errorCode", error);
        return envelope(200, session);
    }

    /** Known children (userId, parentEmail) and all their brothers and sisters. */
    synchronized Object fetchSiblings(ReplacementServer.Request request) {
        JsonArray siblings = new JsonArray();
        Set<Parent> seen = new HashSet<>();
        if (request.body != null && request.body.isJsonArray()) {
            for (JsonElement known : request.body.getAsJsonArray()) {
                Child child = children.get(str(known.getAsJsonObject(), "userId"));
                String email = str(known.getAsJsonObject(), "parentEmail");
                if (child != null && (email == null || email.equals(child.parent.email)) && seen.add(child.parent)) {
                    siblings.addAll(usersOf(child.parent));
                }
            }
        }
        return siblings;
    }

    synchronized Object removeUser(ReplacementServer.Request request) {
        JsonObject user = request.json();
        Child child = children.get(str(user, "userId"));
        String email = str(user, "parentEmail");
        if (child == null || (email != null && !email.equals(child.parent.email))) {
            return envelope(400, false, "error", "unknown user");
        }
        children.remove(child.userId);
        child.parent.children.remove(child.userId);
        return envelope(200, true);
    }

    synchronized Object updatePhone(ReplacementServer.Request request) {
        JsonObject user = request.json();
        Parent parent = parents.get(str(user, "parentEmail"));
        String phone = str(user, "parentPhone");
        if (parent == null || phone == null || phone.isEmpty()) {
            return envelope(400, false, "error", "unknown parent or no phone");
        }
        parent.phone = phone;
        return envelope(200, true);
    }

    /** The body is the child's user id; the link goes to its parent (printed). */
    synchronized Object requestResetLink(ReplacementServer.Request request) {
        Child child = children.get(text(request));
        if (child == null) {
            return envelope(200, false);
        }
        JsonObject reset = new JsonObject();
        reset.addProperty("userId", child.userId);
        reset.addProperty("email", child.parent.email);
        reset.addProperty("time", System.currentTimeMillis());
        resetRequests.add(reset);
        System.out.println("password reset link for " + child.parent.email + " (child " + child.userId + ")");
        return envelope(200, true);
    }

    synchronized Object androidIdUnused(ReplacementServer.Request request) {
        String androidId = text(request);
        return envelope(200, !androidId.isEmpty() && !usedAndroidIds.contains(androidId));
    }

    synchronized Object registerPushToken(ReplacementServer.Request request) {
        String token = text(request);
        if (token.isEmpty()) {
            return envelope(400, null, "error", "no token");
        }
        pushTokens.add(token);
        return envelope(200, true);
    }

    // ---- app preferences, usage, report card ----

    synchronized Object setPrefs(ReplacementServer.Request request) {
        JsonObject prefs = request.json();
        Child child = children.get(str(prefs, "uid"));
        if (child == null) {
            return envelope(400, null, "error", "unknown user");
        }
        Map<String, JsonObject> apps = new LinkedHashMap<>();
        if (flag(prefs, "updateOnlyInstalledApps")) {
            child.apps.forEach(app -> apps.put(str(app, "packageName"), app));
        }
        if (prefs.has("apps") && prefs.get("apps").isJsonArray()) {
            for (JsonElement element : prefs.getAsJsonArray("apps")) {
                JsonObject sent = element.getAsJsonObject();
                JsonObject app = new JsonObject();
                app.addProperty("userId", child.userId);
                app.addProperty("packageName", str(sent, "packageName"));
                app.addProperty("title", str(sent, "title"));
                app.addProperty("timeLimit", sent.has("timeLimit") ? sent.get("timeLimit").getAsLong() : -1L);
                app.addProperty("allowed", flag(sent, "allowed"));
                apps.put(str(sent, "packageName"), app);
            }
        }
        child.apps = new ArrayList<>(apps.values());
        return envelope(200, true);
    }

    /** Body `{userId: n}`: the child's app preferences. */
    synchronized Object getPrefs(ReplacementServer.Request request) {
        Child child = children.get(entry(request).getKey());
        if (child == null) {
            return envelope(400, null, "error", "unknown user");
        }
        return envelope(200, child.apps);
    }

    synchronized Object setUsage(ReplacementServer.Request request) {
        JsonObject data = request.json();
        if (!data.has("appUsageData") || !data.get("appUsageData").isJsonArray()) {
            return envelope(400, null, "error", "no usage data");
        }
        for (JsonElement element : data.getAsJsonArray("appUsageData")) {
            JsonObject session = element.getAsJsonObject();
            // a session sent again (a retried upload) replaces the first copy
            sessions.put(str(session, "userId") + "|" + str(session, "packageName") + "|" + str(session, "startTime"), session);
        }
        return envelope(200, true);
    }

    private List<JsonObject> sessionsOf(String userId, int days) {
        long since = System.currentTimeMillis() - days * 86_400_000L;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject session : sessions.values()) {
            if (userId.equals(str(session, "userId")) && session.has("endTime") && session.get("endTime").getAsLong() >= since) {
                list.add(session);
            }
        }
        return list;
    }

    /** Body `{userId: days}`: the child's sessions of the last days. */
    synchronized Object getUsage(ReplacementServer.Request request) {
        Map.Entry<String, JsonElement> entry = entry(request);
        int days = entry.getValue().isJsonPrimitive() ? entry.getValue().getAsInt() : 7;
        return envelope(200, sessionsOf(entry.getKey(), days));
    }

    /**
     * The usage of the last days: the app sessions, the games and TV time the sub-apps' services
     * were sent for this child, the subject of each app and game, and each subject's weekly target.
     */
    synchronized Object reportCard(ReplacementServer.Request request) {
        JsonObject ask = request.json();
        String userId = str(ask, "userId");
        int days = ask.has("days") ? ask.get("days").getAsInt() : 7;
        if (userId == null || !children.containsKey(userId)) {
            return envelope(400, null, "error", "unknown user");
        }
        long since = System.currentTimeMillis() - days * 86_400_000L;
        List<JsonObject> appUsage = sessionsOf(userId, days);
        Map<String, String> appSubjects = new LinkedHashMap<>();
        for (JsonObject session : appUsage) {
            String subject = subjectOf(str(session, "packageName"), 2);
            if (subject != null) {
                appSubjects.put(str(session, "packageName"), subject);
            }
        }
        Map<String, Integer> gamesUsage = new LinkedHashMap<>();
        Map<String, String> gameSubjects = new LinkedHashMap<>();
        Map<String, String> gameCategories = new LinkedHashMap<>();
        for (JsonObject game : GamesService.analytics()) {
            if (userId.equals(str(game, "uid")) && game.has("timestamp") && game.get("timestamp").getAsLong() >= since) {
                String name = str(game, "gameName");
                gamesUsage.merge(name, game.has("playedTime") ? game.get("playedTime").getAsInt() : 0, Integer::sum);
                gameCategories.put(name, str(game, "category"));
                String subject = subjectOf(str(game, "category"), 3);
                if (subject != null) {
                    gameSubjects.put(name, subject);
                }
            }
        }
        Map<String, Integer> tvUsage = new LinkedHashMap<>();
        for (JsonObject upload : PikaTvService.analytics()) {
            if (!upload.get("playbackRecords").isJsonArray()) {
                continue;
            }
            for (JsonElement element : upload.getAsJsonArray("playbackRecords")) {
                JsonObject record = element.getAsJsonObject();
                if (userId.equals(str(record, "uid")) && record.has("timestamp") && record.get("timestamp").getAsLong() >= since) {
                    // the key the app's Playlist makes: "name,language,ageGroup,type", lower case
                    String key = String.join(",", String.valueOf(str(record, "playlist_title")), str(record, "language"),
                            str(record, "age_group"), String.valueOf(str(record, "type"))).toLowerCase(Locale.ENGLISH);
                    tvUsage.merge(key, record.has("played_time") ? record.get("played_time").getAsInt() : 0, Integer::sum);
                }
            }
        }
        Map<String, String> targets = new LinkedHashMap<>();
        for (Object[] subject : SUBJECTS) {
            targets.put((String) subject[0], String.valueOf(subject[1]));
        }
        JsonObject card = new JsonObject();
        card.add("appUsage", ReplacementServer.GSON.toJsonTree(appUsage));
        card.add("appReportCardSubjectMapping", ReplacementServer.GSON.toJsonTree(appSubjects));
        card.add("tvUsage", ReplacementServer.GSON.toJsonTree(tvUsage));
        card.add("tvReportCardSubjectMapping", new JsonObject());
        card.add("gamesUsage", ReplacementServer.GSON.toJsonTree(gamesUsage));
        card.add("gamesReportCardSubjectMapping", ReplacementServer.GSON.toJsonTree(gameSubjects));
        card.add("gamesPieChartCategoryMapping", ReplacementServer.GSON.toJsonTree(gameCategories));
        card.add("subjectsLogicMapping", ReplacementServer.GSON.toJsonTree(targets));
        return envelope(200, card);
    }

    /** The subject whose list at {@code column} (2: packages, 3: game categories) holds the name. */
    private static String subjectOf(String name, int column) {
        for (Object[] subject : SUBJECTS) {
            if (((List<?>) subject[column]).contains(name)) {
                return (String) subject[0];
            }
        }
        return null;
    }

    // ---- update check, rating, referrals ----

    Object checkUpdate(ReplacementServer.Request request) {
        JsonObject ask = request.json();
        int version = ask.has("versionCode") ? ask.get("versionCode").getAsInt() : 0;
        JsonObject answer = new JsonObject();
        answer.addProperty("updateAvailable", latestVersion > version);
        // no version is ever withdrawn here, so no update is forced
        answer.addProperty("forceUpdate", false);
        answer.addProperty("availableVersion", Math.max(latestVersion, version));
        return envelope(200, answer);
    }

    /** A registered, non-guest parent whose children have used the app (uploaded sessions). */
    synchronized Object eligibleToRate(ReplacementServer.Request request) {
        Parent parent = parents.get(text(request));
        boolean used = parent != null && !parent.guest && sessions.values().stream()
                .anyMatch(session -> parent.children.containsKey(str(session, "userId")));
        return envelope(200, used);
    }

    /** The parent's referral code (made on first ask) and whether its rewards are used up. */
    synchronized Object referralDetail(ReplacementServer.Request request) {
        Parent parent = parents.get(text(request));
        if (parent == null || parent.guest) {
            return envelope(400, null, "error", "unknown parent");
        }
        if (parent.referralCode == null) {
            String letters = parent.email.replaceAll("[^A-Za-z]", "").toUpperCase(Locale.ENGLISH);
            String code;
            do {
                code = (letters + "PIKA").substring(0, 4) + (1000 + random.nextInt(9000));
            } while (referralOwners.containsKey(code));
            parent.referralCode = code;
            referralOwners.put(code, parent.email);
        }
        JsonObject referrer = new JsonObject();
        referrer.addProperty("email", parent.email);
        referrer.addProperty("code", parent.referralCode);
        referrer.addProperty("limitReached", parent.referees.size() >= MAX_REWARDS);
        referrer.addProperty("extraDaysReferrer", EXTRA_DAYS_REFERRER);
        referrer.addProperty("extraDaysReferee", EXTRA_DAYS_REFEREE);
        referrer.addProperty("maxRewardLimit", MAX_REWARDS);
        return envelope(200, referrer);
    }

    // ---- partners ----

    /** An Idream tablet: the parent and the child are registered together; body "Success". */
    synchronized Object registerIdream(ReplacementServer.Request request) {
        JsonObject info = request.json();
        String email = str(info, "email");
        String userId = str(info, "userId");
        if (email == null || email.isEmpty() || userId == null || userId.isEmpty()) {
            return envelope(400, "Missing email or user id");
        }
        Child existing = children.get(userId);
        if (existing != null && !existing.parent.email.equals(email) && !flag(info, "migrate")) {
            return envelope(400, "Already registered");
        }
        registerPartnerChild(email, userId, null);
        idreamRegistrations.add(info);
        return envelope(200, "Success");
    }

    /** A Peepul tablet: the group's parent, the child and its PIN; answered without the envelope. */
    synchronized Object registerPeepul(ReplacementServer.Request request) {
        JsonObject info = request.json();
        String email = str(info, "emailId");
        String userId = str(info, "userId");
        JsonObject answer = new JsonObject();
        if (email == null || email.isEmpty() || userId == null || userId.isEmpty()) {
            answer.addProperty("success", false);
            answer.addProperty("message", "Missing email or user id");
            return answer;
        }
        registerPartnerChild(email, userId, str(info, "userName"));
        peepulRegistrations.put(email, info);
        answer.addProperty("success", true);
        answer.addProperty("message", "Registered");
        return answer;
    }

    private void registerPartnerChild(String email, String userId, String name) {
        Parent parent = parents.computeIfAbsent(email, e -> new Parent(e, false));
        Child child = children.get(userId);
        if (child == null) {
            child = new Child(userId, parent);
            children.put(userId, child);
        }
        child.parent.children.remove(userId);
        child.parent = parent;
        parent.children.put(userId, child);
        if (name != null) {
            child.name = name;
        }
    }

    /** The Peepul group's apps and PIN, as registered; answered without the envelope. */
    synchronized Object peepulPrefs(ReplacementServer.Request request) {
        JsonObject registration = peepulRegistrations.get(str(request.json(), "email"));
        Child child = registration == null ? null : children.get(str(registration, "userId"));
        JsonObject answer = new JsonObject();
        answer.addProperty("success", child != null);
        answer.add("apps", ReplacementServer.GSON.toJsonTree(child == null ? List.of() : child.apps));
        String pin = registration == null ? null : str(registration, "pin");
        answer.addProperty("pin", pin == null ? "" : pin);
        return answer;
    }
}
