package com.example.jgs.driverlogistics.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.example.jgs.driverlogistics.LoginActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Small helpers shared by the screens.
 */
public class ActivityUtils {
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * True for a tap that follows the last accepted one within half a second.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static String getAPPVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static DisplayImageOptions getImageOptionsgy() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }

    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * Forgets the saved login, so the next start asks for a sign-in again.
     */
    public static void breakLogin(Context context) {
        MyPreference.getInstance(context).SetToken("");
    }

    /**
     * The login has expired: tells the driver and leads to the sign-in screen.
     */
    public static void showAlertDialog(final Context context) {
        new AlertDialog.Builder(context).setMessage("登录已过期，请重新登录").setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        toLogin(context);
                    }
                }).show();
    }

    /**
     * Asks to confirm text (log out); on yes forgets the login and leads to the sign-in screen.
     */
    public static void showAlertDialog1(final Context context, String text) {
        new AlertDialog.Builder(context).setMessage(text).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        breakLogin(context);
                        toLogin(context);
                    }
                }).show();
    }

    private static void toLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
