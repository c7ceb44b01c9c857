/*
 * Creates the main router, and a Mutiny router built from it, using the Vert.x supplier, and
 * stores them under "proxykey53" and "proxykey54"; initializeRouter and finalizeRouter read those
 * keys later.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$preinitializeRouter_1141331088 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        Object[] stack = new Object[1];
        deploy_0(context, stack);
    }

    public void deploy_0(StartupContext context, Object[] stack) {
        stack[0] = new VertxHttpRecorder();
        Object vertxSupplier = context.getValue("proxykey47");
        VertxHttpRecorder vertxHttpRecorder = (VertxHttpRecorder) stack[0];
        context.putValue("proxykey53",
                vertxHttpRecorder.initializeRouter((Supplier) vertxSupplier));
        // Reads the router back from "proxykey53", so the put above must come first.
        context.putValue("proxykey54",
                vertxHttpRecorder.createMutinyRouter(
                        (RuntimeValue) context.getValue("proxykey53")));
    }
}
