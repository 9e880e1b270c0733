// Stands in for androidx.lifecycle.ViewModel (androidx.lifecycle:lifecycle-viewmodel): data of a
// screen kept in its activity's ViewModelStore.
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
