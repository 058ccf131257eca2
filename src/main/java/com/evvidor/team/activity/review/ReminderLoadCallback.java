/*
 * Handles one page of reminders from the server: it updates the activity's paging state, adds the
 * favorites to the list the activity accumulates, and rebuilds the swipe adapter, whose footer
 * loads the next page and whose row removals are sent to the server.
 */
package com.evvidor.team.activity.review;

import android.view.View;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.util.Attributes;
import com.evvidor.team.adapter.list.ReminderFavoriteAdapter;
import com.evvidor.team.interfaces.ResultCallback;
import com.evvidor.team.pojo.ReminderListPojo;
import com.evvidor.team.MunchApplication;
import com.evvidor.team.network.ErrorHandler;
import com.evvidor.team.rx.AppSchedulers;

final class ReminderLoadCallback implements ResultCallback {
    private final ReminderSetting activity;

    ReminderLoadCallback(ReminderSetting activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        ReminderListPojo data = (ReminderListPojo) result;

        // Another page exists while page times per_page is below total; with page 2, per_page 10
        // and total 25, 20 < 25, so page becomes 3 and hasMore is true.
        if (data.getPage() * data.getPer_page() < data.getTotal()) {
            activity.page++;
            activity.hasMore = true;
        } else {
            activity.hasMore = false;
        }
        if(data.getTotal() > 0) {
            activity.binding.reminderRecyclerView.setVisibility(View.VISIBLE);
            activity.binding.noItemText.setVisibility(View.GONE);
            // The first page's list is adopted directly and later pages are appended to it, so the
            // adapter always gets every favorite loaded so far.
            if(activity.favorites == null) {
                activity.favorites = data.getFavorites();
            } else {
                activity.favorites.addAll(data.getFavorites());
            }
            // A new adapter is built for every page and given the hasMore flag that was just set
            // for this page.
            ReminderFavoriteAdapter mAdapter = new ReminderFavoriteAdapter(activity.favorites, new ReminderFavoriteAdapter.ReminderListener() {
                @Override
                public void onItemRemoved(int id) {
                    // result is ignored: subscribe with the default no-op callbacks
                    activity.addDisposable(MunchApplication.getInstance().webRepository.evvidorService.removeReminder(id)
                            .retryWhen(ErrorHandler.createRetryHandler())
                            .subscribeOn(AppSchedulers.getPoolScheduler())
                            .observeOn(AppSchedulers.getMainScheduler())
                            .subscribe());
                }

                @Override
                public void onListEmpty() {
                    activity.binding.reminderRecyclerView.setVisibility(View.GONE);
                    activity.binding.noItemText.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFooterClicked() {
                    // Requests the next page, using the page number advanced when the previous
                    // result arrived.
                    activity.loadReminders();
                }
            }, activity.hasMore);
            RecyclerSwipeAdapter swipeAdapter = mAdapter;
            // Single mode lets only one row be swiped open at a time.
            swipeAdapter.mItemManger.setMode(Attributes.Mode.Single);
            activity.binding.reminderRecyclerView.setAdapter(mAdapter);
        } else {
            activity.binding.noItemText.setVisibility(View.VISIBLE);
            activity.binding.reminderRecyclerView.setVisibility(View.GONE);
        }

    }
}
