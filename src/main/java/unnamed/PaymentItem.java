package unnamed;

/**
 * One payment received from a client: when (epoch seconds), from whom, what was paid and what
 * remains, and its kind.
 */
public final class PaymentItem {
    public String timestamp, name, paid, remaining, phone, status, type;

    public PaymentItem() {
    }

    public PaymentItem(String timestamp, String name, String paid, String remaining, String phone, String status, String type) {
        this.timestamp = timestamp;
        this.name = name;
        this.paid = paid;
        this.remaining = remaining;
        this.phone = phone;
        this.status = status;
        this.type = type;
    }
}
