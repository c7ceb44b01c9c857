/*
 * Creates the CORS handler from the runtime HTTP configuration and stores it under "proxykey27";
 * the finalizeRouter task reads that key to build its CORS filter, so this task has to run before
 * it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

public class VertxHttpProcessor$cors_1956812358 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        Object[] stack = new Object[2];
        deploy_0(context, stack);
    }

    public void deploy_0(StartupContext context, Object[] stack) {
        // Slot 1 holds the configuration and slot 0 the recorder, matching the two-slot array made
        // in deploy.
        stack[1] = Config.HttpConfiguration;
        stack[0] = new CORSRecorder();
        HttpConfiguration httpConfiguration = (HttpConfiguration) stack[1];
        context.putValue("proxykey27",
                ((CORSRecorder) stack[0]).corsHandler(httpConfiguration));
    }
}
