/*
 * Sets up Vert.x from the Vert.x configuration root, NORMAL launch mode, the shared shutdown
 * context, an empty list and the executor made by ThreadPoolSetup$createExecutor. doStart runs
 * that executor task directly before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Configures Vert.x core on the executor from "proxykey42" and stores its supplier under
 * "proxykey47".
 */
public class VertxCoreProcessor$build_1776260624 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        Object[] stack = new Object[3];
        deploy_0(context, stack);
    }

    public void deploy_0(StartupContext context, Object[] stack) {
        stack[1] = Config.VertxConfiguration;
        stack[2] = new ArrayList<Object>();
        stack[0] = new VertxCoreRecorder();
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        // Whatever configureVertx returns is stored as is. The executor cast requires the value
        // under "proxykey42" to be an ExecutorService.
        context.putValue("proxykey47", ((VertxCoreRecorder) stack[0]).configureVertx(
                (VertxConfiguration) stack[1], launchMode, (ShutdownContext) shutdownContext,
                (List) stack[2], (ExecutorService) context.getValue("proxykey42")));
    }
}
