/*
 * Shows the membership's next billing date and a paged table of past invoices. The subscription
 * comes as JSON: on first launch from the billing_history extra, and otherwise from the
 * state_invoices entry that onSaveInstanceState writes. A recreated screen therefore restores the
 * subscription without the intent. Valid and free-trial memberships get the billing line and
 * history, while paused ones get a paused note instead. showNextInvoicePage appends up to six rows
 * per call and advances invoicePage, hiding the see-previous link once every invoice is shown.
 */
package com.evvidor.team.activity.account;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import com.google.gson.Gson;
import com.evvidor.team.R;
import com.evvidor.team.activity.MunchActivity;
import com.evvidor.team.activity.account.customviews.TypefaceTableRow;
import com.evvidor.team.databinding.MembershipBinding;
import com.evvidor.team.pojo.AccountSubscription;
import com.evvidor.team.pojo.Invoice;
import com.evvidor.team.utility.DimensionUtils;
import com.segment.analytics.Analytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ManageMembership extends MunchActivity {

    private MembershipBinding binding;
    /**
     * Parsed once in onCreate and serialized again on save; all display code reads the invoices
     * from it.
     */
    private AccountSubscription subscription;
    /**
     * Count of invoice pages already appended; page n starts at invoice index n times six.
     */
    private int invoicePage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_manage_membership);
        Analytics.with(this).screen("[Android]", "Membership Screen");

        String json;

        binding.toolbar.titleText.setText(getResources().getString(R.string.activity_manage_membership));

        binding.toolbar.backButton.setOnClickListener(
                new ManageMembershipCloseClickListener(this));
        // Saved state takes precedence over the intent, so a restored screen shows what was last
        // saved.
        if (savedInstanceState != null) {
            json = savedInstanceState.getString("state_invoices");
            subscription = new Gson().fromJson(json, AccountSubscription.class);
        } else {
            Intent intent = getIntent();
            json = intent.getStringExtra("billing_history");
            subscription = new Gson().fromJson(json, AccountSubscription.class);
        }


        // Statuses other than the four listed leave the layout as inflated, with no billing text
        // and no history changes.
        switch (subscription.getStatus_type()) {
            case "valid":
            case "free-trial":
                // Server dates use yyyy-MM-dd; they are shown as the full month name, two-digit
                // day and four-digit year.
                SimpleDateFormat nextBillingFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = null;
                // A parse failure leaves date null; the expiry is then shown as the server sent it.
                try {
                    date = nextBillingFormat.parse(subscription.getExpires_on());
                } catch (ParseException ignored) {
                }
                SimpleDateFormat nextBillingFormatPretty = new SimpleDateFormat("MMMM dd, yyyy");

                binding.nextBillingText.setText("Next Billing on " + (date != null ? nextBillingFormatPretty.format(date) : subscription.getExpires_on()) + ".");
                if(subscription.getInvoices() != null) {
                    if (subscription.getInvoices().size() > 0) {
                        binding.noHistoryText.setVisibility(View.GONE);

                        // Clearing first keeps a second header from stacking on top of earlier
                        // rows.
                        binding.historyContainer.removeAllViews();
                        TypefaceTableRow historyHeader = new TypefaceTableRow(this);
                        historyHeader.bindValues(true, "Billing Month", "Charge Placed", "Total");
                        binding.historyContainer.addView(historyHeader);
                        // Header divider: a 1dp grey line with 11dp of margin above and below, the
                        // same spacing the invoice dividers use.
                        View spacerHeader = new View(this);
                        TableLayout.LayoutParams tableHeaderLayoutParams = new TableLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                DimensionUtils.dpToPx(this, 1));
                        tableHeaderLayoutParams.topMargin = DimensionUtils.dpToPx(this, 11);
                        tableHeaderLayoutParams.bottomMargin = DimensionUtils.dpToPx(this, 11);
                        spacerHeader.setBackgroundColor(getResources().getColor(R.color.munch_grey));
                        spacerHeader.setLayoutParams(tableHeaderLayoutParams);
                        binding.historyContainer.addView(spacerHeader);
                        // Paging restarts at the first invoice before the first page is drawn.
                        invoicePage = 0;
                        showNextInvoicePage();
                    } else {
                        // An empty invoice list shows the no-history text and hides both the table
                        // and the see-previous link.
                        binding.noHistoryText.setVisibility(View.VISIBLE);
                        binding.historyContainer.setVisibility(View.GONE);
                        binding.seePreviousText.setVisibility(View.GONE);
                    }
                }else{
                    binding.noHistoryText.setVisibility(View.VISIBLE);
                    binding.historyContainer.setVisibility(View.GONE);
                    binding.seePreviousText.setVisibility(View.GONE);
                }
                break;
            case "paused":
            case "pause-pending":
                // Paused memberships reuse the no-history text for the paused message and hide all
                // history views.
                binding.noHistoryText.setVisibility(View.VISIBLE);
                binding.noHistoryText.setText(getString(R.string.account_membo_paused));
                binding.seePreviousText.setVisibility(View.GONE);
                binding.historyContainer.setVisibility(View.GONE);

                break;
        }
        // These click handlers are attached for every status, even when their views are hidden.
        binding.seePreviousText.setOnClickListener(
                new ManageMembershipRefreshClickListener(this));
        binding.contactEmailText.setOnClickListener(
                new SupportEmailClickListener(this));
        binding.contactCancelText.setOnClickListener(
                new CancelMembershipEmailClickListener(this));

    }

    /**
     * Appends the next page of invoices, each as a row followed by a divider, then updates the
     * see-previous link. With 14 invoices, successive calls show indices 0-5, 6-11 and 12-13 while
     * invoicePage becomes 1, 2 and 3. The link hides on the third call because 18 is at least 14.
     */
    final void showNextInvoicePage() {
        final int MAX_ITEMS_PER_PAGE = 6;
        int start = invoicePage * MAX_ITEMS_PER_PAGE;
        TypefaceTableRow historyRow;
        View spacerRow;
        // One params object is shared by every divider added in this call.
        TableLayout.LayoutParams tableLayoutParams = new TableLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DimensionUtils.dpToPx(this, 1));
        tableLayoutParams.topMargin = DimensionUtils.dpToPx(this, 11);
        tableLayoutParams.bottomMargin = DimensionUtils.dpToPx(this, 11);
        int itemsShown = 0;

        // Amounts arrive as strings and are shown in US currency form, so 12.5 becomes $12.50.
        java.text.NumberFormat nf = java.text.NumberFormat.getCurrencyInstance(java.util.Locale.US);

        while ((start < subscription.getInvoices().size()) && (itemsShown < MAX_ITEMS_PER_PAGE)) {
            Invoice invoice = subscription.getInvoices().get(start);
            historyRow = new TypefaceTableRow(this);
            spacerRow = new View(this);
            spacerRow.setBackgroundColor(getResources().getColor(R.color.munch_grey));
            spacerRow.setLayoutParams(tableLayoutParams);
            historyRow.bindValues(false, formatBillingMonth(invoice.getBilling_date()), formatBillingDate(invoice.getBilling_date()),
                    nf.format(Double.parseDouble(invoice.getPaid_by_payment_method())));
            binding.historyContainer.addView(historyRow);
            binding.historyContainer.addView(spacerRow);
            start++;
            itemsShown++;
        }
        invoicePage++;
        // The link stays visible only while invoices remain beyond those already shown.
        if (invoicePage * MAX_ITEMS_PER_PAGE >= subscription.getInvoices().size()) {
            binding.seePreviousText.setVisibility(View.GONE);
        } else {
            binding.seePreviousText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Converts a yyyy-MM-dd billing date to its full month name in the default locale, for the
     * Billing Month column.
     */
    private static String formatBillingMonth(String billingDate) {
        Date date = null;
        SimpleDateFormat nextBillingFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            date = nextBillingFormat.parse(billingDate);
        } catch (ParseException e) {
        }
        nextBillingFormat = new SimpleDateFormat("MMMM");

        return nextBillingFormat.format(date);
    }

    /**
     * Converts a yyyy-MM-dd billing date to MM/dd/yy for the Charge Placed column.
     */
    private static String formatBillingDate(String billingDate) {
        Date date = null;
        SimpleDateFormat nextBillingFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            date = nextBillingFormat.parse(billingDate);
        } catch (ParseException e) {
        }

        nextBillingFormat = new SimpleDateFormat("MM/dd/yy");

        return nextBillingFormat.format(date);
    }


    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Stored under the same key onCreate reads, so the invoice list survives recreation.
        String json = new Gson().toJson(subscription, AccountSubscription.class);
        savedInstanceState.putString("state_invoices", json);
    }
}
