/*
 * Builds a LibraryVersion when the component is created. It takes the Context from the lookup and
 * asks the supplier to derive the version string from it.
 */
package app.version;

import android.content.Context;

import components.ComponentLookup;
import components.InstanceFactory;

public final class ContextVersionFactory implements InstanceFactory {
    public final String libraryName;
    public final LibraryVersionComponents.VersionSupplier versionSupplier;

    public ContextVersionFactory(String libraryName, LibraryVersionComponents.VersionSupplier versionSupplier) {
        this.libraryName = libraryName;
        this.versionSupplier = versionSupplier;
    }

    @Override // components.InstanceFactory
    public final Object create(ComponentLookup lookup) {
        Context context = lookup.get(Context.class);
        // If the supplier returns null, the LibraryVersion constructor throws
        // NullPointerException("Null version").
        String version = this.versionSupplier.getVersion(context);
        return new LibraryVersion(this.libraryName, version);
    }
}
