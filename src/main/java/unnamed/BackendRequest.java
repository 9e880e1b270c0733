/*
 * Holds a set of backend events paired with a byte array of extras, exposed through
 * BackendRequestBase's getters. Equality is by content, with events compared by their equals and
 * extras by Arrays.equals, and hashCode mixes the same two parts so that equal requests hash
 * alike.
 */
package unnamed;

import java.util.Arrays;

public final class BackendRequest extends BackendRequestBase {
    public final Iterable<BackendEvent> events;
    public final byte[] extras;
    
    public BackendRequest(Iterable<BackendEvent> iterable, byte[] bArr) {
        this.events = iterable;
        this.extras = bArr;
    }

    public BackendRequest() {
        throw null;
    }

    @Override
    public final Iterable<BackendEvent> getEvents() {
        return this.events;
    }

    @Override
    public final byte[] getExtras() {
        return this.extras;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any BackendRequestBase can compare equal to this one, not only another BackendRequest.
        if (obj instanceof BackendRequestBase) {
            BackendRequestBase other = (BackendRequestBase) obj;
            if (this.events.equals(other.getEvents())) {
                byte[] bArr = this.extras;
                // Reads the field directly when the other side is a BackendRequest and otherwise
                // uses getExtras(). Arrays.equals compares element by element and treats two null
                // arrays as equal.
                byte[] extras = other instanceof BackendRequest ? ((BackendRequest) other).extras : other.getExtras();
                if (Arrays.equals(bArr, extras)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XORs the events hash with 1000003, multiplies the result by 1000003, then XORs in the
        // content hash of extras, so it covers exactly what equals compares.
        return ((this.events.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.extras);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the bytes themselves, or "null" for a null array.
        return "BackendRequest{events=" + this.events + ", extras=" + Arrays.toString(this.extras) + "}";
    }
}
