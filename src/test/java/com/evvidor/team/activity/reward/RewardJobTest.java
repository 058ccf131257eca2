package com.evvidor.team.activity.reward;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evvidor.team.fragment.navmenus.SignedInTest;
import com.evvidor.team.pojo.RewardProgressPojo;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The membership reward screen the account tab opens for a member with the monthly progress it
 * fetched (E71). The backend stand-in has no members, so the progress is a member's reply.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardJobTest extends SignedInTest {

    @Test
    public void showsTheMonthsRewardTrack() throws Exception {
        RewardProgressPojo progress = new Gson().fromJson("{\"rewards\":[{\"title\":\"Free delivery\",\"status\":\"earned\",\"is_earned\":true},"
                + "{\"title\":\"Free treat\",\"status\":\"locked\"}],\"all_earned_rewards\":[{\"title\":\"Free delivery\",\"is_earned\":true}],"
                + "\"month\":\"December\",\"days_until_next_month\":17,\"delivery_count\":2,\"deliveries_required\":[2,5],"
                + "\"is_membo\":true}", RewardProgressPojo.class);

        MembershipReward reward = start(MembershipReward.class, MembershipReward.createIntent(app, progress));
        View root = reward.getWindow().getDecorView();

        System.out.println("TEXTS " + texts(root));
        assertTrue(texts(root).contains("December"));
        assertTrue(texts(root).contains("You have 17 days left to earn this month's rewards."));
    }
}
