/*
 * Draws the fallback ambient face from the current time onto a canvas. initAmbientModeHandler must
 * run first: it sets the context and the three shared paints that drawDefaultAmbiant reuses on
 * every frame. Each size goes through px, so the same design numbers fit any screen scale.
 */
package com.app.wearwatchface.handler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Calendar;

/**
 * The default ambient faces, white on black, chosen by key: 1 an analog face with hour and minute
 * hands, 2 a digital "HH:mm" face. Sizes are the watch face's design units times the scale.
 */
public class AmbiantModeHandler {

	static Context context;
	static Paint background_paint;
	static Paint hand_paint;
	static Paint text_paint;

	public static void initAmbientModeHandler(Context _context) {
		context = _context;
		background_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		background_paint.setColor(Color.BLACK);
		hand_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		hand_paint.setColor(Color.WHITE);
		hand_paint.setStrokeCap(Paint.Cap.ROUND);
		text_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		text_paint.setColor(Color.WHITE);
		text_paint.setTextAlign(Paint.Align.CENTER);
	}

	private static int px(int design, int scale) {
		return WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(design * scale);
	}

	public static void drawDefaultAmbiant(Canvas canvas, float center_x, float center_y, int ambiant_key, int scale) {
		Calendar now = Calendar.getInstance();
		canvas.drawCircle(center_x, center_y, px(320, scale), background_paint);
		// Any key other than 2 falls through to the analog face.
		if (ambiant_key == 2) {
			text_paint.setTextSize(px(150, scale));
			// HOUR_OF_DAY gives zero-padded 24-hour time, e.g. 9:05 pm shows 21:05. The offset
			// lowers the baseline so the digits sit near the centre.
			canvas.drawText(String.format("%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)), center_x, center_y + px(50, scale), text_paint);
		} else {
			// The minute hand moves six degrees a minute and ignores seconds. The hour hand moves
			// thirty degrees an hour plus the minute fraction, so at 3:30 it sits at 105 degrees.
			double minute_angle = Math.toRadians(now.get(Calendar.MINUTE) * 6);
			double hour_angle = Math.toRadians((now.get(Calendar.HOUR) + now.get(Calendar.MINUTE) / 60.0) * 30);
			hand_paint.setStrokeWidth(px(12, scale));
			// Sine gives x and minus cosine gives y because canvas y grows downward, so 0 degrees
			// points to 12 and 90 degrees to 3.
			canvas.drawLine(center_x, center_y, center_x + (float) Math.sin(hour_angle) * px(160, scale), center_y - (float) Math.cos(hour_angle) * px(160, scale), hand_paint);
			hand_paint.setStrokeWidth(px(6, scale));
			canvas.drawLine(center_x, center_y, center_x + (float) Math.sin(minute_angle) * px(250, scale), center_y - (float) Math.cos(minute_angle) * px(250, scale), hand_paint);
		}
	}
}
