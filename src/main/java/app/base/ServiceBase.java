/*
 * Abstract type with no members that combines ApplicationInjector with the Hilt activity-retained
 * component builder entry point as a generated component.
 */
package app.base;


import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceBase
        implements ApplicationInjector,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent
{
}
