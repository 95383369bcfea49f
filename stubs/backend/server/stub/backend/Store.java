// Part of the backend stand-in (stubs/backend): stands in for the app's freight/user-centre backend.
package stub.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * What the stand-in knows: the accounts the app registered, the SMS codes it issued and the
 * sessions it opened. All in memory, one store per server; every method is synchronized.
 */
public final class Store {
    /** How long an SMS code may be used. */
    static final long CODE_TTL_MS = 5 * 60 * 1000L;

    public static final class User {
        public String id;
        public String tel;
        public String passwordHash;
        public int userType = 1;
        /** Authentication state of the shipper: "0" not authenticated, "1" under review, "2" authenticated. */
        public String state = "0";
        public String name = "";
        /** The user's own invite code, which others type when they register. */
        public String inviteCode = "";
        /** The invite code this user typed (at registration, or later in the settings): its inviter's. */
        public String inviterCode = "";
        public String registerAddress = "";
        public String registerAddressCode = "";
        public String registerLatitude = "";
        public String registerLongitude = "";
        public String registerTime;
    }

    public static final class SmsCode {
        public final String tel;
        public final String code;
        public final long issuedAt;
        boolean used;

        SmsCode(String tel, String code, long issuedAt) {
            this.tel = tel;
            this.code = code;
            this.issuedAt = issuedAt;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> usersByTel = new LinkedHashMap<>();
    private final Map<String, User> usersById = new LinkedHashMap<>();
    private final Map<String, SmsCode> codes = new LinkedHashMap<>();
    private final List<SmsCode> smsLog = new ArrayList<>();
    private final Map<String, String> sessions = new LinkedHashMap<>();
    /** Free tables for endpoints added by later parts (name → rows). */
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();

    public synchronized User userByTel(String tel) {
        return tel == null ? null : usersByTel.get(tel);
    }

    public synchronized User userById(String id) {
        return id == null ? null : usersById.get(id);
    }

    /** The user a session token belongs to, or null. */
    public synchronized User userByToken(String token) {
        String id = token == null ? null : sessions.get(token);
        return id == null ? null : usersById.get(id);
    }

    public synchronized User createUser(String tel) {
        if (usersByTel.containsKey(tel)) throw new IllegalStateException("already registered: " + tel);
        User u = new User();
        u.id = UUID.randomUUID().toString();
        u.tel = tel;
        do {
            u.inviteCode = String.format("%06X", random.nextInt(0x1000000));
        } while (userByInviteCode(u.inviteCode) != null);
        u.registerTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        usersByTel.put(tel, u);
        usersById.put(u.id, u);
        return u;
    }

    private User userByInviteCode(String code) {
        for (User u : usersById.values()) if (u.inviteCode.equalsIgnoreCase(code)) return u;
        return null;
    }

    public synchronized List<User> users() {
        return new ArrayList<>(usersById.values());
    }

    /** Issues a fresh 6-digit code for tel; the previous one stops working. */
    public synchronized SmsCode issueCode(String tel) {
        String code = String.format("%06d", random.nextInt(1000000));
        SmsCode c = new SmsCode(tel, code, System.currentTimeMillis());
        codes.put(tel, c);
        smsLog.add(c);
        return c;
    }

    /** The last code sent to tel (used or not), or null. */
    public synchronized SmsCode lastCode(String tel) {
        return codes.get(tel);
    }

    public synchronized List<SmsCode> smsLog() {
        return new ArrayList<>(smsLog);
    }

    /**
     * Checks a code the user typed: it must be the last one sent to tel, unused and not older than
     * {@link #CODE_TTL_MS}. A good code is used up.
     */
    public synchronized boolean useCode(String tel, String typed) {
        SmsCode c = tel == null ? null : codes.get(tel);
        if (c == null || c.used || typed == null) return false;
        if (System.currentTimeMillis() - c.issuedAt > CODE_TTL_MS) return false;
        if (!c.code.equals(typed.trim())) return false;
        c.used = true;
        return true;
    }

    /** Opens a session for the user and returns its token. */
    public synchronized String openSession(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.id);
        return token;
    }

    /** Ends every session of the user; returns how many there were. */
    public synchronized int closeSessions(User u) {
        int n = 0;
        for (java.util.Iterator<Map.Entry<String, String>> it = sessions.entrySet().iterator(); it.hasNext(); ) {
            if (it.next().getValue().equals(u.id)) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    /** Deletes the account: its sessions end and its number is free to register again. */
    public synchronized void deleteUser(User u) {
        closeSessions(u);
        usersByTel.remove(u.tel);
        usersById.remove(u.id);
    }

    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Moves the account to another phone number (the number the user verified). */
    public synchronized void changeTel(User u, String tel) {
        if (usersByTel.containsKey(tel)) throw new IllegalStateException("already registered: " + tel);
        usersByTel.remove(u.tel);
        u.tel = tel;
        usersByTel.put(tel, u);
    }
}
