/*
 * Requests the weekly plan list for a submission and routes the reply by HTTP status. A 202 reply
 * is read as a plan list and posted as a WeeklyPlanListResponseEvent.Success. A 303 or 206 reply
 * is read as a download response and posted as a WeeklyPlanDownloadResponseEvent.Success. Any
 * other status, and any error thrown while running, posts a WeeklyPlanListResponseEvent.Fail. As
 * in the other jobs, a per-class counter lets only the most recently constructed instance perform
 * the request, and the request is authenticated with the stored user's credentials.
 */
package net.branoren.takyon360.jobs;

import android.util.Log;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import de.greenrobot.event.EventBus;

import java.util.concurrent.atomic.AtomicInteger;

import net.branoren.takyon360.MyApplication;
import net.branoren.takyon360.events.WeeklyPlanDownloadResponseEvent;
import net.branoren.takyon360.events.WeeklyPlanListResponseEvent;
import net.branoren.takyon360.models.WeeklyPlanDownloadResponse;
import net.branoren.takyon360.models.WeeklyPlanListResponse;
import net.branoren.takyon360.models.WeeklyPlanSubmission;
import net.branoren.takyon360.utils.BasicAuthInterceptor;
import net.branoren.takyon360.utils.PreferencesData;
import net.branoren.takyon360.utils.ReusableClass;
import net.branoren.takyon360.utils.URLConst;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class WeeklyPlanListJob extends Job {

    /**
     * A separate counter from the other job classes, so creating a details job does not cancel a
     * pending list job.
     */
    private static final AtomicInteger jobCounter = new AtomicInteger(0);

    // Only the most recently created job of this type actually runs
    private final int id;
    private WeeklyPlanSubmission weeklyPlanSubmission;

    public  WeeklyPlanListJob(WeeklyPlanSubmission weeklyPlanSubmission) {
        // Priority 1000; the job waits in the queue until the network is available.
        super(new Params(1000).requireNetwork());
        id = jobCounter.incrementAndGet();
        this.weeklyPlanSubmission = weeklyPlanSubmission;
    }

    @Override
    public void onRun() throws Throwable {
        // An older, superseded job exits here silently, so only the newest request produces an
        // event.
        if (id != jobCounter.get()) {
            return;
        }
        MyApplication app = MyApplication.getInstance();
        String url = URLConst.getWeeklyPlanListUrl(app);

        Log.d("TAG", "url = " + url);
        Log.d("TAG", "sending = " + weeklyPlanSubmission.toString());
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new BasicAuthInterceptor(PreferencesData.getUser(app).getUsername(), ReusableClass.getMd5(PreferencesData.getUser(app).getPassword())));

        OkHttpClient client = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), weeklyPlanSubmission.toString()))
                .build();

        Response response = client.newCall(request).execute();
        // Read once before branching, because the body can be consumed only one time and every
        // branch needs the same text.
        String res = response.body().string();

        Log.d("TAG", "response = " + res);
        Log.d("TAG", "response.code() = " + response.code());

        // The status alone picks the parser. Example: a 206 reply never reaches
        // WeeklyPlanListResponse.fromJson; it goes to the download branch.
        if (response.code() == 202) {
            WeeklyPlanListResponse weeklyPlanListResponse = WeeklyPlanListResponse.fromJson(res);
            EventBus.getDefault().post(new WeeklyPlanListResponseEvent.Success(weeklyPlanListResponse));
        } else if (response.code() == 303 || response.code() == 206) {
            WeeklyPlanDownloadResponse weeklyPlanDownloadResponse = WeeklyPlanDownloadResponse.fromJson(res);
            EventBus.getDefault().post(new WeeklyPlanDownloadResponseEvent.Success(weeklyPlanDownloadResponse));
        } else {
            // Failure is always reported on the list event type, even for statuses the download
            // branch does not cover.
            EventBus.getDefault().post(new WeeklyPlanListResponseEvent.Fail("Some thing went wrong, did not get proper response from server."));
        }

    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Thrown errors, including parse failures in either branch, are reported as list failures,
        // and CANCEL prevents a rerun.
        EventBus.getDefault().post(new WeeklyPlanListResponseEvent.Fail(throwable.getMessage()));
        return RetryConstraint.CANCEL;
    }

    @Override
    public void onAdded() {

    }

}
