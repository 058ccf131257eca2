/*
 * Runs a contact-support form. The user picks an issue type, then a question within it, and enters
 * an email address before sending. onClear opens the issue-type dialog, whose listener loads
 * matching questions, answers and tags arrays into this fragment's package-visible fields.
 * onValidate then opens the question dialog, whose listeners set selectedIndex and copy the chosen
 * question and answer into the view model. onCancel sends the tag at selectedIndex with the email,
 * and EmailSentCallback confirms and re-enables the view model. So an issue type must be chosen
 * before a question.
 */
package com.evvidor.team.fragment.navmenus;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvidor.team.AppConfig;
import com.evvidor.team.R;
import com.evvidor.team.activity.main.MainActivity;
import com.evvidor.team.activity.support.ContactSupportActivity;
import com.evvidor.team.databinding.ReviewFormBinding;
import com.evvidor.team.dialogs.WebDialogFragment;
import com.evvidor.team.interfaces.NavigationListener;
import com.evvidor.team.network.ApiSubscriber;
import com.evvidor.team.network.ErrorHandler;
import com.evvidor.team.pojo.SupportEmailPojo;
import com.evvidor.team.pojo.SupportFormPojo;
import com.evvidor.team.rx.AppSchedulers;
import com.evvidor.team.utility.DialogUtils;
import com.evvidor.team.viewmodel.InputViewModel;
import com.segment.analytics.Analytics;

public final class EmailFragment extends BaseFragment implements InputViewModel.InputListener {
    private ReviewFormBinding binding;
    InputViewModel viewModel;
    private String email;
    /**
     * Loaded per issue type by IssueTypeSelectListener and stay null until one is chosen. All
     * three are indexed by selectedIndex, so they must have equal length and the same order.
     */
    String[] questions, answers, tags;
    /**
     * selectedIndex starts at 0 by field default, while selectedCategory starts at -1, meaning no
     * issue type chosen yet.
     */
    int selectedIndex, selectedCategory = -1;
    /**
     * Cached in onCreateView and read by the dialog and result listeners in this package.
     */
    Activity activity;

    /**
     * Attaches an empty arguments bundle, so getArguments() returns a bundle rather than null.
     */
    public static EmailFragment newInstance() {
        final EmailFragment emailFragment = new EmailFragment();
        emailFragment.setArguments(new Bundle());
        return emailFragment;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle
        savedInstanceState) {
        activity = getActivity();
        // Inflated without a parent and not attached, because the fragment returns the root as its
        // view.
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(),
            R.layout.fragment_nav_email, null, false);
        viewModel = new InputViewModel(activity, getString(R.string.email_hint_question),
            getString(R.string.email_hint_category));
        // Routes the view model's form events to the InputListener methods below.
        viewModel.listener = this;
        binding.setViewModel(viewModel);
        Analytics.with(activity).screen("[Android]", "Email Screen");
        return binding.getRoot();
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            ((MainActivity)context).applyPendingCartSelect();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (getActivity() instanceof NavigationListener) {
            ((NavigationListener)getActivity()).setTitle("CONTACT SUPPORT");
        }
    }

    @Override
    public final void onFocus() {
        // Opens the FAQ page in a web dialog through the host's fragment manager. Both host types
        // run the same steps, and any other host shows nothing.
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity)activity;
            FragmentManager fm = mainActivity.getFragmentManager();
            WebDialogFragment faqDialog = new WebDialogFragment();
            faqDialog.url = AppConfig.faqUrl;
            faqDialog.show(fm, "webview_dialog");
        } else if (activity instanceof ContactSupportActivity) {
            ContactSupportActivity supportActivity = (ContactSupportActivity)activity;
            FragmentManager fm = supportActivity.getFragmentManager();
            WebDialogFragment faqDialog = new WebDialogFragment();
            faqDialog.url = AppConfig.faqUrl;
            faqDialog.show(fm, "webview_dialog");
        }
    }

    @Override
    public final void onValidate() {
        // The question list depends on the issue type, so without one the user only sees an error
        // alert.
        if (selectedCategory == -1) {
            DialogUtils.showAlert(getContext(), getString(R.string.email_no_category_error), null);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.EmailDialog);
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
            builder.setCustomTitle(inflater.inflate(R.layout.dialog_email_title, null));

            CategorySelectListener categorySelectListener = new CategorySelectListener(this);
            // No row is preselected. A tap stores the row in selectedIndex, and OK copies that
            // question and its answer into the form.
            builder.setSingleChoiceItems(questions, -1, categorySelectListener);

            IssueConfirmListener listener = new IssueConfirmListener(this);
            builder.setPositiveButton(getString(R.string.ok), listener);
            AlertDialog dialog = builder.create();
            CategoryDialogColorListener listener1 = new CategoryDialogColorListener(this, dialog);
            dialog.setOnShowListener(listener1);
            dialog.show();
        }
    }

    @Override
    public final void onSubmit() {
        if (isVisible()) {
            // Runs only while the fragment is visible and waits 100 ms, then scrolls to a y equal
            // to the scroll view's own bottom edge.
            binding.scrollView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    binding.scrollView.smoothScrollTo(0, binding.scrollView.getBottom());
                }

            }, 100);
        }
    }

    @Override
    public final void onTextChanged(final String email) {
        this.email = email;
    }

    @Override
    public final void onDismiss() {
        // Opens the terms and privacy page, using getActivity() rather than the cached activity
        // field.
        FragmentManager fm  = getActivity().getFragmentManager();
        WebDialogFragment faqDialog = new WebDialogFragment();
        faqDialog.url = AppConfig.termsAndPrivacyUrl;
        faqDialog.show(fm, "webview_dialog");
    }

    @Override
    public final void onClear() {
        // The row order in this array must match the case numbers in IssueTypeSelectListener,
        // which pick the question, answer and tag arrays.
        String[] list = getResources().getStringArray(R.array.email_issue_type_list);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.EmailDialog);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        builder.setCustomTitle(inflater.inflate(R.layout.dialog_email_title, null));

        IssueTypeSelectListener listener = new IssueTypeSelectListener(this, list);
        builder.setSingleChoiceItems(list, -1, listener);

        // OK does nothing beyond the dialog's own dismissal, since the choice already took effect
        // on tap.
        builder.setPositiveButton(getString(R.string.ok), NoOpDialogListener.INSTANCE);
        AlertDialog dialog = builder.create();
        IssueDialogColorListener listener1 = new IssueDialogColorListener(this, dialog);
        dialog.setOnShowListener(listener1);
        dialog.show();
    }

    @Override
    public final void onCancel() {

        // An unset or empty email ends the send quietly, with no alert.
        if (email == null || email.length() == 0) {
            return;
        }

        // -1 means the issue type changed and no question was confirmed, and tags stays null until
        // an issue type is chosen, so in either case there is no entry to send.
        if (selectedIndex == -1 || tags == null) {
            // no question chosen for the selected category
            if (!activity.isFinishing()) {
                DialogUtils.showAlert(getContext(), getString(R.string.api_error_msg), null);
            }
        } else {
            // Example: with tags {"a","b"} and selectedIndex 1, the form carries "b" and the
            // entered email. The request retries through the shared retry handler, runs on the
            // pool scheduler, delivers on the main thread and is passed to untilDestroy. Success
            // goes to EmailSentCallback, and failure shows the error's message with the generic
            // API error text as fallback.
            untilDestroy(getAppModel().webRepository.evvidorService.sendSupportEmail(new SupportEmailPojo
                (new SupportFormPojo(tags[selectedIndex], email)))
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(new ApiSubscriber<>(getBaseView(), new EmailSentCallback(this),
                            e -> getBaseView().showError(e.getErrorMessage(getString(R.string.api_error_msg))),
                            true)));
        }
    }

    /**
     * Empty body, called from NoOpDialogListener.
     */
    static final void doNothing() {}
}
