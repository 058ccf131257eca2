/*
 * TextWatcher whose callbacks do nothing, so subclasses override only the ones they need.
 */
package com.evvidor.team.utility

import android.text.Editable
import android.text.TextWatcher

open class SimpleTextWatcher2 : TextWatcher {
  override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) = Unit
  override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) = Unit
  override fun afterTextChanged(editable: Editable) = Unit
}
