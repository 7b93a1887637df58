// Stand-in for the AndEngine game engine (no renderer here): an entity that shows a line of text, as wide and high as its font measures it.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final Font mFont;
	private CharSequence mText;

	public Text(float x, float y, Font font, CharSequence text, TextOptions textOptions,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y);
		mFont = font;
		mText = text;
	}

	public CharSequence getText() {
		return mText;
	}

	/**
	 * Unlike AndEngine, there is no cap at the first text's length.
	 */
	public void setText(CharSequence text) {
		mText = text;
	}

	public float getWidth() {
		return mFont.measureText(mText);
	}

	public float getHeight() {
		return mFont.getLineHeight();
	}
}
