/*
 * Computes the IO thread count supplier from the Vert.x configuration root during doStart, after
 * logging is set up and before the executor is created.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

/**
 * Stores the supplier of the event-loop (IO) thread count under "proxykey35".
 */
public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        Object[] stack = new Object[2];
        deploy_0(context, stack);
    }

    public void deploy_0(StartupContext context, Object[] stack) {
        // Reading Config.VertxConfiguration triggers Config's initialisation if nothing has yet,
        // so the root is filled before use.
        stack[1] = Config.VertxConfiguration;
        stack[0] = new VertxCoreRecorder();
        context.putValue("proxykey35", ((VertxCoreRecorder) stack[0])
                .calculateEventLoopThreads((VertxConfiguration) stack[1]));
    }
}
