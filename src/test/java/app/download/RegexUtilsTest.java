/*
 * Checks the password rule at its bounds: 6 and 15 characters pass, 5 and 16 fail, and a space or
 * null fails.
 */
package app.download;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Login, reset and change of password accept 6 to 15 characters without spaces ("请输入6-15密码"). */
public class RegexUtilsTest {

    @Test
    public void passwordIsSixToFifteenCharactersWithoutSpaces() {
        assertTrue(RegexUtils.isValidPassword("abc123"));
        assertTrue(RegexUtils.isValidPassword("Abcdef123456789"));
        assertFalse(RegexUtils.isValidPassword("abc12"));
        assertFalse(RegexUtils.isValidPassword("Abcdef1234567890"));
        assertFalse(RegexUtils.isValidPassword("abc 123"));
        assertFalse(RegexUtils.isValidPassword(null));
        // isPassword is expected to agree with isValidPassword on the short cases tried.
        assertTrue(RegexUtils.isPassword("abc123"));
        assertFalse(RegexUtils.isPassword("abc12"));
    }
}
