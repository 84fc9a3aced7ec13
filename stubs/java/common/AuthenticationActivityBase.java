// Stand-in for React Native's default activity delegate (K1.b) under the name the autofill code uses.
package common;

import host.FillContext;

public class AuthenticationActivityBase extends K1.b {
    public AuthenticationActivityBase(FillContext activity, boolean fabricEnabled) {
        super(activity, fabricEnabled);
    }
}
