/*
 * Holds a place's latitude and longitude as unparsed strings, exposed both as public fields and
 * through getters.
 */
package com.example.jgs.driverlogistics.model;

/**
 * A geocoded place.
 */
public class address {
    public String latitude;
    public String longitude;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
