/*
 * Calls StaticResourcesRecorder.start once during doStart and keeps its result in the startup
 * context. It runs after the executor and Vert.x tasks and before the router is finalised.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

/**
 * Stores the default route consumer under "proxykey88" for finalizeRouter.
 */
public class StaticResourcesProcessor$runtimeInit1493424519 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        Object[] stack = new Object[1];
        deploy_0(context, stack);
    }

    public void deploy_0(StartupContext context, Object[] stack) {
        stack[0] = new StaticResourcesRecorder();
        context.putValue("proxykey88", ((StaticResourcesRecorder) stack[0]).start());
    }
}
