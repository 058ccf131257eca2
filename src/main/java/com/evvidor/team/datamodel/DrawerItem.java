/*
 * All fields are final and set only by the constructor. @DrawableRes lets lint reject an icon
 * value that is not a drawable resource id.
 */
package com.evvidor.team.datamodel;

import android.support.annotation.DrawableRes;

/**
 * One entry of the main screen's navigation menu: its item id, title and icon.
 */
public final class DrawerItem {
    public final int id;
    public final String title;
    @DrawableRes
    public final int icon;

    public DrawerItem(int id, String title, @DrawableRes int icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }
}
