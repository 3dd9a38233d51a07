package app.base;

import g.a.b.c.d.b;
import g.a.c.a;

/**
 * Declares no members; it only combines ApplicationInjector with the other listed interfaces.
 */
public abstract class ServiceBase
        implements ApplicationInjector,
        b.b_2,
        a
{
}
