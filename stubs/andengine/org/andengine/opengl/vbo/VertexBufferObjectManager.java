// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.opengl.vbo;

/**
 * Handed to every shape; nothing is drawn, so it manages nothing.
 */
public class VertexBufferObjectManager {
}
