/*
 * Nutrition tab that inflates its own binding and then, on each setNutritionFacts call, rebuilds a
 * table of twelve nutrient rows inside servingLayout. Each row is a freshly created
 * NutritionRowView or, for the four fat sub-entries, a NutritionRowAltView, appended in a fixed
 * order. When the data carries a minimal breakdown, every row gets a second value column and two
 * header labels name the optional ingredients. Alternate rows are tinted to form stripes. A null
 * argument replaces the table with a message instead.
 */
package com.evvidor.team.activity.menu.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evvidor.team.databinding.DetailTabNutritionBinding;
import com.evvidor.team.pojo.v7.NutritionBreakdownPojo;
import com.evvidor.team.pojo.v7.NutritionPojo;
import com.evvidor.team.utility.DimensionUtils;

public class TabNutrition extends LinearLayout {
    /**
     * Kept so that row views built later in addNutritionRow and addNutritionRowAlt use the same
     * context this view was created with.
     */
    private Context context;
    private DetailTabNutritionBinding binding;

    public TabNutrition(Context context) {
        this(context, null);
    }

    public TabNutrition(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabNutrition(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DetailTabNutritionBinding.inflate(inflater, this);
    }

    /**
     * Must be called after construction, since it relies on the binding. Each call replaces the
     * previous rows. The total breakdown fills the first value column and the minimal breakdown,
     * if present, fills the second.
     */
    public void setNutritionFacts(NutritionPojo nutrition) {
        // With no data, the serving table and its text are hidden and the title shows a fixed
        // notice in their place.
        if (nutrition == null) {
            binding.servingLayout.setVisibility(View.GONE);
            binding.servingText.setVisibility(View.GONE);
            binding.nutriTitle.setText("No nutrition information currently available");
            return;
        }
        // Clearing first keeps repeated calls from stacking a second set of rows under the old
        // ones.
        binding.servingLayout.removeAllViewsInLayout();
        NutritionBreakdownPojo breakdown = nutrition.getTotal();
        // Without a minimal breakdown, the with/without headers are hidden and each row is passed
        // null for its second value, so it shows a single column.
        if (nutrition.getMinimal() == null) {
            binding.nutriWithTitle.setVisibility(View.GONE);
            binding.nutriWithoutTitle.setVisibility(View.GONE);

            // The boolean alternates true/false down the list, so rows 1, 3, 5 and so on
            // (Calories, Saturated Fat, Polyunsaturated Fat, ...) get the tint and the rows
            // between them stay plain.
            addNutritionRow("Calories", Integer.toString(breakdown.getCalories().intValue()), null, true);
            addNutritionRow("Total Fat", breakdown.getTotal_fat(), null, false);
            addNutritionRowAlt("Saturated Fat", breakdown.getSaturated_fat(), null, true);
            addNutritionRowAlt("Trans Fat", breakdown.getTrans_fat(), null, false);
            addNutritionRowAlt("Polyunsaturated Fat", breakdown.getPolyunsaturated_fat(), null, true);
            addNutritionRowAlt("Monounsaturated Fat", breakdown.getMonounsaturated_fat(), null, false);
            addNutritionRow("Cholesterol", breakdown.getCholesterol(), null, true);
            addNutritionRow("Sodium", breakdown.getSodium(), null, false);
            addNutritionRow("Total Carbs", breakdown.getTotal_carbohydrate(), null, true);
            addNutritionRow("Dietary Fiber", breakdown.getDietary_fiber(), null, false);
            addNutritionRow("Sugars", breakdown.getSugar(), null, true);
            addNutritionRow("Protein", breakdown.getProtein(), null, false);
        } else {
            NutritionBreakdownPojo minimal = nutrition.getMinimal();
            // The newline puts "With" and the label on separate lines of the header.
            binding.nutriWithTitle.setText("With\n"+ nutrition.getOptional_ingredients_label());
            binding.nutriWithoutTitle.setText("Without\n"+nutrition.getOptional_ingredients_label());

            // Calories are rendered through intValue(), so both columns show whole numbers, while
            // the other nutrients are passed through as strings unchanged.
            addNutritionRow("Calories", Integer.toString(breakdown.getCalories().intValue()), Integer.toString(minimal.getCalories().intValue()), true);
            addNutritionRow("Total Fat", breakdown.getTotal_fat(), minimal.getTotal_fat(), false);
            addNutritionRowAlt("Saturated Fat", breakdown.getSaturated_fat(), minimal.getSaturated_fat(), true);
            addNutritionRowAlt("Trans Fat", breakdown.getTrans_fat(), minimal.getTrans_fat(), false);
            addNutritionRowAlt("Polyunsaturated Fat", breakdown.getPolyunsaturated_fat(), minimal.getPolyunsaturated_fat(), true);
            addNutritionRowAlt("Monounsaturated Fat", breakdown.getMonounsaturated_fat(), minimal.getMonounsaturated_fat(), false);
            addNutritionRow("Cholesterol", breakdown.getCholesterol(), minimal.getCholesterol(), true);
            addNutritionRow("Sodium", breakdown.getSodium(), minimal.getSodium(), false);
            addNutritionRow("Total Carbs", breakdown.getTotal_carbohydrate(), minimal.getTotal_carbohydrate(), true);
            addNutritionRow("Dietary Fiber", breakdown.getDietary_fiber(), minimal.getDietary_fiber(), false);
            addNutritionRow("Sugars", breakdown.getSugar(), minimal.getSugar(), true);
            addNutritionRow("Protein", breakdown.getProtein(), minimal.getProtein(), false);
        }
    }

    /**
     * Builds one top-level nutrient row, fills name and values, optionally tints it, and appends
     * it to servingLayout. A null subGramMinimal means single-column mode.
     */
    private void addNutritionRow(String subName, String subGram, String subGramMinimal, boolean color) {
        NutritionRowView row = new NutritionRowView(context);

        // The fixed row height is given in dp and converted to pixels, so it scales with screen
        // density.
        LayoutParams params =new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DimensionUtils.dpToPx(context, 22.0));
        row.setLayoutParams(params);
        row.binding.nutriTableName.setText(subName);
        row.binding.nutriTableGram.setText(subGram);
        // In single-column mode the minimal column is removed (GONE) and the main value gets
        // weight 2.2, so it takes over that space.
        if (subGramMinimal == null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.weight = 2.2f;
            row.binding.nutriTableGram.setLayoutParams(layoutParams);
            row.binding.nutriTableGramMinimal.setVisibility(GONE);
        } else {
            row.binding.nutriTableGramMinimal.setVisibility(VISIBLE);
            row.binding.nutriTableGramMinimal.setText(subGramMinimal);
        }

        // parseColor reads eight hex digits as #AARRGGBB, so the leading 1a alpha makes this a
        // faint, mostly transparent tint.
        if (color)
            row.setBackgroundColor(Color.parseColor("#1ab9b9af"));
        binding.servingLayout.addView(row);
    }
    /**
     * Same as addNutritionRow but uses the sub-row layout for indented fat entries. Unlike
     * addNutritionRow, it sets no explicit row height.
     */
    private void addNutritionRowAlt(String subName, String subGram, String subGramMinimal, boolean color) {
        NutritionRowAltView row = new NutritionRowAltView(context);

        // define Name view
        row.binding.nutriTableSubName.setText(subName);
        // define Gram view
        row.binding.nutriTableSubGram.setText(subGram);

        // define Gram Minimal view
        if (subGramMinimal == null) {
            // With no minimal value, the sub gram view is widened with weight 2.2 and the minimal
            // column is hidden.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.weight = 2.2f;
            row.binding.nutriTableSubGram.setLayoutParams(layoutParams);
            row.binding.nutriTableSubGramMinimal.setVisibility(GONE);

        } else {
            row.binding.nutriTableSubGramMinimal.setVisibility(VISIBLE);
            row.binding.nutriTableSubGramMinimal.setText(subGramMinimal);
        }

        // Uses the same translucent tint as the main rows, so the stripe pattern continues across
        // both row types.
        if(color)row.setBackgroundColor(Color.parseColor("#1ab9b9af"));
        binding.servingLayout.addView(row);
    }
}
