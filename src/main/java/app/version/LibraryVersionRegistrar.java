/*
 * Builds a VersionReport from every LibraryInfo in the lookup together with a single process-wide
 * VersionRegistry.
 */
package app.version;

import java.util.Set;

import components.ComponentLookup;
import components.InstanceFactory;

public final class LibraryVersionRegistrar implements InstanceFactory {
    @Override // components.InstanceFactory
    public final Object create(ComponentLookup lookup) {
        Set versions = lookup.setOf(LibraryInfo.class);
        VersionRegistry registry = VersionRegistry.instance;
        // Double-checked creation: the second check under the class lock means two racing threads
        // create only one registry.
        if (registry == null) {
            synchronized (VersionRegistry.class) {
                registry = VersionRegistry.instance;
                if (registry == null) {
                    registry = new VersionRegistry();
                    VersionRegistry.instance = registry;
                }
            }
        }
        return new VersionReport(versions, registry);
    }
}
