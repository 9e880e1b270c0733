package unnamed;

/**
 * A currency of table curency: its id, name and equivalent (its rate against the local currency).
 */
public final class CurrencyItem {
    public final int id;
    public final String name;
    public String equivalent;

    public CurrencyItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public CurrencyItem(int id, String name, String equivalent) {
        this(id, name);
        this.equivalent = equivalent;
    }

    @Override
    public String toString() {
        return name;
    }
}
