package b.u;

/**
 * Stand-in for Room's query holder: the SQL of one query without arguments.
 */
public final class h {
    public final String sql;

    private h(String sql) {
        this.sql = sql;
    }

    public static h f(String sql, int argCount) {
        return new h(sql);
    }

    /** Releases the query; nothing is pooled here. */
    public void q() {
    }
}
