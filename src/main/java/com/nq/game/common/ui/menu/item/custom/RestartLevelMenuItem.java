/*
 * Menu entry that logs an analytics event, closes the menu, shows the main menu and restarts the
 * current level, all directly on the calling thread, before the modal base class finishes the
 * click.
 */
package com.nq.game.common.ui.menu.item.custom;

import com.nq.game.analytic.Tracker;
import com.nq.game.common.Game;
import com.nq.game.common.ui.menu.item.ModalMenuItem;

public class RestartLevelMenuItem extends ModalMenuItem {
    public RestartLevelMenuItem(Game game) {
        super("Restart Level", game);
    }

    @Override
    protected void onClick() {
        Tracker.trackEvent(game.state + "Menu", "RestartLevel", "Level " + game.levelManager.getCurrentLevelName(), -1);

        game.uiManager.hideMenu();
        game.uiManager.showMainMenu();

        game.levelManager.restartLevel();

        super.onClick();
    }
}
