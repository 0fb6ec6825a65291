package b.u;

/**
 * Stand-in for Room's insertion adapter: a shared statement that binds one item with d().
 */
public abstract class b_2<T> extends j {

    public b_2(f database) {
        super(database);
    }

    public abstract void d(b.w.a.f.f statement, T item);
}
