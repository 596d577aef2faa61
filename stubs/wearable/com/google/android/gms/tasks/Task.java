/*
 * Stand-in for com.google.android.gms.tasks.Task of play-services-tasks (which comes with
 * play-services-wearable): a task of the wearable stand-in, already complete.
 */
package com.google.android.gms.tasks;

public class Task<TResult> {

    TResult result;
    Exception exception;
}
