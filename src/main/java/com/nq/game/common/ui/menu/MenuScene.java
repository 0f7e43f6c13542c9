/*
 * Dialog scene whose content is a Menu: createContent asks the subclass for it through createMenu
 * and stores it in menu, which stays null until createContent runs.
 */
package com.nq.game.common.ui.menu;

import com.nq.game.common.Game;
import com.nq.game.common.ui.DialogScene;

import org.andengine.entity.shape.IAreaShape;

public abstract class MenuScene extends DialogScene {
    
    protected Menu menu;
    
    public MenuScene(String pTitleText, Game game) {
        super(pTitleText, game);
    }
    
    protected abstract Menu createMenu();

    @Override
    protected IAreaShape createContent() {
        this.menu = createMenu();
        return menu;
    }
}
