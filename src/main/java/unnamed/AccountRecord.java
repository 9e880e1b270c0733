package unnamed;

/**
 * One account of table acountClient: its type, name, phone, currency, piece price and count, message
 * channel (coulmn1) and the balance summed from its active entries in one currency.
 */
public final class AccountRecord {
    public final int id;
    public final int typeId;
    public final String name;
    public double totalBalance;
    public String phone;
    public int pricePiece, countPieces, currencyType;
    public String column1;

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
        this.pricePiece = pricePiece;
        this.countPieces = countPieces;
        this.currencyType = currencyType;
        this.column1 = column1;
    }

    @Override
    public String toString() {
        return name;
    }
}
