// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.opengl.vbo;

/**
 * Nothing is drawn, so a vertex buffer has no members.
 */
public interface IVertexBufferObject {
}
