// Stand-in for Huawei's com.huawei.hmf.tasks.Task: a task that has already succeeded with its result.
package com.huawei.hmf.tasks;

public class Task<TResult> {
    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        // Calls the listener at once, inside this call, because every task here has already
        // succeeded; an HMS task can still be running, or fail.
        listener.onSuccess(result);
        return this;
    }
}
