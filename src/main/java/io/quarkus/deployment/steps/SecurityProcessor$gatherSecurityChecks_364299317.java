/*
 * Registers security checks for the constructors and the intercept methods of four interceptor
 * classes. deploy_0 first creates the checks in pairs, one rolesAllowed, permitAll, authenticated
 * and denyAll pair each, and stores each check under its own key. It then creates a builder under
 * "proxykey67" and calls addMethod eight times, once per class and method, each time reading the
 * builder and the matching check back from the StartupContext. create is called last on the
 * builder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.spi.runtime.SecurityCheck;

public class SecurityProcessor$gatherSecurityChecks_364299317 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
            startupContext.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
            deploy_0(startupContext, new Object[11]);
        }

    public void deploy_0(StartupContext startupContext, Object[] results) {
            // Each rolesAllowed call gets its own one-element array, and the next line sets that
            // single entry.
            results[1] = new String[1];
            ((String[])results[1])[0] = "";

            results[0] = new SecurityCheckRecorder();
            SecurityCheckRecorder securityCheckRecorder = (SecurityCheckRecorder)results[0];

            // Security checks are published under proxy keys and looked up again below
            startupContext.putValue("proxykey58", securityCheckRecorder.rolesAllowed((String[])results[1]));

            // A second, separate array and check are made, so the roles interceptor's constructor
            // and its intercept method get distinct check objects, under keys 58 and 59.
            results[2] = new String[1];
            ((String[])results[2])[0] = "";
            startupContext.putValue("proxykey59", securityCheckRecorder.rolesAllowed((String[])results[2]));

            // Each check type is stored twice. The lower key of each pair goes to the constructor
            // and the higher key to intercept; for example, permitAll key 60 goes to
            // PermitAllInterceptor "<init>" and key 61 to its intercept method.
            startupContext.putValue("proxykey60", securityCheckRecorder.permitAll());
            startupContext.putValue("proxykey61", securityCheckRecorder.permitAll());
            startupContext.putValue("proxykey62", securityCheckRecorder.authenticated());
            startupContext.putValue("proxykey63", securityCheckRecorder.authenticated());
            startupContext.putValue("proxykey64", securityCheckRecorder.denyAll());
            startupContext.putValue("proxykey65", securityCheckRecorder.denyAll());
            // The builder has to be stored before the first addMethod, because every addMethod and
            // the final create look it up by this key.
            startupContext.putValue("proxykey67", securityCheckRecorder.newBuilder());

            // Parameter types are passed as String arrays of class names; an empty array describes
            // the no-argument constructor named "<init>".
            results[3] = new String[0];
            // The casts to RuntimeValue and SecurityCheck fail with ClassCastException if the
            // stored values have other types.
            securityCheckRecorder.addMethod((RuntimeValue)startupContext.getValue("proxykey67"), "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "<init>", (String[])results[3], (SecurityCheck)startupContext.getValue("proxykey60"));

            // Each intercept method is identified by its single parameter type,
            // javax.interceptor.InvocationContext.
            results[4] = new String[1];
            ((String[])results[4])[0] = "javax.interceptor.InvocationContext";
            securityCheckRecorder.addMethod((RuntimeValue)startupContext.getValue("proxykey67"), "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "intercept", (String[])results[4], (SecurityCheck)startupContext.getValue("proxykey61"));

            results[5] = new String[0];
            securityCheckRecorder.addMethod((RuntimeValue)startupContext.getValue("proxykey67"), "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "<init>", (String[])results[5], (SecurityCheck)startupContext.getValue("proxykey62"));

            results[6] = new String[1];
            ((String[])results[6])[0] = "javax.interceptor.InvocationContext";
            securityCheckRecorder.addMethod((RuntimeValue)startupContext.getValue("proxykey67"), "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "intercept", (String[])results[6], (SecurityCheck)startupContext.getValue("proxykey63"));

            results[7] = new String[0];
            securityCheckRecorder.addMethod((RuntimeValue)startupContext.getValue("proxykey67"), "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "<init>", (String[])results[7], (SecurityCheck)startupContext.getValue("proxykey58"));

            results[8] = new String[1];
            ((String[])results[8])[0] = "javax.interceptor.InvocationContext";
            securityCheckRecorder.addMethod((RuntimeValue)startupContext.getValue("proxykey67"), "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "intercept", (String[])results[8], (SecurityCheck)startupContext.getValue("proxykey59"));

            results[9] = new String[0];
            securityCheckRecorder.addMethod((RuntimeValue)startupContext.getValue("proxykey67"), "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "<init>", (String[])results[9], (SecurityCheck)startupContext.getValue("proxykey64"));

            results[10] = new String[1];
            ((String[])results[10])[0] = "javax.interceptor.InvocationContext";
            securityCheckRecorder.addMethod((RuntimeValue)startupContext.getValue("proxykey67"), "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "intercept", (String[])results[10], (SecurityCheck)startupContext.getValue("proxykey65"));

            // create runs after all eight addMethod calls, so the builder holds every method entry
            // when it is turned into the result.
            securityCheckRecorder.create((RuntimeValue)startupContext.getValue("proxykey67"));
        }
}
