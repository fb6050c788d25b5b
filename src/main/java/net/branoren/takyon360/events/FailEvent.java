package net.branoren.takyon360.events;

/**
 * Base of the events' Fail classes: why a job failed.
 */
public class FailEvent {
    private final String ex;

    public FailEvent(String ex) {
        this.ex = ex;
    }

    public String getEx() {
        return ex;
    }
}
