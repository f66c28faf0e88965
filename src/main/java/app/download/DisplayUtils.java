/*
 * Converts between dp, sp and pixels, reads the screen size, and pre-measures or detaches views.
 */
package app.download;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.lannovia.siyi_android.app.MyApplication;

/**
 * Unit conversions and screen sizes. The dp conversions use the application's display metrics.
 */
public class DisplayUtils {

    public static int dpToPxInt(float dp) {
        float density = MyApplication.getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 5dp at density 1.5 is 7.5,
        // plus 0.5 gives 8.
        return (int) (dp * density + 0.5F);
    }

    public static int dp2px(float dp) {
        return dpToPxInt(dp);
    }

    public static float pxToSp(Context context, float px) {
        // Divides by scaledDensity, which includes the user's font scale, so the result is in sp.
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * Measures a view that has not been laid out yet, so its getMeasuredWidth/Height can be read.
     */
    public static void measureView(View view) {
        // UNSPECIFIED with size 0 lets the view take whatever size its content asks for in both
        // directions.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }

    public static void removeFromParent(View view) {
        // A null view, or one without a ViewGroup parent, is left as it is.
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
