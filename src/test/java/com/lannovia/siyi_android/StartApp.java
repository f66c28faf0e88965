package com.lannovia.siyi_android;

import android.app.Dialog;

import com.lannovia.siyi_android.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.User;

import static org.junit.Assert.assertTrue;

/**
 * The README's start command ({@code mvn -B test -Dtest=StartApp}): starts the backend stand-in and
 * a user logged in on it, launches the launcher activity under Robolectric, follows it to the
 * screen it reaches and prints that screen (activity, visible texts, and a dialog shown over it)
 * once the check-in tab shows the stand-in's data. Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        User user = loginAs("13800000000");
        MainActivity main = startApp();
        awaitMain(() -> StartJobsTest.texts(main).contains(user.nickname));
        String texts = StartJobsTest.texts(main);
        System.out.println("[start] screen: " + main.getClass().getName());
        System.out.println("[start] texts: " + texts);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("[start] dialog " + dialog.getClass().getSimpleName() + ": "
                        + StartJobsTest.texts(dialog.getWindow().getDecorView()).replace('\n', ' '));
            }
        }
        assertTrue(texts.contains(user.nickname));
    }
}
