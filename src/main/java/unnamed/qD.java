/*
 * Forwards each operation it overrides to the delegate in e, which is public and non-final, so it
 * can be replaced after construction. Methods returning yt0 return the delegate's result, not this
 * wrapper, and f lets an InterruptedIOException pass through unchanged.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public final class qD extends yt0 {
    public yt0 e;

    public qD(yt0 delegate) {
        QP.m(delegate, "delegate");
        this.e = delegate;
    }

    @Override
    public final yt0 a() {
        return this.e.a();
    }

    @Override
    public final yt0 b() {
        return this.e.b();
    }

    @Override
    public final long c() {
        return this.e.c();
    }

    @Override
    public final yt0 d(long j) {
        return this.e.d(j);
    }

    @Override
    public final boolean e() {
        return this.e.e();
    }

    @Override
    public final void f() throws InterruptedIOException {
        this.e.f();
    }

    @Override
    public final yt0 g(long j, TimeUnit timeUnit) {
        QP.m(timeUnit, "unit");
        return this.e.g(j, timeUnit);
    }

    @Override
    public final long h() {
        return this.e.h();
    }
}
