/*
 * Stand-in for com.google.android.gms.tasks.Tasks of play-services-tasks: makes complete tasks
 * and reads them.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.ExecutionException;

public final class Tasks {

    public static <TResult> Task<TResult> forResult(TResult result) {
        Task<TResult> task = new Task<TResult>();
        task.result = result;
        return task;
    }

    public static <TResult> Task<TResult> forException(Exception exception) {
        Task<TResult> task = new Task<TResult>();
        task.exception = exception;
        return task;
    }

    /** The task's result; its failure comes out wrapped, as in the library. */
    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException, InterruptedException {
        if (task.exception != null) {
            throw new ExecutionException(task.exception);
        }
        return task.result;
    }
}
