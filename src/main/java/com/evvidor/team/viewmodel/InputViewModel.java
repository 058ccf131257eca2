/*
 * Bindable state for one input field: text, subtitle, title and flags for text presence, editing
 * and enabled state. Each setter updates fields and then calls notifyPropertyChanged with
 * data-binding property ids, so bound views re-read those values.
 */
package com.evvidor.team.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;

public final class InputViewModel extends BaseObservable {

    public InputListener listener;

    public String text;
    public String secondaryText;
    public String title;
    public String subtitle;
    public boolean hasText = false;
    public boolean hasValue = false;
    public boolean editing = false;
    public boolean enabled = false;

    private Context context;

    public InputViewModel(Context context, String subtitle, String title) {
        this.context = context;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Writes the subtitle, not the text: setTextWithDefault(null, "None") sets subtitle to "None",
     * while a non-null text is used as given.
     */
    public final void setTextWithDefault(String text, String defaultText) {
        if (text == null) {
            this.subtitle = defaultText;
        } else {
            this.subtitle = text;
        }
        notifyPropertyChanged(57);
    }

    public final void setText(String text) {
        this.text = text;
        // hasText and hasValue both track only nullness, so an empty string counts as having text.
        this.hasText = text != null;
        // Setting text programmatically always ends editing.
        this.editing = false;
        this.hasValue = text != null;

        notifyPropertyChanged(1);
        notifyPropertyChanged(18);
        notifyPropertyChanged(50);
        notifyPropertyChanged(65);
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(14);
        notifyPropertyChanged(47);
    }


    public interface InputListener {
        public void onTextChanged(String text);
        public void onFocus();
        public void onClear();
        public void onValidate();
        public void onSubmit();
        public void onCancel();
        public void onDismiss();
    }
}
