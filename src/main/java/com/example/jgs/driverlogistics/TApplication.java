package com.example.jgs.driverlogistics;

import android.app.Activity;
import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: sets up the image loader and keeps the screens of a flow, so that they can be
 * closed together once the flow ends.
 */
public class TApplication extends Application {
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void finishActivity() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
