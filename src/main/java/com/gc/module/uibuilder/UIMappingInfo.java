package com.gc.module.uibuilder;

/**
 * Maps design units to pixels: a design width and height onto a width and height in pixels.
 */
public class UIMappingInfo {

	float design_width;
	float design_height;
	int pixel_width;
	int pixel_height;

	public UIMappingInfo(float design_width, float design_height, int pixel_width, int pixel_height) {
		this.design_width = design_width;
		this.design_height = design_height;
		this.pixel_width = pixel_width;
		this.pixel_height = pixel_height;
	}

	public int getPX(int design_x) {
		return Math.round(design_x * pixel_width / design_width);
	}

	public int getPY(int design_y) {
		return Math.round(design_y * pixel_height / design_height);
	}
}
