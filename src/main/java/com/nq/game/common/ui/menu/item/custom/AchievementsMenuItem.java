/*
 * Menu entry that, when clicked, asks the UI thread to open the achievement screen kept in the
 * shared game context, then lets the modal base class finish the click.
 */
package com.nq.game.common.ui.menu.item.custom;

import com.nq.game.common.Game;
import com.nq.game.common.ui.menu.item.ModalMenuItem;
import com.nq.game.engine.GameContext;

public class AchievementsMenuItem extends ModalMenuItem {
    public AchievementsMenuItem(Game game) {
        super("Achievements", game);
    }

    @Override
    protected void onClick() {
        game.context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameContext.getAchievementManager().show();
            }
        });
        super.onClick();
    }
}
