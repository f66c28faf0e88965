/*
 * Checks PermissionUtils' two request paths on a Robolectric activity. A permission the app
 * already holds calls onGranted at once. A missing one is handed to the activity's permission
 * request under the caller's request code, and the callback waits until onRequestPermissionsResult
 * is fed the user's answer for that code. Answer records whatever the callback receives, so each
 * step can assert on it.
 */
package app.common.core.util.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Camera, storage, audio and location features run once their permissions are held: held ones
 * answer at once, the others after the user's answer, matched by request code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionUtilsTest {

    /**
     * Callback that only records what it is told. denied stays null until onDenied runs, which is
     * how the test sees that no answer came before the user's.
     */
    private static class Answer implements PermissionUtils.PermissionCallback {
        boolean granted;
        String[] denied;
        boolean neverAskAgain;

        @Override
        public void onGranted() {
            granted = true;
        }

        @Override
        public void onDenied(String[] deniedPermissions, boolean neverAskAgain) {
            denied = deniedPermissions;
            this.neverAskAgain = neverAskAgain;
        }
    }

    @Test
    public void heldPermissionsAnswerAtOnceOthersAfterTheUsersAnswer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only CAMERA is granted on the application's shadow, so RECORD_AUDIO stays missing for
        // the whole test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        Answer held = new Answer();
        // With nothing missing, the answer must come synchronously, with no looper run and no
        // request to the activity.
        PermissionUtils.requestPermissions(activity, 16, new String[]{Manifest.permission.CAMERA}, held);
        assertTrue(held.granted);

        Answer refused = new Answer();
        // One held and one missing permission: the request asked of the activity should name only
        // RECORD_AUDIO, under code 4.
        PermissionUtils.request(activity, 4,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, refused);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(4, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, asked.requestedPermissions);
        // Nothing is reported before the result for code 4 arrives.
        assertNull(refused.denied);
        // A denial fed back for code 4 reaches the callback registered under 4, and this denial is
        // expected to come with neverAskAgain set.
        PermissionUtils.onRequestPermissionsResult(activity, 4, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, refused.denied);
        assertTrue(refused.neverAskAgain);

        Answer allowed = new Answer();
        // A second request under code 8 shows that a grant result for that code reaches the
        // callback registered with it.
        PermissionUtils.request(activity, 8, new String[]{Manifest.permission.RECORD_AUDIO}, allowed);
        PermissionUtils.onRequestPermissionsResult(activity, 8, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(allowed.granted);
    }
}
