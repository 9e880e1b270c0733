/*
 * Callback for list rows that reports a selected row, or a change in a row's checked state,
 * together with the row's position.
 */
package unnamed;

public interface ItemListener {
    public void onItemSelected(RowItem addObserver, int posicion);
    public void onItemChecked(RowItem mRowsItem, int posicion, boolean checked);
}
