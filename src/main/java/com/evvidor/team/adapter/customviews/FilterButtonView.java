/*
 * Filter button whose badge shows how many dietary filters are stored in the default
 * SharedPreferences under "menu_filter_set". The constructor inflates the binding and draws the
 * badge from the stored set. While the view is attached, a preference listener redraws the badge
 * on each change to that key, so it keeps pace with edits made by FilterBodyView.
 */
package com.evvidor.team.adapter.customviews;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evvidor.team.R;
import com.evvidor.team.databinding.FilterViewBinding;

import java.util.Set;

public class FilterButtonView extends LinearLayout {

    private FilterViewBinding binding;
    public boolean selected = false;

    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
    private SharedPreferences preferences;

    public FilterButtonView(Context context) {
        this(context, null);
    }

    public FilterButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        binding = FilterViewBinding.inflate(inflater, this);

        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The badge is drawn in the constructor, before any attach, so it is correct even though
        // the listener is not registered yet; a null set means nothing is selected.
        Set<String> selectedFilters = preferences.getStringSet("menu_filter_set", null);
        if (selectedFilters == null) {
            updateBadge(0);
        } else {
            updateBadge(selectedFilters.size());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        preferenceListener = new FilterButtonPreferenceListener(this);
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (preferences != null) {
            preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Any positive count shows the number and the on icon, while zero or a negative count hides
     * the number and shows the off icon. Example: three stored names show "3".
     */
    final void updateBadge(int count) {
        if (count > 0) {
            binding.filterCount.setVisibility(VISIBLE);
            binding.filterCount.setText(Integer.toString(count));
            binding.filterIcon.setBackgroundResource(R.drawable.filter_on);
        } else {
            binding.filterCount.setVisibility(GONE);
            binding.filterIcon.setBackgroundResource(R.drawable.filter_off);
        }
    }
}
