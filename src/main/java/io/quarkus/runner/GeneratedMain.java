package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

/**
 * The main class of the jar: it runs {@link ApplicationImpl} until it is stopped.
 */
public class GeneratedMain {
    public static void main(String[] args) {
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        Quarkus.run(args);
    }
}
