/*
 * Drives an EditText on Robolectric's application context; each setText or key event runs the
 * watcher, and each assert reads back the text it rewrote.
 */
package com.lannovia.siyi_android.widget.input;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.KeyEvent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The login screens type phone numbers through this watcher: 3-4-4 groups, deletions left alone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneNumberWatcherTest {

    @Test
    public void groupsDigitsThreeFourFourAndLeavesADeletionAlone() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.addTextChangedListener(new PhoneNumberWatcher(editText));

        editText.setText("13812345678");
        assertEquals("138 1234 5678", editText.getText().toString());

        // Four digits already get the first separator, placed after the third digit.
        editText.setText("1381");
        assertEquals("138 1", editText.getText().toString());

        editText.setText("138 ");
        // Deleting the trailing space of "138 " must leave "138", so the watcher may not add back
        // the separator that was just removed.
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("138", editText.getText().toString());
    }
}
