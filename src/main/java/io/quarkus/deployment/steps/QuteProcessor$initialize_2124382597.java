/*
 * Builds the inputs for the template engine's context and passes them to
 * QuteRecorder.createContext, then stores the result in the StartupContext under "proxykey76".
 * deploy records the step name and runs deploy_0 with an eleven-slot results array. deploy_0 fills
 * that array in a fixed order: resolver class names, template paths, tags and a map of template
 * variants. Each collection goes into one slot and is aliased into the next. The recorder is
 * created last, in slot 0, and receives the aliased slots 2, 4, 6 and 10.
 */
package io.quarkus.deployment.steps;

import io.quarkus.qute.runtime.QuteRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuteProcessor$initialize_2124382597 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
            // The step name is set before deploy_0 runs, so it is already current while the
            // recorder calls below execute.
            startupContext.setCurrentBuildStepName("QuteProcessor.initialize");
            // Eleven slots cover indices 0 to 10, the highest index deploy_0 writes; a smaller
            // array would throw ArrayIndexOutOfBoundsException at results[10].
            deploy_0(startupContext, new Object[11]);
        }

    /**
     * Writes into results by fixed index, so it needs an array of at least 11 slots from any
     * caller, not only from deploy.
     */
    public void deploy_0(StartupContext startupContext, Object[] results) {
            // Resolver class names
            results[1] = new ArrayList<>(21);
            ((Collection) results[1]).add("io.quarkus.qute.runtime.extensions.CollectionTemplateExtensions_Extension_ValueResolver_takeLast_61a55da54cd4263e9dff1c28f2ed031026e30ccf");
            ((Collection) results[1]).add("io.quarkus.qute.runtime.extensions.NumberTemplateExtensions_Extension_ValueResolver_mod_bd066910099671b808afec3771a44518fddd2bc9");
            ((Collection) results[1]).add("io.quarkus.qute.runtime.extensions.CollectionTemplateExtensions_Extension_ValueResolver_getByIndex_657afe9a25009c92a9bdafe71a002284cc5c15d2");
            ((Collection) results[1]).add("io.quarkus.qute.runtime.extensions.TimeTemplateExtensions_Namespace_Extension_ValueResolver_714eea0f4c980736bde0065fe73f573487f08e3a_5");
            ((Collection) results[1]).add("io.quarkus.qute.runtime.extensions.CollectionTemplateExtensions_Extension_ValueResolver_get_61a55da54cd4263e9dff1c28f2ed031026e30ccf");
            ((Collection) results[1]).add("io.quarkus.qute.runtime.extensions.MapTemplateExtensions_Extension_ValueResolver_containsKey_c312eb3fc6948f9b67e43528a7682ca853ccafa2");
            ((Collection) results[1]).add("io.quarkus.qute.Object_ValueResolver");
            ((Collection) results[1]).add("io.quarkus.qute.runtime.extensions.CollectionTemplateExtensions_Extension_ValueResolver_take_61a55da54cd4263e9dff1c28f2ed031026e30ccf");
            ((Collection) results[1]).add("io.quarkus.qute.runtime.extensions.ConfigTemplateExtensions_Namespace_Extension_ValueResolver_dfba7aade0868074c2861c98e2a9a92f3178a51b_6");
            ((Collection) results[1]).add("io.quarkus.qute.runtime.extensions.ConfigTemplateExtensions_Namespace_Extension_ValueResolver_dfba7aade0868074c2861c98e2a9a92f3178a51b_7");
            ((Collection) results[1]).add("io.quarkus.qute.runtime.extensions.StringTemplateExtensions_Namespace_Extension_ValueResolver_3442496b96dd01591a8cd44b1eec1368ab728aba_2");
            ((Collection) results[1]).add("io.quarkus.qute.runtime.extensions.MapTemplateExtensions_Extension_ValueResolver_map_2916869ff3e33525b6b33460e43bcf5d56e2e69c");
            ((Collection) results[1]).add("io.quarkus.qute.runtime.extensions.TimeTemplateExtensions_Extension_ValueResolver_format_20fff29d757fefef0946b2d3432680c31e8cb1e1");
            ((Collection) results[1]).add("io.quarkus.qute.runtime.extensions.CollectionTemplateExtensions_Extension_ValueResolver_reversed_c79dcd7e0c0c2e87acbcdb6425088ca1593854ca");
            ((Collection) results[1]).add("io.quarkus.qute.runtime.extensions.ConfigTemplateExtensions_Namespace_Extension_ValueResolver_dfba7aade0868074c2861c98e2a9a92f3178a51b_5");
            ((Collection) results[1]).add("io.quarkus.qute.runtime.extensions.StringTemplateExtensions_Extension_ValueResolver_fmtInstance_0e0c8527d491c736ae8021d28078331a20315a36");
            ((Collection) results[1]).add("io.quarkus.qute.runtime.extensions.StringTemplateExtensions_Extension_ValueResolver_fmtInstance_6f657fb2a556a9885d398f282d9ed1dab1b37921");
            ((Collection) results[1]).add("io.quarkus.qute.runtime.extensions.TimeTemplateExtensions_Extension_ValueResolver_format_751439945e2ab1b1668ce644124b107cc3b9867b");
            ((Collection) results[1]).add("io.quarkus.qute.runtime.extensions.TimeTemplateExtensions_Extension_ValueResolver_format_9d2fa65ff1dc33288b60815fc775a809a8f911d2");
            ((Collection) results[1]).add("io.quarkus.qute.runtime.extensions.StringTemplateExtensions_Namespace_Extension_ValueResolver_3442496b96dd01591a8cd44b1eec1368ab728aba_3");
            ((Collection) results[1]).add("io.quarkus.qute.runtime.extensions.MapTemplateExtensions_Extension_ValueResolver_get_bc0571c57a00283edd7750dce31b35b7894dab35");
            // Slot 2 refers to the same list as slot 1, not a copy, so createContext receives the
            // list filled above with 21 names; the initial capacity 21 matches that count.
            results[2] = results[1];

            // Template paths
            results[3] = new ArrayList<>(1);
            ((Collection) results[3]).add("index.html");
            // Only one template path, "index.html", is registered, and slot 4 refers to that same
            // list.
            results[4] = results[3];

            // Tags
            results[5] = new ArrayList<>();
            // No tags are added, so createContext receives an empty list rather than null.
            results[6] = results[5];

            // Template variants keyed by template id
            results[9] = new HashMap<>();
            // The variant list for the index template is built in slot 7 and then stored into the
            // map in slot 9 under the key "index", while the list itself holds the full name
            // "index.html".
            results[7] = new ArrayList<>();
            ArrayList indexVariants = (ArrayList)results[7];
            indexVariants.add("index.html");
            results[8] = indexVariants;
            // The cast back to HashMap holds because slot 9 was given a HashMap above; the put has
            // to happen before slot 10 is read by createContext.
            HashMap variants = (HashMap)results[9];
            variants.put("index", results[8]);
            // Slot 10 refers to the same map, so createContext sees exactly one entry: "index"
            // mapped to a list containing "index.html".
            results[10] = variants;

            // The recorder is created only after every input slot is filled, and it alone occupies
            // slot 0, apart from the data in slots 1 to 10.
            results[0] = new QuteRecorder();
            // The created context is published for later startup tasks
            startupContext.putValue("proxykey76", ((QuteRecorder)results[0]).createContext((List) results[2], (List) results[4], (List) results[6], (Map) results[10]));
        }
}
