/*
 * A magazine cover record: an id and a path string.
 */
package com.app.wearwatchface.model;

public class MagzineCoverInfo {

    public int id;
    public String path;
}
