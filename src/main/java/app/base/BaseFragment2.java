/*
 * Abstract type with no members that declares the Hilt activity component role, joining the app's
 * ActivityInjector with entry points for view-model factories and fragment-component builders.
 */
package app.base;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseFragment2 implements
        app.ui.ActivityInjector,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent
{

}
