/*
 * Commands a screen sends its host: tab and fragment changes, title, back button, toasts and
 * closing the drawer.
 */
package com.evvidor.team.interfaces;

import com.evvidor.team.fragment.navmenus.BaseFragment;

public interface NavigationListener {
    void selectTab(int position);
    void showFragment(BaseFragment fragment);
    void setTitle(String title);
    void setBackEnabled(boolean enabled);
    void showToast(String message);
    void closeDrawer();
}
