// Stand-in for the AndEngine game engine (no renderer here): a sprite that is pressed as a button.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ButtonSprite extends Sprite {
	/**
	 * There is no pressed state or click listener here, unlike AndEngine's button, which switches
	 * state on touch.
	 */
	public ButtonSprite(float x, float y, ITextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, textureRegion, vertexBufferObjectManager);
	}
}
