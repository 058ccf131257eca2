/*
 * Lists the user's reminder favorites: it builds the header and the list, then requests reminders
 * one page per call, and ReminderLoadCallback writes each result back into the package-visible
 * fields here.
 */
package com.evvidor.team.activity.review;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;

import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;
import com.evvidor.team.activity.MunchActivity;
import com.evvidor.team.databinding.ReminderSettingBinding;
import com.evvidor.team.network.ApiSubscriber;
import com.evvidor.team.network.ErrorHandler;
import com.evvidor.team.pojo.ReminderFavorite;
import com.evvidor.team.rx.AppSchedulers;
import com.evvidor.team.utility.FontLoader;
import com.evvidor.team.views.KerningTextView;

import java.util.List;

public class ReminderSetting extends MunchActivity {
    ReminderSettingBinding binding;
    /**
     * Next page number to request; set to 1 on create and advanced by the load callback after each
     * page that leaves more items.
     */
    int page;
    boolean hasMore = false;
    /**
     * Favorites from every page loaded so far; null until the first non-empty page arrives.
     */
    List<ReminderFavorite> favorites;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_review_reminder_setting);

        View headerView = ((ViewStub) findViewById(R.id.reminder_setting_header)).inflate();
        ImageButton backBtn = (ImageButton) headerView.findViewById(R.id.toolbar_back_btn);
        KerningTextView title = (KerningTextView) headerView.findViewById(R.id.toolbar_with_back_title);
        backBtn.setOnClickListener(new CloseReminderClickListener(this));
        title.setText(getString(R.string.activity_reminders));
        applyTextStyle(title);

        binding.reminderRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        binding.reminderRecyclerView.setLayoutManager(mLayoutManager);
        // page must be set before the first load, because loadReminders reads it at the moment of
        // the call.
        page = 1;
        loadReminders();
        binding.noItemText.setTypeface(FontLoader.getLightTypeface(this));
    }

    /**
     * Requests the current page with ErrorHandler's retry policy, runs on the pool scheduler,
     * delivers on the main thread, and registers the subscription through addDisposable.
     */
    void loadReminders() {
        addDisposable(MunchApplication.getInstance().webRepository.evvidorService.getReminders(page)
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(new ApiSubscriber(this, new ReminderLoadCallback(this), null, true)));
    }
}
