/*
 * Pairs an id with a magazine path string.
 */
package com.app.wearwatchface.model;

public class MagazineLibraryInfo {

    public int id;

    public String magazine_path;

    /**
     * Sets id to 0 and leaves magazine_path null.
     */
    public MagazineLibraryInfo() {
        id=0;
    }

    public MagazineLibraryInfo(int id, String magazine_path) {
        this.id = id;
        this.magazine_path = magazine_path;
    }
}
