/*
 * Creates a ResteasyInjectorFactoryRecorder, calls its setup method and stores the returned value
 * in the StartupContext under "proxykey91", where other tasks read it by that key; the one-slot
 * results array holds only the recorder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyCommonProcessor$setupResteasyInjection131820800 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
            startupContext.setCurrentBuildStepName("ResteasyCommonProcessor.setupResteasyInjection");
            deploy_0(startupContext, new Object[1]);
        }

    public void deploy_0(StartupContext startupContext, Object[] results) {
            results[0] = new ResteasyInjectorFactoryRecorder();
            // The injector factory is published for later startup tasks
            startupContext.putValue("proxykey91", ((ResteasyInjectorFactoryRecorder)results[0]).setup());
        }
}
