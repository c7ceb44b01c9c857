package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands the suppliers of the synthetic beans to ArC: the Qute context from "proxykey76" and the
 * Qute configuration roots. The build-time bean generation reads them back under the same names.
 */
public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        Object[] stack = new Object[2];
        deploy_0(context, stack);
    }

    public void deploy_0(StartupContext context, Object[] stack) {
        stack[0] = new ArcRecorder();
        ArcRecorder arcRecorder = (ArcRecorder) stack[0];
        stack[1] = new HashMap<Object, Object>();
        Map map = (Map) stack[1];
        map.put("io.quarkus.qute.runtime.QuteRecorder$QuteContext", context.getValue("proxykey76"));
        map.put("io.quarkus.qute.runtime.QuteConfig",
                arcRecorder.createSupplier(new RuntimeValue<Object>(Config.QuteConfig)));
        map.put("io.quarkus.qute.runtime.QuteRuntimeConfig",
                arcRecorder.createSupplier(new RuntimeValue<Object>(Config.QuteRuntimeConfig)));
        arcRecorder.initStaticSupplierBeans(map);
    }
}
