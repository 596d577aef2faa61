package com.app.wearwatchface.interfaces;

import android.view.View;

/**
 * Told when the tutorial dialog's button is tapped: the page shown and that page's root view.
 */
public interface ITutorialDialogButtonListener {

	void onTutorialDialogButtonClick(int position, View page_view);
}
