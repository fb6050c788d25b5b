/*
 * Drives the email confirmation dialog inside a launched MainActivity. Each test shows the
 * fragment for one address, and enter types a code into its field and clicks save. Enter then
 * reads the fragment's private pDialog alert by reflection and waits for it to reach the expected
 * alert type, after which the test checks the alert's text. The tests cover a matching code, a
 * rejected code, a failed reply after signing in with a wrong password, the address surviving an
 * activity recreation, and an empty code that only raises a toast.
 */
package net.branoren.takyon360.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import net.branoren.takyon360.AppTestCase;
import net.branoren.takyon360.R;
import net.branoren.takyon360.ui.MainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class ConfirmEmailDialogFragmentTest extends AppTestCase {

    /**
     * Set by save, or directly by the recreation test, before enter runs, because enter finds the
     * dialog's views through this field.
     */
    private ConfirmEmailDialogFragment dialog;

    private SweetAlertDialog save(String code, int alertType) throws InterruptedException {
        MainActivity activity = launch(MainActivity.class, new Intent());
        dialog = new ConfirmEmailDialogFragment("parent1@example.com");
        dialog.show(activity.getSupportFragmentManager(), "confirm");
        idle();
        return enter(code, alertType);
    }

    /** Types the code into the shown dialog, saves it and waits for an alert of that type. */
    private SweetAlertDialog enter(String code, int alertType) throws InterruptedException {
        dialog.getDialog().<EditText>findViewById(R.id.EditTextVerificationCode).setText(code);
        dialog.getDialog().findViewById(R.id.SaveButton).performClick();
        idle(); // lets ButterKnife take clicks again
        // An empty code is expected to stop at a toast, so no alert is read, the alertType
        // argument goes unused and callers get null.
        if (code.isEmpty()) {
            return null;
        }
        SweetAlertDialog alert = ReflectionHelpers.getField(dialog, "pDialog");
        // The save reply does not arrive at once, so the alert is polled until its type equals the
        // expected one instead of being checked a single time.
        await(() -> alert.getAlertType() == alertType);
        return alert;
    }

    @Test
    public void theRightCodeVerifiesTheAddressAndConfirmCloses() throws Exception {
        SweetAlertDialog alert = save("731904", SweetAlertDialog.SUCCESS_TYPE);
        assertTrue(dialog.getDialog().<TextView>findViewById(R.id.confirmationMessageTextView).getText()
                .toString().contains("sent to parent1@example.com."));
        assertEquals("Your email has been verified.", alert.getContentText());

        // Pressing confirm on the success alert must close both the alert and the fragment itself,
        // which the two checks below assert.
        alert.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        idle();
        assertFalse(alert.isShowing());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndTheDialogStays() throws Exception {
        SweetAlertDialog alert = save("000000", SweetAlertDialog.ERROR_TYPE);
        assertEquals("Invalid verification code.", alert.getContentText());
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void aReplyOtherThan202ShowsTheFailure() throws Exception {
        signIn("297", "parent1", "wrong password");
        SweetAlertDialog alert = save("731904", SweetAlertDialog.ERROR_TYPE);
        assertEquals("Some thing went wrong, did not get proper response from server.", alert.getContentText());
    }

    @Test
    public void theAddressOutlivesARecreation() throws Exception {
        ActivityController<MainActivity> controller = start(MainActivity.class, new Intent());
        new ConfirmEmailDialogFragment("parent1@example.com").show(controller.get().getSupportFragmentManager(), "confirm");
        idle();
        // After recreation the fragment manager holds a rebuilt fragment rather than the one shown
        // above, so it is looked up by the "confirm" tag. Finding the address in its text shows
        // the address was kept through the rebuild, not passed to a constructor again.
        dialog = (ConfirmEmailDialogFragment) controller.recreate().get().getSupportFragmentManager().findFragmentByTag("confirm");
        idle();
        assertTrue(dialog.getDialog().<TextView>findViewById(R.id.confirmationMessageTextView).getText()
                .toString().contains("sent to parent1@example.com."));
        enter("731904", SweetAlertDialog.SUCCESS_TYPE);
    }

    @Test
    public void anEmptyCodeIsNotSent() throws Exception {
        // The 0 type is never checked, because enter returns before waiting when the code is
        // empty.
        save("", 0);
        assertEquals("All fields are required.", ShadowToast.getTextOfLatestToast());
    }
}
