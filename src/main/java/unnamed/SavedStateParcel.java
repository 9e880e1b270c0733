/*
 * Packs a back stack entry's id, graph id, arguments and a snapshot of its saved state into a
 * Parcelable, and restores those four fields from a Parcel.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

public final class SavedStateParcel implements Parcelable {

    public static final Parcelable.Creator<SavedStateParcel> CREATOR = new Parcelable.Creator<SavedStateParcel>() {
        @Override
        public SavedStateParcel createFromParcel(Parcel in) {
            return new SavedStateParcel(in);
        }

        @Override
        public SavedStateParcel[] newArray(int size) {
            return new SavedStateParcel[size];
        }
    };

    public final UUID uuid;

    public final int flags;

    public final Bundle args;

    public final Bundle resultArgs;

    /**
     * Reads the fields in the same order writeToParcel writes them; changing the order on one side
     * only would misread every later field.
     */
    public SavedStateParcel(Parcel in) {
        uuid = UUID.fromString(in.readString());
        flags = in.readInt();
        args = in.readBundle(SavedStateParcel.class.getClassLoader());
        resultArgs = in.readBundle(SavedStateParcel.class.getClassLoader());
    }

    public SavedStateParcel(BackStackEntry entry) {
        uuid = entry.id;
        // Despite its name, flags stores the entry's navGraph id.
        flags = entry.navGraph.id;
        args = entry.arguments;
        resultArgs = new Bundle();
        // Whatever saveState writes into this new bundle at construction time is what gets
        // parcelled.
        entry.savedStateController.saveState(resultArgs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(uuid.toString());
        parcel.writeInt(flags);
        parcel.writeBundle(args);
        parcel.writeBundle(resultArgs);
    }

}
