package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Selection state of a ledger list, shared by the adapters of one screen: the number of rows
 * selected, as text.
 */
public final class SelectionViewModel extends ViewModel {
    public final MutableLiveData<String> selectedCount = new MutableLiveData<>();
}
