package io.quarkus.deployment.steps;

import io.quarkus.arc.Arc;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.qute.runtime.EngineProducer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Fires the startup event and creates the {@code @Startup} bean EngineProducer, which builds the
 * Qute engine: the build-time bean generation does not process {@code @Startup}.
 */
public class LifecycleEventsBuildStep$startupEvent1144526294 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LifecycleEventsBuildStep.startupEvent");
        Object[] stack = new Object[1];
        deploy_0(context, stack);
    }

    public void deploy_0(StartupContext context, Object[] stack) {
        stack[0] = new ArcRecorder();
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        ((ArcRecorder) stack[0]).handleLifecycleEvents((ShutdownContext) shutdownContext, launchMode, false);
        Arc.container().instance(EngineProducer.class).get();
    }
}
