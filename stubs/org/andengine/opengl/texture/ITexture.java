// Stand-in for the AndEngine game engine (no renderer here): an image that a renderer would upload and draw from.
package org.andengine.opengl.texture;

public interface ITexture {
}
