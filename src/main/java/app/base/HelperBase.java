package app.base;

import g.a.b.b.d_2;
import g.a.b.c.c.c_2;
import g.a.c.a;

/**
 * Declares no members; it only combines the three listed interfaces.
 */
public abstract class HelperBase implements
        d_2,
        c_2.b,
        a
{
}
