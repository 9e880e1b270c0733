package unnamed;

/**
 * One account of table acountClient: its type, name, phone and the balance summed from its
 * active entries in one currency.
 */
public final class AccountRecord {
    public final int id;
    public final int typeId;
    public final String name;
    public double totalBalance;
    public String phone;
    public String status;
    public int pricePiece;
    public int countPieces;
    public String createdAt;
    public int currencyType;
    public int typeUser;
    public String column1;
    public String column2;
    public String column3;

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
        this.status = status;
        this.pricePiece = pricePiece;
        this.countPieces = countPieces;
        this.createdAt = createdAt;
        this.currencyType = currencyType;
        this.typeUser = typeUser;
        this.column1 = column1;
        this.column2 = column2;
        this.column3 = column3;
    }

    @Override
    public String toString() {
        return name;
    }
}
