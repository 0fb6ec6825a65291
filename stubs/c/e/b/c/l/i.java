package c.e.b.c.l;

/**
 * Stand-in for the task library's task, already finished.
 */
public class i<T> {
    private final boolean successful;

    public i(boolean successful) {
        this.successful = successful;
    }

    /** True when the task succeeded. */
    public boolean p() {
        return successful;
    }

    /** Calls the listener at once, since the task has finished. */
    public i<T> addOnCompleteListener(d_2<T> listener) {
        listener.a(this);
        return this;
    }
}
