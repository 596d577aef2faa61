package com.gc.module.uibuilder;

/**
 * A design space and its mapping onto a screen or canvas.
 */
public class UIBuilder {

	public UIMappingInfo _uiUiMappingInfo;

	public UIBuilder(UIMappingInfo _uiUiMappingInfo) {
		this._uiUiMappingInfo = _uiUiMappingInfo;
	}
}
