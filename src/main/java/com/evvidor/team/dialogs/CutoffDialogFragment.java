/*
 * Shows a closed-message dialog for a ClosedMessagePojo. newInstance stores the data in the
 * fragment arguments, which the framework keeps across recreation, and onCreateDialog reads it
 * back under the same key, builds a ClosedMessageViewModel and wraps the bound layout in an
 * AlertDialog. onStart then styles the positive button and widens the window, and the view model's
 * dismiss callback closes the dialog.
 */
package com.evvidor.team.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Window;
import android.view.WindowManager;

import com.evvidor.team.R;
import com.evvidor.team.databinding.DismissableMessageBinding;
import com.evvidor.team.pojo.v7.ClosedMessagePojo;
import com.evvidor.team.viewmodel.dialog.ClosedMessageViewModel;

public final class CutoffDialogFragment extends DialogFragment
        implements ClosedMessageViewModel.ClosedMessageListener {

    public static CutoffDialogFragment newInstance(ClosedMessagePojo cutoff) {

        CutoffDialogFragment dialog = new CutoffDialogFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onCreateDialog.
        args.putSerializable("menucutoffdialog:cutoff_data", cutoff);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        ClosedMessagePojo data =
                (ClosedMessagePojo)getArguments().getSerializable("menucutoffdialog:cutoff_data");

        DismissableMessageBinding binding = (DismissableMessageBinding) DataBindingUtil.inflate(
                getActivity().getLayoutInflater(), R.layout.dialog_cutoff_layout, null, false);
        ClosedMessageViewModel viewModel = new ClosedMessageViewModel(data);

        viewModel.listener = this;
        binding.setViewModel(viewModel);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MunchDialogBase);
        builder.setView(binding.root);
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after the dialog exists, so its button and window can be reached here.
        final AlertDialog dialog = (AlertDialog)getDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(getResources().getColor(R.color.white));

        Window window = getDialog().getWindow();
        // Full screen width, with the height following the content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * This no-argument onDismiss comes from ClosedMessageListener, not from the DialogFragment
     * callback that takes a DialogInterface.
     */
    @Override
    public void onDismiss() {
        this.dismiss();
    }
}
