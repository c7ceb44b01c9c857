/*
 * Indexes a fixed list of class files read through the context class loader and hands that index
 * to ArC's BeanProcessor, which writes bean classes and service files. It then indexes the Qute
 * extension classes and writes value resolvers for their extension methods and for
 * java.lang.Object. The synthetic beans registered during bean processing fetch their instances at
 * run time from ArcRecorder.supplierMap, so that map must be filled before any of them is created.
 */
package io.quarkus.deployment;

import io.quarkus.arc.processor.BeanArchives;
import io.quarkus.arc.processor.BeanProcessor;
import io.quarkus.arc.processor.BeanRegistrar;
import io.quarkus.arc.processor.ResourceOutput.Resource.Type;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.gizmo.ClassOutput;
import io.quarkus.gizmo.FieldDescriptor;
import io.quarkus.gizmo.MethodDescriptor;
import io.quarkus.qute.TemplateExtension;
import io.quarkus.qute.generator.ExtensionMethodGenerator;
import io.quarkus.qute.generator.ExtensionMethodGenerator.NamespaceResolverCreator;
import io.quarkus.qute.generator.ExtensionMethodGenerator.NamespaceResolverCreator.ResolveCreator;
import io.quarkus.qute.generator.ValueResolverGenerator;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import javax.inject.Singleton;

import org.jboss.jandex.AnnotationInstance;
import org.jboss.jandex.AnnotationValue;
import org.jboss.jandex.ClassInfo;
import org.jboss.jandex.DotName;
import org.jboss.jandex.Index;
import org.jboss.jandex.Indexer;
import org.jboss.jandex.MethodInfo;

/**
 * Run by the build in process-classes: writes the ArC beans that the recorders look up, and the
 * Qute value resolvers that QuteProcessor$initialize names, into the class output directory given
 * as the first argument.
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
            "io.quarkus.qute.runtime.EngineProducer",
            "io.quarkus.qute.runtime.ContentTypes",
            "io.quarkus.arc.runtime.LaunchModeProducer",
            "org.eclipse.microprofile.config.inject.ConfigProperty",
            "org.eclipse.microprofile.health.Liveness",
            "org.eclipse.microprofile.health.Readiness",
            "org.eclipse.microprofile.health.Startup",
            "io.smallrye.health.api.Wellness",
            "io.smallrye.health.api.HealthGroup" };

    // Created from the suppliers that SyntheticBeansProcessor$initStatic puts under these names.
    static final String[] SYNTHETIC_BEANS = {
            "io.quarkus.qute.runtime.QuteRecorder$QuteContext",
            "io.quarkus.qute.runtime.QuteConfig",
            "io.quarkus.qute.runtime.QuteRuntimeConfig" };

    /**
     * Each class is read as a class file, so each must be reachable through the class loader.
     */
    static final String[] TEMPLATE_EXTENSIONS = {
            "io.quarkus.qute.runtime.extensions.CollectionTemplateExtensions",
            "io.quarkus.qute.runtime.extensions.ConfigTemplateExtensions",
            "io.quarkus.qute.runtime.extensions.MapTemplateExtensions",
            "io.quarkus.qute.runtime.extensions.NumberTemplateExtensions",
            "io.quarkus.qute.runtime.extensions.StringTemplateExtensions",
            "io.quarkus.qute.runtime.extensions.TimeTemplateExtensions" };

    static final DotName TEMPLATE_EXTENSION = DotName.createSimple(TemplateExtension.class.getName());

    /**
     * args[0] is the output directory, and with no argument this throws before writing anything.
     * Bean classes are written first and value resolvers second, into the same tree.
     */
    public static void main(String[] args) throws IOException {
        File output = new File(args[0]);
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        Index index = index(classLoader, BEAN_CLASSES);
        // Unused bean removal is off, so every listed bean is kept even when no injection point in
        // the index refers to it. JAVA_CLASS resources go to the output root and every other
        // resource type goes under META-INF/services.
        BeanProcessor.builder()
                .setBeanArchiveIndex(BeanArchives.buildBeanArchiveIndex(classLoader, new ConcurrentHashMap<>(), index))
                .setApplicationIndex(index)
                .setRemoveUnusedBeans(false)
                .addBeanRegistrar(BuildTimeGenerator::registerSyntheticBeans)
                .setOutput(resource -> resource.writeTo(resource.getType() == Type.JAVA_CLASS ? output
                        : new File(output, "META-INF/services")))
                .build()
                .process();
        // Gizmo gives each class as a name that carries its package path, so the matching
        // directories are created first. The result of mkdirs is not checked, so a failure there
        // shows up as the IOException from Files.write.
        generateValueResolvers(classLoader, (name, data) -> {
            File file = new File(output, name + ".class");
            file.getParentFile().mkdirs();
            try {
                Files.write(file.toPath(), data);
            } catch (IOException e) {
                // ClassOutput.write allows no checked exception, so the failure is wrapped and
                // ends main.
                throw new UncheckedIOException(e);
            }
        });
    }

    /**
     * Each SYNTHETIC_BEANS name becomes a singleton bean typed only as that class. Its creator is
     * built as the bytecode of ((Supplier) ArcRecorder.supplierMap.get(name)).get(), so a supplier
     * must be stored under exactly the same string before the bean is first requested.
     */
    static void registerSyntheticBeans(BeanRegistrar.RegistrationContext context) {
        MethodDescriptor mapGet = MethodDescriptor.ofMethod(Map.class, "get", Object.class, Object.class);
        MethodDescriptor supplierGet = MethodDescriptor.ofMethod(Supplier.class, "get", Object.class);
        FieldDescriptor supplierMap = FieldDescriptor.of(ArcRecorder.class, "supplierMap", Map.class);
        for (String name : SYNTHETIC_BEANS) {
            DotName beanClass = DotName.createSimple(name);
            context.configure(beanClass).types(org.jboss.jandex.Type.create(beanClass, org.jboss.jandex.Type.Kind.CLASS))
                    .scope(Singleton.class)
                    .creator(method -> method.returnValue(method.invokeInterfaceMethod(supplierGet,
                            method.invokeInterfaceMethod(mapGet, method.readStaticField(supplierMap), method.load(name)))))
                    .done();
        }
    }

    /**
     * For each extension class, plain extension methods are generated as they are met. Namespace
     * methods are collected and generated afterwards, one resolver per namespace and priority
     * pair. A resolver for java.lang.Object comes last.
     */
    static void generateValueResolvers(ClassLoader classLoader, ClassOutput output) throws IOException {
        Index index = index(classLoader, TEMPLATE_EXTENSIONS);
        ExtensionMethodGenerator extensions = new ExtensionMethodGenerator(index, output);
        for (String className : TEMPLATE_EXTENSIONS) {
            ClassInfo declaringClass = index.getClassByName(DotName.createSimple(className));
            AnnotationInstance classLevel = declaringClass.classAnnotation(TEMPLATE_EXTENSION);
            // Keys are "namespace#priority". The TreeMap orders groups by key string, so "a#10"
            // comes before "a#5", and each LinkedHashMap keeps methods in the order methods()
            // returned them.
            Map<String, Map<MethodInfo, AnnotationInstance>> namespaces = new TreeMap<>();
            for (MethodInfo method : declaringClass.methods()) {
                AnnotationInstance extension = method.annotation(TEMPLATE_EXTENSION);
                // A method's own annotation overrides the class-level one, which otherwise serves
                // as its default.
                if (extension == null) {
                    extension = classLevel;
                }
                // Only non-private static methods that return a value qualify, even when
                // annotated. A method is skipped when neither it nor its class is annotated.
                if (extension == null || !Modifier.isStatic(method.flags()) || Modifier.isPrivate(method.flags())
                        || method.returnType().kind() == org.jboss.jandex.Type.Kind.VOID) {
                    continue;
                }
                String namespace = value(extension, "namespace", "");
                if (!namespace.isEmpty()) {
                    // For example, namespace "str" with priority 5 gives the key "str#5". When no
                    // priority is written, DEFAULT_PRIORITY is used.
                    namespaces.computeIfAbsent(namespace + "#" + value(extension, "priority", TemplateExtension.DEFAULT_PRIORITY),
                            key -> new LinkedHashMap<>()).put(method, extension);
                } else if (!method.parameters().isEmpty()) {
                    // Without a namespace, a method needs at least one parameter, the object it
                    // extends. Parameterless methods without a namespace produce nothing.
                    extensions.generate(method, null, null, null);
                }
            }
            for (Map.Entry<String, Map<MethodInfo, AnnotationInstance>> entry : namespaces.entrySet()) {
                // Reverses the key, turning "str#5" into "str" and 5. A namespace must not contain
                // '#', or the split parts shift.
                String[] namespaceAndPriority = entry.getKey().split("#");
                // Try-with-resources closes in reverse order, resolve before creator, so the
                // resolve method is finished before the class is.
                try (NamespaceResolverCreator creator = extensions.createNamespaceResolver(declaringClass,
                        namespaceAndPriority[0], Integer.parseInt(namespaceAndPriority[1]));
                        ResolveCreator resolve = creator.implementResolve()) {
                    for (Map.Entry<MethodInfo, AnnotationInstance> methodAndExtension : entry.getValue().entrySet()) {
                        MethodInfo method = methodAndExtension.getKey();
                        AnnotationInstance extension = methodAndExtension.getValue();
                        // METHOD_NAME is the marker for matching the method's own name, and any
                        // other value is matched as given. A missing matchRegex is passed on as
                        // null.
                        String matchName = value(extension, "matchName", TemplateExtension.METHOD_NAME);
                        resolve.addMethod(method, matchName.equals(TemplateExtension.METHOD_NAME) ? method.name() : matchName,
                                value(extension, "matchRegex", null));
                    }
                }
            }
        }
        // Object gets its own one-class index and its own resolver.
        Index objectIndex = index(classLoader, Object.class.getName());
        ValueResolverGenerator.builder().setIndex(objectIndex).setClassOutput(output)
                .addClass(objectIndex.getClassByName(DotName.createSimple(Object.class.getName()))).build().generate();
    }

    /**
     * Jandex keeps only the members written on the annotation, not annotation defaults, so an
     * absent member falls back to defaultValue. The cast is unchecked: a T that differs from the
     * stored type fails only where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    static <T> T value(AnnotationInstance annotation, String name, T defaultValue) {
        AnnotationValue value = annotation.value(name);
        return value == null ? defaultValue : (T) value.value();
    }

    /**
     * Maps each dotted name to a resource, for example "a.b.C" to "a/b/C.class". Only those
     * classes are indexed, not their supertypes, and each stream is closed after reading.
     */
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
