/*
 * Application base that owns the lazily built Hilt application component and injects itself into
 * that component at startup. The component manager's supplier builds AppComponent with this
 * application as the context module. generatedComponent() delegates to that manager, and
 * onCreate() casts the result to ApplicationInjector to inject this instance.
 */
package app.base;

import android.app.Application;

import com.sg.melvono.base.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ComponentApplication extends Application implements GeneratedComponentManager
{
    public ComponentApplication(){}

    public final ApplicationComponentManager component = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return AppComponent.createBuilder().applicationContextModule(new ApplicationContextModule(ComponentApplication.this)).build();
        }
    });// 首次访问时才创建应用组件
    @Override
    public final Object generatedComponent() {
        return getComponent().generatedComponent();
    }

    public final ApplicationComponentManager getComponent() {
        return component;
    }

    @Override
    public void onCreate() {
        // This is the first access, which makes the supplier build the component.
        Object generatedComponent = this.generatedComponent();
        ((ApplicationInjector)generatedComponent).inject((BaseApplication) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));

        // Injection comes before super.onCreate(), so injected fields are filled before the
        // framework's onCreate logic and before any code that a subclass runs after its own super
        // call.
        super.onCreate();
    }
}
