package com.ixvovo.ymtrevsapp.utils;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 *
 * Wrapper class for new Activity Result API (a.k.a. Activity Result launcher)
 * This class helps you reduce boilerplate code, so you don't need to do things like maintaining
 * launchers and their callbacks.
 *
 *  Example:
 *  ```
 *  MyActivityResult<Intent, ActivityResult> launcher =
 *      MyActivityResult.registerActivityForResult(this);
 *
 *  launcher.launch(intent);
 *  ```
 *
 *  If you want to use different request contracts (a.k.a. activity result contracts) for
 *  registering launchers, either use:
 *  ```
 *  MyActivityResult.registerForActivityResult(ActivityResultCaller caller,
 *                                             ActivityResultContract<I, O> contract)
 *  ```
 *
 *  or:
 *  ```
 *  MyActivityResult.registerForActivityResult(ActivityResultCaller caller,
 *                                             ActivityResultContract<I, O> contract,
 *                                             OnActivityResult<Result> onActivityResult)
 *  ```
 *
 *  launch(Input) uses the registered callback (onActivityResult).
 *  launch(Input, OnActivityResult) replaces the registered callback when the given one is not null.
 *
 */
public class MyActivityResult<Input, Result> {
    private final ActivityResultLauncher<Input> launcher;
    private OnActivityResult<Result> onActivityResult;

    /**
     * This registers with the caller right away, so it must run before the activity or fragment
     * reaches STARTED, for example as a field initializer or in onCreate.
     */
    public static <Input, Result> MyActivityResult<Input, Result> registerForActivityResult(
            ActivityResultCaller caller,
            ActivityResultContract<Input, Result> contract,
            OnActivityResult<Result> onActivityResult) {

        return new MyActivityResult<>(caller, contract, onActivityResult);
    }

    public static <Input, Result> MyActivityResult<Input, Result> registerForActivityResult(
            ActivityResultCaller caller,
            ActivityResultContract<Input, Result> contract) {

        // With a null callback, results are dropped until one is supplied through
        // setOnActivityResult or launch.
        return registerForActivityResult(caller, contract, null);
    }

    public static MyActivityResult<Intent, ActivityResult> registerActivityForResult(ActivityResultCaller caller) {
        return registerForActivityResult(caller, new ActivityResultContracts.StartActivityForResult());
    }

    private MyActivityResult(
            ActivityResultCaller caller,
            ActivityResultContract<Input, Result> contract,
            OnActivityResult<Result> onActivityResult) {

        this.onActivityResult = onActivityResult;
        // The result goes through callOnActivityResult. That method reads the field when the
        // result is delivered, so the callback in place at that time wins over the one in place at
        // launch. After recreation, only the constructor's callback is registered again.
        launcher = caller.registerForActivityResult(contract, this::callOnActivityResult);
    }

    public void setOnActivityResult(OnActivityResult<Result> onActivityResult) {
        this.onActivityResult = onActivityResult;
    }

    /**
     * A null argument keeps the current callback, so use setOnActivityResult(null) to clear it. A
     * non-null one stays in place for later launches.
     */
    public void launch(Input input, OnActivityResult<Result> onActivityResult) {
        if (onActivityResult != null)
            this.onActivityResult = onActivityResult;
        launcher.launch(input);
    }

    public void launch(Input input) {
        // Passing the current field means no callback gets replaced.
        launch(input, onActivityResult);
    }

    /**
     * With no callback set, the result is discarded silently.
     */
    private void callOnActivityResult(Result result) {
        if (onActivityResult != null)
            onActivityResult.onActivityResult(result);
    }

    public interface OnActivityResult<O> {
        void onActivityResult(O result);
    }
}
