package com.app.wearwatchface.interfaces;

import android.view.View;

/**
 * A tap on an image view that UIComponentHandler built.
 */
public interface IImageViewUIItemListener {

	void onImageViewClick(View v);
}
