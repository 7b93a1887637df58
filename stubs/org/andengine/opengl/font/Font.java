// Stand-in for the AndEngine game engine (no renderer here): a typeface at a size, which measures the texts drawn in it.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
	private final Paint mPaint = new Paint();

	Font(Typeface typeface, float size, boolean antiAlias, int color) {
		mPaint.setTypeface(typeface);
		mPaint.setTextSize(size);
		mPaint.setAntiAlias(antiAlias);
		mPaint.setColor(color);
	}

	/** A renderer would draw the glyphs into the font's texture here; there is none. */
	public void load() {
	}

	public float measureText(CharSequence text) {
		return mPaint.measureText(text, 0, text.length());
	}

	public float getLineHeight() {
		Paint.FontMetrics metrics = mPaint.getFontMetrics();
		return metrics.descent - metrics.ascent;
	}
}
