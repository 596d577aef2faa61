package com.app.wearwatchface.resources;

import android.view.View;

/**
 * A dialog that no screen of the program includes: its pages (see the README) build with it.
 */
public class DialogResources_MagazineContest {

	public View full_container_dialog_magazine_contest_include;
}
