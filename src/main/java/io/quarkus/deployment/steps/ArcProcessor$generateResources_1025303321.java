/*
 * Runs as one static-init task: it creates an ArcRecorder, obtains the container through the
 * shared shutdown context and initialises the bean container from it, so later tasks can read that
 * container from the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the ArC container generated at build time and stores its bean container under
 * "proxykey85".
 */
public class ArcProcessor$generateResources_1025303321 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.generateResources");
        Object[] stack = new Object[2];
        deploy_0(context, stack);
    }

    public void deploy_0(StartupContext context, Object[] stack) {
        try {
            stack[1] = new ArrayList<Object>();
            stack[0] = new ArcRecorder();
            ArcRecorder arcRecorder = (ArcRecorder) stack[0];
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            context.putValue("proxykey85", arcRecorder.initBeanContainer(
                    arcRecorder.getContainer((ShutdownContext) shutdownContext), (List) stack[1]));
        } catch (Throwable throwable) {
            // Any failure, checked or not, leaves deploy unwrapped and aborts the static
            // initialisation of ApplicationImpl, which deploys this task.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
