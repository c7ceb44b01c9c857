/*
 * Reads the detector that VertxCoreProcessor$ioThreadDetector stored, wraps it in a one-element
 * list and passes the list to BlockingOperationRecorder.control. ApplicationImpl deploys that
 * producer just before this task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Hands the IO-thread detector from "proxykey2" to the blocking-operation control.
 */
public class BlockingOperationControlBuildStep$blockingOP558072755 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        Object[] stack = new Object[2];
        deploy_0(context, stack);
    }

    public void deploy_0(StartupContext context, Object[] stack) {
        // Capacity 1 matches the single detector added next.
        stack[1] = new ArrayList<Object>(1);
        ((Collection) stack[1]).add(context.getValue("proxykey2"));
        stack[0] = new BlockingOperationRecorder();
        ((BlockingOperationRecorder) stack[0]).control((List) stack[1]);
    }
}
