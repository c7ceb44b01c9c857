/*
 * Runs second in doStart, and createThreadFactory is given the fixed NORMAL launch mode. Its
 * result waits in the startup context until ThreadPoolSetup$createExecutor casts it to a
 * ThreadFactory.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/**
 * Stores the Vert.x thread factory under "proxykey3" for the executor.
 */
public class VertxCoreProcessor$createVertxThreadFactory1036986175 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        Object[] stack = new Object[1];
        deploy_0(context, stack);
    }

    public void deploy_0(StartupContext context, Object[] stack) {
        stack[0] = new VertxCoreRecorder();
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        context.putValue("proxykey3", ((VertxCoreRecorder) stack[0]).createThreadFactory(launchMode));
    }
}
