/*
 * Runs first among the runtime tasks in doStart. The handler from executionContextHandler stays in
 * the startup context until ThreadPoolSetup$createExecutor reads it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/**
 * Stores the Vert.x execution context handler under "proxykey4" for the executor.
 */
public class VertxCoreProcessor$createVertxContextHandlers_784870001 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        Object[] stack = new Object[1];
        deploy_0(context, stack);
    }

    public void deploy_0(StartupContext context, Object[] stack) {
        stack[0] = new VertxCoreRecorder();
        context.putValue("proxykey4", ((VertxCoreRecorder) stack[0]).executionContextHandler());
    }
}
