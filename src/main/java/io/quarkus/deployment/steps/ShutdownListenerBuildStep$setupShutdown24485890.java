/*
 * Passes a list of two shutdown listeners, together with the shutdown configuration, to
 * ShutdownRecorder.setListeners. The list holds a new ShutdownReadinessListener first and then the
 * value stored under "proxykey98". That key must therefore be stored by an earlier task before
 * this one runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ShutdownListenerBuildStep$setupShutdown24485890 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
            startupContext.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
            deploy_0(startupContext, new Object[6]);
        }

    public void deploy_0(StartupContext startupContext, Object[] results) {
            // The list is created before its entries, with a capacity of 2 matching the two
            // listeners; slots 3 and 4 both refer to it.
            results[3] = new ArrayList<>(2);

            results[1] = new ShutdownReadinessListener();
            results[2] = results[1];

            ((Collection) results[3]).add(results[2]);

            // Listener recorded by an earlier startup task
            Object gracefulShutdownFilter = startupContext.getValue("proxykey98");
            ((Collection) results[3]).add(gracefulShutdownFilter);

            results[4] = results[3];
            // The shutdown configuration comes from a static field of Config rather than being
            // built in this method.
            results[5] = Config.ShutdownConfig;

            results[0] = new ShutdownRecorder();
            ShutdownRecorder shutdownRecorder = (ShutdownRecorder)results[0];
            List list = (List)results[4];
            ShutdownConfig shutdownConfig = (ShutdownConfig)results[5];
            shutdownRecorder.setListeners(list, shutdownConfig);
        }
}
