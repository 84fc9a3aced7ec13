// Stand-in for the library base class of a parsed request's group of views.
package requests;

import java.util.List;

public abstract class RequestDataSet {
    public abstract List getViews();
}
