// Stand-in for the AndEngine game engine (no renderer here): makes a font from a font asset.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public final class FontFactory {
	private FontFactory() {
	}

	public static Font createFromAsset(FontManager fontManager, ITexture texture, AssetManager assetManager,
			String assetPath, float size, boolean antiAlias, int color) {
		return new Font(Typeface.createFromAsset(assetManager, assetPath), size, antiAlias, color);
	}
}
