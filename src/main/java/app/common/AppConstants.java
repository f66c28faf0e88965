/*
 * Groups app-wide constants; the nested class holds the permission name used for push messages.
 */
package app.common;

public final class AppConstants {
    /**
     * 推送权限
     */
    public static final class PushPermissions {
        public static final String PUSH_MESSAGE_PERMISSION = "com.lannovia.siyi_android.permission.JPUSH_MESSAGE";
    }
}
