/*
 * Passes the log, log build-time and console configuration roots to initializeLogging, together
 * with three empty lists, an empty optional and NORMAL launch mode. It runs third in doStart,
 * after the context handler and thread factory are stored.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Sets up logging from the log configuration, with no additional handlers, formatters or banner.
 */
public class LoggingResourceProcessor$setupLoggingRuntimeInit_133753238 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        // Slot 0 holds the recorder and slots 1 to 7 hold the arguments built below.
        Object[] stack = new Object[8];
        deploy_0(context, stack);
    }

    public void deploy_0(StartupContext context, Object[] stack) {
        stack[1] = Config.LogConfig;
        stack[2] = Config.LogBuildTimeConfig;
        stack[3] = Config.ConsoleRuntimeConfig;
        stack[4] = new ArrayList<Object>();
        stack[5] = new ArrayList<Object>();
        stack[6] = new ArrayList<Object>();
        // The empty optional is wrapped in a RuntimeValue, the type initializeLogging takes for
        // that argument.
        stack[7] = new RuntimeValue<Object>(Optional.empty());
        stack[0] = new LoggingSetupRecorder();
        // The launch mode is fixed here, not read from configuration.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        ((LoggingSetupRecorder) stack[0]).initializeLogging((LogConfig) stack[1],
                (LogBuildTimeConfig) stack[2], (ConsoleRuntimeConfig) stack[3], false, null,
                (List) stack[4], (List) stack[5], (List) stack[6], (RuntimeValue) stack[7], launchMode);
    }
}
