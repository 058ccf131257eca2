/*
 * Notified with the full selection list and the chosen index whenever selections change.
 */
package com.evvidor.team.interfaces;

import com.evvidor.team.pojo.SelectionsPojo;

import java.util.List;

public interface SelectionsListener {
    void onSelectionsChanged(List<SelectionsPojo> selections, int selectedSelection);
}
