/*
 * Configures Vert.x from the supplier under "proxykey47" with the NORMAL launch mode, the shutdown
 * context and two empty maps of message consumers and codecs. It then forces Vert.x to start and
 * stores the result under "proxykey73".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        Object[] stack = new Object[5];
        deploy_0(context, stack);
    }

    public void deploy_0(StartupContext context, Object[] stack) {
        // Both maps start empty, and this task registers no message consumers or codecs in them;
        // slots 2 and 4 refer to the same maps as slots 1 and 3.
        stack[1] = new HashMap<Object, Object>();
        stack[2] = stack[1];
        stack[3] = new HashMap<Object, Object>();
        stack[4] = stack[3];
        stack[0] = new VertxRecorder();
        Object vertxSupplier = context.getValue("proxykey47");
        Map messageConsumers = (HashMap) stack[2];
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        Map codecByClass = (HashMap) stack[4];
        VertxRecorder vertxRecorder = (VertxRecorder) stack[0];
        vertxRecorder.configureVertx((Supplier) vertxSupplier, messageConsumers,
                launchMode, (ShutdownContext) shutdownContext,
                codecByClass);
        // forceStart is called only after configureVertx returns, with the "proxykey47" supplier
        // fetched again from the context.
        context.putValue("proxykey73",
                vertxRecorder.forceStart(
                        (Supplier) context.getValue("proxykey47")));
    }
}
