package com.app.sjwyx.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A blurred copy of a picture, for the header behind the avatar.
 */
public class ImageBlurUtils {

	/** A box blur of the given radius in pixels, across and then down. */
	public static Bitmap blur(Context context, Bitmap source, float radius) {
		int width = source.getWidth();
		int height = source.getHeight();
		int r = Math.max(1, Math.round(radius));
		int[] pixels = new int[width * height];
		source.getPixels(pixels, 0, width, 0, 0, width, height);
		int[] pass = new int[pixels.length];
		boxBlur(pixels, pass, width, height, r, 1, width);
		boxBlur(pass, pixels, height, width, r, width, 1);
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
	}

	/** Averages each line of length n over a window of 2r+1; step moves along, lineStep to the next line. */
	private static void boxBlur(int[] in, int[] out, int n, int lines, int r, int step, int lineStep) {
		for (int line = 0; line < lines; line++) {
			int base = line * lineStep;
			for (int i = 0; i < n; i++) {
				int a = 0, red = 0, green = 0, blue = 0, count = 0;
				for (int k = Math.max(0, i - r); k <= Math.min(n - 1, i + r); k++) {
					int c = in[base + k * step];
					a += c >>> 24;
					red += (c >> 16) & 0xff;
					green += (c >> 8) & 0xff;
					blue += c & 0xff;
					count++;
				}
				out[base + i * step] = (a / count) << 24 | (red / count) << 16 | (green / count) << 8 | blue / count;
			}
		}
	}
}
