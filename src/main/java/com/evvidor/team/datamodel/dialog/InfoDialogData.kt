/*
 * Holds the texts of an informational dialog and a button icon that is the same for every
 * instance, and it is Serializable. Equality, hashing and the string form are written by hand over
 * all five values.
 */
package com.evvidor.team.datamodel.dialog

import com.evvidor.team.R

import java.io.Serializable

class InfoDialogData(val title: String,
                     val desc: String,
                     val btnText: String,
                     val textLink: String) : Serializable {
    /**
     * This is not a constructor parameter, so every instance holds the same drawable id.
     */
    val btnIcon = R.drawable.icon_leave_app

    override fun equals(other: Any?) : Boolean {
        if (this === other) return true
        return other is InfoDialogData &&
                title == other.title &&
                desc == other.desc &&
                btnText == other.btnText &&
                btnIcon == other.btnIcon &&
                textLink == other.textLink
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + desc.hashCode()
        result = 31 * result + btnText.hashCode()
        // The Int resource id goes straight into the hash, with no hashCode call.
        result = 31 * result + btnIcon
        result = 31 * result + textLink.hashCode()
        return result
    }
    override fun toString(): String {
        return "InfoDialogData(title=$title, desc=$desc, btnText=$btnText, btnIcon=$btnIcon, textLink=$textLink)"
    }
}
