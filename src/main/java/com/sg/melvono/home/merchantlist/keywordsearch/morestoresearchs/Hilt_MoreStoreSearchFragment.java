package com.sg.melvono.home.merchantlist.keywordsearch.morestoresearchs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sg.melvono.base.BaseFragment;

import app.base.BaseViewModel;
import app.home.keywordsearch.morestore.MoreStoreSearchFragmentInjector;

import e.a0.a;
import e.p.j0;

import g.a.b.c.d.f_2;
import g.a.c.b;
import g.a.c.c_2;
import g.a.c.d_2;

/**
 * Abstract base. The concrete subclass must be a MoreStoreSearchFragment, or the cast in inject
 * throws.
 */
public abstract class Hilt_MoreStoreSearchFragment<VM extends BaseViewModel, VB extends a> extends BaseFragment<VM, VB> implements b {
    public ContextWrapper componentContext;
    public boolean injected = false;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();

    @Override
    public void F0(Activity activity) {
        super.F0(activity);
        ContextWrapper wrapper = componentContext;
        // Checked before ensureContext because an existing wrapper is never replaced. A later call
        // with a different activity fails here.
        c_2.c(wrapper == null || f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public Context G() {
        // Returns null only when there is neither a base context nor a cached wrapper.
        if (super.G() == null && componentContext == null) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public void G0(Context context) {
        super.G0(context);
        ensureContext();
        inject();
    }

    // Wraps the base context once so that lookups go through this fragment's component.
    public final void ensureContext() {
        if (componentContext == null) {
            // Must call super.G(), because this.G() calls ensureContext and would recurse.
            componentContext = f_2.b(super.G(), this);
        }
    }

    @Override
    public LayoutInflater S0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.S0(savedInstanceState);
        return LayoutInflater.from(f_2.c(inflater, this));
    }

    @Override
    public final Object k() {
        return getComponentManager().k();
    }

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public j0.b D() {
        return g.a.b.c.c.a.b(this, super.D());
    }

    // Creates the component manager lazily, with double-checked locking.
    public final f_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check under the lock stops two racing threads from each creating a
                // manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // Injects this fragment through the generated component, only once.
    public void inject() {
        if (!injected) {
            // F0 and G0 both call this. Setting the flag before injecting makes injection happen
            // once, and a throwing injection is never retried.
            injected = true;
            MoreStoreSearchFragmentInjector injector = (MoreStoreSearchFragmentInjector) k();
            MoreStoreSearchFragment moreStoreSearchFragment = (MoreStoreSearchFragment) d_2.a(this);
            injector.inject(moreStoreSearchFragment);
        }
    }
}
