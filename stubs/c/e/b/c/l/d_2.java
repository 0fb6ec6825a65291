package c.e.b.c.l;

/**
 * Stand-in for the task library's completion listener.
 */
public interface d_2<T> {
    void a(i<T> task);
}
