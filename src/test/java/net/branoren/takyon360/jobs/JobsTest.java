/*
 * Queues password-reset, weekly-plan list and weekly-plan details jobs through
 * MyApplication.addJobInBackground against the stub server. Each job reports by posting a Success
 * or Fail event, which the base class collects and awaitEvent returns. The assertions check both
 * the parsed replies and, for the password reset, the server's stored data afterwards.
 */
package net.branoren.takyon360.jobs;

import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;

import net.branoren.takyon360.AppTestCase;
import net.branoren.takyon360.MyApplication;
import net.branoren.takyon360.events.ForgotPasswordConfirmationEvent;
import net.branoren.takyon360.events.WeeklyPlanDetailsResponseEvent;
import net.branoren.takyon360.events.WeeklyPlanDownloadResponseEvent;
import net.branoren.takyon360.events.WeeklyPlanListResponseEvent;
import net.branoren.takyon360.models.ForgotPasswordConfirmationSubmission;
import net.branoren.takyon360.models.GenericResponse;
import net.branoren.takyon360.models.WeeklyPlanDetailsSubmission;
import net.branoren.takyon360.models.WeeklyPlanListResponse;
import net.branoren.takyon360.models.WeeklyPlanSubmission;
import net.branoren.takyon360.utils.PreferencesData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The jobs that no screen of this app starts, added as the app adds every job. */
public class JobsTest extends AppTestCase {

    /**
     * Only the Success event is awaited, so a job that fails here makes the wait time out rather
     * than return.
     */
    private GenericResponse resetPassword(String key) throws InterruptedException {
        ForgotPasswordConfirmationSubmission submission = new ForgotPasswordConfirmationSubmission();
        submission.setUserName("parent1");
        submission.setKey(key);
        submission.setNewPassword("new secret");
        MyApplication.addJobInBackground(new VerifyForgetPasswordJob(submission));
        return awaitEvent(ForgotPasswordConfirmationEvent.Success.class).getGenericResponse();
    }

    /**
     * Reads the first user's password from the server's live data, so the test sees what the job
     * changed there.
     */
    private String password() {
        return server.data().getAsJsonArray("users").get(0).getAsJsonObject().get("Password").getAsString();
    }

    @Test
    public void theRightCodeSetsTheNewPassword() throws Exception {
        // Status code 1 marks an accepted reset.
        GenericResponse response = resetPassword("4821");
        assertEquals(1, response.getStatusCode());
        assertEquals("new secret", password());
    }

    @Test
    public void aWrongCodeIsRefusedByTheServer() throws Exception {
        // A refused code gives status 0 and a message, and must leave the stored password
        // unchanged.
        GenericResponse response = resetPassword("1111");
        assertEquals(0, response.getStatusCode());
        assertEquals("Invalid verification code.", response.getStatusMessage());
        assertEquals("parent1pass", password());
    }

    @Test
    public void aPasswordResetRefusedCredentialsFails() throws Exception {
        // Changing the API user's password on the server makes it refuse the app's credentials, so
        // the reply carries nothing the job can parse.
        server.data().getAsJsonObject("apiUser").addProperty("Password", "another");
        MyApplication.addJobInBackground(new VerifyForgetPasswordJob(new ForgotPasswordConfirmationSubmission()));
        assertEquals("Some thing went wrong, did not get proper response from server.",
                awaitEvent(ForgotPasswordConfirmationEvent.Fail.class).getEx());
    }

    private void listWeeklyPlan(String week) {
        WeeklyPlanSubmission submission = new WeeklyPlanSubmission();
        submission.setClassId(7);
        submission.setWeek(week);
        MyApplication.addJobInBackground(new WeeklyPlanListJob(submission));
    }

    @Test
    public void aWeekListsItsEntriesOrTheLinkToItsFile() throws Exception {
        // Each of the three requests awaits a different event type, because awaitEvent returns the
        // first event of a type and would hand back an earlier one again.
        listWeeklyPlan("2026-12-14");
        WeeklyPlanListResponse plan = awaitEvent(WeeklyPlanListResponseEvent.Success.class).getWeeklyPlanListResponse();
        assertEquals(2, plan.getWeeklyPlans().size());
        assertEquals("Read chapter 3", plan.getWeeklyPlans().get(0).getPlan());

        // A week whose plan is a file is reported with a download event, not a list event.
        listWeeklyPlan("2026-12-21");
        assertEquals("http://127.0.0.1:8360/files/weekly-plan-12.pdf",
                awaitEvent(WeeklyPlanDownloadResponseEvent.Success.class).getWeeklyPlanDownloadResponse().getDownloadLink());

        // A week with no plan on the server ends in the Fail event.
        listWeeklyPlan("2020-01-06");
        awaitEvent(WeeklyPlanListResponseEvent.Fail.class);
    }

    private void weeklyPlanDetails(int id) {
        WeeklyPlanDetailsSubmission submission = new WeeklyPlanDetailsSubmission();
        submission.setWeeklyPlanId(id);
        MyApplication.addJobInBackground(new WeeklyPlanDetailsJob(submission));
    }

    @Test
    public void detailsOfAStoredPlanBringItsEntries() throws Exception {
        // Plan 11 holds at least two entries; the second is checked.
        weeklyPlanDetails(11);
        WeeklyPlanListResponse plan = awaitEvent(WeeklyPlanDetailsResponseEvent.Success.class).getWeeklyPlanListResponse();
        assertEquals("Fractions worksheet", plan.getWeeklyPlans().get(1).getPlan());

        // An id unknown to the server ends in the Fail event.
        weeklyPlanDetails(99);
        awaitEvent(WeeklyPlanDetailsResponseEvent.Fail.class);
    }

    @Test
    public void aServerThatCantBeReachedFailsOnceWithoutRetrying() throws Exception {
        int closedPort;
        // Opening and then closing a socket yields a port that was free and now has no listener,
        // so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Overrides the base URL that setup pointed at the running server.
        PreferencesData.getPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("base_url", "http://127.0.0.1:" + closedPort + "/api/").commit();
        weeklyPlanDetails(11);
        awaitEvent(WeeklyPlanDetailsResponseEvent.Fail.class);

        MyApplication.addJobInBackground(new VerifyForgetPasswordJob(new ForgotPasswordConfirmationSubmission()));
        awaitEvent(ForgotPasswordConfirmationEvent.Fail.class);
        // The pause gives any retry time to post a second Fail event before the counts below
        // demand exactly one of each.
        Thread.sleep(1000);
        assertEquals(1, events.stream().filter(ForgotPasswordConfirmationEvent.Fail.class::isInstance).count());
        assertEquals(1, events.stream().filter(WeeklyPlanDetailsResponseEvent.Fail.class::isInstance).count());
    }
}
