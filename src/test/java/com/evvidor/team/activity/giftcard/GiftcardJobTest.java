/*
 * Walks a gift card purchase through every screen: the gift card tab in MainActivity, then the
 * customize, review and ordered activities, each built from the intent its predecessor started for
 * result. On the way, the intents are checked for the chosen amount and for the entered recipient
 * and delivery date. At the end, results are fed back in reverse order (review, then customize,
 * then MainActivity) to check that RESULT_OK closes each screen and that MainActivity shows the
 * gift card tab again.
 */
package com.evvidor.team.activity.giftcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.evvidor.team.activity.main.MainActivity;
import com.evvidor.team.fragment.navmenus.SignedInTest;
import com.evvidor.team.pojo.GiftCardObj;
import com.evvidor.team.pojo.GiftcardPojo;

import java.util.List;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Gift cards: tab 1005, amount -> customize -> review -> ordered, each step opened by the one before. */
@RunWith(RobolectricTestRunner.class)
public class GiftcardJobTest extends SignedInTest {

    @Test
    public void buysAnEGiftCard() throws Exception {
        addCard("4242424242424242");
        // A card is stored first so the review screen has a payment method to load.
        MainActivity main = startMain(1005);
        idleUntil(() -> texts(main.getWindow().getDecorView()).contains("$100"));

        // Picking an amount and tapping Next must start the customize screen for result with
        // request code 6400.
        withText(main.getWindow().getDecorView(), "$100").performClick();
        withText(main.getWindow().getDecorView(), "Next").performClick();
        Intent customizeIntent = startedFor(main, 6400);
        GiftcardCustomizeActivity customize = start(GiftcardCustomizeActivity.class, customizeIntent);
        assertEquals("100", ((GiftcardPojo) customizeIntent.getSerializableExtra("giftcard_data")).getGift_card().getAmount());

        // The delivery fields are filled in layout order: recipient name, email, then message.
        List<EditText> fields = findAll(customize.binding.deliveryInfoView, EditText.class);
        fields.get(0).setText("Bo");
        fields.get(1).setText("bo@example.com");
        fields.get(2).setText("Enjoy!");
        withText(customize.binding.deliveryInfoView, "Month").performClick();
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Joda months run from 1 and DatePickerDialog months from 0, so one is subtracted; for
        // example, March is 3 in Joda and 2 in the picker.
        picker.updateDate(tomorrow.getYear(), tomorrow.getMonthOfYear() - 1, tomorrow.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The field shows the picked date once it is applied, so the test waits until its year
        // appears.
        idleUntil(() -> texts(customize.binding.deliveryInfoView).contains(String.valueOf(tomorrow.getYear())));
        customize.binding.nextButton.performClick();

        // Next starts the review screen asynchronously, so the test waits for that start before
        // taking its intent.
        idleUntil(() -> shadowOf(customize).peekNextStartedActivityForResult() != null);
        Intent reviewIntent = startedFor(customize, 6400);
        GiftCardObj saved = ((GiftcardPojo) reviewIntent.getSerializableExtra("reviewgiftcardactivity:giftcard_intent_parcel")).getGift_card();
        assertEquals("bo@example.com", saved.getTo_email());
        // The delivery date is carried as yyyy-MM-dd, the form Joda's LocalDate toString gives.
        assertEquals(tomorrow.toString(), saved.getDelivery_date());

        ReviewGiftcardActivity review = start(ReviewGiftcardActivity.class, reviewIntent);
        // Submitting needs the payment method, which loads after the screen starts.
        idleUntil(() -> review.paymentMethod != null);
        review.binding.submitButton.performClick();

        idleUntil(() -> shadowOf(review).peekNextStartedActivityForResult() != null);
        GiftcardOrderedActivity ordered = start(GiftcardOrderedActivity.class, startedFor(review, 6400));
        // Pressing back on the last screen only finishes it.
        ordered.onBackPressed();
        assertTrue(ordered.isFinishing());

        // RESULT_OK closes the chain; MainActivity gets 6400 and shows the gift card tab again.
        shadowOf(review).receiveResult(reviewIntent.cloneFilter(), Activity.RESULT_OK, null);
        assertTrue(review.isFinishing());
        shadowOf(customize).receiveResult(reviewIntent, Activity.RESULT_OK, null);
        assertTrue(customize.isFinishing());
        assertEquals(6400, shadowOf(customize).getResultCode());
        shadowOf(main).receiveResult(customizeIntent, 6400, null);
        assertTrue(texts(main.getWindow().getDecorView()).contains("$100"));
    }

    /**
     * Takes the next activity started for result and checks its request code after masking; for
     * example, a fragment at index 0 sending 6400 arrives as 65536 plus 6400, and the mask keeps
     * 6400.
     */
    private static Intent startedFor(Activity activity, int requestCode) {
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode & 0xffff); // a fragment's request carries its index above

        return started.intent;
    }
}
