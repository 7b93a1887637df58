// Stand-in for the AndEngine game engine (no renderer here): a part of a texture, with its size in pixels.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
