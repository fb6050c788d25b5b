/*
 * Fetches one weekly plan from the server and delivers it on the default EventBus. The request is
 * authenticated with the username of the user stored in preferences and the getMd5 value of that
 * user's password. The submission's toString output is posted as the JSON body. A 202 reply is
 * parsed as a WeeklyPlanListResponse and posted as a Success event; any other status or thrown
 * error posts a Fail event. When several jobs are queued, only the one created last performs the
 * request.
 */
package net.branoren.takyon360.jobs;

import android.util.Log;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import de.greenrobot.event.EventBus;

import java.util.concurrent.atomic.AtomicInteger;

import net.branoren.takyon360.MyApplication;
import net.branoren.takyon360.events.WeeklyPlanDetailsResponseEvent;
import net.branoren.takyon360.models.WeeklyPlanDetailsSubmission;
import net.branoren.takyon360.models.WeeklyPlanListResponse;
import net.branoren.takyon360.utils.BasicAuthInterceptor;
import net.branoren.takyon360.utils.PreferencesData;
import net.branoren.takyon360.utils.ReusableClass;
import net.branoren.takyon360.utils.URLConst;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class WeeklyPlanDetailsJob extends Job {

    /**
     * Its current value always equals the id of the last constructed job. Example: if ids 4 and 5
     * are waiting in the queue, job 4 sees 5 here and skips.
     */
    private static final AtomicInteger jobCounter = new AtomicInteger(0);

    // Only the most recently created job of this type actually runs
    private final int id;
    private WeeklyPlanDetailsSubmission WPDetailsSubmission;

    public  WeeklyPlanDetailsJob(WeeklyPlanDetailsSubmission submission) {
        // Priority 1000, held in the queue until the device has a network connection.
        super(new Params(1000).requireNetwork());
        id = jobCounter.incrementAndGet();
        WPDetailsSubmission = submission;
    }

    @Override
    public void onRun() throws Throwable {
        // A skipped job posts neither Success nor Fail.
        if (id != jobCounter.get()) {
            return;
        }
        MyApplication app = MyApplication.getInstance();
        String url = URLConst.getWeeklyPlanbyID(app);

        Log.d("TAG", "url = " + url);
        Log.d("TAG", "sending = " + WPDetailsSubmission.toString());
        // PreferencesData.getUser is called once for the username and once for the password, so
        // both values must come from a stored user when the job runs.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new BasicAuthInterceptor(PreferencesData.getUser(app).getUsername(), ReusableClass.getMd5(PreferencesData.getUser(app).getPassword())));

        OkHttpClient client = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), WPDetailsSubmission.toString()))
                .build();

        Response response = client.newCall(request).execute();
        String res = response.body().string();

        Log.d("TAG", "response = " + res);

        // Any status other than 202, including other 2xx codes, is treated as a failure.
        if (response.code() != 202) {
            EventBus.getDefault().post(new WeeklyPlanDetailsResponseEvent.Fail("Some thing went wrong, did not get proper response from server."));
            return;
        }

        // The details reply is read with the same model that the list job uses for its 202 reply.
        WeeklyPlanListResponse weeklyPlanListResponse = WeeklyPlanListResponse.fromJson(res);


        EventBus.getDefault().post(new WeeklyPlanDetailsResponseEvent.Success(weeklyPlanListResponse));
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Posts the exception message as the Fail text and cancels, so a thrown error is never
        // retried.
        EventBus.getDefault().post(new WeeklyPlanDetailsResponseEvent.Fail(throwable.getMessage()));
        return RetryConstraint.CANCEL;
    }

    @Override
    public void onAdded() {

    }

}
