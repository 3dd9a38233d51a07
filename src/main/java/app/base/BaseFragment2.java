package app.base;

import g.a.b.c.d.f_2;

/**
 * Declares no members; it only combines the listed interfaces for subclasses.
 */
public abstract class BaseFragment2 implements
        app.ui.ActivityInjector,
        g.a.b.b.a,
        g.a.b.c.c.a.a_2,
        f_2.a,
        g.a.c.a
{

}
