/*
 * Keeps a process-wide stack of activities behind a lazily created singleton, so any code can
 * find, finish or count open screens. pushActivity adds to the top and removeActivity takes an
 * entry out; the top of the stack, its last element, is treated as the current screen. The
 * finishing helpers take an activity off the stack before calling finish on it, and the bulk
 * helpers walk either a copy of the stack or the stack itself from the top down. restartApp and
 * isAppForeground work through the system ActivityManager.
 */
package com.lannovia.siyi_android.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Activity栈管理类
 */

public class ActivityStackManager {

    /**
     * volatile so the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private volatile static ActivityStackManager instance;

    /**
     * Static and shared by every caller; created together with the singleton, and created again by
     * pushActivity if it is still null.
     */
    private static Stack<Activity> activityStack;

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            synchronized (ActivityStackManager.class) {
                // Checked again inside the lock because another thread may have created the
                // instance between the first check and taking the lock.
                if (instance == null) {
                    instance = new ActivityStackManager();
                    activityStack = new Stack<Activity>();
                }
            }
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        if (null == activityStack) {
            activityStack = new Stack<>();
        }
        // Pushing the same activity twice stores it twice; a later remove takes out only the first
        // match.
        activityStack.add(activity);
    }


    public void finishCurrentActivity() {
        // lastElement throws NoSuchElementException on an empty stack, so this needs at least one
        // activity on the stack.
        Activity activity = activityStack.lastElement();
        finishActivity(activity);
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * 获取上一个Activity
     *
     * @return Activity
     */
    public Activity getPreviousActivity() {
        // With three activities [A, B, C] the index is 1 and B is returned; with one activity or
        // none the index is negative and null comes back.
        int index = activityStack.size() - 2;
        if (index < 0) return null;
        return activityStack.get(index);
    }


    public void finishAllActivities() {
        // Every held activity is finished from the bottom up, and then the stack is emptied in one
        // step.
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Removed before finish so the stack no longer lists an activity that is already
            // closing.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    public Activity getCurrentActivity() {
        Activity activity = null;
        try {
            // An empty stack makes lastElement throw, and the catch turns that into a null result.
            activity = activityStack.lastElement();
        } catch (Exception e) {
            // 栈为空时返回null
        }
        return activity;
    }


    /**
     * 关闭所有的class类的Activity
     */
    public void finishActivitiesOfClass(Class<?> cls) {
        try {
            // Iterates over a copy because finishActivity removes entries from the live stack, and
            // the stack's fail-fast iterator would throw if the stack changed during the loop.
            for (Activity a : new ArrayList<>(activityStack)) {
                // Exact class match, so activities of a subclass of cls are not finished.
                if (a.getClass().equals(cls)) {
                    finishActivity(a);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断栈顶Activity是否为指定的class类
     */
    public boolean hasActivityOfClass(Class<?> cls) {
        // Returns false when the stack is null or empty; the check compares Class objects by
        // identity, so a subclass does not count.
        if (activityStack != null) {
            int size = activityStack.size();
            for (int i = 0; i < size; i++) {
                if (cls == activityStack.peek().getClass()) {
                    return true;
                }
            }
        }
        return false;
    }


    public void finishActivitiesUntil(Class<?> cls) {
        // Finishes activities from the top down until the top one is exactly of class cls, which
        // is kept; if none matches, the stack ends empty. Example: [A, B, C] with cls B finishes C
        // and stops with B on top.
        while (activityStack.size() != 0) {
            if (activityStack.peek().getClass() != cls) {
                finishActivity(activityStack.peek());
            } else {
                return;
            }
        }
    }


    public void restartApp(Context context, Boolean isbackground) {
        try {
            // 关闭所有的Activity
            finishAllActivities();
            // All tracked activities are finished before the package restart request is sent.
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            am.restartPackage(context.getPackageName());
        } catch (Exception ex) {
            // 出错时仍按是否后台决定退出
        } finally {
            // Runs whether or not the restart call failed; the process is killed only when
            // isbackground is false.
            if (!isbackground)
                System.exit(0);
        }
    }


    /**
     * 判断App是否在前台
     */
    public static boolean isAppForeground(Context context) {
        boolean foreground = false;

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most 100 running tasks and checks each task's top or base activity against
        // this package; the first match sets the result and ends the scan.
        List<ActivityManager.RunningTaskInfo> info = am.getRunningTasks(100);
        String packageName = context.getPackageName();

        for (ActivityManager.RunningTaskInfo rti : info) {
            if (rti.topActivity.getPackageName().equals(packageName) || rti.baseActivity.getPackageName().equals(packageName)) {
                foreground = true;
                Log.i("ContentValues", rti.topActivity.getPackageName() + " info.baseActivity.getPackageName()=" + rti.baseActivity.getPackageName());
                break;
            }
        }

        return foreground;
    }
}
