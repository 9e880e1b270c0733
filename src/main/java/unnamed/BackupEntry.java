/*
 * Holds one record of key, value, a string list and two optional texts, and writes or reads it
 * through Java's Externalizable stream. Both methods must keep the same field order: key, value,
 * item count, each item, a flag with optional extra, a flag with optional note, then enabled.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;

public final class BackupEntry implements Externalizable {
    public final ArrayList items = new ArrayList();
    public boolean hasExtra;
    public boolean hasNote;
    public boolean enabled = false;
    public String extra = "";
    public String key = "";
    public String note = "";
    public String value = "";

    @Override
    public final void readExternal(ObjectInput objectInput) throws IOException {
        this.key = objectInput.readUTF();
        this.value = objectInput.readUTF();
        // The count written by writeExternal says how many UTF strings follow; items read here are
        // added to the list as it already stands.
        int count = objectInput.readInt();
        int index = 0;
        while (index < count) {
            this.items.add(objectInput.readUTF());
            ++index;
        }
        // When the flag is false no text follows, and extra keeps its current value, which is ""
        // on a new instance.
        if (objectInput.readBoolean()) {
            String text = objectInput.readUTF();
            this.hasExtra = true;
            this.extra = text;
        }
        if (objectInput.readBoolean()) {
            String text = objectInput.readUTF();
            this.hasNote = true;
            this.note = text;
        }
        this.enabled = objectInput.readBoolean();
    }

    @Override
    public final void writeExternal(ObjectOutput objectOutput) throws IOException {
        String text = this.key;
        objectOutput.writeUTF(text);
        text = this.value;
        objectOutput.writeUTF(text);
        int count = this.items.size();
        objectOutput.writeInt(count);
        int index = 0;
        while (index < count) {
            Object item = this.items.get(index);
            // Every item must be a String, since the cast fails for any other element.
            objectOutput.writeUTF((String)item);
            ++index;
        }
        // Example: with hasExtra false and hasNote true, the stream gets false, then true followed
        // by the note text.
        boolean flag = this.hasExtra;
        objectOutput.writeBoolean(flag);
        flag = this.hasExtra;
        if (flag) {
            text = this.extra;
            objectOutput.writeUTF(text);
        }
        flag = this.hasNote;
        objectOutput.writeBoolean(flag);
        flag = this.hasNote;
        if (flag) {
            text = this.note;
            objectOutput.writeUTF(text);
        }
        flag = this.enabled;
        objectOutput.writeBoolean(flag);
    }
}
