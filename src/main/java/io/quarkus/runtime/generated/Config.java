/*
 * Static fields initialise in textual order, so every root object exists before the static block
 * runs. That block builds one SmallRyeConfig, installs it for Quarkus and as the MicroProfile
 * config of the context class loader, and fills each root from it. The first read of any field, as
 * the startup tasks do, runs all of this once before the read returns.
 */
package io.quarkus.runtime.generated;

import io.quarkus.qute.runtime.QuteConfig;
import io.quarkus.qute.runtime.QuteRuntimeConfig;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.HttpHostConfigSource;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;

/**
 * The configuration roots that the startup tasks read, filled once from application.properties,
 * system properties and the environment.
 */
public class Config {
    public static final HttpConfiguration HttpConfiguration = new HttpConfiguration();
    public static final HttpBuildTimeConfig HttpBuildTimeConfig = new HttpBuildTimeConfig();
    public static final ShutdownConfig ShutdownConfig = new ShutdownConfig();
    public static final LiveReloadConfig LiveReloadConfig = new LiveReloadConfig();
    public static final VertxConfiguration VertxConfiguration = new VertxConfiguration();
    public static final ThreadPoolConfig ThreadPoolConfig = new ThreadPoolConfig();
    public static final LogConfig LogConfig = new LogConfig();
    public static final LogBuildTimeConfig LogBuildTimeConfig = new LogBuildTimeConfig();
    public static final ConsoleRuntimeConfig ConsoleRuntimeConfig = new ConsoleRuntimeConfig();
    public static final QuteConfig QuteConfig = new QuteConfig();
    public static final QuteRuntimeConfig QuteRuntimeConfig = new QuteRuntimeConfig();

    static {
        // Adds the HTTP host source at ordinal Integer.MIN_VALUE + 100, that is -2147483548, so
        // any source with a higher ordinal overrides the values it supplies.
        SmallRyeConfig config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL)
                .withSources(new HttpHostConfigSource(Integer.MIN_VALUE + 100)).build();
        QuarkusConfigFactory.setConfig(config);
        ConfigProviderResolver resolver = ConfigProviderResolver.instance();
        try {
            // Releasing whatever config is already registered lets registerConfig install the new
            // one without clashing with an existing registration.
            resolver.releaseConfig(resolver.getConfig());
        } catch (IllegalStateException ignored) {
            // no config was installed yet
        }
        resolver.registerConfig(config, Thread.currentThread().getContextClassLoader());
        for (Object root : new Object[] { HttpConfiguration, HttpBuildTimeConfig, ShutdownConfig,
                LiveReloadConfig, VertxConfiguration, ThreadPoolConfig, LogConfig, LogBuildTimeConfig,
                ConsoleRuntimeConfig, QuteConfig, QuteRuntimeConfig }) {
            // Fills each root's fields from configuration, one root at a time in the array's
            // order.
            ConfigInstantiator.handleObject(root);
        }
    }
}
