/*
 * Image button for one level in a level picker, showing the level number over a copy of the shared
 * level tile with a status icon in its corner. Setting a LevelStatus enables or disables the
 * button and picks the icon frame; a click logs the choice and, on the engine's update thread,
 * hides the menu and starts that level.
 */
package com.nq.game.common.ui.menu.item.custom;

import com.nq.game.analytic.Tracker;
import com.nq.game.common.Game;
import com.nq.game.common.level.LevelStatus;
import com.nq.game.common.sprite.LevelStatusSprite;
import com.nq.game.common.ui.menu.item.ImageMenuItem;

import org.andengine.opengl.font.Font;

public class SelectLevelMenuItem extends ImageMenuItem {
    final LevelStatusSprite levelStatusIcon;
    private final int level;
    private LevelStatus levelStatus;

    public SelectLevelMenuItem(int level, Game game) {
        // deepCopy gives each item its own texture region rather than sharing one instance.
        super(game.uiManager.uiInfo.levelSelectItemTextureRegion.deepCopy(), Integer.toString(level), game);

        this.level = level;

        clickOnDown = false;

        levelStatusIcon = new LevelStatusSprite(0, 0, uiInfo, game.engine.getVertexBufferObjectManager());
        // Places the icon 8 pixels in from the tile's top-right corner; e.g. a 100-wide tile and a
        // 24-wide icon give x = 68.
        levelStatusIcon.setPosition(uiInfo.levelSelectItemTextureRegion.getWidth() - levelStatusIcon.getWidth() - 8, 8);
        attachChild(levelStatusIcon);
    }

    @Override
    protected Font getFont() {
        return uiInfo.menuItemFont;
    }

    @Override
    protected void onClick() {
        Tracker.trackEvent("Menu", "SelectLevel", "Level " + level, -1);

        game.engine.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                game.uiManager.hideMenu();
                game.levelManager.startLevel(level);
            }
        });

        super.onClick();
    }

    public LevelStatus getLevelStatus() {
        return levelStatus;
    }

    public void setLevelStatus(LevelStatus levelStatus) {
        this.levelStatus = levelStatus;
        // A null status throws here; locked uses icon frame 0, completed frame 1, and unlocked
        // hides the icon.
        switch (levelStatus) {
        case Unlocked:
            setEnabled(true);
            levelStatusIcon.setVisible(false);
            break;
        case Locked:
            setEnabled(false);
            levelStatusIcon.setVisible(true);
            levelStatusIcon.setCurrentTileIndex(0);
            break;
        case Completed:
            setEnabled(true);
            levelStatusIcon.setVisible(true);
            levelStatusIcon.setCurrentTileIndex(1);
            break;
        }
    }
}
