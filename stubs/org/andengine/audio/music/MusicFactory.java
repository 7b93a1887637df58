// Stand-in for the AndEngine game engine (no renderer here): makes music from a sound asset under the set base path.
package org.andengine.audio.music;

import java.io.IOException;

import android.content.Context;

public final class MusicFactory {
	private static String sAssetBasePath = "";

	private MusicFactory() {
	}

	public static void setAssetBasePath(String assetBasePath) {
		sAssetBasePath = assetBasePath;
	}

	/** Throws IOException when the asset is missing. */
	public static Music createMusicFromAsset(MusicManager musicManager, Context context, String assetPath) throws IOException {
		context.getAssets().open(sAssetBasePath + assetPath).close();
		return new Music();
	}
}
