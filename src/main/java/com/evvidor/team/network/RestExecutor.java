/*
 * An Executor whose execute body is empty, so passed commands are not run.
 */
package com.evvidor.team.network;

import java.util.concurrent.Executor;

public class RestExecutor implements Executor {

    @Override
    public void execute(Runnable command) {
    }
}
