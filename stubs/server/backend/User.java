package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;

/**
 * Backend stand-in: one account, kept in memory by State. Login calls make and read it; later calls
 * read and update its fields, and keep what else they store about the user in profile.
 */
public class User {

    private static final SecureRandom RANDOM = new SecureRandom();

    public final int id;
    public String phone;
    public String nickname;
    public String avatar = "";
    public String birthday = "";
    /** 2 on the login that made the account (the app then asks for an invitation code), else 1. */
    public int loginType = 2;
    /** 0 until the profile wizard is stored; the app then sends a new user to it. */
    public int isInformationPerfect;
    /** The JPush registration id the last login sent. */
    public String registrationId = "";
    /** The token of the current login, "" when logged out. */
    public String token = "";
    /** Points (积分): earned and spent by the rules of State.addPoints' callers. */
    public int points;
    /** Reading coins (阅读币): recharged, spent on courses and VIP through State.addCoins. */
    public int coins;
    /** The day the VIP membership ends ("yyyy-MM-dd"), "" when never a member. */
    public String vipEnd = "";
    /** Set when the account is cancelled (SettingsRoutes); no login opens it again. */
    public boolean cancelled;
    /** What later calls store about the user (profile, baby info, labels, balances, ...). */
    public final JsonObject profile = new JsonObject();
    /** The day the account was made. */
    public final java.time.LocalDate created = java.time.LocalDate.now();
    /** The user's own invitation code (six letters/digits): the invite poster carries it. */
    public final String invitationCode = code();

    private String salt;
    private String passwordHash;

    User(int id, String phone) {
        this.id = id;
        this.phone = phone;
        this.nickname = "用户" + (phone.length() > 4 ? phone.substring(phone.length() - 4) : phone);
    }

    private static String code() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }

    public void setPassword(String password) {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        salt = Base64.getEncoder().encodeToString(bytes);
        passwordHash = hash(salt, password);
    }

    public boolean hasPassword() {
        return passwordHash != null;
    }

    public boolean checkPassword(String password) {
        return passwordHash != null && passwordHash.equals(hash(salt, password));
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return Base64.getEncoder().encodeToString(digest.digest((salt + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user as the app's UserInfo bean reads it, with the current token. */
    public JsonObject toUserInfo() {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("access_token", token);
        json.addProperty("phone", phone);
        json.addProperty("nickname", nickname);
        json.addProperty("avatar", avatar);
        json.addProperty("birthday", birthday);
        json.addProperty("login_type", loginType);
        json.addProperty("is_information_perfect", isInformationPerfect);
        return json;
    }
}
