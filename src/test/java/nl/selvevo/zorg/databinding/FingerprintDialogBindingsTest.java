/*
 * Tests that the fingerprint dialog's two generated view bindings inflate their layouts and bind
 * each view to its id. The last test removes a required view from an inflated layout and checks
 * that bind fails with a NullPointerException naming that view's resource id. All inflation goes
 * through one LayoutInflater built from the Robolectric application context.
 */
package nl.selvevo.zorg.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import nl.selvevo.zorg.R;

@RunWith(RobolectricTestRunner.class)
public class FingerprintDialogBindingsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void containerInflatesAndBindsItsViews() {
        // Inflated without a parent, so the binding's root stands alone.
        FingerprintDialogContainerBinding binding = FingerprintDialogContainerBinding.inflate(inflater);

        assertEquals(R.id.buttonPanel, binding.buttonPanel.getId());
        assertEquals(R.id.cancel_button, binding.cancelButton.getId());
        assertEquals(R.id.second_dialog_button, binding.secondDialogButton.getId());
        assertEquals(R.id.spacer, binding.spacer.getId());
    }

    @Test
    public void contentInflatesAndBindsItsViews() {
        FingerprintDialogContentBinding binding = FingerprintDialogContentBinding.inflate(inflater);

        // The layout's root view is itself the fingerprintContainer field.
        assertSame(binding.getRoot(), binding.fingerprintContainer);
        assertEquals(R.id.fingerprint_auth_dialog_title, binding.fingerprintAuthDialogTitle.getId());
        assertEquals(R.id.fingerprint_description, binding.fingerprintDescription.getId());
        assertEquals(R.id.fingerprint_icon, binding.fingerprintIcon.getId());
        assertEquals(R.id.fingerprint_status, binding.fingerprintStatus.getId());
        assertEquals(R.id.statusPanel, binding.statusPanel.getId());
    }

    @Test
    public void aLayoutWithoutABoundViewFailsWithThatViewsIdName() {
        // Inflated directly, not through the binding, so the tree can be changed before bind runs.
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.fingerprint_dialog_content, null);
        LinearLayout statusPanel = root.findViewById(R.id.statusPanel);
        // The status view sits inside statusPanel and must be removed from that parent, not from
        // the root.
        statusPanel.removeView(statusPanel.findViewById(R.id.fingerprint_status));
        try {
            FingerprintDialogContentBinding.bind(root);
            fail();
        } catch (NullPointerException e) {
            // The message gives the full resource name, with the package and the id type, of the
            // first required view bind could not find.
            assertEquals("Missing required view with ID: nl.selvevo.zorg:id/fingerprint_status", e.getMessage());
        }
    }
}
