package com.app.wearwatchface.interfaces;

/**
 * Blocks (false) or frees (true) the screen behind a dialog or a send under way.
 */
public interface IViewBlockListener {

	void enableDisableView(boolean isViewEnable);
}
