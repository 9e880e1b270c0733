package unnamed;

/**
 * An account offered in the account pickers: its id, type, name, balance, phone and piece price.
 */
public final class AccountItem2 {
    public final int id, typeId, idTypeAccount;
    public final String name;
    public final double totalBalance;
    public final String phone;
    public final int pricePiece;

    public AccountItem2(int id, int typeId, String name, double totalBalance, String phone, int pricePiece, String createdAt) {
        this.id = id;
        this.typeId = this.idTypeAccount = typeId;
        this.name = name;
        this.totalBalance = totalBalance;
        this.phone = phone;
        this.pricePiece = pricePiece;
    }

    @Override
    public String toString() {
        return name;
    }
}
