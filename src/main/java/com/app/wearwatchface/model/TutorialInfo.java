package com.app.wearwatchface.model;

/**
 * One tutorial page: an asset path, or an http or https address of its image.
 */
public class TutorialInfo {

    public String image_path;
}
