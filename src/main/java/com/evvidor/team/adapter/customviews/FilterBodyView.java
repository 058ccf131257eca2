/*
 * Shows the dietary filters as a two-column grid of selectable tags plus a clear button, and keeps
 * the selection in the default SharedPreferences under "menu_filter_set". On each attach it
 * registers a preference listener, inflates its layout once, loads the filter names through
 * DietaryFiltersCallback, rebuilds the tag rows and restores the saved selection. Tag and clear
 * clicks only write the preference. The registered listener then calls updateTags, so highlights
 * and the clear button follow the stored set rather than the click itself.
 */
package com.evvidor.team.adapter.customviews;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;
import com.evvidor.team.activity.menu.customviews.RoundedLabelView;
import com.evvidor.team.utility.DimensionUtils;
import com.evvidor.team.utility.FontLoader;
import com.evvidor.team.views.KerningTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FilterBodyView extends LinearLayout {

    private Context context;
    private KerningTextView clearButton;
    private LinearLayout tagContainer;

    /**
     * Maps each tag name to its label view; updateTags and restoreSelection look views up by name,
     * so every name in tags must be a key here.
     */
    private Map<String,RoundedLabelView> tagViews = new HashMap<>();

    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
    SharedPreferences preferences;

    List<String> tags;
    /**
     * Working copy of the selected names; tag clicks edit it and then save the whole set, so it
     * must start from the stored set, which restoreSelection loads.
     */
    Set<String> selectedFilters;
    /**
     * Set once the clear button has been shown, so the fade-in plays only when the selection goes
     * from empty to non-empty.
     */
    private boolean clearVisible = false;

    List<String> dietaryFilters = new ArrayList<>();

    public FilterBodyView(Context context) {
        this(context, null);
    }

    public FilterBodyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterBodyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registered on every attach, and paired with the unregister in onDetachedFromWindow.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferenceListener = new FilterBodyPreferenceListener(this);
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener);

        // Inflating only while clearButton is still null keeps a re-attach from adding a second
        // copy of the layout.
        if (clearButton == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            View root = inflater.inflate(R.layout.custom_filter_body_view, this, true);
            clearButton = (KerningTextView) root.findViewById(R.id.filter_clear);
            tagContainer = (LinearLayout) root.findViewById(R.id.filter_tag_container);
        }

        // The callback runs only when menu availability is present; otherwise dietaryFilters keeps
        // its current contents, an empty list on first attach.
        MunchApplication.getInstance().appModel.getMenuAvailability().ifPresent(new DietaryFiltersCallback(this)::onResult);
        // tags is the same list object as dietaryFilters, and click listeners index into it by
        // view id.
        this.tags = dietaryFilters;
        tagContainer.removeAllViewsInLayout();

        int column = 2;
        int margin = DimensionUtils.dpToPx(context, 4);
        int height = DimensionUtils.dpToPx(context, 54);
        // Tag width is the screen width minus three global margins, halved. Example: a 1080 px
        // screen and a 48 px margin give (1080 - 144) / 2 = 468 px.
        int maxWidth = (DimensionUtils.getScreenWidth(context) - (int) getResources().getDimension(R.dimen.global_margin_new) * 3) / 2;
        LinearLayout subcontainer = null;
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(maxWidth, height);

        // Tags are laid out in rows of two; each row is its own horizontal container.
        int i = 0;
        for (String tag : tags) {
            RoundedLabelView tagView = new RoundedLabelView(context);
            // The id is the tag's index in tags; FilterTagClickListener reads it back to find the
            // tag name.
            tagView.setId(i);
            tagView.setData(tag);
            // A new row starts at every even index: indices 0 and 1 share row one, and 2 and 3
            // share row two.
            if (i % column == 0) {
                subcontainer = new LinearLayout(context);
                containerParams.gravity = Gravity.CENTER_HORIZONTAL;
                subcontainer.setLayoutParams(containerParams);
                subcontainer.setOrientation(LinearLayout.HORIZONTAL);
                tagContainer.addView(subcontainer);
            }
            tagView.setOnClickListener(new FilterTagClickListener(this));
            tagParams.setMargins(margin, margin, margin, margin);
            tagView.setLayoutParams(tagParams);
            tagViews.put(tag, tagView);

            subcontainer.addView(tagView);
            i++;
        }

        restoreSelection();
        clearButton.setOnClickListener(new FilterClearListener(this));
        clearButton.setTypeface(FontLoader.getBookTypeface(context));
        clearButton.setLetterSpacing(0.5f);
    }

    @Override
    protected void onDetachedFromWindow() {
        preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener);
        super.onDetachedFromWindow();
    }

    /**
     * Adds each saved name that has a tag view to selectedFilters and highlights it, skipping
     * saved names that are no longer offered. It then calls updateTags to sync every highlight and
     * the clear button.
     */
    private void restoreSelection() {
        Set<String> savedSelection = preferences.getStringSet("menu_filter_set", null);
        if (selectedFilters == null) {
            selectedFilters = new HashSet<>();
        }
        if ((savedSelection != null) & (tagViews != null)) {
            for (String filter : savedSelection) {
                if (tagViews.containsKey(filter)) {
                    tagViews.get(filter).setHighlight(0);
                    selectedFilters.add(filter);
                }
            }
        }

        updateTags(selectedFilters);
    }

    /**
     * With a null or empty set, every tag gets highlight 1 and the clear button is disabled.
     * Otherwise each name in tags gets 0 if it is in the set and 1 if not, and the clear button is
     * enabled and faded in only on its first appearance.
     */
    final void updateTags(Set<String> filters) {
        if ((filters == null) || (filters.size() == 0)) {
            for (RoundedLabelView tag : tagViews.values()) {
                tag.setHighlight(1);
            }
            clearButton.setEnabled(false);
            clearButton.setClickable(false);

            clearVisible = false;
        } else {
            int index = 0;
            for (String tag : tags) {
                if (filters.contains(tags.get(index))) {
                    tagViews.get(tag).setHighlight(0);
                } else {
                    tagViews.get(tag).setHighlight(1);
                }
                index++;
            }

            if (!clearVisible) {
                clearButton.setEnabled(true);
                clearButton.setClickable(true);

                YoYo.with(Techniques.FadeIn)
                        .duration(300)
                        .playOn(clearButton);

                clearVisible = true;
            }
        }
    }
}
