// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, JitPack only): checks and requests
// permissions through the platform. All-files access opens the system settings page; every request is
// answered when the activity comes back to the front, from the permissions' state at that moment.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public static boolean isGranted(Context context, String... names) {
        for (String name : names) {
            if (!isGranted(context, name)) return false;
        }
        return true;
    }

    private static boolean isGranted(Context context, String name) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(name)) {
            // Below API 30 this stub counts all-files access as granted, while XXPermissions
            // checks the older storage permissions there.
            return Build.VERSION.SDK_INT < 30 || Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
        }
        return ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
    }

    public void request(OnPermissionCallback callback) {
        String[] names = permissions.toArray(new String[0]);
        if (isGranted(activity, names)) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        activity.getApplication().registerActivityLifecycleCallbacks(new ResumeListener(names, callback));
        if (permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE)) {
            startPermissionActivity(activity, permissions);
        } else {
            ActivityCompat.requestPermissions(activity, names, 1025);
        }
    }

    public static void startPermissionActivity(Activity activity, List<String> names) {
        Intent intent = names.contains(Permission.MANAGE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= 30
                ? new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /** Answers the request the first time the asking activity is resumed again. */
    private final class ResumeListener implements Application.ActivityLifecycleCallbacks {
        private final String[] names;
        private final OnPermissionCallback callback;

        ResumeListener(String[] names, OnPermissionCallback callback) {
            this.names = names;
            this.callback = callback;
        }

        @Override
        public void onActivityResumed(Activity resumed) {
            if (resumed != activity) return;
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String name : names) {
                (isGranted(activity, name) ? granted : denied).add(name);
            }
            if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
            // doNotAskAgain is always false here, while XXPermissions sets it when the user chose
            // not to be asked again.
            if (!denied.isEmpty()) callback.onDenied(denied, false);
        }

        @Override public void onActivityCreated(Activity a, Bundle b) { }
        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        @Override public void onActivityDestroyed(Activity a) {
            if (a == activity) activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }
}
