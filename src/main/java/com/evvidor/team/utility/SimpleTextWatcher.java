/*
 * TextWatcher base that ignores the before and after hooks and forwards each onTextChanged as a
 * String to onTextUpdated. It fires for every edit, including text set from code.
 */
package com.evvidor.team.utility;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        onTextUpdated(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public abstract void onTextUpdated(String text);
}
