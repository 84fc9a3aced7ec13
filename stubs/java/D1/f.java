// Stand-in for React Native's activity under its shortened name; the app's activities extend it.
package D1;

import host.FillContext;

public class f extends FillContext {
}
