/*
 * Runs end-to-end checks over real HTTP against one running instance of the application: health
 * routes, the SVG endpoint, Qute rendering, 404 handling, a CORS preflight and the stored security
 * checks. Every test shares the static application and client, which start before the first test
 * and stop after the last. Requests go through send and get. Only the shutdown test depends on
 * order: it turns readiness down for the whole process, so it has to run last.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.Arc;
import io.quarkus.qute.Engine;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.security.runtime.SecurityCheckRecorder;

import java.lang.reflect.Method;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;

import javax.interceptor.InvocationContext;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * Starts the service once, through all its startup tasks, on the test port and with CORS on, as
 * the test application.properties sets them. The shutdown test runs last.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ApplicationImplTest {
    static final ApplicationImpl application = new ApplicationImpl();
    static final HttpClient client = HttpClient.newHttpClient();

    @BeforeAll
    static void start() {
        application.start(new String[0]);
    }

    @AfterAll
    static void stop() {
        application.stop();
    }

    static HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        return client.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    static HttpResponse<String> get(String path) throws Exception {
        return send(HttpRequest.newBuilder(URI.create("http://localhost:8081" + path)));
    }

    @ParameterizedTest
    @ValueSource(strings = { "", "/live", "/ready", "/started", "/well", "/group" })
    void healthRoutesAnswerUp(String route) throws Exception {
        HttpResponse<String> response = get("/q/health" + route);
        assertEquals(200, response.statusCode());
        assertTrue(response.body().contains("\"status\": \"UP\""), response.body());
        // The empty route is the combined health report; it and /ready must list the Graceful
        // Shutdown check, which the last test later expects to report DOWN.
        if (route.isEmpty() || route.equals("/ready")) {
            assertTrue(response.body().contains("\"name\": \"Graceful Shutdown\""), response.body());
        }
    }

    @Test
    void processDiagramIsServedAsSvg() throws Exception {
        HttpResponse<String> response = get("/svg/processes/orders");
        assertEquals(200, response.statusCode());
        assertEquals("image/svg+xml", response.headers().firstValue("Content-Type").orElse(""));
        assertTrue(response.body().startsWith("<svg"), response.body());
    }

    @Test
    void quteEngineRendersTemplatesWithGeneratedResolvers() {
        Engine engine = Arc.container().instance(Engine.class).get();
        assertTrue(engine.getTemplate("index").render().contains("<h1>Process SVG service</h1>"));
        // takeLast(1) on [1, 2, 3] keeps only the final element, so the rendered list reads [3].
        assertEquals("[3]", engine.parse("{list.takeLast(1)}").data("list", List.of(1, 2, 3)).render());
    }

    @Test
    void unknownProcessAndUnknownPathAnswerNotFound() throws Exception {
        assertEquals(404, get("/svg/processes/missing").statusCode());
        assertEquals(404, get("/no/such/path").statusCode());
    }

    @Test
    void corsAnswersPreflightRequests() throws Exception {
        HttpResponse<String> response = send(HttpRequest.newBuilder(URI.create("http://localhost:8081/svg/processes/orders"))
                .method("OPTIONS", HttpRequest.BodyPublishers.noBody())
                .header("Origin", "http://example.org")
                .header("Access-Control-Request-Method", "GET"));
        // The preflight passes only when the requesting origin is echoed back; a missing header
        // becomes an empty string and fails the assertion.
        assertEquals("http://example.org", response.headers().firstValue("Access-Control-Allow-Origin").orElse(""));
    }

    @ParameterizedTest
    @CsvSource({ "RolesAllowedInterceptor, RolesAllowedCheck", "PermitAllInterceptor, PermitAllCheck",
            "AuthenticatedInterceptor, AuthenticatedCheck", "DenyAllInterceptor, DenyAllCheck" })
    void securityChecksAreStoredForTheInterceptors(String interceptor, String check) throws Exception {
        // Each interceptor's intercept(InvocationContext) method is the storage key; for example,
        // RolesAllowedInterceptor must map to an instance of RolesAllowedCheck, compared by fully
        // qualified class name.
        Method intercept = Class.forName("io.quarkus.security.runtime.interceptor." + interceptor)
                .getDeclaredMethod("intercept", InvocationContext.class);
        assertEquals("io.quarkus.security.runtime.interceptor.check." + check,
                SecurityCheckRecorder.getStorage().getSecurityCheck(intercept).getClass().getName());
    }

    /**
     * Integer.MAX_VALUE sorts this test after every test with a smaller or default order, so the
     * readiness change it causes reaches no other test.
     */
    @Test
    @Order(Integer.MAX_VALUE)
    void shutdownTurnsReadinessDown() throws Exception {
        ShutdownRecorder.runShutdown();
        HttpResponse<String> response = get("/q/health/ready");
        // After shutdown, readiness answers 503, and the body must show the Graceful Shutdown
        // check with status DOWN, with any whitespace allowed between the two fields.
        assertEquals(503, response.statusCode());
        assertTrue(response.body().matches("(?s).*\"name\": \"Graceful Shutdown\",\\s*\"status\": \"DOWN\".*"),
                response.body());
    }
}
