package c.e.b.c.a;

/**
 * Stand-in for the ad SDK's error: carries a message.
 */
public class a_2 {
    public final String message;

    public a_2(String message) {
        this.message = message;
    }
}
