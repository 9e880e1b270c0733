package unnamed;

/**
 * Names of the keys read from a user's subscription record.
 */
public final class RemoteConfig {
    public String a, b, c, d, e, f, g, h;
}
