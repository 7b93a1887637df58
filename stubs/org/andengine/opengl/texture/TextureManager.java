// Stand-in for the AndEngine game engine (no renderer here): a renderer would upload the loaded textures; there is none to upload to.
package org.andengine.opengl.texture;

public class TextureManager {
	public void loadTexture(ITexture texture) {
	}
}
