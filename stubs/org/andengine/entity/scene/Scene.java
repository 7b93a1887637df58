// Stand-in for the AndEngine game engine (no renderer here): the root of what is shown; it keeps its background and hands a touch to the
// registered touch areas that contain the point, the last registered first.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final List<Sprite> mTouchAreas = new ArrayList<Sprite>();
	private ParallaxBackground mBackground;

	/**
	 * The background is only stored here; AndEngine draws it behind the scene.
	 */
	public void setBackground(ParallaxBackground background) {
		mBackground = background;
	}

	public void registerTouchArea(Sprite touchArea) {
		mTouchAreas.add(touchArea);
	}

	public boolean onSceneTouchEvent(TouchEvent sceneTouchEvent) {
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			Sprite area = mTouchAreas.get(i);
			if (area.contains(sceneTouchEvent.getX(), sceneTouchEvent.getY())) {
				float[] local = area.convertSceneToLocalCoordinates(sceneTouchEvent.getX(), sceneTouchEvent.getY());
				if (area.onAreaTouched(sceneTouchEvent, local[0], local[1])) {
					return true;
				}
			}
		}
		return false;
	}
}
