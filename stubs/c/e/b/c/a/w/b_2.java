package c.e.b.c.a.w;

/**
 * Stand-in for the ad SDK's initialisation status.
 */
public class b_2 {
}
