// Stands in for androidx.lifecycle.MutableLiveData (androidx.lifecycle:lifecycle-livedata): a
// LiveData whose value anyone may set.
package androidx.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
    public MutableLiveData() {
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
