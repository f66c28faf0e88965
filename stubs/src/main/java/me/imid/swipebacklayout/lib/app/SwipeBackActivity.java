/*
 * Stand-in for SwipeBackActivity of SwipeBackLayout (me.imid.swipebacklayout.lib), which no registry
 * serves: an AppCompatActivity whose window content sits in a SwipeBackLayout, so that a swipe from the
 * left edge closes the screen unless the gesture is switched off.
 */
package me.imid.swipebacklayout.lib.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class SwipeBackActivity extends AppCompatActivity {

    private SwipeBackLayout swipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackLayout.attachToActivity(this);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
