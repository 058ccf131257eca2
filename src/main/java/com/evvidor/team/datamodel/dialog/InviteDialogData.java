/*
 * Plain mutable holder; each text stays null until the caller assigns it.
 */
package com.evvidor.team.datamodel.dialog;

/**
 * The invite dialog's texts: title, subtitle and the text of its link.
 */
public final class InviteDialogData {
    public String title;
    public String subtitle;
    public String linkText;
}
