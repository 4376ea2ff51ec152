/*
 * Shows a non-cancelable dialog with one text field and hands the typed name to the attached
 * activity. onAttach casts the activity to FileNameListener and onDetach clears it. Done calls
 * onNameEntered only while a listener is set, then dismisses.
 */
package file.picker.newfile;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Asks the user for the name of a new file and hands it to the hosting activity.
 */
public class NewFileDialog extends DialogFragment {

    public EditText nameInput;
    public FileNameListener listener;

    @Override
    public void onAttach(final Activity activity) {
        try {
            // If the activity is not a FileNameListener, the cast throws, the trace is printed and
            // listener stays null, so Done only closes the dialog.
            listener = (FileNameListener) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

        super.onAttach(activity);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final MaterialDialog.Builder
                builder =
                new MaterialDialog.Builder(getActivity());
        builder.title("New File");
        nameInput = new EditText(getActivity());
        builder.customView(nameInput, false);
        builder.positiveText("Done");
        builder.negativeText("Cancel");
        // With autoDismiss off, each button callback must dismiss the dialog itself.
        builder.autoDismiss(false);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(final MaterialDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onPositive(final MaterialDialog dialog) {
                if (listener != null) {
                    // Passes the raw text, which may be empty; nothing trims or checks it.
                    listener.onNameEntered(nameInput.getText().toString());
                }

                dialog.dismiss();
            }
        });

        return builder.build();
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    public static NewFileDialog newInstance() {
        final NewFileDialog fragment = new NewFileDialog();
        fragment.setCancelable(false);
        return fragment;
    }
}
