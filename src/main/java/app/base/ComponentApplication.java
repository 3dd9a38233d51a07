package app.base;

import android.app.Application;

import com.sg.melvono.base.BaseApplication;

import g.a.b.c.d.d_2;
import g.a.b.c.d.e_2;
import g.a.b.c.e.a;
import g.a.c.b;

public abstract class ComponentApplication extends Application implements b
{
    public ComponentApplication(){}

    public final d_2 component = new d_2(new e_2() {
        @Override
        public Object get() {
            return AppComponent.createBuilder().applicationContextModule(new a(ComponentApplication.this)).build();
        }
    });// 首次访问时才创建应用组件
    @Override
    public final Object k() {
        return getComponent().k();
    }

    public final d_2 getComponent() {
        return component;
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so the fields are filled when the base onCreate
        // runs. The component must implement ApplicationInjector, or this cast throws
        // ClassCastException.
        Object generatedComponent = this.k();
        ((ApplicationInjector)generatedComponent).inject((BaseApplication) g.a.c.d_2.a(this));

        super.onCreate();
    }
}
