/*
 * Stand-in for JPushInterface of the JPush SDK (cn.jpush.android), which no registry serves: init
 * registers the device once, making a registration id that is kept on the device and given back by
 * getRegistrationID from then on (empty until the first init). No push messages arrive here.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

public class JPushInterface {

    private static final String PREFS = "jpush";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getString(KEY_REGISTRATION_ID, "").isEmpty()) {
            StringBuilder id = new StringBuilder();
            SecureRandom random = new SecureRandom();
            for (int i = 0; i < 19; i++) {
                id.append(Character.forDigit(random.nextInt(16), 16));
            }
            prefs.edit().putString(KEY_REGISTRATION_ID, id.toString()).apply();
        }
    }

    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }
}
