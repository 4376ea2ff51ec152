/*
 * Shows NewFileDialog inside a small host activity that implements FileNameListener and records
 * the name it is handed, then presses the dialog's buttons. A positive click must pass the typed
 * text to the host, and a negative click must leave the host's name null.
 */
package file.picker.newfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The new-file dialog in a host activity, as a file screen of the app would show it. */
@RunWith(RobolectricTestRunner.class)
public class NewFileDialogTest {

    /**
     * Public and static so Robolectric can build it as an activity without an outer instance; name
     * stays null until onNameEntered is called.
     */
    public static class Host extends Activity implements FileNameListener {
        String name;

        @Override
        public void onNameEntered(String name) {
            this.name = name;
        }
    }

    private MaterialDialog show(Host host, NewFileDialog dialog) {
        dialog.show(host.getFragmentManager(), "new");
        // Fragment transactions run later by default; running them now makes getDialog return the
        // created dialog instead of null.
        host.getFragmentManager().executePendingTransactions();
        return (MaterialDialog) dialog.getDialog();
    }

    @Test
    public void doneHandsTheTypedNameToTheHost() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        NewFileDialog dialog = NewFileDialog.newInstance();
        MaterialDialog shown = show(host, dialog);
        dialog.nameInput.setText("data.csv");
        shown.getActionButton(DialogAction.POSITIVE).performClick();
        // Drains queued main-thread work so any callback posted by the click has run before the
        // check.
        ShadowLooper.idleMainLooper();
        assertEquals("data.csv", host.name);
    }

    @Test
    public void cancelHandsNothing() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        NewFileDialog dialog = NewFileDialog.newInstance();
        MaterialDialog shown = show(host, dialog);
        dialog.nameInput.setText("x");
        shown.getActionButton(DialogAction.NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Text was typed, but cancel must not pass it on.
        assertNull(host.name);
    }
}
