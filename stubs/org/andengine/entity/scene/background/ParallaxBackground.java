// Stand-in for the AndEngine game engine (no renderer here): a background colour with entities drawn behind the scene.
package org.andengine.entity.scene.background;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.util.color.Color;

public class ParallaxBackground {
	private final Color mColor;
	private final List<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();

	public ParallaxBackground(float red, float green, float blue) {
		mColor = new Color(red, green, blue);
	}

	/**
	 * Kept only; AndEngine draws each, shifted by its factor.
	 */
	public void attachParallaxEntity(ParallaxEntity parallaxEntity) {
		mParallaxEntities.add(parallaxEntity);
	}

	public static class ParallaxEntity {
		final float mParallaxFactor;
		final Entity mEntity;

		public ParallaxEntity(float parallaxFactor, Entity entity) {
			mParallaxFactor = parallaxFactor;
			mEntity = entity;
		}
	}
}
