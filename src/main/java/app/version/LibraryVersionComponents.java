/*
 * Builds component specs that each provide LibraryInfo. One wraps a LibraryVersion fixed at build
 * time, and the other computes the version from a Context when the component is created.
 */
package app.version;

import android.content.Context;

import java.util.HashSet;

import components.ComponentSpec;
import components.DependencySpec;
import components.QualifiedType;
import components.ValueFactory;

public final class LibraryVersionComponents {

    public interface VersionSupplier<T> {
        String getVersion(Context context);
    }

    public static ComponentSpec<?> libraryComponent(String libraryName, String version) {
        // Built eagerly, so a null name or version throws NullPointerException while the spec is
        // being built.
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = new HashSet();
        HashSet hashSet3 = new HashSet();
        hashSet.add(QualifiedType.of(LibraryInfo.class));
        ValueFactory valueFactory = new ValueFactory(libraryVersion);
        // The sets are copied into the spec, so later changes to the local sets do not reach it.
        // This spec declares no dependencies.
        return new ComponentSpec<>(null, new HashSet(hashSet), new HashSet(hashSet2), 0, 1, valueFactory, hashSet3);
    }

    public static ComponentSpec<?> contextComponent(String libraryName, VersionSupplier<Context> versionSupplier) {
        Class[] interfaces = new Class[0];
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = new HashSet();
        HashSet hashSet3 = new HashSet();
        hashSet.add(QualifiedType.of(LibraryInfo.class));
        // With the empty interfaces array this loop adds nothing, so the provided types stay just
        // LibraryInfo.
        for (Class cls : interfaces) {
            if (cls != null) {
                hashSet.add(QualifiedType.of(cls));
            } else {
                throw new NullPointerException("Null interface");
            }
        }
        DependencySpec dependency = DependencySpec.required(Context.class);
        // A component may not depend on a type it provides itself.
        if (!hashSet.contains(dependency.type)) {
            // Context is a required dependency, so the container must supply it before
            // ContextVersionFactory.create reads it from the lookup.
            hashSet2.add(dependency);
            ContextVersionFactory contextVersionFactory = new ContextVersionFactory(libraryName, versionSupplier);
            return new ComponentSpec<>(null, new HashSet(hashSet), new HashSet(hashSet2), 0, 1, contextVersionFactory, hashSet3);
        }
        throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
    }
}
