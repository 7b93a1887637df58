// Stand-in for the AndEngine game engine (no renderer here): an entity that shows a texture region, as wide and high as the region;
// as a touch area it takes the rectangle as drawn.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
	private final ITextureRegion mTextureRegion;

	public Sprite(float x, float y, ITextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y);
		mTextureRegion = textureRegion;
	}

	public float getWidth() {
		return mTextureRegion.getWidth();
	}

	public float getHeight() {
		return mTextureRegion.getHeight();
	}

	/** Whether a point in this sprite's own coordinates lies on it. */
	public boolean contains(float localX, float localY) {
		return localX >= 0 && localY >= 0 && localX <= getWidth() && localY <= getHeight();
	}

	public boolean onAreaTouched(TouchEvent sceneTouchEvent, float touchAreaLocalX, float touchAreaLocalY) {
		return false;
	}
}
