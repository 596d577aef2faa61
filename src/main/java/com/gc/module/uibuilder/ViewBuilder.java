package com.gc.module.uibuilder;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Sizes a view in design units: widths, left and right margins in the design's x units, heights,
 * top and bottom margins and text sizes in its y units.
 */
public class ViewBuilder {

	View view;
	UIBuilder uiBuilder;

	public ViewBuilder(View view, UIBuilder uiBuilder) {
		this.view = view;
		this.uiBuilder = uiBuilder;
	}

	private ViewGroup.MarginLayoutParams params() {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		} else if (!(params instanceof ViewGroup.MarginLayoutParams)) {
			params = new ViewGroup.MarginLayoutParams(params);
		}
		return (ViewGroup.MarginLayoutParams) params;
	}

	private int x(int design) {
		return uiBuilder._uiUiMappingInfo.getPX(design);
	}

	private int y(int design) {
		return uiBuilder._uiUiMappingInfo.getPY(design);
	}

	public void width(int design) {
		ViewGroup.MarginLayoutParams params = params();
		params.width = x(design);
		view.setLayoutParams(params);
	}

	public void height(int design) {
		ViewGroup.MarginLayoutParams params = params();
		params.height = y(design);
		view.setLayoutParams(params);
	}

	/** A height in the design's x units, so that it keeps its ratio to the width. */
	public void heightAsWidth(int design) {
		ViewGroup.MarginLayoutParams params = params();
		params.height = x(design);
		view.setLayoutParams(params);
	}

	/** A square of the given side, in x units. */
	public void dimention(int design) {
		ViewGroup.MarginLayoutParams params = params();
		params.width = x(design);
		params.height = x(design);
		view.setLayoutParams(params);
	}

	public void marginTop(int design) {
		ViewGroup.MarginLayoutParams params = params();
		params.topMargin = y(design);
		view.setLayoutParams(params);
	}

	public void marginBottom(int design) {
		ViewGroup.MarginLayoutParams params = params();
		params.bottomMargin = y(design);
		view.setLayoutParams(params);
	}

	public void marginLeft(int design) {
		ViewGroup.MarginLayoutParams params = params();
		params.leftMargin = x(design);
		view.setLayoutParams(params);
	}

	public void marginRight(int design) {
		ViewGroup.MarginLayoutParams params = params();
		params.rightMargin = x(design);
		view.setLayoutParams(params);
	}

	public void textSize(int design) {
		((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, y(design));
	}
}
