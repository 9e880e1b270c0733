// Stands in for androidx.lifecycle.LiveData (androidx.lifecycle:lifecycle-livedata): a value
// holder.
package androidx.lifecycle;

public abstract class LiveData<T> {
    private T value;

    public T getValue() {
        return value;
    }

    protected void setValue(T value) {
        this.value = value;
    }
}
