/*
 * Decides where to go after the splash animation, using a Tuple3 whose first item is the pending
 * review data and whose third item is the queued pending actions. If a review is pending, has
 * ordered items and no review action is queued, it opens ReviewActivity. Otherwise it opens
 * MainActivity with the screen's new-user flag and link type. In both cases the splash screen is
 * finished and leaves the back stack.
 */
package com.evvidor.team.activity.intro;

import android.content.Intent;

import com.evvidor.team.R;
import com.evvidor.team.activity.main.MainActivity;
import com.evvidor.team.activity.review.ReviewActivity;
import com.evvidor.team.interfaces.ResultCallback;
import com.evvidor.team.persistence.models.PendingAction;
import com.evvidor.team.pojo.ReviewPendingPojo;
import com.evvidor.team.utility.Tuple3;

import java.io.Serializable;
import java.util.List;

final class SplashReviewCallback implements ResultCallback {

    private final SplashAnimScreen screen;

    @Override
    public final void onResult(Object obj) {
        // Only items a and c of the tuple are read. Item b is ignored.
        Tuple3 tuple3 = (Tuple3) obj;
        ReviewPendingPojo reviewPending = (ReviewPendingPojo) tuple3.a;
        // A review that is already queued to be sent or skipped is not asked for again
        boolean reviewActionQueued = false;
        for (PendingAction action : (List<PendingAction>) tuple3.c) {
            if ("SEND_REVIEW".equals(action.type) || "SKIP_REVIEW".equals(action.type)) {
                reviewActionQueued = true;
                break;
            }
        }
        boolean showToConfirm = !reviewActionQueued && reviewPending.getReview_pending()
                && reviewPending.getOrdered_items().size() > 0;
        if (showToConfirm) {
            Intent reviewIntent = new Intent(screen, ReviewActivity.class);
            reviewIntent.putExtra("reviews_pending", (Serializable) tuple3.a);
            reviewIntent.putExtra("reviews_from", 0);
            screen.startActivity(reviewIntent);
            screen.finish();
        } else {
            screen.finishSplashAnimation();
            screen.startActivity(MainActivity.createIntent(screen, screen.getNewUser(), screen.getLinkType()));
            screen.finish();
            // The fade pair is applied right after finish, so the switch to MainActivity fades
            // instead of using the default transition.
            screen.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        }
    }

    SplashReviewCallback(SplashAnimScreen splashAnimScreen) {
        this.screen = splashAnimScreen;
    }
}
