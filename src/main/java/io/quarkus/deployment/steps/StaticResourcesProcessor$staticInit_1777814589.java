/*
 * Runs during static initialisation and gives StaticResourcesRecorder.staticInit the set of known
 * resource paths.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

import java.util.HashSet;
import java.util.Set;

/**
 * Records the known static resource paths: the application has none under META-INF/resources.
 */
public class StaticResourcesProcessor$staticInit_1777814589 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("StaticResourcesProcessor.staticInit");
        Object[] stack = new Object[2];
        deploy_0(context, stack);
    }

    public void deploy_0(StartupContext context, Object[] stack) {
        // The set is created empty and handed over without any entries.
        stack[1] = new HashSet<Object>();
        stack[0] = new StaticResourcesRecorder();
        ((StaticResourcesRecorder) stack[0]).staticInit((Set) stack[1]);
    }
}
