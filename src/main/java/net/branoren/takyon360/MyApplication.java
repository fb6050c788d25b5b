/*
 * Keeps a static reference to the running Application and the one JobManager built in onCreate, so
 * any class can queue a background job through addJobInBackground without holding a Context.
 */
package net.branoren.takyon360;

import android.app.Application;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;

/**
 * Holds the one JobManager through which every job of the app runs.
 */
public class MyApplication extends Application {

    private static MyApplication instance;
    private JobManager jobManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        jobManager = new JobManager(new Configuration.Builder(this).build());
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static void addJobInBackground(Job job) {
        // Needs onCreate to have run first, because instance is null until then.
        instance.jobManager.addJobInBackground(job);
    }
}
