// Stand-in for the AndEngine Box2D extension: it renders nothing; libGDX's Box2D does the physics.
package org.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;

/**
 * Hands out vectors; nothing is pooled, a new one is made each time.
 */
public class Vector2Pool {
	public static Vector2 obtain(float pX, float pY) {
		return new Vector2(pX, pY);
	}
}
