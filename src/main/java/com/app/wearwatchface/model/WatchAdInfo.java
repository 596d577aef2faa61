/*
 * Describes one advertised watch: id, category, rank, names, brand, type, logo, download and
 * package strings, a paid flag, and lists of banner, innovative and billboard ads.
 */
package com.app.wearwatchface.model;

import java.util.ArrayList;

public class WatchAdInfo {
    public int id;

    public String category;

    public int rank;

    public int logo_type;

    public boolean isPaid;

    /**
     * Each ad status flag sits beside its own list; nothing here keeps a flag in step with its
     * list's contents.
     */
    public boolean billboard_ad_status;

    public boolean banner_ad_status;

    public boolean innovative_ad_status;

    public String name;

    public String model;

    public String brand;

    public String watch_type;

    public String logo;

    public String tiny_download_url;

    public String packageinfo;


    public ArrayList<BannerAdInfo> list_banner_ad;

    public ArrayList<InnovativeAdInfo> list_innovative_ad;

    public ArrayList<BillboardAdInfo> list_billboard_ad;

}
