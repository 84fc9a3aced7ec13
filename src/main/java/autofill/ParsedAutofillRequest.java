/*
 * Immutable result of parsing one autofill request: ids to ignore, inline suggestion specs and
 * their maximum count, the requesting package, the classified request data set and a uri. It
 * behaves as a value type, so two requests built from equal parts are equal and hash alike, and
 * its toString lists every field in declaration order.
 */
package autofill;

import requests.RequestDataSet;

import runtime.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ParsedAutofillRequest {
    public final ArrayList ignoreAutofillIds;
    public final List inlinePresentationSpecs;
    public final int maxInlineSuggestionsCount;
    public final String packageName;
    public final RequestDataSet parsedRequestDataSet;
    public final String uri;

    public ParsedAutofillRequest(ArrayList ignoreAutofillIds, List inlinePresentationSpecs, int maxInlineSuggestionsCount, String packageName, RequestDataSet parsedRequestDataSet, String uri) {
        this.ignoreAutofillIds = ignoreAutofillIds;
        this.inlinePresentationSpecs = inlinePresentationSpecs;
        this.maxInlineSuggestionsCount = maxInlineSuggestionsCount;
        this.packageName = packageName;
        this.parsedRequestDataSet = parsedRequestDataSet;
        this.uri = uri;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParsedAutofillRequest)) {
            return false;
        }
        ParsedAutofillRequest parsedAutofillRequest = (ParsedAutofillRequest) obj;
        // ignoreAutofillIds and parsedRequestDataSet are called directly and must be non-null. The
        // specs list, packageName and uri may be null and are compared null-safely.
        return this.ignoreAutofillIds.equals(parsedAutofillRequest.ignoreAutofillIds) && Intrinsics.areEqual(this.inlinePresentationSpecs, parsedAutofillRequest.inlinePresentationSpecs) && this.maxInlineSuggestionsCount == parsedAutofillRequest.maxInlineSuggestionsCount && Intrinsics.areEqual(this.packageName, parsedAutofillRequest.packageName) && this.parsedRequestDataSet.equals(parsedAutofillRequest.parsedRequestDataSet) && Intrinsics.areEqual(this.uri, parsedAutofillRequest.uri);
    }

    public final int hashCode() {
        // Combines the fields in declaration order by h = h * 31 + next, adding 0 for each null
        // field. The count adds itself unchanged, since Integer.hashCode(3) is 3.
        int hashCode = this.ignoreAutofillIds.hashCode() * 31;
        List list = this.inlinePresentationSpecs;
        int m = (Integer.hashCode(this.maxInlineSuggestionsCount) + (hashCode + (list == null ? 0 : list.hashCode())) * 31) * 31;
        String str = this.packageName;
        int hashCode2 = (this.parsedRequestDataSet.hashCode() + ((m + (str == null ? 0 : str.hashCode())) * 31)) * 31;
        String str2 = this.uri;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ParsedAutofillRequest(ignoreAutofillIds=");
        sb.append(this.ignoreAutofillIds);
        sb.append(", inlinePresentationSpecs=");
        sb.append(this.inlinePresentationSpecs);
        sb.append(", maxInlineSuggestionsCount=");
        sb.append(this.maxInlineSuggestionsCount);
        sb.append(", packageName=");
        sb.append(this.packageName);
        sb.append(", parsedRequestDataSet=");
        sb.append(this.parsedRequestDataSet);
        sb.append(", uri=");
        // appendAndBuild adds the uri and the closing bracket, then returns the finished text.
        return AutofillHelpers.appendAndBuild(sb, this.uri, ")");
    }
}
