package app.download;

import java.util.regex.Pattern;

/**
 * Input format rules.
 */
public class RegexUtils {

    /**
     * A password is 6 to 15 characters with no spaces ("请输入6-15密码").
     */
    private static final Pattern PASSWORD = Pattern.compile("^\\S{6,15}$");

    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isPassword(String password) {
        return isValidPassword(password);
    }
}
