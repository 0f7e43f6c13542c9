// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.opengl.shader;

/**
 * Nothing is drawn, so a shader program holds nothing.
 */
public class ShaderProgram {
}
