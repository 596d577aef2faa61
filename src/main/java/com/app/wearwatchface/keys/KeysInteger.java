/*
 * Integer constants: HTTP response codes, the builder target, feedback dialog types and the three
 * night mode types.
 */
package com.app.wearwatchface.keys;

/**
 * Integer keys shared by the app.
 */
public class KeysInteger {

    public static final int RESPONSE_CODE_SUCCESS = 200;
    public static final int RESPONSE_CODE_FILE_NOT_FOUND = 404;

    public static final int KEY_BUILDER_FOR_HANDHELD = 1;

    /**
     * These values are matched against the entries of ConfigApp.LIST_FEEDBACK_DIALOG_TYPE.
     */
    public static final int KEY_FEEDBACK_DIALOG_TYPE_ON_APP_EXIT = 1;
    public static final int KEY_FEEDBACK_DIALOG_TYPE_FORCE_ON_AUTOUPDATE = 2;

    public static final int KEY_NIGHTMODE_TYPE_AUTO = 1;
    public static final int KEY_NIGHTMODE_TYPE_MANUAL = 2;
    public static final int KEY_NIGHTMODE_TYPE_DISABLE = 3;
}
