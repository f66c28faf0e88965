package app.common.lib.util.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.download.ToastUtils;

/**
 * Sends the user to the app's page in the system settings, where refused permissions can be
 * granted by hand.
 */
public class PermissionSettings {

    /**
     * tip, when not empty, is shown first to tell the user what to switch on.
     */
    public static void openAppSettings(Context context, String tip) {
        ToastUtils.showHtmlToast(tip);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
