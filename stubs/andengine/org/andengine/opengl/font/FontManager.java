// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.opengl.font;

/**
 * Fonts keep their own state, so the manager holds nothing.
 */
public class FontManager {
}
