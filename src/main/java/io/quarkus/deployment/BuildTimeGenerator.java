package io.quarkus.deployment;

import io.quarkus.arc.processor.BeanArchives;
import io.quarkus.arc.processor.BeanProcessor;
import io.quarkus.arc.processor.ResourceOutput.Resource.Type;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

import org.jboss.jandex.Index;
import org.jboss.jandex.Indexer;

/**
 * Run by the build in process-classes: writes the ArC beans that the recorders look up into the
 * class output directory given as the first argument.
 */
public class BuildTimeGenerator {
    // Qualifiers are listed too: ArC ignores a qualifier that is not in the index.
    static final String[] BEAN_CLASSES = {
            "io.quarkus.vertx.http.runtime.CurrentVertxRequest",
            "io.smallrye.health.SmallRyeHealthReporter",
            "io.smallrye.health.AsyncHealthCheckFactory",
            "io.smallrye.health.registry.LivenessHealthRegistry",
            "io.smallrye.health.registry.ReadinessHealthRegistry",
            "io.smallrye.health.registry.StartupHealthRegistry",
            "io.smallrye.health.registry.WellnessHealthRegistry",
            "io.quarkus.smallrye.health.runtime.ShutdownReadinessCheck",
            "io.smallrye.config.inject.ConfigProducer",
            "io.quarkus.vertx.http.runtime.security.HttpAuthenticator",
            "io.quarkus.vertx.http.runtime.security.HttpAuthorizer",
            "io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy",
            "io.quarkus.security.runtime.IdentityProviderManagerCreator",
            "io.quarkus.security.runtime.SecurityIdentityAssociation",
            "io.quarkus.security.spi.runtime.AuthorizationController",
            "org.eclipse.microprofile.config.inject.ConfigProperty",
            "org.eclipse.microprofile.health.Liveness",
            "org.eclipse.microprofile.health.Readiness",
            "org.eclipse.microprofile.health.Startup",
            "io.smallrye.health.api.Wellness",
            "io.smallrye.health.api.HealthGroup" };

    public static void main(String[] args) throws IOException {
        File output = new File(args[0]);
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        Index index = index(classLoader, BEAN_CLASSES);
        BeanProcessor.builder()
                .setBeanArchiveIndex(BeanArchives.buildBeanArchiveIndex(classLoader, new ConcurrentHashMap<>(), index))
                .setApplicationIndex(index)
                .setRemoveUnusedBeans(false)
                .setOutput(resource -> resource.writeTo(resource.getType() == Type.JAVA_CLASS ? output
                        : new File(output, "META-INF/services")))
                .build()
                .process();
    }

    static Index index(ClassLoader classLoader, String... classNames) throws IOException {
        Indexer indexer = new Indexer();
        for (String className : classNames) {
            try (InputStream in = classLoader.getResourceAsStream(className.replace('.', '/') + ".class")) {
                indexer.index(in);
            }
        }
        return indexer.complete();
    }
}
