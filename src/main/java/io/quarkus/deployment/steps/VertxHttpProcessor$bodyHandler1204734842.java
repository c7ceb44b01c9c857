/*
 * Builds the HTTP request-body handler from the runtime HTTP configuration and stores it in the
 * startup context under "proxykey44", where later tasks can fetch it by that key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$bodyHandler1204734842 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        // Two slots, because deploy_0 puts the recorder in slot 0 and the configuration in slot 1.
        Object[] stack = new Object[2];
        deploy_0(context, stack);
    }

    public void deploy_0(StartupContext context, Object[] stack) {
        stack[1] = Config.HttpConfiguration;
        stack[0] = new VertxHttpRecorder();
        HttpConfiguration httpConfiguration = (HttpConfiguration) stack[1];
        context.putValue("proxykey44",
                ((VertxHttpRecorder) stack[0]).createBodyHandler(httpConfiguration));
    }
}
