// Stands in for androidx.lifecycle.LiveData (androidx.lifecycle:lifecycle-livedata): a value
// holder. The app sets values and nothing reads or observes them, so none is kept.
package androidx.lifecycle;

public abstract class LiveData<T> {
    protected void setValue(T value) {
    }
}
