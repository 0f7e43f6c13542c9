/*
 * Static brick that counts down hits and shows the remaining count as centred text on itself. Each
 * contact passed to onContact lowers the counter and refreshes the text, and once the count
 * reaches zero the brick asks the game to remove it.
 */
package com.nq.game.pool.sprites.obstacles;

import android.util.Log;

import com.nq.game.common.Game;
import com.nq.game.pool.engine.PoolGame;
import com.nq.game.pool.graphic.PoolGraphicInfo;
import com.nq.game.pool.sprites.ContactAware;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontUtils;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A Brick Obstacle that is destroyed after a number of contacts with objects
 * 
 *
 */
public class DestroyableOnContactBrickObstacle extends StaticBrickObstacle implements ContactAware {
	
	private static final String TAG = "DestroyableOnContactBrickObstacle";
	
	private int hitsLeft;
	private final Text text;

	public DestroyableOnContactBrickObstacle(Game game, int regionId, PoolGraphicInfo graphicInfo, float pX,
			float pY, VertexBufferObjectManager pVertexBufferObjectManager, int hitsToDestroy) {
		super(game, regionId, graphicInfo, pX, pY, pVertexBufferObjectManager);
		hitsLeft = hitsToDestroy;
		String textValue = String.valueOf(hitsLeft);
		Font textFont = game.uiManager.uiInfo.defaultFont;
		// Centres the label in the brick's local coordinates: a 100-wide brick with a 20-wide
		// label gives x = 50 - 10 = 40.
		float textX = (getWidth() / 2) - (FontUtils.measureText(textFont, textValue) / 2);
		float textY = (getHeight() / 2) - (textFont.getLineHeight() / 2);
		text = new Text(textX, textY, textFont, textValue, pVertexBufferObjectManager);
		attachChild(text);
	}

	/* (non-Javadoc)
	 * @see com.nq.game.pool.sprites.ContactAware#onContact(org.andengine.entity.sprite.Sprite)
	 */
	@Override
	public void onContact(Sprite sprite) {
		Log.d(TAG, "Contact");
		hitsLeft--;
		updateText();
		Log.d(TAG, "hitsLeft:" + hitsLeft);
		// A start count of zero or less also triggers removal on the first contact, and the shown
		// count can then go negative.
		if (hitsLeft <= 0) {
			((PoolGame) game).removeEntity(this);
		}
	}
	
	private void updateText() {
		text.setText(String.valueOf(hitsLeft));
	}
	
}
