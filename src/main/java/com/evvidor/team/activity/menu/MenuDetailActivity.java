/*
 * Shows one menu item's detail from a MenuItemDetailPojo passed in the intent. createIntent packs
 * the mode, position, detail and name as extras, and onCreate reads them back. onCreate first
 * fills the title and the small placeholder photo that the shared-element transition needs. It
 * then fills the rest of the layout from the detail. When the daily-menu mode allows it, it wires
 * both add buttons to addToCart. addToCart sends the item to the shared app model and, on success,
 * closes the screen with the reverse transition.
 */
package com.evvidor.team.activity.menu;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.bumptech.glide.Glide;
import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;
import com.evvidor.team.activity.MunchActivity;
import com.evvidor.team.activity.menu.customviews.MenuItemReviewView;
import com.evvidor.team.databinding.MenuDetailBinding;
import com.evvidor.team.network.ApiSubscriber;
import com.evvidor.team.pojo.v7.MenuItemDetailPojo;
import com.evvidor.team.pojo.v7.MenuItemReviewPojo;
import com.evvidor.team.rx.AppSchedulers;

/**
 * Detail screen of one menu item. The photo is the shared element of the transition from the
 * menu card (transition name: item name + "-image"); the card's photo, passed as extra
 * "small-image", is shown until the large photo has loaded. Mode 0 comes from the daily menu,
 * where the item can be added to the cart; mode 1 from the weekly dishes, view only.
 */
public class MenuDetailActivity extends MunchActivity {
    /**
     * The keys carry the class name as a prefix, so they cannot clash with other extras on the
     * same intent.
     */
    private static final String EXTRA_MODE = "menudetailactivity:mode";
    private static final String EXTRA_POSITION = "menudetailactivity:position";
    private static final String EXTRA_DETAIL = "menudetailactivity:detail";
    private static final String EXTRA_NAME = "menudetailactivity:name";

    private MenuDetailBinding binding;
    private MenuItemDetailPojo detail;

    public static Intent createIntent(Context context, int mode, int position, MenuItemDetailPojo detail, String name) {
        Intent intent = new Intent(context, MenuDetailActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        intent.putExtra(EXTRA_POSITION, position);
        // The detail travels as a Serializable extra, and onCreate reads it back with
        // getSerializableExtra.
        intent.putExtra(EXTRA_DETAIL, detail);
        intent.putExtra(EXTRA_NAME, name);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.menu_detail);
        detail = (MenuItemDetailPojo) getIntent().getSerializableExtra(EXTRA_DETAIL);
        String name = getIntent().getStringExtra(EXTRA_NAME);
        // A missing mode extra counts as 0, the daily menu, so the add buttons can still appear.
        int mode = getIntent().getIntExtra(EXTRA_MODE, 0);

        binding.toolbarLayout.titleText.setText(name);
        // The back button uses supportFinishAfterTransition rather than finish, so the photo
        // animates back into the menu card.
        binding.toolbarLayout.backButton.setOnClickListener(v -> supportFinishAfterTransition());

        // The transition name is set in onCreate so it is in place before the enter transition
        // looks for the shared view.
        ViewCompat.setTransitionName(binding.photoLayout.binding.image, name + "-image");
        // createIntent does not put this extra. The caller adds it separately, and without it the
        // photo stays empty until Glide loads.
        byte[] smallImage = getIntent().getByteArrayExtra("small-image");
        if (smallImage != null) {
            binding.photoLayout.binding.image.setImageBitmap(BitmapFactory.decodeByteArray(smallImage, 0, smallImage.length));
        }
        // Without a detail, only the title and the small photo are shown, and the add buttons
        // never get click listeners.
        if (detail == null) {
            return;
        }
        if (detail.getImages() != null && detail.getImages().getSquare_detail() != null) {
            // Glide replaces the small bitmap once the large square photo arrives. If the image
            // URL is missing, the small photo stays.
            Glide.with(this).load(detail.getImages().getSquare_detail()).into(binding.photoLayout.binding.image);
        }

        binding.nameText.setText(detail.getName());
        binding.subtitleText.setText(detail.getSubtitle());
        binding.descriptionText.setText(detail.getDescription());
        // When the price or its total is missing, the price text keeps whatever the layout set.
        if (detail.getPrice() != null && detail.getPrice().getTotal() != null) {
            binding.priceText.setText("$" + detail.getPrice().getTotal().getDollars() + "." + detail.getPrice().getTotal().getCents());
        }
        binding.tagLayout.setDietaryTags(detail.getDietary_preferences(), detail.getDietary_preferences());
        binding.tabLayout.nutritionContent.setNutritionFacts(detail.getNutrition());
        if (detail.getInstructions() != null) {
            binding.tabLayout.prepContent.binding.prepSteps.setText(detail.getInstructions().getPrep());
        }
        binding.tabLayout.ingredientsContent.binding.ingredientTags.setIngredientSourceList(detail.getIngredients());

        // A chef with no images hides the whole chef section, the same as having no chef.
        if (detail.getChef() != null && detail.getChef().getImages() != null) {
            Glide.with(this).load(detail.getChef().getImages().getMenu_detail()).into(binding.chefImage);
        } else {
            binding.chefLayout.setVisibility(View.GONE);
        }

        // The container is cleared first so that only views for this item's reviews remain.
        binding.reviewContainer.removeAllViews();
        for (MenuItemReviewPojo review : detail.getReviews()) {
            MenuItemReviewView reviewView = new MenuItemReviewView(this);
            reviewView.setReviewData(review);
            binding.reviewContainer.addView(reviewView);
        }
        // The review section is hidden when there are no reviews, so an empty header never shows.
        binding.reviewLayout.setVisibility(detail.getReviews().isEmpty() ? View.GONE : View.VISIBLE);

        // Only the daily menu sells single items; weekly dishes are chosen on their own screen.
        binding.addButton.setVisibility(mode == 0 && !detail.is_sold_out() ? View.VISIBLE : View.GONE);
        // The toolbar's add text copies the button's visibility, which was computed on the line
        // before, so both appear or hide together.
        binding.toolbarLayout.addToCartText.setVisibility(binding.addButton.getVisibility());
        binding.addButton.setOnClickListener(v -> addToCart());
        binding.toolbarLayout.addToCartText.setOnClickListener(v -> addToCart());
    }

    /**
     * Sends the item's id, name and price to the app model. A missing price is sent as 0. Results
     * are observed on the main scheduler because both callbacks touch the UI. The subscription is
     * registered through addDisposable. On success the screen closes with the reverse transition.
     * On error the fixed text, with the server's message appended, is shown.
     */
    private void addToCart() {
        double price = detail.getPrice() != null && detail.getPrice().getTotal() != null ? detail.getPrice().getTotal().toDouble() : 0;
        addDisposable(MunchApplication.getInstance().appModel
                .addItemToCart(detail.getId(), detail.getName(), price)
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(new ApiSubscriber<>(this,
                        cart -> supportFinishAfterTransition(),
                        error -> showMessage(error.appendServerMessage("Sorry, we are unable to add this item to cart, please try again")),
                        true)));
    }
}
