// Stand-in for the AndEngine game engine (no renderer here): the view that the game is drawn in; it hands each touch to the engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class RenderSurfaceView extends View {
	public RenderSurfaceView(Context context) {
		super(context);
	}

	/**
	 * Only touches are wired here; AndEngine also draws the engine's frames in this view.
	 */
	public void setRenderer(Engine engine, SimpleBaseGameActivity rendererListener) {
		setOnTouchListener(engine);
	}
}
