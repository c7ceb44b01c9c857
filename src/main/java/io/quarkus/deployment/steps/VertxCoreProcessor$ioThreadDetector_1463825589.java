/*
 * Runs as the very first static-init task. Its detector must be in the startup context before
 * BlockingOperationControlBuildStep$blockingOP reads it, and ApplicationImpl deploys that task
 * next.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/**
 * Stores the Vert.x IO-thread detector under "proxykey2" for the blocking-operation control.
 */
public class VertxCoreProcessor$ioThreadDetector_1463825589 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        Object[] stack = new Object[1];
        deploy_0(context, stack);
    }

    public void deploy_0(StartupContext context, Object[] stack) {
        stack[0] = new VertxCoreRecorder();
        context.putValue("proxykey2", ((VertxCoreRecorder) stack[0]).detector());
    }
}
