/*
 * Checks that InboxActivity is declared in the manifest and that its content is a single TextView.
 */
package id.draleza.supermatel.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InboxActivityTest {

    @Test
    public void theRegisteredInboxShowsItsLayout() throws Exception {
        // getActivityInfo throws NameNotFoundException for an undeclared activity, so this call
        // alone checks registration.
        RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), InboxActivity.class), 0);
        InboxActivity a = Robolectric.buildActivity(InboxActivity.class).setup().get();
        ViewGroup content = a.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof TextView);
    }
}
