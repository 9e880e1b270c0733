package unnamed;

/**
 * A tailor working for the signed-in user: name, phone, the owner's user id and whether the
 * tailor's account is active. The tailor's record is kept under userId followed by phone.
 */
public final class TailorItem {
    public String name, phone, userId;
    public boolean active;

    public TailorItem() {
    }

    public TailorItem(String name, String phone, String userId, boolean active) {
        this.name = name;
        this.phone = phone;
        this.userId = userId;
        this.active = active;
    }
}
