/*
 * Stand-in for AMap's map location source (see com.amap.api.location.AMapLocation); the app only
 * names its listener type.
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
