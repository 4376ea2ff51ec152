/*
 * Drives the team member screen end to end: members are added and edited through the dialog,
 * picked from a second MemberActivity opened for a result from MainActivity, and then uploaded to
 * the backend. The helpers fields, save and row idle the main looper so that dialogs and list rows
 * exist before they are read. The steps must run in this order, since each later step uses the
 * members stored by the earlier ones.
 */
package id.draleza.supermatel.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.core.SessionManager;
import app.core.support.PrefHelper;
import backend.BackendServer;
import id.draleza.supermatel.R;
import id.draleza.supermatel.db.models.TeamMember;
import testing.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class MemberActivityTest {

    @Before
    public void setUp() {
        AddDataActivityTest.clearStore();
    }

    /**
     * Collects EditTexts depth first in child order, so a field's index in the list follows its
     * place in the dialog's layout.
     */
    static List<EditText> fields(View v) {
        List<EditText> out = new ArrayList<>();
        if (v instanceof EditText) out.add((EditText) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(fields(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** Fills the open member dialog with nama and telepon and saves it. */
    static void save(String nama, String telepon) {
        // Takes whichever dialog opened last, so this must come straight after the click that
        // shows the member dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<EditText> f = fields(dialog.getWindow().getDecorView());
        // Indexes 0 and 1 rely on the name field coming before the phone field in the layout.
        f.get(0).setText(nama);
        f.get(1).setText(telepon);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(MemberActivity a, int position) {
        // Idling first lets the RecyclerView lay out its rows; a position with no bound view
        // holder gives null here and the test fails.
        shadowOf(Looper.getMainLooper()).idle();
        return ((androidx.recyclerview.widget.RecyclerView) a.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void membersAreAddedEditedPickedForTheSmsAndUploaded() throws Exception {
        AddDataActivityTest.launch(false);
        Intent intent = AddDataActivityTest.fromDrawer(R.id.nav_team);
        // The default is true, so this passes only when the drawer intent carries selectable
        // explicitly set to false.
        assertFalse(intent.getBooleanExtra("selectable", true));
        MemberActivity a = Robolectric.buildActivity(MemberActivity.class, intent).setup().get();
        a.findViewById(R.id.btnAddMember).performClick();
        save("Joko", "0811");
        a.findViewById(R.id.btnAddMember).performClick();
        save("Budi", "0822");
        assertEquals(2, a.members.size());

        row(a, 0).findViewById(R.id.imEditMember).performClick();
        assertEquals("Joko", fields(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0).getText().toString());
        save("Joko S", "0812");
        List<TeamMember> stored = SessionManager.getTeamMembers();
        assertEquals(2, stored.size());
        assertEquals("Joko S", stored.get(0).getNama());
        assertEquals("0812", stored.get(0).getTelepon());
        assertEquals("Joko S", ((android.widget.TextView) row(a, 0).findViewById(R.id.tvMemberName)).getText().toString());

        MainActivity main = AddDataActivityTest.main;
        main.findViewById(R.id.tvToTeam).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(32, pick.requestCode);
        // The picker is built from the intent MainActivity started, and its rows hide the edit
        // icon; row 1 is Budi, so 0822 is the address expected in the SMS intent.
        MemberActivity picker = Robolectric.buildActivity(MemberActivity.class, pick.intent).setup().get();
        assertEquals(View.GONE, row(picker, 1).findViewById(R.id.imEditMember).getVisibility());
        row(picker, 1).performClick();
        assertEquals(98, shadowOf(picker).getResultCode());
        // Hands the picker's result back to MainActivity as the answer to request 32, which makes
        // it start the SMS intent checked next.
        shadowOf(main).receiveResult(pick.intent, 98, shadowOf(picker).getResultIntent());
        Intent sms = shadowOf(main).getNextStartedActivity();
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals("0822", sms.getStringExtra("address"));

        BackendServer.Account andi = TestBackend.server.accounts.get("andi");
        Field team = BackendServer.Account.class.getDeclaredField("team");
        team.setAccessible(true);
        team.set(andi, null);
        // Zeroing lastSimpanTim and then pausing and resuming MainActivity is what this test
        // relies on to trigger the team upload.
        PrefHelper.putValue(main, "lastSimpanTim", 0L);
        AddDataActivityTest.mainController.pause().resume();
        // Polls for at most 10 s; the lambda wraps IllegalAccessException because BooleanSupplier
        // cannot throw checked exceptions.
        TestBackend.idleUntil(() -> {
            try {
                return team.get(andi) != null;
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        });
        String uploaded = (String) team.get(andi);
        assertTrue(uploaded.contains("Joko S") && uploaded.contains("0812") && uploaded.contains("0822"));
    }
}
