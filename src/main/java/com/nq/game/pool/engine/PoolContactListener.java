package com.nq.game.pool.engine;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.nq.game.pool.sprites.BaseBallSprite;
import com.nq.game.pool.sprites.ContactAware;
import com.nq.game.pool.sprites.HoleSprite;

import org.andengine.entity.sprite.Sprite;

/**
 * Turns Box2D contacts into game events: a ball centre entering a hole pots the ball, and a
 * ContactAware sprite is told which sprite touched it. Every body carries its sprite as user data.
 * Both events run on the engine's update queue, because bodies must not be destroyed during the
 * physics step.
 */
class PoolContactListener implements ContactListener {

	private final PoolGame game;

	PoolContactListener(PoolGame pGame) {
		game = pGame;
	}

	@Override
	public void beginContact(Contact pContact) {
		final Object a = pContact.getFixtureA().getBody().getUserData();
		final Object b = pContact.getFixtureB().getBody().getUserData();
		if (a instanceof HoleSprite && b instanceof BaseBallSprite) {
			ballInHole((BaseBallSprite) b);
		} else if (b instanceof HoleSprite && a instanceof BaseBallSprite) {
			ballInHole((BaseBallSprite) a);
		}
		if (a instanceof ContactAware && b instanceof Sprite) {
			onContact((ContactAware) a, (Sprite) b);
		}
		if (b instanceof ContactAware && a instanceof Sprite) {
			onContact((ContactAware) b, (Sprite) a);
		}
	}

	private void ballInHole(final BaseBallSprite pBall) {
		game.engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				game.ballInHole(pBall);
			}
		});
	}

	private void onContact(final ContactAware pAware, final Sprite pOther) {
		game.engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				pAware.onContact(pOther);
			}
		});
	}

	@Override
	public void endContact(Contact pContact) {
	}

	@Override
	public void preSolve(Contact pContact, Manifold pOldManifold) {
	}

	@Override
	public void postSolve(Contact pContact, ContactImpulse pImpulse) {
	}

}
