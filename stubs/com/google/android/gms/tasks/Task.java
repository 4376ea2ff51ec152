package com.google.android.gms.tasks;

/**
 * Stand-in for com.google.android.gms.tasks.Task (play-services-tasks): a task that has already
 * completed with its result, so a listener runs as soon as it is added.
 */
public class Task<TResult> {

    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }

    public boolean isSuccessful() {
        return true;
    }

    public TResult getResult() {
        return result;
    }
}
