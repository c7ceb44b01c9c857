/*
 * Reads the proactive authentication flag from the HTTP build-time configuration and creates both
 * handlers with one HttpSecurityRecorder. The handlers are left in the startup context during
 * static init for tasks that run later in doStart.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

/**
 * Stores the authentication handler under "proxykey26" and the permission-check handler under
 * "proxykey32", the filters that finalizeRouter installs at priorities 200 and 100.
 */
public class HttpSecurityProcessor$setupAuthenticationMechanisms_1840628556 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        Object[] stack = new Object[2];
        deploy_0(context, stack);
    }

    public void deploy_0(StartupContext context, Object[] stack) {
        // Reading Config.HttpBuildTimeConfig initialises Config if nothing has yet, so the root is
        // already filled from configuration here.
        stack[1] = Config.HttpBuildTimeConfig;
        stack[0] = new HttpSecurityRecorder();
        HttpSecurityRecorder httpSecurityRecorder = (HttpSecurityRecorder) stack[0];
        context.putValue("proxykey26", httpSecurityRecorder
                .authenticationMechanismHandler(((HttpBuildTimeConfig) stack[1]).auth.proactive));
        context.putValue("proxykey32", httpSecurityRecorder.permissionCheckHandler());
    }
}
