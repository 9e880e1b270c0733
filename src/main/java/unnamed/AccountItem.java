package unnamed;

/**
 * One account type (category) of table typeAcount with its balance in one currency, formatted
 * for display.
 */
public final class AccountItem {
    public final int id, type;
    public final String name;
    /** Number of the type's picture (column image); icon is the same value. */
    public final String image, icon;
    public final String order;
    public final String balance;

    public AccountItem(int id, String name, String image, String order, String balance) {
        this.id = this.type = id;
        this.name = name;
        this.image = this.icon = image;
        this.order = order;
        this.balance = balance;
    }
}
