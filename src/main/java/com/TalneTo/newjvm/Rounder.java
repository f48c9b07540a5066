/*
 * Crops the largest centred square from the source and paints it as a disc.
 */
package com.TalneTo.newjvm;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Cuts the profile photo to a circle.
 */
public class Rounder {

	public Bitmap getRoundedShape(Bitmap source) {
		int size = Math.min(source.getWidth(), source.getHeight());
		Bitmap target = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(target);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		// The shift centres the square. A 200 by 100 source gives size 100 and a shift of -50, 0;
		// the circle at (100, 50) with radius 50 then fills the 100 by 100 target.
		canvas.translate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
		canvas.drawCircle(source.getWidth() / 2f, source.getHeight() / 2f, size / 2f, paint);
		return target;
	}
}
