package b.u;

/**
 * Stand-in for Room's shared SQL statement: subclasses give the SQL, a() compiles it and c()
 * releases it.
 */
public abstract class j {
    private final f database;

    public j(f database) {
        this.database = database;
    }

    public abstract String b();

    public b.w.a.f.f a() {
        return new b.w.a.f.f(database.getWritableDatabase().compileStatement(b()));
    }

    public void c(b.w.a.f.f statement) {
        statement.k.close();
    }
}
