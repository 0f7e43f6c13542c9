/*
 * Adds one statically held PhysicsWorld to the engine game context; it stays null until
 * setPhysicsWorld is called.
 */
package com.nq.game.physics.engine;

import org.andengine.extension.physics.box2d.PhysicsWorld;

public class GameContext extends com.nq.game.engine.GameContext {

    private static PhysicsWorld mPhysicsWorld;

    public static void setPhysicsWorld(PhysicsWorld pPhysicsWorld) {
        GameContext.mPhysicsWorld = pPhysicsWorld;
    }

    public static PhysicsWorld getPhysicsWorld() {
        return GameContext.mPhysicsWorld;
    }
}
