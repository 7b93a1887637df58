// Stand-in for the AndEngine game engine (no renderer here): a renderer would keep the loaded fonts' glyph textures; there is none here.
package org.andengine.opengl.font;

public class FontManager {
}
