/*
 * Base for a classified autofill view; getData returns its wrapped AutofillField.
 */
package autofill;

public abstract class AutofillItem {
    public abstract AutofillField getData();
}
