/*
 * Stand-in for the item listener of the sliding-delete rows in the app's XRecyclerView copy (package
 * com.jcodecraeer.xrecyclerview.slidingbutton, which no registry serves): a tap on a row's content and
 * a tap on its delete button, each with the row's position.
 */
package com.jcodecraeer.xrecyclerview.slidingbutton;

import android.view.View;

public interface IonSlidingViewClickListener {
    void onItemClick(View view, int position);

    void onDeleteBtnCilck(View view, int position);
}
