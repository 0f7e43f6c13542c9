/*
 * Lays out MenuItem entities either in one column or in rows that wrap at maxWidth, from an origin
 * kept in its own x and y fields. addItem attaches each item, registers it as a touch area on the
 * given scene and recomputes every position; setPosition, setSpaceBetweenItems and the orientation
 * and width setters lay the items out again. Items that are hidden are skipped in layout and
 * height while the menu itself is visible. Most IAreaShape members do nothing or return false, 0
 * or null; width and height are worked out from the items' bounds.
 */
package com.nq.game.common.ui.menu;

import com.nq.game.common.ui.UiInfo;
import com.nq.game.common.ui.menu.item.MenuItem;
import com.nq.game.common.ui.menu.item.SubMenuItem;

import java.util.LinkedList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.shape.IShape;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.vbo.IVertexBufferObject;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Menu extends Entity implements IAreaShape {

    private boolean verticalOrientation = true;
    /**
     * -1 means no wrap limit in horizontal layout.
     */
    private float maxWidth = -1;
    private List<MenuItem> items = new LinkedList<MenuItem>();
    private float x = 0;
    private float y = 0;
    private float spaceBetweenItems = 7;
    protected Scene scene = null;
    /**
     * isVisible and setVisible below use this field rather than Entity's visibility.
     */
    private boolean visible = true;
    
    protected final UiInfo uiInfo;
    
    public Menu(float x, float y, Scene scene, UiInfo uiInfo) {
        this.uiInfo = uiInfo;
        this.x = x;
        this.y = y;
        this.scene = scene;
    }

    public Menu(Scene scene, UiInfo uiInfo) {
        this(0, 0, scene, uiInfo);
    }

    public void setMaxWidth(float maxWidth) {
        if (this.maxWidth != maxWidth) {
            this.maxWidth = maxWidth;
            setItemsPositions();
        }
    }

    public void setVerticalOrientation(boolean verticalOrientation) {
        if (this.verticalOrientation != verticalOrientation) {
            this.verticalOrientation = verticalOrientation;
            setItemsPositions();
        }
    }

    /**
     * Passes the same update type to each item, in the order they were added.
     */
    public void update(MenuUpdateType updateType) {
        for (MenuItem item : items) {
            item.update(updateType);
        }
    }
    
    /**
     * The parent is set before layout, and the scene given to the constructor must not be null,
     * since the item is registered on it.
     */
    public void addItem(MenuItem item) {
        item.setParent(this);
        items.add(item);
        setItemsPositions();
        attachChild(item);
        scene.registerTouchArea(item);
    }
    
    public boolean isVisible() {
        return visible;
    }

    /**
     * Only a real change does anything: each item takes the new visibility, then onShow or onHide
     * runs.
     */
    public void setVisible(boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            for (MenuItem item : items) {
                item.setVisible(visible);
            }
            
            if (visible) {
                onShow();
            }
            else {
                onHide();
            }
        }
    }

    protected void onShow() {
    }

    protected void onHide() {
    }

    @Override
    public boolean contains(final float pX, final float pY) {
        // Always false, so the menu is never hit itself; touches go to items registered on the
        // scene.
        return false;
    }

    @Override
    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
        setItemsPositions();
    }

    public void setSpaceBetweenItems(float value) {
        this.spaceBetweenItems = value;
        setItemsPositions();
    }
        
    @Override
    public void setHeight(float pHeight) {
    }

    @Override
    public void setWidth(float pWidth) {
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
            float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }

    @Override
    public float getWidth() {
        // Largest right edge of all items, hidden ones included, minus the origin x. With x 10 and
        // items spanning 10 to 110 and 117 to 167, the width is 157; with no items it is 0 minus
        // x.
        float r = 0;
        for (MenuItem item : items) {
            if (item.getX() + item.getWidth() > r) {
                r = item.getX() + item.getWidth();
            }
        }
        return r - x;
    }

    @Override
    public float getHeight() {
        float r = 0;
        for (MenuItem item : items) {
            // Same filter as setItemsPositions: only visible items count while the menu is
            // visible, and every item counts while it is hidden.
            if (item.isVisible() || !visible) {
                if (item.getY() + item.getHeight() > r) {
                    r = item.getY() + item.getHeight();
                }
            }
        }
        return r - y;
    }

    @Override
    public float getWidthScaled() {
        return getWidth();
    }

    @Override
    public float getHeightScaled() {
        return getHeight();
    }

    @Override
    public boolean isCullingEnabled() {
        return false;
    }

    @Override
    public void setCullingEnabled(boolean pCullingEnabled) {

    }

    @Override
    public boolean collidesWith(IShape pOtherShape) {
        return false;
    }

    @Override
    public void setBlendFunction(int pSourceBlendFunction,
            int pDestinationBlendFunction) {

    }

    @Override
    public boolean isBlendingEnabled() {
        return false;
    }

    @Override
    public void setBlendingEnabled(boolean pBlendingEnabled) {

    }

    @Override
    public int getBlendFunctionSource() {
        return 0;
    }

    @Override
    public int getBlendFunctionDestination() {
        return 0;
    }

    @Override
    public void setBlendFunctionSource(int pBlendFunctionSource) {

    }

    @Override
    public void setBlendFunctionDestination(int pBlendFunctionDestination) {
    }

    @Override
    public void setSize(float pWidth, float pHeight) {
    }

    @Override
    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return null;
    }

    @Override
    public IVertexBufferObject getVertexBufferObject() {
        return null;
    }

    @Override
    public ShaderProgram getShaderProgram() {
        return null;
    }

    @Override
    public void setShaderProgram(ShaderProgram pShaderProgram) {

    }
    
    /**
     * Only SubMenuItem entries are told to close; other items are left alone.
     */
    public void closeSubMenus() {
        for (MenuItem item : items) {
            if (item instanceof SubMenuItem) {
                ((SubMenuItem)item).closeSubMenu();
            }
        }
    }
    
    public void setItemsPositions() {
        if (verticalOrientation) {
            // Items are stacked down from y; with y 0, spacing 7 and items 40 high, they go at 0,
            // 47 and 94.
            float posY = y;
            for (MenuItem item : items) {
                // Hidden items are skipped while the menu is visible and keep their old positions;
                // when the menu is hidden, all are placed.
                if (item.isVisible() || !visible) {
                    item.setPosition(x, posY);
                    posY += item.getHeight() + spaceBetweenItems;
                }
            }
        }
        else {
            float posY = y;
            float posX = x;
            for (MenuItem item : items) {
                if (item.isVisible() || !visible) {
                    item.setPosition(posX, posY);
                    // wrap to a new row when the item exceeds the max width
                    if (maxWidth != -1 && item.getX() - x + item.getWidth() > maxWidth) {
                        posX = x;
                        posY += item.getHeight() + spaceBetweenItems;
                        item.setPosition(posX, posY);
                    }
                    posX += item.getWidth() + spaceBetweenItems;
                }
            }
        }
    }
}
