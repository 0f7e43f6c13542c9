/*
 * Keeps a stack of dialog scenes shown over the game scene and controls the HUD. showMenu detaches
 * the current top dialog, shows the new one and pushes it; Cancel pops only the top and shows the
 * one beneath again; hideMenu closes the top one and drops the whole history. Shown dialogs are
 * attached to a single lazily made CameraScene, set as the child scene of the engine's scene, with
 * their touch areas registered on it. Showing a dialog hides the HUD controls and pauses the game;
 * hiding the last one shows the controls and resumes. loadDefaultUi has to run before any dialog
 * is shown, since showing uses hud.
 */
package com.nq.game.common.ui;

import android.content.Context;

import com.nq.game.common.Game;
import com.nq.game.common.GameState;
import com.nq.game.common.ui.menu.MenuScene;
import com.nq.game.common.ui.menu.custom.GameOverMenuScene;
import com.nq.game.common.ui.menu.custom.InGameMenuScene;
import com.nq.game.common.ui.menu.custom.LevelCompletedMenuScene;
import com.nq.game.common.ui.menu.custom.SelectLevelMenuScene;

import java.util.Stack;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.util.progress.IProgressListener;

public abstract class UiManager {
    private static final String TAG = "common.UiManager";
    
    protected final Game game;
    
    public UiInfo uiInfo;
    
    public BaseHud hud;
    
    /**
     * Only the top entry is attached; lower entries were detached when covered and are kept so
     * Cancel can show them again.
     */
    private final Stack<DialogScene> menuHistory = new Stack<DialogScene>();
    
    private CameraScene uiScene;
    
    protected abstract BaseHud createHud();
    
    public void loadDefaultUi(Engine engine, Context context, IProgressListener pProgressListener) {
        uiInfo = UiInfo.createDefault(engine, context, pProgressListener);
        hud = createHud();
    }

    public UiManager(Game game) {
        this.game = game;
    }
    
    /**
     * Made on first use; its background is off so the game scene stays visible behind dialogs.
     */
    private CameraScene getUiScene() {
        if (uiScene == null) {
            uiScene = new CameraScene(game.engine.getCamera());
            uiScene.setBackgroundEnabled(false);
            uiScene.setTouchAreaBindingOnActionDownEnabled(true);
        }
        return uiScene;
    }
    
    public final void showMenu(final DialogScene menuScene) {
        // When nothing is shown this passes null, which doHideMenu ignores; otherwise the old top
        // is still on the stack, so doHideMenu sees a visible menu and neither resumes the game
        // nor shows the controls.
        doHideMenu(getCurrentMenu());
        
        doShowMenu(menuScene);
        
        menuHistory.push(menuScene);
    }
    
    public final boolean isMenuVisible() {
        return !menuHistory.isEmpty();
    }
    
    public final void hideMenu() {
        // Throws EmptyStackException when no dialog is shown. Pop and clear come before doHideMenu
        // so the stack is empty there and the game resumes.
        DialogScene previousScene = menuHistory.pop();
        menuHistory.clear();
        
        doHideMenu(previousScene);
    }
    
    public final DialogScene getCurrentMenu() {
        return isMenuVisible() ? menuHistory.peek() : null;
    }
    
    /**
     * Returns true only when the top dialog was cancelable and was closed; false when no dialog is
     * shown or the top refuses.
     */
    public final boolean Cancel() {
        if (isMenuVisible()) {
            DialogScene menuScene = menuHistory.peek();
            if (menuScene.isCancelable()) {
                // Popping before doHideMenu means the game is only resumed when this was the last
                // dialog; otherwise the one below is shown again, which pauses the game once more.
                DialogScene previousScene = menuHistory.pop();
                doHideMenu(previousScene);
                previousScene.onCancel();
                
                if (!menuHistory.empty()) {
                    doShowMenu(menuHistory.peek());
                }
                
                return true;
            }
        }
        
        return false;
    }
    
    protected void doShowMenu(final DialogScene menuScene) {
        Scene scene = game.engine.getScene();
        
        // The dialog is refreshed before it is attached and its touch areas are read.
        menuScene.update();
        
        // The flags make the child scene modal for update and touch but not for drawing, so the
        // game scene is still drawn but gets no updates or touches.
        scene.setChildScene(getUiScene(), false, true, true);
        getUiScene().attachChild(menuScene);
        for(ITouchArea ta : menuScene.getTouchAreas()) {
            getUiScene().registerTouchArea(ta);
        }
        
        hud.hideControls();
        
        game.onPaused();
    }
    
    protected void doHideMenu(final DialogScene menu) {
        if (menu != null) {
            menu.onClose();
            
            Scene scene = game.engine.getScene();
            
            getUiScene().detachChild(menu);
            for(ITouchArea ta : menu.getTouchAreas()) {
                getUiScene().unregisterTouchArea(ta);
            }
            // The child scene is removed only once no dialog is attached.
            if (getUiScene().getChildCount() == 0) {
                scene.clearChildScene();
            }
            
            if (!isMenuVisible()) {
                hud.showControls();
                game.onResumed();
            }
        }
    }
    
    public boolean isHudVisible() {
        return game.engine.getCamera().getHUD() != null;
    }
    
    public void hideHud() {
        if (isHudVisible()) {
            game.engine.getCamera().setHUD(null);
        }
    }
    
    public void showHud() {
        showHud(false);
    }
    
    /**
     * A modal HUD is shown with its controls hidden.
     */
    public void showHud(boolean modal) {
        game.engine.getCamera().setHUD(hud);
        if (modal) {
            getHud().hideControls();
        }
        else {
            getHud().showControls();
        }
    }
    
    public BaseHud getHud() {
        return hud;
    }
    
    public void showInGameMenu() {
        // Does nothing unless the game is in the Playing state.
        if (game.state == GameState.Playing) {
            final MenuScene menuScene = new InGameMenuScene(game);
            showMenu(menuScene);
        }
    }
    
    public void showGameOverMenu() {
        showMenu(new GameOverMenuScene(game));
    }
    
    public void showLevelCompletedMenu() {
        showMenu(new LevelCompletedMenuScene(game));
    }
    
    public void showSelectLevelMenu() {
        showMenu(new SelectLevelMenuScene(game));
    }
    
    public abstract void showMainMenu();
}
