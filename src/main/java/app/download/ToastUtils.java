/*
 * Shows short toasts from any thread: plain text, HTML-rendered text, or a centred card with an
 * icon. Each entry point wraps its toast building in runOnMain, which runs the code inline on the
 * main thread or posts it there from any other thread. Every toast uses the application context,
 * so no activity is held.
 */
package app.download;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.text.HtmlCompat;

import com.lannovia.siyi_android.app.MyApplication;

/**
 * Toasts on the application context. Calls from a background thread are posted to the main
 * thread; an empty message shows nothing.
 */
public class ToastUtils {

    /**
     * The message may hold simple HTML markup (bold, colour), which is rendered.
     */
    public static void showHtmlToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // FROM_HTML_MODE_LEGACY returns a Spanned that keeps bold and colour spans and separates
        // block elements with blank lines.
        runOnMain(() -> Toast.makeText(MyApplication.getAppContext(),
                HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY), Toast.LENGTH_SHORT).show());
    }

    public static void toast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        runOnMain(() -> Toast.makeText(MyApplication.getAppContext(), message, Toast.LENGTH_SHORT).show());
    }

    /**
     * A centred toast with an icon above the text, used for collect / like feedback.
     */
    public static void showIconToast(int iconRes, String message) {
        // The whole view is built inside the main-thread runnable, because views must be created
        // and shown on that thread.
        runOnMain(() -> {
            LinearLayout layout = new LinearLayout(MyApplication.getAppContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            // Sizes go through dpToPxInt, so the card looks the same across densities: 16dp
            // padding, 8dp corner radius and an 8dp gap above the text.
            int padding = DisplayUtils.dpToPxInt(16.0F);
            layout.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#B3000000"));
            background.setCornerRadius(DisplayUtils.dpToPxInt(8.0F));
            layout.setBackground(background);

            ImageView icon = new ImageView(MyApplication.getAppContext());
            icon.setImageResource(iconRes);
            layout.addView(icon);

            TextView text = new TextView(MyApplication.getAppContext());
            text.setTextColor(Color.WHITE);
            text.setText(message);
            text.setPadding(0, DisplayUtils.dpToPxInt(8.0F), 0, 0);
            layout.addView(text);

            // A Toast made with new and given setView shows this custom layout instead of the
            // default text style.
            Toast toast = new Toast(MyApplication.getAppContext());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        });
    }

    private static void runOnMain(Runnable runnable) {
        // Comparing loopers tells whether the caller is on the main thread. Each post from another
        // thread makes a new Handler on the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
