package com.module.utilityfunctionlib;

import android.graphics.Color;

import java.util.Random;

/**
 * Colour and number helpers.
 */
public class UtilsGeneral {

	private static final Random random = new Random();

	/** "#RRGGBB" or "#AARRGGBB" to a colour int. */
	public static int convertStringToIntegerColor(String color) {
		return Color.parseColor(color);
	}

	/** Puts an alpha of the given opacity (0 to 1) in front of a "#RRGGBB" colour. */
	public static String addTransparencyToColor(String color, float opacity) {
		return String.format("#%02X%s", Math.round(opacity * 255), color.substring(color.length() - 6));
	}

	/** A random number from min to max, both included. */
	public static int getRandomNumber(int min, int max) {
		return min + random.nextInt(max - min + 1);
	}
}
