/*
 * Holds one location fix as speed, latitude, longitude, time and angle, each with a getter and
 * setter; the fields are private, so a JSON writer sees them only through these accessors.
 */
package com.example.jgs.driverlogistics.model;

/**
 * One location fix of the track upload; fastjson writes it through the getters.
 */
public class RealAddres {
    private float speed;
    private double latitude;
    private double longitude;
    /**
     * No unit is fixed here for time; the value is stored exactly as the caller sets it.
     */
    private long time;
    private float angle;

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }
}
