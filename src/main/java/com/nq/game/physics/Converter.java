/*
 * Converts between screen pixels and physics meters at a fixed 32 pixels per meter, and turns an
 * angle into a unit direction vector.
 */
package com.nq.game.physics;

import com.badlogic.gdx.math.Vector2;

import org.andengine.extension.physics.box2d.util.Vector2Pool;

public class Converter {

    public static final float PIXEL_TO_METER_RATIO = 32.0f;

    public static float toPixels(float aMetersValue) {
        return aMetersValue * Converter.PIXEL_TO_METER_RATIO;
    }

    public static Vector2 toPixels(Vector2 aMetersValue) {
        // Returns a new Vector2, so the input vector is left unchanged.
        return new Vector2(Converter.toPixels(aMetersValue.x), Converter.toPixels(aMetersValue.y));
    }

    public static float toMeter(float aPixelValue) {
        return aPixelValue / Converter.PIXEL_TO_METER_RATIO;
    }

    public static Vector2 toMeter(Vector2 aPixelValue) {
        return new Vector2(Converter.toMeter(aPixelValue.x), Converter.toMeter(aPixelValue.y));
    }

    public static Vector2 angleToVector(double aRadian) {
        // Unlike the conversions, this vector comes from Vector2Pool and can be handed back with
        // Vector2Pool.recycle; e.g. 0 radians gives (1, 0).
        return Vector2Pool.obtain((float) Math.cos(aRadian), (float) Math.sin(aRadian));
    }
}
