/*
 * Holds the shared UI settings: fonts and their settings, styles for two kinds of menu item,
 * background alphas, a dialog scale and texture regions. createDefault builds a new instance and
 * first fills its plain values from Android resources. It then passes the instance, with the
 * engine, context and progress listener, to UiGraphicFactory.loadUiGraphic, so that loader gets an
 * object whose settings are already read. The Font and TiledTextureRegion fields are never
 * assigned in this class.
 */
package com.nq.game.common.ui;

import android.content.Context;
import android.content.res.Resources;

import com.nq.game.common.graphic.UiGraphicFactory;
import com.nq.game.pool.R;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.progress.IProgressListener;

public class UiInfo {

    /**
     * Each Font field has a FontInfo beside it, whose load, size, color and bold values are read
     * from resources named after the same group.
     */
    public Font defaultFont;
    public final FontInfo defaultFontInfo = new FontInfo();

    public Font controlsFont;
    public final FontInfo controlsFontInfo = new FontInfo();

    public Font menuItemFont;
    public final FontInfo menuItemFontInfo = new FontInfo();

    public Font messageTitleFont;
    public final FontInfo messageTitleFontInfo = new FontInfo();

    public Font messageTextFont;
    public final FontInfo messageTextFontInfo = new FontInfo();

    public final MenuItemInfo menuItemInfo = new MenuItemInfo();
    public final MenuItemInfo levelSelectItemInfo = new MenuItemInfo();

    /**
     * Code defaults; loadResValues does not read these, so they keep these values unless set
     * elsewhere.
     */
    public float messageBackgroundAlpha = 0.8f;
    
    public float menuBackgroundAlpha = 0.6f;

    /**
     * Starts at 1 and is replaced in loadResValues by the parsed ui_dialog_scale string.
     */
    public float dialogScale = 1;
    
    public TiledTextureRegion menuItemTextureRegion;
    
    public TiledTextureRegion levelSelectItemTextureRegion;
    
    public TiledTextureRegion levelStatusIconTextureRegion;
    
    /**
     * Each call makes a fresh instance and reads every resource again; it does not cache.
     */
    public static UiInfo createDefault(Engine engine, Context context, IProgressListener pProgressListener) {
        UiInfo uiInfo = new UiInfo();
        loadResValues(uiInfo, context);
        UiGraphicFactory.loadUiGraphic(uiInfo, engine, context, pProgressListener);
        return uiInfo;
    }
    
    private static void loadResValues(UiInfo uiInfo, Context context) {
        final Resources res = context.getResources();
        String pkgName = context.getPackageName();
        
        // The scale is kept as a string resource and parsed, so "1.5" gives 1.5f and text that is
        // not a number throws NumberFormatException.
        uiInfo.dialogScale = Float.valueOf(res.getString(R.string.ui_dialog_scale));
        loadMenuItemResValues(uiInfo.menuItemInfo, res);
        loadLevelSelectItemResValues(uiInfo.levelSelectItemInfo, res);
        // The five font groups each need four resources, named from the group key given here.
        loadFontResValues(uiInfo.defaultFontInfo, res, pkgName, "default");
        loadFontResValues(uiInfo.controlsFontInfo, res, pkgName, "controls");
        loadFontResValues(uiInfo.menuItemFontInfo, res, pkgName, "menuitem");
        loadFontResValues(uiInfo.messageTitleFontInfo, res, pkgName, "messagetitle");
        loadFontResValues(uiInfo.messageTextFontInfo, res, pkgName, "messagetext");
    }
    
    private static void loadFontResValues(FontInfo fontInfo, Resources res, String pkgName, String name) {
        // The resource name is built at run time, so "menuitem" looks up ui_menuitem_font_load as
        // a bool; getIdentifier returns 0 when no such resource exists, and reading id 0 throws
        // Resources.NotFoundException.
        fontInfo.load = res.getBoolean(res.getIdentifier("ui_" + name + "_font_load", "bool", pkgName));
        fontInfo.size = res.getInteger(res.getIdentifier("ui_" + name + "_font_size", "integer", pkgName));
        // getColor gives the color as one packed ARGB int.
        fontInfo.color = res.getColor(res.getIdentifier("ui_" + name + "_font_color", "color", pkgName));
        fontInfo.bold = res.getBoolean(res.getIdentifier("ui_" + name + "_font_bold", "bool", pkgName));
    }
    
    /**
     * Same nine fields as loadLevelSelectItemResValues, read from the ui_menuitem resource ids;
     * the two differ only in which ids they use.
     */
    private static void loadMenuItemResValues(MenuItemInfo menuItem, Resources res) {
        menuItem.load = res.getBoolean(R.bool.ui_menuitem_load);
        menuItem.borderWidth = res.getInteger(R.integer.ui_menuitem_borderwidth);
        menuItem.color = res.getColor(R.color.ui_menuitem_color);
        menuItem.outerColor = res.getColor(R.color.ui_menuitem_outer_color);
        menuItem.downColor = res.getColor(R.color.ui_menuitem_down_color);
        menuItem.downOuterColor = res.getColor(R.color.ui_menuitem_down_outer_color);
        menuItem.disabledColor = res.getColor(R.color.ui_menuitem_disabled_color);
        menuItem.hasDisabled2 = res.getBoolean(R.bool.ui_menuitem_has_disabled2);
        menuItem.disabled2Color = res.getColor(R.color.ui_menuitem_disabled2_color);
    }
    
    /**
     * Fills levelSelectItemInfo from the ui_levelselectitem ids, in the same order as the menu
     * item loader.
     */
    private static void loadLevelSelectItemResValues(MenuItemInfo menuItem, Resources res) {
        menuItem.load = res.getBoolean(R.bool.ui_levelselectitem_load);
        menuItem.borderWidth = res.getInteger(R.integer.ui_levelselectitem_borderwidth);
        menuItem.color = res.getColor(R.color.ui_levelselectitem_color);
        menuItem.outerColor = res.getColor(R.color.ui_levelselectitem_outer_color);
        menuItem.downColor = res.getColor(R.color.ui_levelselectitem_down_color);
        menuItem.downOuterColor = res.getColor(R.color.ui_levelselectitem_down_outer_color);
        menuItem.disabledColor = res.getColor(R.color.ui_levelselectitem_disabled_color);
        menuItem.hasDisabled2 = res.getBoolean(R.bool.ui_levelselectitem_has_disabled2);
        menuItem.disabled2Color = res.getColor(R.color.ui_levelselectitem_disabled2_color);
    }

}
