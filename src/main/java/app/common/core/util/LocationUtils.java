package app.common.core.util;

import android.content.Context;
import android.location.LocationManager;

/**
 * Whether the device's GPS location provider is switched on.
 */
public class LocationUtils {

    public static boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
