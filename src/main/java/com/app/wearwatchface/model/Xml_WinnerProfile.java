/*
 * A winner's profile details, all held as strings, including age, weight and height.
 */
package com.app.wearwatchface.model;

public class Xml_WinnerProfile {

    public String name;
    public String sex;
    public String age;
    public String weight;
    public String height;
    public String country;
    public String city;
}
