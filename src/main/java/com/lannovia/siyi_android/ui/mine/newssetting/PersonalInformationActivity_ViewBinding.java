/*
 * Binds the views of a personal-information screen to fields of PersonalInformationActivity and
 * sends clicks on six rows to its single onViewClicked handler. The constructor looks up each view
 * by resource id under the given root and casts it to the field's type. For each clickable row it
 * also keeps a private reference, so that unbind can later detach the listener. unbind is meant to
 * run once after the screen is torn down, and it clears the activity fields and the listeners in
 * one pass.
 */
package com.lannovia.siyi_android.ui.mine.newssetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, where a null value marks the bindings as already cleared.
     */
    private PersonalInformationActivity target;

    /**
     * These references to the six clickable rows are kept only so unbind can remove their click
     * listeners. Each is the same object as the matching RelativeLayout field on the activity.
     */
    private View rlAvatarView;
    private View bookTypeView;
    private View birthdayView;
    private View sexView;
    private View nameView;
    private View cityView;

    @UiThread
    public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
        // The window's decor view is the search root, so every bound id must sit somewhere in the
        // activity's view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity activity, View source) {
        this.target = activity;

        View view;
        // findRequiredView throws if the id is absent, and the quoted description names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.rl_avatar, "field 'rlAvatar' and method 'onViewClicked'");
        activity.rlAvatar = Utils.castView(view, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
        rlAvatarView = view;
        // The debouncing listener drops further clicks on any view using it until the main thread
        // re-enables it, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All rows share one handler, and the activity tells them apart by the view id of
                // p0.
                activity.onViewClicked(p0);
            }
        });
        activity.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_info_avatar, "field 'ivAvatar'", ImageView.class);
        // The book-type row is stored in a field named relativeLayout, not a name taken from its
        // id.
        view = Utils.findRequiredView(source, R.id.book_type, "field 'relativeLayout' and method 'onViewClicked'");
        activity.relativeLayout = Utils.castView(view, R.id.book_type, "field 'relativeLayout'", RelativeLayout.class);
        bookTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_info_birthday, "field 'tvBirthday'", TextView.class);
        view = Utils.findRequiredView(source, R.id.information_birthday, "field 'rlBirthday' and method 'onViewClicked'");
        activity.rlBirthday = Utils.castView(view, R.id.information_birthday, "field 'rlBirthday'", RelativeLayout.class);
        birthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_info_sex, "field 'tvSex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_info_sex, "field 'rlSex' and method 'onViewClicked'");
        activity.rlSex = Utils.castView(view, R.id.rl_info_sex, "field 'rlSex'", RelativeLayout.class);
        sexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_info_name, "field 'rlName' and method 'onViewClicked'");
        activity.rlName = Utils.castView(view, R.id.rl_info_name, "field 'rlName'", RelativeLayout.class);
        nameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        activity.tvInfoCity = Utils.findRequiredViewAsType(source, R.id.tv_info_city, "field 'tvInfoCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_info_city, "field 'rlInfoCity' and method 'onViewClicked'");
        activity.rlInfoCity = Utils.castView(view, R.id.rl_info_city, "field 'rlInfoCity'", RelativeLayout.class);
        cityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.tvInfoBook = Utils.findRequiredViewAsType(source, R.id.tv_info_book, "field 'tvInfoBook'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalInformationActivity target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // target is cleared before the fields, so the guard above trips on any later call.
        this.target = null;


        target.rlAvatar = null;
        target.ivAvatar = null;
        target.relativeLayout = null;
        target.tvBirthday = null;
        target.rlBirthday = null;
        target.tvSex = null;
        target.rlSex = null;
        target.rlName = null;
        target.tvUserName = null;
        target.tvInfoCity = null;
        target.rlInfoCity = null;
        target.tvInfoBook = null;

        // Removing the listeners means a click after unbind no longer reaches onViewClicked on an
        // activity whose fields are now null.
        rlAvatarView.setOnClickListener(null);
        rlAvatarView = null;
        bookTypeView.setOnClickListener(null);
        bookTypeView = null;
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        sexView.setOnClickListener(null);
        sexView = null;
        nameView.setOnClickListener(null);
        nameView = null;
        cityView.setOnClickListener(null);
        cityView = null;
    }
}
