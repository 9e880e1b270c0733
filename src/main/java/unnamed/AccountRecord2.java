package unnamed;

/**
 * One entry of table acount_details. A transfer is stored as two entries that name each other:
 * price_paid holds the id of the partner entry and price_reaming the partner account, and
 * idTransactionDAte the transfer kind (1 to 4). The ledger screens read some columns under more
 * than one name, so those fields carry the same value.
 */
public final class AccountRecord2 {
    public final int id;
    public final int typeId;
    /** The account of the entry (idAcount); accountId and clientId are the same value. */
    public final int idAcount, accountId, clientId;
    public final int transactionType;
    /** The entry's own signed amount (balence); amount is the same value. */
    public final double balance, amount;
    /** Running balance up to and including this entry, in the order it was read. */
    public final double total;
    /** Id of the partner entry of a transfer (price_paid), 0 for a plain entry. */
    public final int linkedId, linkedAccountId;
    /** Account of the partner entry (price_reaming). */
    public final int otherAccountId;
    public final String details, description;
    public final String date;
    public final int countPieces, note;
    /** created_at, "yyyy-MM-dd HH:mm:ss". */
    public final String dateTime;
    public final int currencyType;
    /** "00" when the entry went through the cash box, "0" otherwise. */
    public final String totalBalance;

    public AccountRecord2(int id, int typeId, int idAcount, int transactionType, double balance, double total,
                          int linkedId, int otherAccountId, String details, String date, int countPieces,
                          String dateTime, int currencyType, String totalBalance) {
        this.id = id;
        this.typeId = typeId;
        this.idAcount = this.accountId = this.clientId = idAcount;
        this.transactionType = transactionType;
        this.balance = this.amount = balance;
        this.total = total;
        this.linkedId = this.linkedAccountId = linkedId;
        this.otherAccountId = otherAccountId;
        this.details = this.description = details;
        this.date = date;
        this.countPieces = this.note = countPieces;
        this.dateTime = dateTime;
        this.currencyType = currencyType;
        this.totalBalance = totalBalance;
    }
}
