/*
 * Builds a member with two orders this month, then checks the membership reward screen and the
 * cart. The subscription is switched to annual before the orders are placed. The reward entry on
 * the account tab opens MembershipReward, whose reward labels must lie side by side without
 * overlapping. A third dish is then added to the cart, and the first toggle applies the earned
 * reward to it.
 */
package com.evvidor.team.activity.reward;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.evvidor.team.R;
import com.evvidor.team.activity.main.MainActivity;
import com.evvidor.team.activity.reward.customviews.RewardItemView;
import com.evvidor.team.databinding.AccountBinding;
import com.evvidor.team.fragment.navmenus.AccountFragment;
import com.evvidor.team.fragment.navmenus.SignedInTest;
import com.evvidor.team.views.KerningToggleButton;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A member's rewards: the orders placed this month earn them (E71), the account tab's reward section opens the
 * membership reward screen, and the cart applies an earned reward (E72).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the reward labels are measured from their text
public class RewardJobTest extends SignedInTest {

    @Test
    public void aMembersSecondOrderOfTheMonthEarnsARewardTheCartApplies() throws Exception {
        addAddress();
        addCard("4242424242424242");
        // The plan is taken before either order is placed.
        await(service.switchSubscriptionOption("annual_subscription")).assertNoErrors();
        addDish();
        placeOrder();
        addDish();
        placeOrder();

        MainActivity account = startMain(1003);
        AccountBinding tab = ((AccountFragment) account.getSupportFragmentManager()
                .findFragmentById(R.id.main_activity_content_frame)).binding;
        idleUntil(() -> tab.rewardLayout.isShown());
        tab.membershipReward.performClick();
        View track = start(MembershipReward.class, shadowOf(account).getNextStartedActivity()).getWindow().getDecorView();
        assertTrue(texts(track).contains("FREE Delivery"));
        assertTrue(texts(track).contains("Earned"));
        List<RewardItemView> labels = findAll(track, RewardItemView.class);
        // Widths exist only after layout, so the looper runs until the first label has a width and
        // each label ends at or before the left edge of the next.
        idleUntil(() -> labels.get(0).getWidth() > 0
                && labels.get(0).getRight() <= labels.get(1).getLeft() && labels.get(1).getRight() <= labels.get(2).getLeft());

        addDish();
        View cart = startMain(1004).getWindow().getDecorView();
        idleUntil(() -> texts(cart).contains("FREE Delivery"));
        // The first KerningToggleButton applies the reward, and the discount line then appears in
        // the cart.
        findAll(cart, KerningToggleButton.class).get(0).performClick();
        idleUntil(() -> texts(cart).contains("-$2.99"));
    }
}
