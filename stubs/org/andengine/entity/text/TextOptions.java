// Stand-in for the AndEngine game engine (no renderer here): how a Text lays out its lines (the texts here are one line each).
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions {
	/**
	 * The alignment is dropped here, unlike AndEngine, which keeps it.
	 */
	public TextOptions(HorizontalAlign horizontalAlign) {
	}
}
