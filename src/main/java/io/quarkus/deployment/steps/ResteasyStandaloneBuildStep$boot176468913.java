/*
 * Sets up the standalone REST request handler. deploy_0 reads the values stored under "proxykey47"
 * and "proxykey42" and passes them to ResteasyStandaloneRecorder.vertxRequestHandler, together
 * with the HTTP configuration and a response buffer size of 8191. It stores the handler under
 * "proxykey94" and then calls start with the ShutdownContext taken from the same context. Because
 * of those two reads, the tasks that store the keys must run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class ResteasyStandaloneBuildStep$boot176468913 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
            startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
            deploy_0(startupContext, new Object[4]);
        }

    public void deploy_0(StartupContext startupContext, Object[] results) {
            results[1] = Config.HttpConfiguration;

            // The buffer size is fixed here as the literal 8191 rather than read from Config, and
            // slot 3 refers to this same object.
            results[2] = new ResteasyVertxConfig();
            ((ResteasyVertxConfig)results[2]).responseBufferSize = 8191;
            results[3] = results[2];

            results[0] = new ResteasyStandaloneRecorder();

            // Values recorded by earlier startup tasks
            Object vertxSupplier = startupContext.getValue("proxykey47");
            Object executor = startupContext.getValue("proxykey42");

            HttpConfiguration httpConfiguration = (HttpConfiguration)results[1];
            ResteasyVertxConfig resteasyVertxConfig = (ResteasyVertxConfig)results[3];
            ResteasyStandaloneRecorder resteasyStandaloneRecorder = (ResteasyStandaloneRecorder)results[0];
            // The two values are cast to Supplier and Executor without checks, so a value of
            // another type under either key fails here with ClassCastException.
            startupContext.putValue("proxykey94", resteasyStandaloneRecorder.vertxRequestHandler((Supplier) vertxSupplier, (Executor) executor, httpConfiguration, resteasyVertxConfig));

            Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
            // start runs only after the handler has been created and stored, and it receives false
            // as its second argument.
            resteasyStandaloneRecorder.start((ShutdownContext) shutdownContext, false);
        }
}
