/*
 * A mutable pair of an id and a name, with an id of 0 standing for a null item id.
 */
package com.evvidor.team.activity.menu.model;

/**
 * The id and name of the menu item a card shows, handed to the card's listener.
 */
public class MenuItemData {
    public long id;
    public String name;

    public MenuItemData(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
