/*
 * Completes the main HTTP router at startup: it creates a graceful-shutdown handler, mounts the
 * framework router under "/q/", wraps three handlers from the context into prioritised filters and
 * hands everything to VertxHttpRecorder.finalizeRouter. Almost every input comes from
 * StartupContext keys written by other tasks: "proxykey53" and "proxykey54" by
 * preinitializeRouter, "proxykey96" by initializeRouter and "proxykey27" by cors. Those tasks must
 * therefore run before this one. The Object array is scratch storage whose slots carry the
 * recorder, filters and configuration objects between statements.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter748574549 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        Object[] stack = new Object[13];
        deploy_0(context, stack);
    }

    public void deploy_0(StartupContext context, Object[] stack) {
        stack[0] = new VertxHttpRecorder();
        VertxHttpRecorder vertxHttpRecorder = (VertxHttpRecorder) stack[0];
        // Stored in the context, then read back under the same key further down as the
        // graceful-shutdown filter argument of finalizeRouter.
        context.putValue("proxykey98",
                vertxHttpRecorder.createGracefulShutdownHandler());
        Object mainRouter = context.getValue("proxykey53");
        Object frameworkRouter = context.getValue("proxykey96");
        // The main router ("proxykey53") receives the framework router ("proxykey96"), which
        // carries the /health routes added by initializeRouter, with "/q/" as the prefix.
        vertxHttpRecorder.mountFrameworkRouter(
                (RuntimeValue) mainRouter,
                (RuntimeValue) frameworkRouter, "/q/");
        // Capacity 3 matches the CORS, authentication and permission-check filters added below.
        stack[7] = new ArrayList<Object>(3);
        stack[1] = new Filters.SimpleFilter();
        Filters.SimpleFilter corsFilter = (Filters.SimpleFilter) stack[1];
        corsFilter.setHandler((Handler) context.getValue("proxykey27"));
        // CORS, authentication and permission check get priorities 300, 200 and 100, so each
        // filter has a distinct priority; they are also added to the list in that same order.
        corsFilter.setPriority(300);
        stack[2] = corsFilter;
        stack[3] = new Filters.SimpleFilter();
        Filters.SimpleFilter authenticationFilter = (Filters.SimpleFilter) stack[3];
        authenticationFilter.setHandler((Handler) context.getValue("proxykey26"));
        authenticationFilter.setPriority(200);
        stack[4] = authenticationFilter;
        stack[5] = new Filters.SimpleFilter();
        Filters.SimpleFilter permissionCheckFilter = (Filters.SimpleFilter) stack[5];
        permissionCheckFilter.setHandler((Handler) context.getValue("proxykey32"));
        permissionCheckFilter.setPriority(100);
        stack[6] = permissionCheckFilter;
        List filters = (List) stack[7];
        filters.add(stack[2]);
        filters.add(stack[4]);
        filters.add(stack[6]);
        stack[8] = filters;
        stack[9] = Config.LiveReloadConfig;
        stack[10] = Optional.empty();
        stack[11] = Config.HttpConfiguration;
        stack[12] = Config.ShutdownConfig;
        Object beanContainer = context.getValue("proxykey85");
        Object defaultRouteHandler = context.getValue("proxykey88");
        List filterList = (List) stack[8];
        Object vertxSupplier = context.getValue("proxykey47");
        LiveReloadConfig liveReloadConfig = (LiveReloadConfig) stack[9];
        Optional optional = (Optional) stack[10];
        Object mainRouterValue = context.getValue("proxykey53");
        Object mutinyRouter = context.getValue("proxykey54");
        // The launch mode is fixed to NORMAL, and the literal "/" passed below is the root-path
        // argument; Boolean false, null and the empty Optional are passed as they stand.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Boolean flag = false;
        HttpConfiguration httpConfiguration = (HttpConfiguration) stack[11];
        Object gracefulShutdownFilter = context.getValue("proxykey98");
        ShutdownConfig shutdownConfig = (ShutdownConfig) stack[12];
        Object executor = context.getValue("proxykey42");
        vertxHttpRecorder.finalizeRouter((BeanContainer) beanContainer,
                (Consumer) defaultRouteHandler, filterList, (Supplier) vertxSupplier,
                liveReloadConfig, optional,
                (RuntimeValue) mainRouterValue, (RuntimeValue) mutinyRouter,
                "/", launchMode, flag, null,
                httpConfiguration,
                (GracefulShutdownFilter) gracefulShutdownFilter,
                shutdownConfig, (Executor) executor);
    }
}
