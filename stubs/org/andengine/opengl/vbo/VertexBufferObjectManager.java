// Stand-in for the AndEngine game engine (no renderer here): holds the vertex buffers that a renderer would draw from (none here).
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
