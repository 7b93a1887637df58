// Stand-in for the AndEngine game engine (no renderer here): a scene drawn through its own camera.
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;

public class CameraScene extends Scene {
	/**
	 * The camera is dropped here, unlike AndEngine, which draws and takes touches through it.
	 */
	public CameraScene(Camera camera) {
	}
}
