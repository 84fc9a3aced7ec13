/*
 * Mutable holder that gathers request fields one at a time; each field stays null until assigned.
 */
package autofill;

import java.util.ArrayList;
import java.util.List;

public final class ParsedRequestBuilder {
    public ArrayList ignoreAutofillIds;
    public List inlinePresentationSpecs;
    public String packageName;
    public String webDomain;
    public String uri;
}
