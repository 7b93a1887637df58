// Stand-in for the AndEngine game engine (no renderer here): the part of the scene that a renderer would show.
package org.andengine.engine.camera;

public class Camera {
	/**
	 * The bounds are dropped here, unlike AndEngine's Camera, which keeps them.
	 */
	public Camera(float x, float y, float width, float height) {
	}
}
