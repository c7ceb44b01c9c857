/*
 * Starts the HTTP server by passing VertxHttpRecorder.startServer the Vert.x supplier, the
 * shutdown context, the build-time and runtime HTTP configuration, the event-loop count supplier
 * and an empty WebSocket sub-protocol list. Any Throwable from that call, checked or not, is
 * rethrown unchanged through rethrow.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket_2064782366 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        Object[] stack = new Object[5];
        deploy_0(context, stack);
    }

    public void deploy_0(StartupContext context, Object[] stack) {
        try {
            stack[1] = Config.HttpBuildTimeConfig;
            stack[2] = Config.HttpConfiguration;
            // An empty list, so startServer receives no WebSocket sub-protocols; slot 4 refers to
            // the same list as slot 3.
            stack[3] = new ArrayList<Object>();
            stack[4] = stack[3];
            stack[0] = new VertxHttpRecorder();
            Object vertxSupplier = context.getValue("proxykey47");
            // Unlike the other inputs, the shutdown context is keyed by its class name rather than
            // by a proxykey.
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            HttpBuildTimeConfig httpBuildTimeConfig = (HttpBuildTimeConfig) stack[1];
            HttpConfiguration httpConfiguration = (HttpConfiguration) stack[2];
            LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
            Object eventLoopCount = context.getValue("proxykey35");
            List websocketSubProtocols = (List) stack[4];
            // The same Boolean false is passed as the sixth and tenth arguments, with a literal
            // true as the seventh.
            Boolean flag = false;
            ((VertxHttpRecorder) stack[0]).startServer((Supplier) vertxSupplier,
                    (ShutdownContext) shutdownContext, httpBuildTimeConfig,
                    httpConfiguration, launchMode, flag,
                    true, (Supplier) eventLoopCount, websocketSubProtocols, flag);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves as itself; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) throwable;
    }
}
