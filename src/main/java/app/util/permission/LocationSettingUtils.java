package app.util.permission;

import android.content.Context;
import android.location.LocationManager;

/**
 * Whether location is switched on: the GPS or the network provider is enabled.
 */
public class LocationSettingUtils {

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
