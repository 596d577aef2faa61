/*
 * Wraps either a multichoice item or a default list item, and choice_type records which one was
 * given.
 */
package com.app.wearwatchface.model;

public class ChoiceListInfo {
    public CustomizationMultiChoiceItemInfo _multichoice_item;

    //1 for multichoice item
    //2 for default item

    public int choice_type;

    public DefaultListItemInfo _DefaultListItemInfo;

    /**
     * Sets choice_type to 1 and leaves _DefaultListItemInfo null, so callers should check
     * choice_type first.
     */
    public ChoiceListInfo(CustomizationMultiChoiceItemInfo _multichoice_item) {
        this._multichoice_item = _multichoice_item;
        choice_type = 1;
    }

    /**
     * Sets choice_type to 2 and leaves _multichoice_item null.
     */
    public ChoiceListInfo(DefaultListItemInfo _DefaultListItemInfo) {
        this._DefaultListItemInfo = _DefaultListItemInfo;
        choice_type = 2;
    }
}
