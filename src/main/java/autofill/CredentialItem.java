/*
 * Shared AutofillItem subtype that both PasswordItem and UsernameItem extend.
 */
package autofill;

public abstract class CredentialItem extends AutofillItem {
}
