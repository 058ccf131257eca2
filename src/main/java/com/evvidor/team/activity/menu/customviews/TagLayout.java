/*
 * Vertical layout that shows a list of tags as text cells, two per row. Construction inflates a
 * base layout, loads the dietary icon array, and builds a table from known dietary tag names to
 * positions in that array. setDietaryTags shows only recognised tags, each with its icon and a
 * caption taken from a second list. setIngredientSourceList shows every entry as an uppercase
 * green bullet item. Both methods replace existing children only when the new list is non-empty.
 */
package com.evvidor.team.activity.menu.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.evvidor.team.R;
import com.evvidor.team.utility.FontLoader;
import com.evvidor.team.views.KerningTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TagLayout extends LinearLayout {
    private Context context;
    private List<String> tags;
    /**
     * Drawable resources indexed by the positions stored in tagIndex, so the two must list the
     * tags in the same order.
     */
    private TypedArray dietaryIcons;
    /**
     * Maps a dietary tag string to its icon index. Lookups are exact matches, so "Soy-Free" needs
     * its capital F and "soy-free" would not be found.
     */
    private HashMap<String, Integer> tagIndex;

    public TagLayout(Context context) {
        this(context, null);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.custom_menu_detail_tag_layout, this, true);
        dietaryIcons = this.context.getResources().obtainTypedArray(R.array.menu_detail_dietary);

        if(tagIndex == null) {
            tagIndex = new HashMap<>();
        }
        // Seven keys map to indices 0 to 6 of menu_detail_dietary.
        tagIndex.put("Dairy-free", 0);
        tagIndex.put("Gluten-free", 1);
        tagIndex.put("Nut-free", 2);
        tagIndex.put("Vegan", 3);
        tagIndex.put("Vegetarian", 4);
        tagIndex.put("Egg-free", 5);
        tagIndex.put("Soy-Free", 6);
    }

    /**
     * tags must be non-null. Each tag found in tagIndex becomes one cell. preservation supplies
     * the caption, matched ignoring case.
     */
    public final void setDietaryTags(List<String> tags, List<String> preservation) {
        if(this.tags == null) {
            this.tags = new ArrayList<>();
        }
        this.tags = tags;
        // An empty list leaves the previously shown views untouched rather than clearing them.
        if(this.tags.size() > 0) {
            removeAllViewsInLayout();
            int count = 0;
            LinearLayout row = null;

            // 2 columns per row
            LinearLayout.LayoutParams rowParams = new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 2f);
            LinearLayout.LayoutParams itemParams = new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // The 17 is raw pixels, not dp.
            rowParams.bottomMargin = 17;

            // Need custom font and format layout
            Typeface typeFace = FontLoader.getLightTypeface(context);

            for(String tag : this.tags) {
                KerningTextView txt = new KerningTextView(context);

                // Tags not in tagIndex are skipped entirely and do not advance count, so they
                // leave no gap in the grid.
                if (tagIndex.get(tag) != null) {
                    txt.setTypeface(typeFace);
                    txt.setLetterSpacing(1f);
                    txt.setGravity(Gravity.CENTER_VERTICAL);
                    txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);

                    // The caption is the last preservation entry equal to the tag ignoring case,
                    // kept in its own spelling. If none matches, the cell shows the icon with no
                    // text.
                    if (preservation!=null) {
                        for(String pre:preservation) {
                            if(pre.equalsIgnoreCase(tag)) {
                                txt.setText(pre);
                            }
                        }
                    }
                    // The icon is looked up by the tag's index. The -1 fallback is used if that
                    // array slot holds no resource.
                    txt.setCompoundDrawablesWithIntrinsicBounds(dietaryIcons.getResourceId(tagIndex.get(tag), -1), 0, 0, 0);
                    txt.setCompoundDrawablePadding(10);

                    // A new row starts at every even count. For example, three recognised tags
                    // give count 0 (new row), 1 (same row), 2 (new row): two cells, then one.
                    if (row == null || count % 2 == 0) {
                        row = new LinearLayout(context);
                        row.setLayoutParams(rowParams);
                        addView(row);
                    }

                    // One params object with weight 1 is shared by all cells, so two cells in a
                    // row split its width equally.
                    itemParams.weight = 1;
                    txt.setLayoutParams(itemParams);
                    row.addView(txt);
                    count++;
                }
            }
        }
    }

    /**
     * Shows every entry, with no filtering or icon, using the same two-per-row grid as
     * setDietaryTags. tags must be non-null, and an empty list leaves the old views in place.
     */
    public void setIngredientSourceList(List<String> tags) {
        if(this.tags == null) {
            this.tags = new ArrayList<>();
        }
        this.tags = tags;
        if(this.tags.size() > 0) {
            removeAllViewsInLayout();
            int count = 0;
            LinearLayout row = null;

            // 2 columns per row
            LinearLayout.LayoutParams rowParams = new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 2f);
            LinearLayout.LayoutParams itemParams = new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            rowParams.bottomMargin = 17;

            // Need custom font and format layout
            Typeface typeFace = FontLoader.getMediumTypeface(context);
            int mCol = getResources().getColor(R.color.menu_ingredient_green);
            for(String tag : this.tags) {
                KerningTextView txt = new KerningTextView(context);

                txt.setTypeface(typeFace);
                txt.setLetterSpacing(1f);
                txt.setGravity(Gravity.CENTER_VERTICAL);
                txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);


                // Each entry is uppercased and prefixed with a bullet and a space, so "kale" shows
                // as "• KALE".
                txt.setText("\u2022 "+tag.toUpperCase());
                txt.setTextColor(mCol);

                txt.setCompoundDrawablePadding(10);

                // New row at each even count, so entries pair up in list order.
                if (row == null || count % 2 == 0) {
                    row = new LinearLayout(context);
                    row.setLayoutParams(rowParams);
                    addView(row);
                }

                itemParams.weight = 1;
                txt.setLayoutParams(itemParams);
                row.addView(txt);
                count++;
            }
        }
    }
}
