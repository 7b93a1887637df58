// Stand-in for the AndEngine game engine (no renderer here): the engine's music, which plays on no sound device here.
package org.andengine.audio.music;

public class MusicManager {
}
