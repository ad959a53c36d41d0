// Stand-in for Firebase Crashlytics (not served): a breadcrumb handler, named only as a type.
package reporting;

public interface BreadcrumbListener {
}
