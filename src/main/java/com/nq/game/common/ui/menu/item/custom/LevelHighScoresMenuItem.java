/*
 * Menu entry that logs an analytics event and then, on the UI thread, shows the high-score board
 * for the level currently loaded, before the modal base class finishes the click.
 */
package com.nq.game.common.ui.menu.item.custom;

import com.nq.game.analytic.Tracker;
import com.nq.game.common.Game;
import com.nq.game.common.ui.menu.item.ModalMenuItem;
import com.nq.ui.MessageCallBack;

public class LevelHighScoresMenuItem extends ModalMenuItem {
    public LevelHighScoresMenuItem(Game game) {
        super("High scores", game);
    }

    @Override
    protected void onClick() {
        Tracker.trackEvent(game.state + "Menu", "HighScores", "Level " + game.levelManager.getCurrentLevelName(), -1);
        game.context.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The callback's close and cancel handlers are empty, so dismissing the board
                // triggers nothing further here.
                game.globalScore.show(game.levelManager.getCurrentLevelName(), new MessageCallBack() {
                    @Override
                    protected void onClose() {
                    }

                    @Override
                    protected void onCancel() {
                    }
                });
            }
        });

        super.onClick();
    }
}
