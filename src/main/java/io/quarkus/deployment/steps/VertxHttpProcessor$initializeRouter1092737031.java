package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter1092737031 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        // Sized 29 because deploy_0 writes slots 0 through 28: one for the recorder, four per
        // health route (route, its copy, handler, its copy) for six routes, and two per catch-all
        // route.
        Object[] stack = new Object[29];
        deploy_0(context, stack);
    }

    public void deploy_0(StartupContext context, Object[] stack) {
        stack[0] = new VertxHttpRecorder();
        Object vertxSupplier = context.getValue("proxykey47");
        VertxHttpRecorder vertxHttpRecorder = (VertxHttpRecorder) stack[0];
        // Stored first because every health addRoute call below fetches this router back from the
        // context under "proxykey96" rather than from a local variable; finalizeRouter later
        // mounts it under "/q/".
        context.putValue("proxykey96",
                vertxHttpRecorder.initializeRouter((Supplier) vertxSupplier));
        stack[1] = new BasicRoute();
        BasicRoute healthRoute = (BasicRoute) stack[1];
        healthRoute.setPath("/health");
        stack[2] = healthRoute;
        stack[3] = new SmallRyeHealthHandler();
        stack[4] = stack[3];
        // Fetched again under "proxykey96", the key written above, so every health route is added
        // to that one router.
        Object healthRouter = context.getValue("proxykey96");
        BasicRoute healthRouteArg = (BasicRoute) stack[2];
        SmallRyeHealthHandler smallRyeHealthHandler = (SmallRyeHealthHandler) stack[4];
        // The constant is looked up by name through valueOf, so a misspelt name would throw
        // IllegalArgumentException at startup rather than fail at compile time.
        HandlerType healthHandlerType = HandlerType.valueOf("BLOCKING");
        vertxHttpRecorder.addRoute((RuntimeValue) healthRouter,
                healthRouteArg, smallRyeHealthHandler,
                healthHandlerType);
        stack[5] = new BasicRoute();
        BasicRoute liveRoute = (BasicRoute) stack[5];
        liveRoute.setPath("/health/live");
        stack[6] = liveRoute;
        stack[7] = new SmallRyeLivenessHandler();
        stack[8] = stack[7];
        Object liveRouter = context.getValue("proxykey96");
        BasicRoute liveRouteArg = (BasicRoute) stack[6];
        SmallRyeLivenessHandler smallRyeLivenessHandler = (SmallRyeLivenessHandler) stack[8];
        HandlerType liveHandlerType = HandlerType
                .valueOf("BLOCKING");
        vertxHttpRecorder.addRoute((RuntimeValue) liveRouter,
                liveRouteArg, smallRyeLivenessHandler,
                liveHandlerType);
        stack[9] = new BasicRoute();
        BasicRoute readyRoute = (BasicRoute) stack[9];
        readyRoute.setPath("/health/ready");
        stack[10] = readyRoute;
        stack[11] = new SmallRyeReadinessHandler();
        stack[12] = stack[11];
        Object readyRouter = context.getValue("proxykey96");
        BasicRoute readyRouteArg = (BasicRoute) stack[10];
        SmallRyeReadinessHandler smallRyeReadinessHandler = (SmallRyeReadinessHandler) stack[12];
        HandlerType readyHandlerType = HandlerType
                .valueOf("BLOCKING");
        vertxHttpRecorder.addRoute((RuntimeValue) readyRouter,
                readyRouteArg, smallRyeReadinessHandler,
                readyHandlerType);
        stack[13] = new BasicRoute();
        BasicRoute groupRoute = (BasicRoute) stack[13];
        // After /health, /health/live and /health/ready, this block and the next two add
        // /health/group, /health/well and /health/started, each with its own handler class.
        groupRoute.setPath("/health/group");
        stack[14] = groupRoute;
        stack[15] = new SmallRyeHealthGroupHandler();
        stack[16] = stack[15];
        Object groupRouter = context.getValue("proxykey96");
        BasicRoute groupRouteArg = (BasicRoute) stack[14];
        SmallRyeHealthGroupHandler smallRyeHealthGroupHandler = (SmallRyeHealthGroupHandler) stack[16];
        HandlerType groupHandlerType = HandlerType
                .valueOf("BLOCKING");
        vertxHttpRecorder.addRoute((RuntimeValue) groupRouter,
                groupRouteArg, smallRyeHealthGroupHandler,
                groupHandlerType);
        stack[17] = new BasicRoute();
        BasicRoute wellRoute = (BasicRoute) stack[17];
        wellRoute.setPath("/health/well");
        stack[18] = wellRoute;
        stack[19] = new SmallRyeWellnessHandler();
        stack[20] = stack[19];
        Object wellRouter = context.getValue("proxykey96");
        BasicRoute wellRouteArg = (BasicRoute) stack[18];
        SmallRyeWellnessHandler smallRyeWellnessHandler = (SmallRyeWellnessHandler) stack[20];
        HandlerType wellHandlerType = HandlerType
                .valueOf("BLOCKING");
        vertxHttpRecorder.addRoute((RuntimeValue) wellRouter,
                wellRouteArg, smallRyeWellnessHandler,
                wellHandlerType);
        stack[21] = new BasicRoute();
        BasicRoute startedRoute = (BasicRoute) stack[21];
        startedRoute.setPath("/health/started");
        stack[22] = startedRoute;
        stack[23] = new SmallRyeStartupHandler();
        stack[24] = stack[23];
        Object startedRouter = context.getValue("proxykey96");
        BasicRoute startedRouteArg = (BasicRoute) stack[22];
        SmallRyeStartupHandler smallRyeStartupHandler = (SmallRyeStartupHandler) stack[24];
        HandlerType startedHandlerType = HandlerType
                .valueOf("BLOCKING");
        vertxHttpRecorder.addRoute((RuntimeValue) startedRouter,
                startedRouteArg, smallRyeStartupHandler,
                startedHandlerType);
        stack[25] = new BasicRoute();
        BasicRoute rootRoute = (BasicRoute) stack[25];
        rootRoute.setPath("/");
        rootRoute.setOrder(10001);
        stack[26] = rootRoute;
        Object rootRouter = context.getValue("proxykey53");
        BasicRoute rootRouteArg = (BasicRoute) stack[26];
        Object rootHandler = context.getValue("proxykey94");
        // Unlike the health handlers, this one is registered as NORMAL rather than BLOCKING.
        HandlerType rootHandlerType = HandlerType
                .valueOf("NORMAL");
        vertxHttpRecorder.addRoute((RuntimeValue) rootRouter,
                rootRouteArg, (Handler) rootHandler,
                rootHandlerType);
        stack[27] = new BasicRoute();
        BasicRoute wildcardRoute = (BasicRoute) stack[27];
        // Paired with the "/" route above, so that one handler covers both the bare root and every
        // path beneath it.
        wildcardRoute.setPath("/*");
        wildcardRoute.setOrder(10001);
        stack[28] = wildcardRoute;
        Object wildcardRouter = context.getValue("proxykey53");
        BasicRoute wildcardRouteArg = (BasicRoute) stack[28];
        Object wildcardHandler = context.getValue("proxykey94");
        HandlerType wildcardHandlerType = HandlerType
                .valueOf("NORMAL");
        vertxHttpRecorder.addRoute((RuntimeValue) wildcardRouter,
                wildcardRouteArg, (Handler) wildcardHandler,
                wildcardHandlerType);
    }
}
