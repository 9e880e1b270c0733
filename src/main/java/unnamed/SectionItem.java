package unnamed;

/**
 * An account type offered in a spinner: its id (typeId is the same value) and name.
 */
public final class SectionItem {
    public final int id, typeId;
    public final String name;

    public SectionItem(int id, String name) {
        this.id = this.typeId = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
