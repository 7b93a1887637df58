// Stand-in for the AndEngine game engine (no renderer here): keeps the render surface at the given ratio (there is no surface to size here).
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(float width, float height) {
	}
}
