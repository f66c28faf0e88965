/*
 * Builds each subclass screen as a code-made RelativeLayout that stacks a title bar above the
 * subclass layout. In onCreate it then binds views with ButterKnife and calls initView and
 * initData, in that order. Subclasses supply the layout id and the two hooks. The title bar starts
 * hidden and is shaped through the show, hide and setter methods. For logged-out users on most
 * screens, an overlay covers the area below the title. Each instance is registered with
 * ActivityStackManager when created and handed back to it on destroy, and touches outside a
 * focused EditText dismiss the soft keyboard.
 */
package app.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.CallSuper;

import butterknife.ButterKnife;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.ActivityStackManager;
import com.lannovia.siyi_android.ui.MainActivity;
import com.lannovia.siyi_android.ui.checkIn.location.CityActivity;
import com.lannovia.siyi_android.ui.checkIn.location.ProvinceActivity;
import com.lannovia.siyi_android.ui.mine.settings.SettingsProtocolActivity;
import com.lannovia.siyi_android.ui.other.GuideActivity;
import com.lannovia.siyi_android.ui.other.SplashActivity;
import com.lannovia.siyi_android.widget.dialog.LoadingDialog;

import app.download.AccountUtils;
import app.download.DisplayUtils;
import app.common.core.util.permission.PermissionUtils;

import java.lang.reflect.Method;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public abstract class BaseActivity extends SwipeBackActivity {

    //提供给外部
    public Context context;
    //标题视图ID
    private int titleId = 1;
    private RelativeLayout rootLayout;
    private RelativeLayout contentLayout;
    private View unusedView;
    //标题
    private LinearLayout titleBarLayout;
    private TextView titleText;
    private View titleView;
    private ImageView backButton;
    private ImageView rightImage;
    private ImageView rightImage2;
    private TextView rightText;
    private View titleLine;
    //布局填充对象
    private LayoutInflater inflater;
    /**
     * Holds the dialog from showLoadingDialog until dismissDialog clears it; it is null while no
     * dialog is tracked.
     */
    private LoadingDialog loadingDialog;


    /**
     * Layout resource inflated into the content area during onCreate, before initView runs.
     */
    public abstract int getLayoutId();

    /**
     * Called after setContentView and ButterKnife binding, so bound views are ready here; it runs
     * before initData.
     */
    public abstract void initView();

    public abstract void initData();


    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate because requestWindowFeature must come before any content is
        // set; this also registers the activity with the stack manager from its very first step.
        initActivity();
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(this);
        //设置titlebar样式
        titleView = inflater.inflate(R.layout.title, null);

        titleBarLayout = titleView.findViewById(R.id.rl_title);
        titleText = titleView.findViewById(R.id.tv_title_text);
        // Replaces any id the title layout gave its root with titleId, which the BELOW rules below
        // refer to.
        titleView.setId(titleId);//set a id to view

        backButton = titleView.findViewById(R.id.iv_back);
        // The back arrow only triggers normal back handling, so a subclass that overrides
        // onBackPressed changes what it does.
        backButton.setOnClickListener(v -> onBackPressed());
        rightImage = titleView.findViewById(R.id.title_right_img);
        rightImage2 = titleView.findViewById(R.id.title_right_img2);
        rightText = titleView.findViewById(R.id.title_right_text);
        titleLine = titleView.findViewById(R.id.title_line);

        rootLayout = new RelativeLayout(this);
        contentLayout = new RelativeLayout(this);
        contentLayout.setPadding(0, 0, 0, 0);

        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootLayout.addView(titleView, layoutParam);
        titleView.setVisibility(View.VISIBLE);

        // Inflated with a null parent, so the layout root's own size attributes are ignored; the
        // match-parent params on the next line size it instead.
        View view = inflater.inflate(getLayoutId(), null);
        contentLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Content spans the full width under the title bar and wraps its height.
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.addRule(RelativeLayout.BELOW, titleView.getId());
        rootLayout.addView(contentLayout, contentParams);

        // Added after the content, so the overlay draws over it and under the title. Main, splash
        // and guide screens never get it, nor the screens a logged-out user signs in and completes
        // the profile on (ui.login, with the wizard's region picker) or reads the agreements on.
        // Tapping it only hides it once the user is logged in.
        if (!AccountUtils.isLoggedIn() && !(this instanceof MainActivity) && !(this instanceof SplashActivity) && !(this instanceof GuideActivity)
                && !getClass().getName().startsWith("com.lannovia.siyi_android.ui.login.") && !(this instanceof SettingsProtocolActivity)
                && !(this instanceof ProvinceActivity) && !(this instanceof CityActivity)) {
            RelativeLayout tipLayout = new RelativeLayout(this);
            tipLayout.setOnClickListener(v -> {
                if (AccountUtils.isLoggedIn()) {
                    tipLayout.setVisibility(View.GONE);
                }
            });
            // The overlay body is the empty-state layout. It sits under the title just like the
            // content, so the title bar and its back arrow stay reachable.
            tipLayout.addView(inflater.inflate(R.layout.view_empty, null), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            RelativeLayout.LayoutParams tipParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tipParams.addRule(RelativeLayout.BELOW, titleView.getId());
            rootLayout.addView(tipLayout, tipParams);
        }
        // Installs the assembled root as the whole window content; the subclass layout lives
        // inside contentLayout.
        setContentView(rootLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The title bar is hidden by default; showTitle shows it again.
        hideTitleBar();
        // context is set before initView so subclass hooks can use it; ButterKnife can only find
        // views already in the window, which is why it follows setContentView.
        context = this;
        ButterKnife.bind(this);
        initView();
        initData();//初始化数据

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands this instance back to the stack manager that initActivity registered it with.
        ActivityStackManager.getInstance().finishActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results go to PermissionUtils first, then to the platform's default handling.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void initActivity() {
        ActivityStackManager.getInstance().pushActivity(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void hideBackButton() {
        backButton.setVisibility(View.GONE);
    }

    public void hideTitleLine() {
        titleLine.setVisibility(View.GONE);
    }

    public void hideTitleBar() {
        // GONE rather than INVISIBLE, so the hidden title takes no layout space.
        titleView.setVisibility(View.GONE);
    }

    public void showLoadingDialog() {
        // Any dialog still tracked is dismissed first, so repeated calls never leave an earlier
        // dialog on screen with no reference left to close it.
        dismissDialog();
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    public void dismissDialog() {
        if (loadingDialog != null) {
            // Exceptions from dismiss are swallowed. The field is cleared only after a successful
            // dismiss, so a later call can try again.
            try {
                loadingDialog.dismiss();
                loadingDialog = null;
            } catch (Exception ignored) {
            }
        }
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public RelativeLayout getContentLayout() {
        return contentLayout;
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public void setRightText(String str) {
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(str);
    }

    public void setRightTextColor(int colorRes) {
        // The argument goes straight to setTextColor, so it must be a color value, not a resource
        // id; setRightTextColorRes is the variant that takes a resource id.
        rightText.setTextColor(colorRes);
    }

    public void setTitleBackgroundColor(int colorRes) {
        // Resolves a color resource id through the overridden getResources below.
        titleBarLayout.setBackgroundColor(getResources().getColor(colorRes));
    }

    public void setRightImageClickListener(View.OnClickListener listener) {
        rightImage.setOnClickListener(listener);
    }

    public void setRightImage2ClickListener(View.OnClickListener listener) {
        rightImage2.setOnClickListener(listener);
    }

    public void setRightTextClickListener(View.OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }

    public void showTitle(String title) {
        titleView.setVisibility(View.VISIBLE);
        titleText.setText(title);
    }

    @Override
    @CallSuper
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only finger-down events are checked. The event is always passed on to super, so the tap
        // still reaches its target after the keyboard is hidden.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returns true when the focused view is an EditText and the touch lies outside its box in
     * window coordinates; any other focused view, or none, gives false. Example: an EditText at
     * (100, 200) sized 300 by 50 covers x 100 to 400 and y 200 to 250, so a tap at (50, 220) is
     * outside and returns true. The bounds are exclusive, so a tap exactly at x 100 also counts as
     * outside.
     */
    protected boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void hideSoftInput(IBinder token) {
        // A null token, as for a view not attached to a window, skips the call. HIDE_NOT_ALWAYS
        // leaves open a keyboard that was shown with SHOW_FORCED.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void setRightTextSize(int dimenRes) {
        // getDimension yields pixels, and setTextSize reads its argument as sp, so the value is
        // converted to sp first to keep the resource's size. The cast truncates the sp value to a
        // whole number.
        int sp = (int) DisplayUtils.pxToSp(this, getResources().getDimension(dimenRes));
        rightText.setTextSize(sp);
    }

    public void setRightTextColorRes(int colorRes) {
        rightText.setTextColor(getResources().getColor(colorRes));
    }

    public void setRightImageResource(int drawableRes) {
        rightImage.setImageResource(drawableRes);
    }

    public void setRightImage2Resource(int drawableRes) {
        rightImage2.setImageResource(drawableRes);
    }

    public ImageView getRightImage2() {
        return rightImage2;
    }

    public TextView getRightText() {
        return rightText;
    }

    public void setTitleTextColor(int colorRes) {
        titleText.setTextColor(getResources().getColor(colorRes));
    }

    @Override
    public Resources getResources() {
        // Every call resets the configuration to defaults before returning, so values such as the
        // user's font scale are not applied to anything read through this method, including the
        // color lookups in the setters above.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    // 通过反射判断窗口主题是否为透明或浮动
    private boolean isTranslucent() {
        // Any failure in the reflective lookup, such as the hidden field or method being
        // unavailable, leaves the result false.
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

}
