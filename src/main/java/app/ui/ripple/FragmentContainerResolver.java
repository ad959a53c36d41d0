/*
 * Finds and caches the ViewGroup that hosts a fragment, climbing past FragmentContainerView
 * wrappers, and exposes the fragment's resources.
 */
package app.ui.ripple;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;

/**
 * Resolves the container view and the resources of a [Fragment].
 */
public final class FragmentContainerResolver implements ContainerResolver {

	public final Fragment fragment;
	public ViewGroup containerView;

	public FragmentContainerResolver(final Fragment fragment) {
		this.fragment = fragment;
	}

	public ViewGroup findContainerView() {
		// The container is resolved once; later calls return the cached group.
		if (this.containerView == null) {

			ViewParent toInspect = fragment.N.getParent();

			// Skip the FragmentContainerView parents
			while (toInspect.getClass().getName().contains("FragmentContainerView")) {
				toInspect = toInspect.getParent();
			}

			this.containerView = (ViewGroup) toInspect;
		}

		return this.containerView;
	}

	public Resources getHostResources() {
		return fragment.getResources();
	}
}
