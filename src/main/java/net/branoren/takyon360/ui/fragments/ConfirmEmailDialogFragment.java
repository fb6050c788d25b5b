/*
 * Collects an email verification code and submits it, together with the email address, as a
 * VerifyEmailJob. saving checks that the code field is not empty, shows a progress
 * SweetAlertDialog and queues the job. The result comes back as an EmailVerificaionEvent while the
 * fragment is registered, from onStart to onStop, and the handlers turn that same progress dialog
 * into a success or error alert. Confirming the success alert closes both the alert and this
 * dialog.
 */
package net.branoren.takyon360.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.sdsmdg.tastytoast.TastyToast;

import de.greenrobot.event.EventBus;

import net.branoren.takyon360.MyApplication;
import net.branoren.takyon360.R;
import net.branoren.takyon360.events.EmailVerificaionEvent;
import net.branoren.takyon360.jobs.VerifyEmailJob;
import net.branoren.takyon360.models.VerifyEmailSubmission;
import net.branoren.takyon360.utils.ReusableClass;

public class ConfirmEmailDialogFragment extends DialogFragment {

    @BindColor(R.color.colorPrimary)
    int colorPrimary;


    @BindView(R.id.EditTextVerificationCode)
    EditText EditTextVerificationCode;
    @BindView(R.id.confirmationMessageTextView)
    TextView confirmationMessageTextView;
    @BindView(R.id.SaveButton)
    Button SaveButton;


    /**
     * Shown in the confirmation message and sent with the code; comes from the constructor or the
     * EMAIL_ID argument.
     */
    private String emailId;
    /**
     * Created in showingProgress. The event handlers call methods on it, so they depend on saving
     * having shown the progress dialog first.
     */
    private SweetAlertDialog pDialog;


    /**
     * emailId is also kept in the arguments, which the system hands back when it recreates the
     * fragment through the no-arg constructor.
     */
    public ConfirmEmailDialogFragment(String emailId) {
        this.emailId = emailId;
        Bundle arguments = new Bundle();
        arguments.putString("EMAIL_ID", emailId);
        setArguments(arguments);
    }

    /**
     * Used when the system recreates the dialog; emailId then comes only from the arguments in
     * onCreateView.
     */
    public ConfirmEmailDialogFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        getDialog().setTitle("Verify email");
        // requestFeature has to run before the dialog's content is set, which is why it comes
        // before the view is inflated and returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);


        // Arguments, when present, override the constructor value. With neither, emailId is null
        // and the message reads "sent to null".
        if (getArguments() != null) {
            emailId = getArguments().getString("EMAIL_ID");
        }

        View view = inflater.inflate(R.layout.confirm_email_dialog_fragment, container, false);

        ButterKnife.bind(this, view);
        confirmationMessageTextView.setText("Thank you for verifying your email id. A message with a confirmation " +
                "code was sent to " + emailId + ". To complete the verification process enter the verification code above.");


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @OnClick(R.id.SaveButton)
    public void saving() {
        // The only check is that the code field is not empty; the email is not validated here.
        if (validated()) {

            VerifyEmailSubmission verifyEmailSubmission = new VerifyEmailSubmission();
            // The code is sent exactly as typed, without trimming.
            verifyEmailSubmission.setKey(EditTextVerificationCode.getText().toString());
            verifyEmailSubmission.setVEmail(emailId);

            if (ReusableClass.isNetworkAvailable(getContext())) {

                // The progress dialog appears only when the job is actually queued; the no-network
                // path creates no new dialog.
                showingProgress("Checking ...");
                MyApplication.addJobInBackground(new VerifyEmailJob(verifyEmailSubmission));


            } else {
                TastyToast.makeText(getContext(), "Sorry no internet connection.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
            }

        } else {
            TastyToast.makeText(getContext(), "All fields are required.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }


    private boolean validated() {

        boolean valid = true;

        // TextUtils.isEmpty is true for null or zero length, so a code made only of spaces passes.
        if (TextUtils.isEmpty(EditTextVerificationCode.getText())) {
            valid = false;
        }


        return valid;
    }

    public void showingProgress(String text) {
        // Each call builds a new dialog and replaces the reference; an earlier dialog is not
        // dismissed here.
        pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(colorPrimary);
        pDialog.setTitleText(text);
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    public void onEventMainThread(EmailVerificaionEvent.Success i) {

        // Status code 1 is success; any other code switches the dialog to an error alert with the
        // server's message.
        if (i.genericResponse().getStatusCode() == 1) {

            pDialog.setTitleText("Success!!!");
            pDialog.setContentText(i.genericResponse().getStatusMessage());
            pDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {

                    // Closes the alert first, then the DialogFragment itself.
                    pDialog.dismiss();
                    dismiss();
                }
            });

        } else {

            pDialog.setTitleText("We Are Sorry ...");
            pDialog.setContentText(i.genericResponse().getStatusMessage());
            pDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);

            // The cancel action closes only the alert, so this dialog stays open for another code.
            pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    pDialog.dismiss();
                }
            });

        }
    }

    public void onEventMainThread(EmailVerificaionEvent.Fail i) {

        // When getEx is null nothing changes, so the non-cancelable progress dialog stays on
        // screen.
        if (i.getEx() != null) {
            pDialog.setTitleText("We Are Sorry ...");
            pDialog.setContentText(i.getEx());
            pDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
        }
    }
}
