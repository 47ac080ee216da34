/*
 * Stand-in for AMap's location client (see AMapLocation): hands on to Android's LocationManager.
 * Fixes of the enabled providers (GPS, network, by the option's mode) reach the listener on the
 * main thread; with no provider or no permission the listener gets a non-zero error code.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixes come only from Android's LocationManager providers enabled on the device, picked by the
 * option's mode, whereas AMap's own client also positions through AMap's keyed cloud service. A
 * single-fix option stops all updates before the first delivery, and a cached last-known fix is
 * handed on at once when the option allows it.
 */
public class AMapLocationClient {
    private static final int ERROR_NO_POSITION = 12;
    private final LocationManager manager;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final List<LocationListener> updates = new ArrayList<>();

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        List<String> providers = new ArrayList<>();
        for (String provider : order()) {
            if (manager.isProviderEnabled(provider)) {
                providers.add(provider);
            }
        }
        if (providers.isEmpty()) {
            deliver(new AMapLocation(ERROR_NO_POSITION, "定位服务未开启"));
            return;
        }
        try {
            if (option.locationCacheEnable) {
                for (String provider : providers) {
                    Location last = manager.getLastKnownLocation(provider);
                    if (last != null) {
                        deliver(new AMapLocation(last));
                        if (option.onceLocation || option.onceLocationLatest) {
                            return;
                        }
                        break;
                    }
                }
            }
            for (String provider : providers) {
                LocationListener listener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        deliver(new AMapLocation(location));
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                };
                updates.add(listener);
                manager.requestLocationUpdates(provider, option.interval, 0, listener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            deliver(new AMapLocation(ERROR_NO_POSITION, "缺少定位权限"));
        }
    }

    private String[] order() {
        switch (option.locationMode) {
            case Device_Sensors:
                return new String[]{LocationManager.GPS_PROVIDER};
            case Battery_Saving:
                return new String[]{LocationManager.NETWORK_PROVIDER};
            default:
                return option.gpsFirst ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                        : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER};
        }
    }

    private void deliver(AMapLocation location) {
        if (option.onceLocation || option.onceLocationLatest) {
            stop();
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private void stop() {
        for (LocationListener update : updates) {
            manager.removeUpdates(update);
        }
        updates.clear();
    }

    public void onDestroy() {
        stop();
        listener = null;
    }
}
