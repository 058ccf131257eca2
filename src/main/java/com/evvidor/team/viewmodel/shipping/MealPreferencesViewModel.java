/*
 * Tracks the meal preference panel's state: expanded, visible, selected, the chosen option and
 * protein, and whether a protein warning shows. Each setter assigns its field and then notifies
 * with its own property id. Fields written directly skip notification. The context is kept for
 * string lookups.
 */
package com.evvidor.team.viewmodel.shipping;

import android.content.Context;
import android.databinding.BaseObservable;

import com.evvidor.team.R;

public final class MealPreferencesViewModel extends BaseObservable {
  public boolean expanded = false;
  public MealPreferencesViewModel.MealPreferencesListener listener;
  public boolean visible = true;
  public boolean selectedOption = false;
  public String selectedProtein;
  public boolean showProteinWarning = false;
  public boolean selected = false;
  private Context context;

  public MealPreferencesViewModel(Context context) {
    this.context = context;
  }

  public final void setSelectedProtein(String protein) {
    this.selectedProtein = protein;
    notifyPropertyChanged(46);
    // protein must be non-null, because equals is called on it. The warning shows only on an
    // exact, case-sensitive match with the warning string resource, and is announced after the
    // protein change.
    boolean showWarning = this.selectedProtein.equals(this.context.getString(R.string.shipping_meal_preferences_protein_warning));
    this.showProteinWarning = showWarning;
    notifyPropertyChanged(43);
  }

  public final void setVisible(boolean visibility) {
    this.visible = visibility;
    notifyPropertyChanged(38);
  }

  public final void setSelectedOption(boolean selected) {
    this.selectedOption = selected;
    notifyPropertyChanged(42);
  }

  public final void setSelected(boolean selection) {
    this.selected = selection;
    notifyPropertyChanged(68);
  }

  public interface MealPreferencesListener {
    void onDismiss();

    void onExpandedChanged(boolean expanded);

    void onVisibilityChanged(boolean visible);

    void onSelectedToggled(boolean selected);

    void onContinueClicked();
  }
}
