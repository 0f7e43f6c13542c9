/*
 * Reasons passed to Menu.update, which hands the same value to every item.
 */
package com.nq.game.common.ui.menu;

public enum MenuUpdateType {
    moneyChanged,
    resetLevel,
    other
}
