package unnamed;

/**
 * Loading this class also initializes PlayerPositionRegistry; the cloned arrays are discarded.
 */
public final class SharedConstantsHolder {
    public SharedConstants constants;

    static {
        // Touches the registry arrays when this class is loaded
        PlayerPositionRegistry.entries.clone();
        PlayerPositionRegistry.extraEntries.clone();
    }
}
