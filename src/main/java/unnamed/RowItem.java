package unnamed;

/** A row of a list whose selection and check ItemListener reports; no member of it is read. */
public class RowItem {
}
