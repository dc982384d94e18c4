package com.weldelio.common.common.modle.extra;

import java.io.Serializable;

/**
 * A route to show (RouteActivity): the start point (la, lon), the end point (laTwo, lonTow), the
 * end's address, the distance as text, and the kind of route (type, 4: a task's route).
 */
public class RouteExtra implements Serializable {
    private static final long serialVersionUID = 1L;
    private String address;
    private String distance;
    private double la;
    private double lon;
    private double laTwo;
    private double lonTow;
    private int type;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public double getLa() {
        return la;
    }

    public void setLa(double la) {
        this.la = la;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLaTwo() {
        return laTwo;
    }

    public void setLaTwo(double laTwo) {
        this.laTwo = laTwo;
    }

    public double getLonTow() {
        return lonTow;
    }

    public void setLonTow(double lonTow) {
        this.lonTow = lonTow;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
