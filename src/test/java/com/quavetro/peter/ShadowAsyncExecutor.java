package com.quavetro.peter;

import com.badlogic.gdx.utils.async.AsyncExecutor;
import com.badlogic.gdx.utils.async.AsyncResult;
import com.badlogic.gdx.utils.async.AsyncTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * The host's part in libGDX's background loading: a task handed to an AsyncExecutor runs at once on
 * the calling thread, so assets load in the same frames whatever the machine's speed (the frames run
 * on the paused main looper's clock, not in real time).
 */
@Implements(AsyncExecutor.class)
public class ShadowAsyncExecutor {
    @Implementation
    protected <T> AsyncResult<T> submit(AsyncTask<T> task) {
        FutureTask<T> future = new FutureTask<>(task::call);
        future.run();
        return ReflectionHelpers.callConstructor(AsyncResult.class, ClassParameter.from(Future.class, future));
    }
}
