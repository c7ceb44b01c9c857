/*
 * Holds one StartupContext for the whole process. The class initialiser creates it and deploys the
 * static-init tasks, doStart stores the command-line arguments and deploys the runtime tasks, and
 * doStop closes it. Tasks pass results to one another only through that context under fixed keys,
 * so each list runs in order and every consumer comes after the task that stores its value. A
 * failing task stops the rest of its list.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

/**
 * The application that {@code Quarkus.run} starts: the static-init tasks run in the class
 * initialiser, the runtime tasks in doStart.
 */
public class ApplicationImpl extends Application {
    static final StartupContext STARTUP_CONTEXT;

    static {
        Timing.staticInitStarted(false);
        STARTUP_CONTEXT = new StartupContext();
        // Order matters here. The IO-thread detector comes before the blocking-operation control
        // that reads it, and the synthetic-bean suppliers come before ArC, whose synthetic beans
        // fetch them.
        deploy(new VertxCoreProcessor$ioThreadDetector_1463825589(),
                new BlockingOperationControlBuildStep$blockingOP558072755(),
                new HttpSecurityProcessor$setupAuthenticationMechanisms_1840628556(),
                new StaticResourcesProcessor$staticInit_1777814589(),
                new SecurityProcessor$gatherSecurityChecks_364299317(),
                new QuteProcessor$initialize_2124382597(),
                new SyntheticBeansProcessor$initStatic1190120725(),
                new ArcProcessor$generateResources_1025303321(),
                new ResteasyCommonProcessor$setupResteasyInjection131820800(),
                new ResteasyStandaloneBuildStep$staticInit345281060());
    }

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        STARTUP_CONTEXT.setCommandLineArguments(args);
        try {
            // Producers run before consumers: the context handler and thread factory first, then
            // the executor, then Vert.x core, which reads the executor.
            deploy(new VertxCoreProcessor$createVertxContextHandlers_784870001(),
                    new VertxCoreProcessor$createVertxThreadFactory1036986175(),
                    new LoggingResourceProcessor$setupLoggingRuntimeInit_133753238(),
                    new VertxCoreProcessor$eventLoopCount1012482323(),
                    new VertxHttpProcessor$cors_1956812358(),
                    new ThreadPoolSetup$createExecutor_1937095500(),
                    new VertxCoreProcessor$build_1776260624(),
                    new VertxHttpProcessor$bodyHandler1204734842(),
                    new VertxHttpProcessor$preinitializeRouter_1141331088(),
                    new VertxProcessor$build609260703(),
                    new StaticResourcesProcessor$runtimeInit1493424519(),
                    new ResteasyStandaloneBuildStep$boot176468913(),
                    new VertxHttpProcessor$initializeRouter1092737031(),
                    new VertxHttpProcessor$finalizeRouter748574549(),
                    new ShutdownListenerBuildStep$setupShutdown24485890(),
                    new LifecycleEventsBuildStep$startupEvent1144526294(),
                    new VertxHttpProcessor$openSocket_2064782366());
        } catch (Throwable t) {
            // Any throwable from a runtime task is first reported to the logging setup, then
            // rethrown wrapped with the message "Failed to start quarkus".
            LoggingSetupRecorder.handleFailedStart();
            throw new RuntimeException("Failed to start quarkus", t);
        }
        Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "2.4.2.Final",
                "cdi, qute, resteasy, security, smallrye-health, vertx", "prod", false, false);
    }

    /**
     * Deploys the tasks one after another on the calling thread, and the first exception skips the
     * remaining tasks.
     */
    private static void deploy(StartupTask... tasks) {
        for (StartupTask task : tasks) {
            task.deploy(STARTUP_CONTEXT);
        }
    }

    @Override
    protected void doStop() {
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        // This name is also passed to the startup timing output in doStart.
        return "process-svg-service";
    }
}
