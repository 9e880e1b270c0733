package unnamed;

/**
 * One payment received from a client: when (epoch seconds), from whom, what was paid and what
 * remains, and its kind. The client's phone and status are not kept.
 */
public final class PaymentItem {
    public String timestamp, name, paid, remaining, type;

    public PaymentItem() {
    }

    public PaymentItem(String timestamp, String name, String paid, String remaining, String phone, String status, String type) {
        this.timestamp = timestamp;
        this.name = name;
        this.paid = paid;
        this.remaining = remaining;
        this.type = type;
    }
}
