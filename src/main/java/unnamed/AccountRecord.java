package unnamed;

/**
 * One account of table acountClient: its type, name, phone and the balance summed from its
 * active entries in one currency. The row's other columns are not kept.
 */
public final class AccountRecord {
    public final int id;
    public final int typeId;
    public final String name;
    public double totalBalance;
    public String phone;

    public AccountRecord(int id, int typeId, String name) {
        this.id = id;
        this.typeId = typeId;
        this.name = name;
    }

    public AccountRecord(int id, int typeId, String name, double totalBalance, String phone, String status,
                         int pricePiece, int countPieces, String createdAt, int currencyType, int typeUser,
                         String column1, String column2, String column3) {
        this(id, typeId, name);
        this.totalBalance = totalBalance;
        this.phone = phone;
    }

    @Override
    public String toString() {
        return name;
    }
}
