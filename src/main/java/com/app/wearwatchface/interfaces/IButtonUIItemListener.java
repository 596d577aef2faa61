package com.app.wearwatchface.interfaces;

import android.view.View;

/**
 * A tap on a button that UIComponentHandler built.
 */
public interface IButtonUIItemListener {

	void onButtonClick(View v);
}
