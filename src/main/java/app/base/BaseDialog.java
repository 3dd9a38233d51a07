package app.base;

import g.a.b.b.b;
import g.a.b.c.d.a;

/**
 * Declares no members; it only combines the listed interfaces for subclasses.
 */
public abstract class BaseDialog
        implements b,
        a.a_2,
        g.a.b.c.d.b.d_2,
        g.a.c.a
{

}
