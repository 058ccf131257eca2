/*
 * Builds the app's shared Rx schedulers once in a static initialiser and hands them out through
 * getters. They are a bounded pool, a cached pool for IO, a fixed pool for computation and the
 * Android main thread. scheduleOnMainDelayed runs a task on the main thread after 500 ms. The two
 * transformers apply observeOn main or subscribeOn pool to a Flowable.
 */
package com.evvidor.team.rx;

import io.reactivex.FlowableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AppSchedulers {

    private static Scheduler mainScheduler;
    private static Scheduler computationScheduler;
    private static Scheduler ioScheduler;
    private static Scheduler poolScheduler;

    private static Scheduler.Worker mainWorker;

    static {
        // With an unbounded LinkedBlockingQueue the executor runs at most its 12 core threads,
        // because the maximum of 20 only applies when the queue refuses a task. Core threads stop
        // after 30 idle seconds because of the next line.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(12, 20, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        executor.allowCoreThreadTimeOut(true);

        poolScheduler = Schedulers.from(executor);
        ioScheduler = Schedulers.from(Executors.newCachedThreadPool());
        // At least four threads: a two-core device still gets 4, and an eight-core device gets 8.
        computationScheduler = Schedulers.from(Executors.newFixedThreadPool(Math.max(Runtime.getRuntime().availableProcessors(), 4)));

        mainScheduler = AndroidSchedulers.mainThread();
        mainWorker = mainScheduler.createWorker();
    }

    public static Disposable scheduleOnMainDelayed(Runnable runnable) {
        return mainWorker.schedule(RunnableWrapper.wrap(runnable), 500, TimeUnit.MILLISECONDS);
    }

    public static Scheduler getMainScheduler() {
        return mainScheduler;
    }

    public static Scheduler getPoolScheduler() {
        return poolScheduler;
    }

    public static Scheduler getIoScheduler() {
        return ioScheduler;
    }

    public static Scheduler getComputationScheduler() {
        return computationScheduler;
    }

    public static <T> FlowableTransformer<T, T> getMainSchedulerTransformer() {
        return upstream -> upstream.observeOn(mainScheduler);
    }

    public static <T> FlowableTransformer<T, T> getPoolSchedulerTransformer() {
        return upstream -> upstream.subscribeOn(poolScheduler);
    }

}
