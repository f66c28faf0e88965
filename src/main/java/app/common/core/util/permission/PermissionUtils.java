/*
 * Runs the runtime permission flow and reports each request's outcome to a callback supplied by
 * the caller. requestPermissions collects the permissions not yet granted. When none are missing,
 * onGranted fires at once. Otherwise the callback is parked in a static map under the request code
 * and the system dialog is shown for the missing ones. onRequestPermissionsResult, fed by the
 * activity, takes the callback back out by code and sorts the answers into a grant or a denial.
 */
package app.common.core.util.permission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runtime permissions with a callback. Permissions already held answer onGranted at once; the
 * others are asked for, and the answer arrives through the activity's onRequestPermissionsResult
 * (BaseActivity hands it to onRequestPermissionsResult here), matched by request code.
 */
public class PermissionUtils {

    public interface PermissionCallback {
        void onGranted();

        /**
         * neverAskAgain: at least one refused permission can no longer be asked for in a dialog.
         */
        void onDenied(String[] deniedPermissions, boolean neverAskAgain);
    }

    /**
     * Callbacks waiting for a dialog answer, keyed by request code. A second request with the same
     * code before the first answer replaces the earlier callback, which is then never called.
     */
    private static final Map<Integer, PermissionCallback> PENDING = new HashMap<>();

    public static void request(Context context, int requestCode, String[] permissions, PermissionCallback callback) {
        requestPermissions(context, requestCode, permissions, callback);
    }

    public static void requestPermissions(Context context, int requestCode, String[] permissions, PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        // The dialog needs an Activity. When the context wraps none, the missing permissions are
        // reported as denied, with neverAskAgain false.
        Activity activity = findActivity(context);
        if (activity == null) {
            callback.onDenied(missing.toArray(new String[0]), false);
            return;
        }
        PENDING.put(requestCode, callback);
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // remove makes each callback answer only once; an unknown or already answered code is
        // ignored.
        PermissionCallback callback = PENDING.remove(requestCode);
        if (callback == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        boolean neverAskAgain = false;
        for (int i = 0; i < permissions.length; i++) {
            // A missing result for a permission counts as a denial. After a denial, a false
            // rationale flag is reported as neverAskAgain.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    neverAskAgain = true;
                }
            }
        }
        // An empty permissions array, which Android delivers when the request is interrupted, is
        // reported as onDenied with an empty list, not as a grant.
        if (denied.isEmpty() && permissions.length > 0) {
            callback.onGranted();
        } else {
            callback.onDenied(denied.toArray(new String[0]), neverAskAgain);
        }
    }

    /**
     * Unwraps ContextWrapper layers through getBaseContext until an Activity turns up. Returns
     * null when the chain ends first, as with the application context.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
