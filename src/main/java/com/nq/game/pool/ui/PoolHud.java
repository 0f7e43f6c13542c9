/*
 * In-game HUD holding the fire button and the two rotate buttons, placed along the bottom edge of
 * the board and registered as touch areas. hideControls hides all three unconditionally, while
 * showControls is ignored unless the cue is visible, so callers may ask to show the controls at
 * any time without exposing them while no cue is on screen.
 */
package com.nq.game.pool.ui;

import android.util.Log;

import com.nq.game.common.ui.BaseHud;
import com.nq.game.pool.engine.GameContext;
import com.nq.game.pool.engine.PoolGame;
import com.nq.game.pool.ui.sprites.FireButtonSprite;
import com.nq.game.pool.ui.sprites.RotateAntiClockwiseButtonSprite;
import com.nq.game.pool.ui.sprites.RotateClockwiseButtonSprite;

/**
 * The in game pool Hud
 * 
 * 
 */
public class PoolHud extends BaseHud {
    
    private static final String TAG = "PoolHud";
    
    public final FireButtonSprite fireButton;
    public final RotateAntiClockwiseButtonSprite rotateAntiClockwiseButton;
    public final RotateClockwiseButtonSprite rotateClockwiseButton;
    
    public PoolHud(PoolGame game) {
        super(game.engine.getCamera(), game.uiManager.uiInfo);
        
        Log.d(TAG, "create Start");
        
        // Binds a touch that starts on a button to that button for the whole gesture, so moves and
        // the final lift still reach it after the finger slides off.
        setTouchAreaBindingOnActionDownEnabled(true);
        
        Log.d(TAG, "engine" + game.engine);
        
        // The buttons sit in a row just below the board, at x = 0, 200 and 305. SceneTouchListener
        // treats rotateClockwiseButton as the rightmost control.
        fireButton = new FireButtonSprite(game.graphicInfo, 0, GameContext.getBoardHeight(), game);
        attachChild(fireButton);
        registerTouchArea(fireButton);
        
        rotateAntiClockwiseButton = new RotateAntiClockwiseButtonSprite(game.graphicInfo, 200, GameContext.getBoardHeight(), game);
        attachChild(rotateAntiClockwiseButton);
        registerTouchArea(rotateAntiClockwiseButton);
        
        rotateClockwiseButton = new RotateClockwiseButtonSprite(game.graphicInfo, 305, GameContext.getBoardHeight(), game);
        attachChild(rotateClockwiseButton);
        registerTouchArea(rotateClockwiseButton);
        
        Log.d(TAG, "create End");
        
    }
    
    @Override
    public void showControls() {
        // Only show if the cue is shown
        if (GameContext.getCueSprite().isVisible()) {
            // The three buttons always change visibility together, so the HUD never shows a
            // partial set.
            fireButton.setVisible(true);
            rotateAntiClockwiseButton.setVisible(true);
            rotateClockwiseButton.setVisible(true);
        }
    }
    
    @Override
    public void hideControls() {
        fireButton.setVisible(false);
        rotateAntiClockwiseButton.setVisible(false);
        rotateClockwiseButton.setVisible(false);
    }
    
}
