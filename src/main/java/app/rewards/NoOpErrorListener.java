package app.rewards;

import t1.c.b.q;
import t1.c.b.u;

public final class NoOpErrorListener implements q.a {
    public static final NoOpErrorListener INSTANCE = new NoOpErrorListener();
    private NoOpErrorListener() {}
    @Override
    public final void a(u error) { }
}
