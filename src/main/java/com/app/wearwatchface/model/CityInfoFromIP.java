package com.app.wearwatchface.model;

/**
 * The city that the IP location service names.
 */
public class CityInfoFromIP {

    public String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
