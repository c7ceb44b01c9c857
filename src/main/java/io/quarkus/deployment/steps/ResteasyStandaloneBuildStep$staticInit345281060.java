/*
 * Assembles a QuarkusResteasyDeployment and passes it with the root path "/" to
 * ResteasyStandaloneRecorder.staticInit. deploy_0 creates the deployment in slot 39 and then fills
 * slots 1 to 38 in pairs: each odd slot gets a new list or map, the following even slot refers to
 * it, and the setters read the even slots. Only two collections get content: one scanned resource
 * class and 29 provider classes. Every other collection is passed empty. The configured deployment
 * is referred to from slot 40, and the recorder is created last, in slot 0.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.resteasy.server.common.runtime.QuarkusResteasyDeployment;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.jboss.resteasy.spi.ResteasyDeployment;

public class ResteasyStandaloneBuildStep$staticInit345281060 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
            startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.staticInit");
            // Forty-one slots cover indices 0 to 40; the highest, slot 40, holds the configured
            // deployment.
            deploy_0(startupContext, new Object[41]);
        }

    /**
     * Any caller must supply at least 41 slots, because the method writes into results by fixed
     * index up to 40.
     */
    public void deploy_0(StartupContext startupContext, Object[] results) {
            // The deployment is created first. It is read back from slot 39 below before any
            // setter runs.
            results[39] = new QuarkusResteasyDeployment();

            // Slots 2, 4, 6, 8 and 10 feed the language extensions, the constructed default
            // context objects, the resource classes, the default context objects and the resource
            // factories, all left empty.
            results[1] = new HashMap<>();
            results[2] = results[1];
            results[3] = new HashMap<>();
            results[4] = results[3];
            results[5] = new ArrayList<>();
            results[6] = results[5];
            results[7] = new HashMap<>();
            results[8] = results[7];
            results[9] = new ArrayList<>();
            results[10] = results[9];

            // Scanned resource classes
            results[11] = new ArrayList<>(1);
            ((Collection) results[11]).add("org.kie.kogito.svg.rest.ProcessSvgResource");
            // Slot 12, with its single entry, becomes the scanned resource class list; the
            // separate actual resource class list in slot 14 stays empty.
            results[12] = results[11];

            // Slots 14, 16 and 18 feed the actual resource classes, the JNDI resources and the map
            // of scanned resource classes with builder.
            results[13] = new ArrayList<>();
            results[14] = results[13];
            results[15] = new ArrayList<>();
            results[16] = results[15];
            results[17] = new HashMap<>();
            results[18] = results[17];

            // Provider classes
            results[19] = new ArrayList<>(29);
            ((Collection) results[19]).add("org.jboss.resteasy.plugins.providers.IIOImageProvider");
            ((Collection) results[19]).add("io.quarkus.resteasy.runtime.vertx.JsonObjectWriter");
            ((Collection) results[19]).add("org.jboss.resteasy.plugins.providers.ReactiveStreamProvider");
            ((Collection) results[19]).add("org.jboss.resteasy.plugins.interceptors.CacheControlFeature");
            ((Collection) results[19]).add("org.jboss.resteasy.plugins.interceptors.ServerContentEncodingAnnotationFeature");
            ((Collection) results[19]).add("org.jboss.resteasy.plugins.providers.CompletionStageProvider");
            ((Collection) results[19]).add("org.jboss.resteasy.plugins.interceptors.ClientContentEncodingAnnotationFeature");
            ((Collection) results[19]).add("io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper");
            ((Collection) results[19]).add("io.quarkus.resteasy.runtime.vertx.JsonArrayReader");
            ((Collection) results[19]).add("io.quarkus.resteasy.runtime.vertx.JsonObjectReader");
            ((Collection) results[19]).add("org.jboss.resteasy.plugins.providers.FileProvider");
            ((Collection) results[19]).add("io.quarkus.resteasy.runtime.ForbiddenExceptionMapper");
            ((Collection) results[19]).add("io.quarkus.resteasy.runtime.CompositeExceptionMapper");
            ((Collection) results[19]).add("org.jboss.resteasy.plugins.interceptors.MessageSanitizerContainerResponseFilter");
            ((Collection) results[19]).add("io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper");
            ((Collection) results[19]).add("org.jboss.resteasy.plugins.providers.MultiValuedParamConverterProvider");
            ((Collection) results[19]).add("org.jboss.resteasy.plugins.providers.ByteArrayProvider");
            ((Collection) results[19]).add("io.quarkus.resteasy.runtime.SecurityContextFilter");
            ((Collection) results[19]).add("org.jboss.resteasy.plugins.providers.StringTextStar");
            ((Collection) results[19]).add("io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper");
            ((Collection) results[19]).add("io.quarkus.resteasy.runtime.vertx.JsonArrayWriter");
            ((Collection) results[19]).add("io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper");
            ((Collection) results[19]).add("org.jboss.resteasy.plugins.providers.StreamingOutputProvider");
            ((Collection) results[19]).add("org.jboss.resteasy.plugins.providers.ReaderProvider");
            ((Collection) results[19]).add("org.jboss.resteasy.plugins.providers.sse.SseEventSinkInterceptor");
            ((Collection) results[19]).add("org.jboss.resteasy.plugins.providers.DataSourceProvider");
            ((Collection) results[19]).add("org.jboss.resteasy.plugins.providers.AsyncStreamingOutputProvider");
            ((Collection) results[19]).add("org.jboss.resteasy.plugins.providers.FileRangeWriter");
            ((Collection) results[19]).add("org.jboss.resteasy.plugins.providers.InputStreamProvider");
            // Slot 20 is the list given to setProviderClasses; its capacity of 29 matches the
            // number of entries added above.
            results[20] = results[19];

            // Slots 22 to 34 feed, in order, the resources, media type mappings, JNDI component
            // resources, unwrapped exceptions, actual provider classes, scanned provider classes
            // and scanned JNDI component resources, all empty.
            results[21] = new ArrayList<>();
            results[22] = results[21];
            results[23] = new HashMap<>();
            results[24] = results[23];
            results[25] = new ArrayList<>();
            results[26] = results[25];
            results[27] = new ArrayList<>();
            results[28] = results[27];
            results[29] = new ArrayList<>();
            results[30] = results[29];
            results[31] = new ArrayList<>();
            results[32] = results[31];
            results[33] = new ArrayList<>();
            results[34] = results[33];
            // The properties map is a TreeMap, unlike the HashMaps above, so any entries later put
            // in it iterate in sorted key order.
            results[35] = new TreeMap<>();
            results[36] = results[35];
            results[37] = new ArrayList<>();
            results[38] = results[37];

            // This reads back the deployment created at the start of the method; every setter
            // below changes that one object before staticInit receives it.
            QuarkusResteasyDeployment quarkusResteasyDeployment = (QuarkusResteasyDeployment)results[39];
            quarkusResteasyDeployment.setLanguageExtensions((Map)results[2]);
            quarkusResteasyDeployment.setConstructedDefaultContextObjects((Map)results[4]);
            quarkusResteasyDeployment.setResourceClasses((List)results[6]);
            quarkusResteasyDeployment.setWiderRequestMatching(false);
            quarkusResteasyDeployment.setDefaultContextObjects((Map)results[8]);
            quarkusResteasyDeployment.setDeploymentSensitiveFactoryEnabled(false);
            // Built-in registration is turned off, while an explicit provider class list is set
            // further down from slot 20.
            quarkusResteasyDeployment.setRegisterBuiltin(false);
            quarkusResteasyDeployment.setResourceFactories((List)results[10]);
            quarkusResteasyDeployment.setUseContainerFormParams(false);
            quarkusResteasyDeployment.setScannedResourceClasses((List)results[12]);
            quarkusResteasyDeployment.setActualResourceClasses((List)results[14]);
            quarkusResteasyDeployment.setJndiResources((List)results[16]);
            // The async job limits are 100 results, 100 threads, the base path "/asynch/jobs" and
            // a maximum wait of 300000. They are set even though setAsyncJobServiceEnabled(false)
            // disables the service.
            quarkusResteasyDeployment.setAsyncJobServiceMaxJobResults(100);
            quarkusResteasyDeployment.setAsyncJobServiceThreadPoolSize(100);
            quarkusResteasyDeployment.setAsyncJobServiceBasePath("/asynch/jobs");
            quarkusResteasyDeployment.setScannedResourceClassesWithBuilder((Map)results[18]);
            quarkusResteasyDeployment.setAsyncJobServiceEnabled(false);
            quarkusResteasyDeployment.setAddCharset(true);
            quarkusResteasyDeployment.setProviderClasses((List)results[20]);
            // The injector factory is given as a class name string, not as an instance.
            quarkusResteasyDeployment.setInjectorFactoryClass("io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");
            quarkusResteasyDeployment.setResources((List)results[22]);
            quarkusResteasyDeployment.setAsyncJobServiceMaxWait(300000L);
            quarkusResteasyDeployment.setMediaTypeMappings((Map)results[24]);
            quarkusResteasyDeployment.setJndiComponentResources((List)results[26]);
            quarkusResteasyDeployment.setUnwrappedExceptions((List)results[28]);
            quarkusResteasyDeployment.setActualProviderClasses((List)results[30]);
            quarkusResteasyDeployment.setScannedProviderClasses((List)results[32]);
            quarkusResteasyDeployment.setScannedJndiComponentResources((List)results[34]);
            quarkusResteasyDeployment.setSecurityEnabled(false);
            quarkusResteasyDeployment.setProperties((Map)results[36]);
            quarkusResteasyDeployment.setProviders((List)results[38]);
            // Slot 40 refers to the configured deployment, and it is the value cast to
            // ResteasyDeployment for staticInit, so QuarkusResteasyDeployment must be assignable
            // to that type.
            results[40] = quarkusResteasyDeployment;

            results[0] = new ResteasyStandaloneRecorder();
            ResteasyStandaloneRecorder resteasyStandaloneRecorder = (ResteasyStandaloneRecorder)results[0];
            // By this point every setter has run, so staticInit receives a fully configured
            // deployment together with the root path "/".
            resteasyStandaloneRecorder.staticInit((ResteasyDeployment)results[40], "/");
        }
}
