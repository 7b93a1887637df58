// Stand-in for the AndEngine game engine (no renderer here): a thing in the scene, with the position, visibility, scale, scale centre, colour and
// children that a renderer would draw (an entity has one parent at a time), updated on each tick unless ignore-update is set.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.util.color.Color;

public class Entity {
	private final List<Entity> mChildren = new ArrayList<Entity>();
	private Entity mParent;
	private float mX;
	private float mY;
	private boolean mVisible = true;
	private boolean mIgnoreUpdate;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private float mScaleCenterX;
	private float mScaleCenterY;
	private Color mColor = Color.WHITE;

	public Entity() {
	}

	public Entity(float x, float y) {
		mX = x;
		mY = y;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setX(float x) {
		mX = x;
	}

	public void setY(float y) {
		mY = y;
	}

	public void setPosition(float x, float y) {
		mX = x;
		mY = y;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean visible) {
		mVisible = visible;
	}

	public boolean isIgnoreUpdate() {
		return mIgnoreUpdate;
	}

	public void setIgnoreUpdate(boolean ignoreUpdate) {
		mIgnoreUpdate = ignoreUpdate;
	}

	public float getScaleX() {
		return mScaleX;
	}

	public void setScale(float scaleX, float scaleY) {
		mScaleX = scaleX;
		mScaleY = scaleY;
	}

	public void setScaleCenter(float scaleCenterX, float scaleCenterY) {
		mScaleCenterX = scaleCenterX;
		mScaleCenterY = scaleCenterY;
	}

	public Color getColor() {
		return mColor;
	}

	public void setColor(Color color) {
		mColor = color;
	}

	public void attachChild(Entity child) {
		if (child.mParent != null) {
			throw new IllegalStateException("The entity already has a parent.");
		}
		child.mParent = this;
		mChildren.add(child);
	}

	/** Turns a point of the scene into this entity's own coordinates, undoing its position and its scale about the scale centre. */
	public float[] convertSceneToLocalCoordinates(float x, float y) {
		// Only this entity's own position and scale are undone here; AndEngine also undoes its
		// rotation and its parents' transforms.
		return new float[] { mScaleCenterX + (x - mX - mScaleCenterX) / mScaleX,
				mScaleCenterY + (y - mY - mScaleCenterY) / mScaleY };
	}

	public void onUpdate(float secondsElapsed) {
		if (!mIgnoreUpdate) {
			onManagedUpdate(secondsElapsed);
		}
	}

	protected void onManagedUpdate(float secondsElapsed) {
		for (Entity child : new ArrayList<Entity>(mChildren)) {
			child.onUpdate(secondsElapsed);
		}
	}
}
