/*
 * Abstract base that sizes and places the Jl in b along one axis. Each instance owns a size node e
 * and end nodes h and i. The static helpers map an anchor's target to a node, g clamps a size, and
 * l positions h and i between two anchors.
 */
package unnamed;

public abstract class qC0 implements bt {
    public int a;
    public fi0 c;
    public int d;
    public final Mt e = new Mt(this);
    public int f = 0;
    public boolean g = false;
    public final et h = new et(this);
    public final et i = new et(this);
    public int j = 1;
    public Jl b;

    public qC0(Jl b) {
        this.b = b;
    }

    /**
     * Links both ways: et2 goes into et1.l, et1 into et2.k, and f is stored on et1.
     */
    public static void b(et et1, et et2, int f) {
        et1.l.add(et2);
        et1.f = f;
        et2.k.add(et1);
    }

    /**
     * Null without a target; otherwise the target's ordinal picks a node in its owner: 1 and 3 use
     * the d run, 2 and 4 the e run, 1 and 2 give h, 3 and 4 give i, 5 gives the e run's k.
     */
    public static et h(nl nl1) {
        nl f = nl1.f;
        if (f != null) {
            Jl d = f.d;
            int i = StackTraceFormatter.ordinal(f.e);
            if (i == 1) {
                return d.d.h;
            }
            if (i == 2) {
                return d.e.h;
            }
            if (i == 3) {
                return d.d.i;
            }
            if (i == 4) {
                return d.e.i;
            }
            if (i == 5) {
                return d.e.k;
            }
        }
        return null;
    }

    /**
     * Like h, but axis 0 picks the owner's d run and any other axis its e run; ordinals 1–2 give
     * h, 3–4 give i.
     */
    public static et i(nl nl1, int i) {
        nl f = nl1.f;
        if (f != null) {
            Jl d = f.d;
            qC0 d1;
            if (i == 0) {
                d1 = d.d;
            } else {
                d1 = d.e;
            }
            int i1 = StackTraceFormatter.ordinal(f.e);
            if (i1 == 1 || i1 == 2) {
                return d1.h;
            }
            if (i1 == 3 || i1 == 4) {
                return d1.i;
            }
        }
        return null;
    }

    /**
     * Like b, but et1.l also gets this run's e, et1 stores h and i, and et1 joins the k lists of
     * both et2 and i.
     */
    public final void c(et et1, et et2, int h, Mt i) {
        et1.l.add(et2);
        et1.l.add(e);
        et1.h = h;
        et1.i = i;
        et2.k.add(et1);
        i.k.add(et1);
    }

    /**
     * Clamps i with u and v on axis 0, x and y otherwise; a positive upper limit gives min(upper,
     * i), ignoring the lower one: u=10, v=0, i=5 gives 10, while u=10, v=50, i=5 gives 5.
     */
    public final int g(int i, int i1) {
        if (i1 == 0) {
            Jl b = this.b;
            int v = b.v;
            int max = Math.max(b.u, i);
            if (v > 0) {
                max = Math.min(v, i);
            }
            if (max != i) {
                return max;
            }
        } else {
            Jl b = this.b;
            int y = b.y;
            int max = Math.max(b.x, i);
            if (y > 0) {
                max = Math.min(y, i);
            }
            if (max != i) {
                return max;
            }
        }
        return i;
    }

    public long j() {
        et e = this.e;
        if (e.j) {
            return e.g;
        }
        return 0L;
    }

    /**
     * Acts only when both targets' nodes have j set; i1 and i2 are their positions moved inward by
     * each anchor's e(), and i3 is the space between them.
     */
    public final void l(nl nl1, nl nl2, int i) {
        et et1 = h(nl1);
        et et2 = h(nl2);
        if (et1.j && et2.j) {
            int g = et1.g;
            int i1 = nl1.e() + g;
            int i2 = et2.g - nl2.e();
            int i3 = i2 - i1;
            Mt e = this.e;
            // With e unset and d equal to 3, a chooses the size: 0 clamps i3, 1 takes the smaller
            // of clamped e.m and i3, 2 scales T's size by w or z, 3 uses ratio W.
            if (!e.j && this.d == 3) {
                int a = this.a;
                if (a != 0) {
                    if (a != 1) {
                        if (a != 2) {
                            if (a == 3) {
                                Jl b = this.b;
                                qC0 d = b.d;
                                qC0 e1;
                                if (d.d != 3 || d.a != 3 || (e1 = b.e).d != 3 || e1.a != 3) {
                                    et e2 = (i == 0 ? b.e : d).e;
                                    if (e2.j) {
                                        float f = b.W;
                                        // W=2 with other-axis size 100 gives 200 on axis 0 and 50
                                        // on axis 1; adding 0.5 rounds.
                                        e.d(i == 1 ? (int) (e2.g / f + 0.5F) : (int) (f * e2.g + 0.5F));
                                    }
                                }
                            }
                        } else {
                            Jl b = this.b;
                            Jl jl = b.T;
                            if (jl != null) {
                                et e1 = (i == 0 ? jl.d : jl.e).e;
                                if (e1.j) {
                                    float f = i == 0 ? b.w : b.z;
                                    e.d(g((int) (e1.g * f + 0.5F), i));
                                }
                            }
                        }
                    } else {
                        e.d(Math.min(g(e.m, i), i3));
                    }
                } else {
                    e.d(g(i3, i));
                }
            }
            if (e.j) {
                int g1 = e.g;
                et i4 = this.i;
                et h = this.h;
                if (g1 == i3) {
                    h.d(i1);
                    i4.d(i2);
                    return;
                }
                Jl b = this.b;
                float f = i == 0 ? b.d0 : b.e0;
                // Anchors sharing one node centre the size on it with bias 0.5.
                if (et1 == et2) {
                    i1 = et1.g;
                    i2 = et2.g;
                    f = 0.5F;
                }
                // Bias splits the leftover space: i1=0, i2=100, size 40, f=0.5 gives start 30, end
                // 70.
                h.d((int) ((i2 - i1 - g1) * f + (i1 + 0.5F)));
                i4.d(h.g + e.g);
            }
        }
    }

    public abstract void d();

    public abstract void e();

    public abstract void f();

    public abstract boolean k();
}
