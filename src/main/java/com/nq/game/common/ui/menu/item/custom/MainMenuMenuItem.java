/*
 * Menu entry that logs an analytics event and posts a switch to the main menu onto the engine's
 * update thread, then lets the modal base class finish the click.
 */
package com.nq.game.common.ui.menu.item.custom;

import com.nq.game.analytic.Tracker;
import com.nq.game.common.Game;
import com.nq.game.common.ui.menu.item.ModalMenuItem;

public class MainMenuMenuItem extends ModalMenuItem {
    /**
     * Shadows the inherited game field with the same object passed to the base constructor.
     */
    private final Game game;

    public MainMenuMenuItem(Game game) {
        super("Main Menu", game);
        this.game = game;
    }

    @Override
    protected void onClick() {
        Tracker.trackEvent(game.state + "Menu", "MainMenu", "Level " + game.levelManager.getCurrentLevelName(), -1);
        game.engine.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                game.uiManager.showMainMenu();
            }
        });
        super.onClick();
    }
}
