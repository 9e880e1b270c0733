/*
 * Holds one navigation back-stack entry: its destination, its arguments, its own lifecycle
 * registry, a saved-state controller and a view-model store keyed by its UUID. Two states cap the
 * lifecycle it reports. hostState is taken from the host's lifecycle at construction, and maxState
 * defaults to RESUMED. updateState pushes the lower of the two into the registry. View-model
 * stores live in the shared ModelStores map, so entries with the same id get the same store.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.UUID;

public final class BackStackEntry implements HasLifecycle, HasViewModelStore, androidx.lifecycle.c, HasSavedStateRegistry {
    public final Context context;
    public final androidx.navigation.a navGraph;
    public Bundle arguments;
    public final androidx.lifecycle.f lifecycleRegistry;
    public final androidx.savedstate.b savedStateController;
    public androidx.lifecycle.k defaultFactory;
    public final UUID id;
    /**
     * Lifecycle state of the owner passed to the constructor. It stays CREATED when that owner is
     * null.
     */
    public androidx.lifecycle.d.c hostState = androidx.lifecycle.d.c.CREATED;
    public androidx.lifecycle.d.c maxState = androidx.lifecycle.d.c.RESUMED;
    public final ModelStores viewModelStoreOwner;

    @Override
    public final androidx.savedstate.a getSavedStateRegistry() {
        return this.savedStateController.b;
    }

    @Override
    public final ModelStore getViewModelStore() {
        // Stores are created lazily, one per entry id, inside the shared owner map. A second call
        // for the same id returns the same instance.
        ModelStores storeOwner = this.viewModelStoreOwner;
        if (storeOwner != null) {
            UUID id = this.id;
            ModelStore store = storeOwner.stores.get(id);
            if (store == null) {
                ModelStore newStore = new ModelStore();
                storeOwner.stores.put(id, newStore);
                return newStore;
            }
            return store;
        }
        throw new IllegalStateException("You must call setViewModelStore() on your NavHostController before accessing the ViewModelStore of a navigation graph.");
    }

    public BackStackEntry(Context context, androidx.navigation.a destination, Bundle bundle, HasLifecycle lifecycleOwner, ModelStores storeOwner) {
        // A fresh random id and no saved state are used, so a new entry never reuses an existing
        // store.
        this(context, destination, bundle, lifecycleOwner, storeOwner, UUID.randomUUID(), null);
    }

    public BackStackEntry(Context context, androidx.navigation.a destination, Bundle bundle, HasLifecycle lifecycleOwner, ModelStores storeOwner, UUID uuid, Bundle savedState) {
        this.lifecycleRegistry = new androidx.lifecycle.f(this);
        this.savedStateController = new androidx.savedstate.b(this);
        this.context = context;
        this.id = uuid;
        this.navGraph = destination;
        this.arguments = bundle;
        this.viewModelStoreOwner = storeOwner;
        this.savedStateController.a(savedState);
        if (lifecycleOwner != null) {
            this.hostState = ((androidx.lifecycle.f) lifecycleOwner.getLifecycle()).b_3;
        }
    }

    public final void updateState() {
        int ordinal = this.hostState.ordinal();
        int ordinal2 = this.maxState.ordinal();
        // Enum ordinals give the order, so the lower state wins. With hostState CREATED and
        // maxState RESUMED, the registry moves to CREATED.
        this.lifecycleRegistry.g(ordinal < ordinal2 ? this.hostState : this.maxState);
    }

    @Override
    public final androidx.lifecycle.d getLifecycle() {
        return this.lifecycleRegistry;
    }

    @Override
    public final androidx.lifecycle.m.b getDefaultViewModelProviderFactory() {
        // The factory is built on the first call and then reused. Later reassignments of arguments
        // do not reach a factory that is already built.
        if (this.defaultFactory == null) {
            this.defaultFactory = new androidx.lifecycle.k((Application) this.context.getApplicationContext(), this, this.arguments);
        }
        return this.defaultFactory;
    }
}
