/*
 * Review screen for a pending order review: it restores the review from saved state or from the
 * launching intent, shows its ordered items in a ReviewAdapter, and labels the toolbar action
 * Close or Save depending on where it was opened from. On submit it builds one ReviewItemData per
 * ordered item and either saves the review (fromWhere 0) or sends it (fromWhere 1); the callbacks
 * then return to the main screen or finish with a result.
 */
package com.evvidor.team.activity.review;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;

import com.google.gson.Gson;
import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;
import com.evvidor.team.activity.MunchActivity;
import com.evvidor.team.activity.main.MainActivity;
import com.evvidor.team.adapter.ReviewAdapter;
import com.evvidor.team.databinding.ReviewRecyclerBinding;
import com.evvidor.team.network.ApiSubscriber;
import com.evvidor.team.network.NetworkStatus;
import com.evvidor.team.pojo.ReviewForItem;
import com.evvidor.team.pojo.ReviewOrderedItemPojo;
import com.evvidor.team.pojo.ReviewPendingPojo;
import com.evvidor.team.rx.AppSchedulers;
import com.evvidor.team.utility.DialogUtils;
import com.evvidor.team.utility.FontLoader;
import com.segment.analytics.Analytics;

import java.util.ArrayList;
import java.util.List;

public class ReviewActivity extends MunchActivity {
    /**
     * The adapter listener writes edited items back into this object, so submitting and saving
     * state both see the latest ratings.
     */
    ReviewPendingPojo pendingReview;
    int reviewId;
    ReviewRecyclerBinding binding;
    ReviewAdapter adapter;
    /**
     * Rebuilt on each submit; the toolbar click listener also reads it on its close path.
     */
    List<ReviewItemData> reviewItems;
    Gson gson = new Gson();
    /**
     * 0, 1, or -1 for any other launch value; it picks the toolbar label and which server call a
     * submit makes.
     */
    int fromWhere;

    private boolean reviewIncluded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_review_new);
        Analytics.with(this).screen("[Android]", "Review Screen");
        int from;

        // With no network, the alert is shown and setup stops, leaving the adapter and
        // fromWhere unset.
        if(!NetworkStatus.isNetworkAvailable(this)) {
            if(!isFinishing()) {
                DialogUtils.showAlert((Context) this, getResources().getString(R.string.network_no_connection), (DialogUtils.ConfirmDialogListener) null);
                return;
            }
        }

        // Saved state takes priority over the intent, so a recreated activity keeps the edits made
        // before it was recreated; the review is restored from JSON here.
        if(savedInstanceState != null) {
            from = savedInstanceState.getInt("state_from_where");
            reviewIncluded = savedInstanceState.getBoolean("state_review_included");
            pendingReview = gson.fromJson(savedInstanceState.getString("state_review_data"), ReviewPendingPojo.class);
        } else {
            Intent intent = getIntent();
            from = intent.getIntExtra("reviews_from", -1);
            reviewIncluded = intent.getBooleanExtra("reviews_included", false);
            pendingReview = (ReviewPendingPojo) intent.getSerializableExtra("reviews_pending");
        }
        // Maps the launch value: 0 and 1 pass through and anything else becomes -1, which leaves
        // the toolbar title text unset and makes submitReviews send nothing.
        switch (from) {
            case 0:
                fromWhere = 0;
                break;
            case 1:
                fromWhere = 1;
                break;
            default:
                fromWhere = -1;
                break;
        }

        binding.toolbarInclude.toolbarSubtitle.setText(R.string.order_review_title_before);
        // toolbarTitle serves as the action button, so it gets small text with wide letter
        // spacing.
        binding.toolbarInclude.toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        binding.toolbarInclude.toolbarTitle.setLetterSpacing(0.5f);
        if(fromWhere == 0) {
            binding.toolbarInclude.toolbarTitle.setText(getResources().getString(R.string.close));
        } else if(fromWhere == 1) {
            binding.toolbarInclude.toolbarTitle.setText(getResources().getString(R.string.save));
        }

        // The listener chooses its action from the title text, so the Close and Save labels set
        // here and in the adapter listener decide what a tap does.
        binding.toolbarInclude.toolbarTitle.setOnClickListener(new ReviewSubmitClickListener(this));
        applyTextStyle(binding.toolbarInclude.toolbarSubtitle);
        binding.toolbarInclude.toolbarTitle.setTypeface(FontLoader.getLightTypeface(this));

        // With no pending review, no adapter is attached and the list stays empty.
        if (pendingReview != null) {
            reviewId = pendingReview.getId();

            adapter = new ReviewAdapter(this);
            adapter.orderedItems = pendingReview.getOrdered_items();
            adapter.improvementOptions = pendingReview.getImprovement_options();
            adapter.notifyDataSetChanged();
            adapter.reviewListener = new ReviewAdapter.ReviewListener() {
                @Override
                public void onReviewsChanged(List<ReviewOrderedItemPojo> ordered_items) {
                    pendingReview.setOrdered_items(ordered_items);
                    // Only when fromWhere is 0 does the label follow the content: Save once any
                    // item has a review, Close when none do.
                    if (fromWhere == 0) {
                        boolean nowHasReview = false;
                        for (ReviewOrderedItemPojo item : ordered_items) {
                            if (item.getReview() != null) {
                                nowHasReview = true;
                            }
                        }
                        if(binding.toolbarInclude.toolbarTitle == null)return;
                        if (nowHasReview) {
                            binding.toolbarInclude.toolbarTitle.setText(getResources().getString(R.string.save));
                        } else {
                            binding.toolbarInclude.toolbarTitle.setText(getResources().getString(R.string.close));
                        }
                    }
                }

                @Override
                public void onFooterAction() {
                    submitReviews();
                }
            };

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            binding.reviewRecyclerView.setLayoutManager(mLayoutManager);
            binding.reviewRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as Gson JSON to match the fromJson call in onCreate.
        outState.putString("state_review_data", gson.toJson(pendingReview, ReviewPendingPojo.class));
        outState.putInt("state_from_where", fromWhere);
        outState.putBoolean("reviews_included", reviewIncluded);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Items without a review are still sent, with 0 stars and a null comment and improvements but
     * their own favorite and private flags; three ordered items with one reviewed give three
     * entries.
     */
    void submitReviews() {
        if(reviewItems == null) {
            reviewItems = new ArrayList<>();
        }
        // Clearing first stops a repeated submit from sending duplicate entries.
        reviewItems.clear();
        for (ReviewOrderedItemPojo item : pendingReview.getOrdered_items()) {
            ReviewForItem review = item.getReview();
            ReviewItemData itemData;
            if (review != null) {
                itemData = new ReviewItemData(item.getId(), review.getStars(), review.getComment(), item.is_favorite(), item.is_private(), review.getImprovements());
            } else {
                itemData = new ReviewItemData(item.getId(), 0, null, item.is_favorite(), item.is_private(), null);
            }
            reviewItems.add(itemData);
        }
        // The list is empty only when the review has no ordered items; an alert is then shown
        // instead of a request.
        if(reviewItems != null && reviewItems.size() > 0) {
            ReviewObj reviewObj = new ReviewObj(reviewId, reviewItems);
            if(fromWhere == 0) {
                // Saves with the flag false, where the toolbar close path passes true; both
                // callbacks given here return to the main screen.
                addDisposable(MunchApplication.getInstance().appModel.saveReview(false, reviewObj)
                        .observeOn(AppSchedulers.getMainScheduler())
                        .subscribeWith(new ApiSubscriber(this, new ReviewShareCallback(this),
                                new ReviewDoneCallback(this), true)));
            } else if(fromWhere == 1) {
                // On a result the screen finishes with the returned review; the other callback
                // logs to Crashlytics and finishes.
                addDisposable(MunchApplication.getInstance().appModel.sendReview(reviewObj)
                        .observeOn(AppSchedulers.getMainScheduler())
                        .subscribeWith(new ApiSubscriber(this, new ReviewResultCallback(this),
                                new ReviewFailureCallback(this), true)));
            }
        }else {
            if(!isFinishing()) {
                DialogUtils.showAlert((Context) this, "Cannot submit your review. Please try it again.", (DialogUtils.ConfirmDialogListener) null);
            }
        }
    }

    /**
     * Finishing after starting MainActivity removes this screen from the back stack.
     */
    public void returnToMain() {
        showLoading();
        Intent intent = MainActivity.createIntent(this, false, 0);
        startActivity(intent);
        finish();
    }
}
