// Stand-in for the AndEngine game engine (no renderer here): how the lines of a text are aligned.
package org.andengine.util;

public enum HorizontalAlign {
	CENTER
}
