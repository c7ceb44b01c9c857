/*
 * Calls ExecutorRecorder.setupRunTime with the shutdown context, the thread-pool configuration,
 * NORMAL launch mode and the two values stored by earlier Vert.x tasks, then keeps the returned
 * executor for VertxCoreProcessor$build. In doStart both producers run before this task, and that
 * consumer runs right after it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

/**
 * Creates the worker executor from the thread factory ("proxykey3") and context handler
 * ("proxykey4") and stores it under "proxykey42".
 */
public class ThreadPoolSetup$createExecutor_1937095500 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        Object[] stack = new Object[2];
        deploy_0(context, stack);
    }

    public void deploy_0(StartupContext context, Object[] stack) {
        stack[1] = Config.ThreadPoolConfig;
        stack[0] = new ExecutorRecorder();
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        // The casts assume the values under "proxykey3" and "proxykey4" are a ThreadFactory and a
        // ContextHandler. A value of another type fails here with ClassCastException.
        context.putValue("proxykey42", ((ExecutorRecorder) stack[0]).setupRunTime(
                (ShutdownContext) shutdownContext, (ThreadPoolConfig) stack[1], launchMode,
                (ThreadFactory) context.getValue("proxykey3"),
                (ContextHandler) context.getValue("proxykey4")));
    }
}
