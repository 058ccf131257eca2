/*
 * Follows the same pattern as the cutoff dialog but on the framework DialogFragment. newInstance
 * puts InfoDialogData in the arguments, and onCreateDialog reads it, builds an InfoDialogViewModel
 * with the activity and passes the listener to it as its action. onStart gives the positive button
 * a white background and makes the window full width.
 */
package com.evvidor.team.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.evvidor.team.R;
import com.evvidor.team.databinding.InfoPanelBinding;
import com.evvidor.team.datamodel.dialog.InfoDialogData;
import com.evvidor.team.interfaces.Action;
import com.evvidor.team.viewmodel.dialog.InfoDialogViewModel;

public final class InfoDialogFragment extends DialogFragment {

    public static InfoDialogFragment newInstance(InfoDialogData data) {

        InfoDialogFragment dialog = new InfoDialogFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onCreateDialog.
        args.putSerializable("infodialogfragment:instance_data", data);
        dialog.setArguments(args);

        return dialog;
    }

    /**
     * Copied into the view model in onCreateDialog, so it must be set before the dialog is
     * created; it is not stored in the arguments, so a fragment recreated by the system has it
     * null unless it is set again.
     */
    public Action listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        InfoDialogData data =
                (InfoDialogData)getArguments().getSerializable("infodialogfragment:instance_data");

        InfoPanelBinding binding = (InfoPanelBinding) DataBindingUtil.inflate(
                getActivity().getLayoutInflater(), R.layout.dialog_info, null, false);
        InfoDialogViewModel viewModel = new InfoDialogViewModel(getActivity(), data);

        viewModel.action = listener;
        binding.setViewModel(viewModel);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MunchDialogBase);
        builder.setView(binding.getRoot());
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        final AlertDialog dialog = (AlertDialog) getDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(getResources().getColor(R.color.white));

        Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
