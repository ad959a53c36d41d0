// Stand-in for Firebase Crashlytics (not served): the native crash component, named only as a type.
package nativecrash;

public interface NativeComponent {
}
