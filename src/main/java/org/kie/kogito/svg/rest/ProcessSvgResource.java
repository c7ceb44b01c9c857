/*
 * Streams a process diagram from the classpath as SVG for GET requests, and answers 404 with no
 * body when the named resource is absent.
 */
package org.kie.kogito.svg.rest;

import java.io.InputStream;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

/**
 * Serves the SVG diagram of a process from the classpath resource svg/{processId}.svg.
 */
@Path("/svg/processes")
public class ProcessSvgResource {

    @GET
    @Path("/{processId}")
    @Produces("image/svg+xml")
    public Response getProcessSvg(@PathParam("processId") String processId) {
        InputStream svg = ProcessSvgResource.class.getClassLoader()
                .getResourceAsStream("svg/" + processId + ".svg");
        if (svg == null) {
            return Response.status(Response.Status.NOT_FOUND).build();
        }
        // The open stream becomes the response body, and the JAX-RS runtime writes it out.
        return Response.ok(svg).build();
    }
}
